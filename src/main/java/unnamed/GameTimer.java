package unnamed;

import java.util.TimerTask;

import com.caltenex.controller.GameManager;

/**
 * Shows the time since start() as mm:ss, redrawn each second while its screen shows.
 */
public final class GameTimer extends TextLabel {
	private long startTime;

	public GameTimer(GameManager manager) {
		super("00:00");
		getStyle().setFgColor(0xffffff);
		getStyle().setFont(manager.resources.getFont("sudoku_font_s"));
	}

	public void start() {
		startTime = System.currentTimeMillis();
		DisplayManager.TIMER.schedule(new TimerTask() {
			private boolean shown;

			public void run() {
				synchronized (DisplayManager.getDisplayLock()) {
					int time = getTime();
					setText((time < 600 ? "0" : "") + time / 60 + (time % 60 < 10 ? ":0" : ":") + time % 60);
					DisplayManager display = DisplayManager.getInstance();
					if (display.isShowing(getScreen())) {
						shown = true;
						display.repaint();
					} else if (shown) {
						// The game screen was left: this timer is done.
						cancel();
					}
				}
			}
		}, 1000, 1000);
	}

	/** The seconds elapsed since start(). */
	public int getTime() {
		return (int) ((System.currentTimeMillis() - startTime) / 1000);
	}
}
