package unnamed;

final class ValueRow extends Panel implements ItemRenderer{

	private TextLabel iconLabel;
	private TextLabel valueLabel;
	public ValueRow(MainScreen screen) {
		iconLabel = new TextLabel(screen.icon);
		valueLabel = new TextLabel();
		

		valueLabel.getStyle().setFont(screen.getFont());
		valueLabel.getStyle().setBgTransparency(0);
		valueLabel.getStyle().setBorder(Border.getEmpty());
		
		iconLabel.getStyle().setBgTransparency(0);
		iconLabel.getStyle().setBorder(Border.getEmpty());
		
		// Row height follows the icon's height plus 5 pixels.
		int rowHeight = screen.icon.getHeight() + 5;
		setPreferredSize(new Dimension(getPreferredSize().getWidth(), rowHeight));
		valueLabel.getStyle().setMargin(5, 5, 15, 0);
		addComponent(iconLabel);
		addComponent(valueLabel);
	}
	
	/**
	 * value must not be null, since toString is called on it; hasFocus only sets the focus of the
	 * icon label.
	 */
	public final Widget getCellComponent(Object value, int index, boolean hasFocus) {
		valueLabel.setText(value.toString());
		valueLabel.getStyle().setAlignment(4);
		iconLabel.setFocus(hasFocus);
		return this;
	}

	public final Widget getFocusComponent() {
		return null;
	}
	
	

}
