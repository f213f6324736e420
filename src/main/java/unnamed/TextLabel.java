/*
 * Holds a string and an optional Picture, measures them side by side as its content size, and
 * paints the icon first, then the text, each centred vertically in the given box and shifted
 * sideways by the style's alignment.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A line of text and/or an icon, centred vertically.
 */
public class TextLabel extends Widget {
	private String text;
	private Picture icon;

	public TextLabel() {
		this("");
	}

	public TextLabel(String text) {
		this.text = text;
	}

	public TextLabel(Picture icon) {
		this("");
		this.icon = icon;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Measures with the font of the unfocused style, while paintContent uses the font of the style
	 * it is passed.
	 */
	Dimension calcContentSize() {
		return contentSize(getStyle().font.font);
	}

	private Dimension contentSize(Font font) {
		// Empty text adds no height, so an icon-only label is exactly as tall as its icon.
		int w = font.stringWidth(text), h = text.length() > 0 ? font.getHeight() : 0;
		if (icon != null) {
			w += icon.image.getWidth();
			h = Math.max(h, icon.getHeight());
		}
		return new Dimension(w, h);
	}

	void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
		int free = w - contentSize(s.font.font).getWidth();
		// Example: w 100, content 60, so free is 40; alignment 4 adds 20, alignment 3 adds 40, any
		// other value adds 0.
		x += s.alignment == 4 ? free / 2 : s.alignment == 3 ? free : 0;
		if (icon != null) {
			// Example: h 20 and an icon 12 high put the icon at y + 4.
			g.drawImage(icon.image, x, y + (h - icon.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
			x += icon.image.getWidth();
		}
		g.setColor(s.fgColor);
		g.setFont(s.font.font);
		g.drawString(text, x, y + (h - s.font.font.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
	}
}
