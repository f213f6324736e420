package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen shown as a box over the screen behind it.
 */
public final class Dialog extends Screen {
	private Screen behind;
	private int top;
	private int bottom;
	private int left;
	private int right;
	private long timeout;

	/** After this many milliseconds the screen behind is current again. */
	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	/**
	 * Shows the box inset so far from each edge of the display. A dialog has no title, so
	 * includeTitle changes nothing.
	 */
	public void show(int top, int bottom, int left, int right, boolean includeTitle) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
		final DisplayManager display = DisplayManager.getInstance();
		behind = display.getCurrent();
		// The screen behind is taken before show() makes this dialog current, so it is the screen
		// being covered.
		show();
		if (timeout > 0) {
			// The timer closes only this dialog. If another screen has become current in the
			// meantime, it is left alone.
			DisplayManager.schedule(new Runnable() {
				public void run() {
					if (display.getCurrent() == Dialog.this) {
						display.setCurrent(behind);
					}
				}
			}, timeout, 0);
		}
	}

	Screen getBehind() {
		return behind;
	}

	void fit(int w, int h) {
		// The screen behind is laid out at full size first, because it is painted under the box.
		behind.fit(w, h);
		setBounds(left, top, w - left - right, h - top - bottom);
		layoutContainer();
	}

	void paintAt(Graphics g) {
		behind.paintAt(g);
		super.paintAt(g);
	}
}
