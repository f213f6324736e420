package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something drawn frame by frame while it runs.
 */
public interface Animation {
	void render(Graphics g);

	/**
	 * False once no more frames need drawing.
	 */
	boolean isRunning();
}
