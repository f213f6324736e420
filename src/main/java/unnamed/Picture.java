/*
 * Wraps a MIDP image loaded by resource path; Style draws its image field as a background.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image loaded from the application's resources.
 */
public final class Picture {
	final Image image;

	private Picture(Image image) {
		this.image = image;
	}

	/**
	 * Throws IOException when the image cannot be loaded from that path.
	 */
	public static Picture createImage(String path) throws IOException {
		return new Picture(Image.createImage(path));
	}

	public int getHeight() {
		return image.getHeight();
	}
}
