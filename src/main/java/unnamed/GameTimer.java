package unnamed;

import java.util.TimerTask;

import com.caltenex.controller.GameManager;

/**
 * Shows the time since start() as mm:ss, redrawn each second while its screen shows.
 */
public final class GameTimer extends TextLabel implements Runnable {
	private long startTime;
	private TimerTask ticks;
	private boolean shown;

	public GameTimer(GameManager manager) {
		super("00:00");
		getStyle().setFgColor(0xffffff);
		getStyle().setFont(manager.resources.getFont("sudoku_font_s"));
	}

	public void start() {
		startTime = System.currentTimeMillis();
		ticks = DisplayManager.schedule(this, 1000, 1000);
	}

	/** The seconds elapsed since start(). */
	public int getTime() {
		return (int) ((System.currentTimeMillis() - startTime) / 1000);
	}

	/** A tick: the new time is drawn, or the timer ends once its screen has been left. */
	public void run() {
		int time = getTime();
		// Minutes are zero-padded below ten. For example, 75 s gives 01:15 and 600 s gives 10:00.
		setText((time < 600 ? "0" : "") + time / 60 + (time % 60 < 10 ? ":0" : ":") + time % 60);
		DisplayManager display = DisplayManager.getInstance();
		if (display.isShowing(getScreen())) {
			shown = true;
			display.repaint();
		} else if (shown) {
			ticks.cancel();
		}
	}
}
