package unnamed;

final class ValueRow extends Panel implements ItemRenderer{

	private TextLabel titleLabel;
	private TextLabel valueLabel;
	public ValueRow(MainScreen row) {
		titleLabel = new TextLabel(row.icon);
		valueLabel = new TextLabel();
		

		valueLabel.getStyle().setFont(row.getFont());
		valueLabel.getStyle().setBgTransparency(0);
		valueLabel.getStyle().setBorder(Border.getEmpty());
		
		titleLabel.getStyle().setBgTransparency(0);
		titleLabel.getStyle().setBorder(Border.getEmpty());
		
		// Row height follows the icon's height plus 5 pixels.
		int w = row.icon.getHeight() + 5;
		setPreferredSize(new Dimension(getPreferredSize().getWidth(), w));
		valueLabel.getStyle().setMargin(5, 5, 15, 0);
		addComponent(titleLabel);
		addComponent(valueLabel);
	}
	
	/**
	 * value must not be null, since toString is called on it; willAppend only sets a flag on the
	 * title label.
	 */
	public final Widget getCellComponent(Object value, int id, boolean willAppend) {
		valueLabel.setText(value.toString());
		valueLabel.getStyle().setAlignment(4);
		titleLabel.setFocus(willAppend);
		return this;
	}

	public final Widget getFocusComponent() {
		return null;
	}
	
	

}
