/*
 * Slides the old screen out and the new one in along one axis over duration milliseconds; the
 * display manager calls onShow, then render while isRunning, then clearItems.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Slides the new screen in while the old one moves out.
 */
final class SlideTransition extends AbstractItemPanel {
	private final boolean horizontal;
	private final int direction;
	private final int duration;
	private long start;

	SlideTransition(boolean horizontal, boolean forward, int duration) {
		this.horizontal = horizontal;
		this.direction = forward ? 1 : -1;
		this.duration = duration;
	}

	public void onShow() {
		start = System.currentTimeMillis();
	}

	/** True while the slide runs. */
	public boolean isRunning() {
		// A start of 0, before onShow or after clearItems, reads as not running.
		return start > 0 && System.currentTimeMillis() - start < duration;
	}

	public void render(Graphics g) {
		Widget from = getFrom(), to = getTo();
		int size = horizontal ? to.getWidth() : to.getHeight();
		// With size 240 and duration 300, 150 ms in gives moved 120; min holds it at size once the
		// time has passed.
		int moved = (int) Math.min(size, (System.currentTimeMillis() - start) * size / duration) * direction;
		int step = size * direction;
		translate(g, -moved);
		from.paintAt(g);
		translate(g, step);
		to.paintAt(g);
		translate(g, moved - step);
	}

	private void translate(Graphics g, int d) {
		g.translate(horizontal ? d : 0, horizontal ? 0 : d);
	}

	public void clearItems() {
		super.clearItems();
		start = 0;
	}
}
