package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * How a widget is drawn: colours, background transparency (0 none to 255 opaque), font, border,
 * margin, padding, alignment and background image. Sides are indexed top, bottom, left, right.
 */
public final class Style {
	int fgColor;
	int bgColor;
	/**
	 * 0 draws no background, and 255 draws a solid fill.
	 */
	int bgTransparency;
	FontFace font = FontFace.DEFAULT;
	Border border = Border.getEmpty();
	final int[] margin = new int[4];
	final int[] padding = new int[4];
	int alignment;
	private Picture bgImage;

	Style(int bgColor, int bgTransparency) {
		this.bgColor = bgColor;
		this.bgTransparency = bgTransparency;
	}

	public void setFont(FontFace font) {
		this.font = font;
	}

	public void setFgColor(int color) {
		fgColor = color;
	}

	public void setBgColor(int color) {
		bgColor = color;
	}

	public void setBgTransparency(int transparency) {
		bgTransparency = transparency;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	public void setMargin(int top, int bottom, int left, int right) {
		set(margin, top, bottom, left, right);
	}

	/**
	 * Sets one side's margin; side 0 is the top.
	 */
	public void setMargin(int side, int gap) {
		// side must be 0 to 3, or the array index throws.
		margin[side] = gap;
	}

	public void setPadding(int top, int bottom, int left, int right) {
		set(padding, top, bottom, left, right);
	}

	/**
	 * 4 centres, 3 aligns right, anything else aligns left.
	 */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setBgImage(Picture image) {
		bgImage = image;
	}

	private static void set(int[] sides, int top, int bottom, int left, int right) {
		sides[0] = top;
		sides[1] = bottom;
		sides[2] = left;
		sides[3] = right;
	}

	/** The margin and padding together on one side. */
	int inset(int side) {
		return margin[side] + padding[side];
	}

	void paintBackground(Graphics g, int x, int y, int w, int h) {
		// The opaque fill uses the border's arcs, so its corners match the outline.
		if (bgTransparency == 255) {
			g.setColor(bgColor);
			g.fillRoundRect(x, y, w, h, border.arcWidth, border.arcHeight);
		} else if (bgTransparency > 0 && w > 0 && h > 0) {
			// A new w x h ARGB image is built on each paint. bgColor must keep its top byte 0, or
			// it mixes into the alpha. For example, 128 over 0x0000ff gives 0x800000ff.
			int[] pixels = new int[w * h];
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = (bgTransparency << 24) | bgColor;
			}
			g.drawImage(Image.createRGBImage(pixels, w, h, true), x, y, Graphics.TOP | Graphics.LEFT);
		}
		if (bgImage != null) {
			// The image is drawn at its own size over the fill, without scaling.
			g.drawImage(bgImage.image, x, y, Graphics.TOP | Graphics.LEFT);
		}
		// The border is drawn last, over the fill and the image.
		border.paint(g, x, y, w, h);
	}
}
