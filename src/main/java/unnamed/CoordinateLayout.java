package unnamed;

/**
 * Puts each widget at the x and y it was given for a panel of width x height, scaled to the
 * panel's real size, at its preferred size.
 */
public final class CoordinateLayout extends Layout {
	private final int width;
	private final int height;

	public CoordinateLayout(int width, int height) {
		this.width = width;
		this.height = height;
	}

	void layout(Panel panel, int x, int y, int w, int h) {
		for (int i = 0; i < panel.components.size(); i++) {
			Widget c = panel.getComponentAt(i);
			Dimension d = c.getPreferredSize();
			// Only the position scales, not the size. For example, placeX 60 in a 120-wide design
			// on a 240-wide panel lands at x + 120. Multiplying before dividing keeps the
			// precision.
			c.setBounds(x + c.placeX * w / width, y + c.placeY * h / height, d.getWidth(), d.getHeight());
		}
	}

	Dimension getPreferredSize(Panel panel) {
		return new Dimension(width, height);
	}
}
