/*
 * Outlines a widget's box as a rounded rectangle in one colour; the shared empty border,
 * recognised by identity, draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The outline of a widget: a rounded rectangle in one colour, or none.
 */
public final class Border {
	private static final Border EMPTY = new Border(0, 0, -1);

	/**
	 * Style.paintBackground also rounds the filled background with these arcs.
	 */
	final int arcWidth;
	final int arcHeight;
	private final int color;

	private Border(int arcWidth, int arcHeight, int color) {
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.color = color;
	}

	public static Border createRoundBorder(int arcWidth, int arcHeight, int color) {
		return new Border(arcWidth, arcHeight, color);
	}

	public static Border getEmpty() {
		return EMPTY;
	}

	void paint(Graphics g, int x, int y, int w, int h) {
		if (this != EMPTY) {
			g.setColor(color);
			// One pixel less each way keeps the outline inside the w x h box.
			g.drawRoundRect(x, y, w - 1, h - 1, arcWidth, arcHeight);
		}
	}
}
