package unnamed;

/**
 * Places a panel's widgets inside the area given, in the panel's coordinates.
 */
public abstract class Layout {
	/**
	 * Sets the bounds of each of the panel's widgets. Preferred sizes are only read.
	 */
	abstract void layout(Panel panel, int x, int y, int w, int h);

	abstract Dimension getPreferredSize(Panel panel);
}
