/*
 * Holds a MIDP font; DEFAULT, the device's default font, is every new style's font.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Wraps a MIDP font.
 */
public final class FontFace {
	static final FontFace DEFAULT = new FontFace(Font.getDefaultFont());

	final Font font;

	FontFace(Font font) {
		this.font = font;
	}
}
