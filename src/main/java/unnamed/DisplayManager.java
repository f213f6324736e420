package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The display: its full-screen canvas, the current screen, and the dispatch of the canvas's key,
 * pointer and size events to that screen, which is painted and flushed after each event. Events
 * and timed work run on the MIDP event thread, one at a time.
 */
public final class DisplayManager {
	/**
	 * One timer thread serves all scheduled work. Its tasks only hand their runnable over to the
	 * event thread.
	 */
	private static final Timer TIMER = new Timer();
	private static final Object LOCK = new Object();
	private static DisplayManager instance;

	static Display display;
	/** The confirm command of a native text box. */
	static javax.microedition.lcdui.Command confirmCommand;
	/** A native text box being edited, and the widget it edits; no screen here opens one. */
	TextBox textBox;
	Widget editedWidget;

	private GameCanvasView canvas;
	private Screen current;

	public static void init(MIDlet midlet) {
		instance = new DisplayManager();
		display = Display.getDisplay(midlet);
		instance.canvas = new GameCanvasView(instance);
		// In full-screen mode the canvas covers the whole display, which is the size screens are
		// fitted to.
		instance.canvas.setFullScreenMode(true);
		display.setCurrent(instance.canvas);
	}

	public static DisplayManager getInstance() {
		return instance;
	}

	/** The lock the canvas's text-box wait runs on. */
	static Object getDisplayLock() {
		return LOCK;
	}

	/**
	 * Runs the task on the event thread after delay milliseconds, and then every period
	 * milliseconds when period is above 0.
	 */
	static TimerTask schedule(final Runnable task, long delay, long period) {
		TimerTask timerTask = new TimerTask() {
			public void run() {
				// callSerially runs the task on the event thread, so it never runs at the same
				// time as an event dispatch.
				display.callSerially(task);
			}
		};
		if (period > 0) {
			TIMER.schedule(timerTask, delay, period);
		} else {
			TIMER.schedule(timerTask, delay);
		}
		return timerTask;
	}

	static void onEditingComplete(Widget widget, String text) {
		((TextLabel) widget).setText(text);
	}

	/**
	 * The arrow or fire action of a key, else 0: the game keys A to D lie on digit keys, which the
	 * game reads as digits.
	 */
	public int getGameAction(int keyCode) {
		int action = canvas.getGameAction(keyCode);
		// In MIDP, UP to FIRE are 1 to 8 and GAME_A to GAME_D are 9 to 12, so this keeps the
		// arrows, fire and 0.
		return action < Canvas.GAME_A ? action : 0;
	}

	GameCanvasView getCanvas() {
		return canvas;
	}

	int getWidth() {
		return canvas.getWidth();
	}

	int getHeight() {
		return canvas.getHeight();
	}

	Screen getCurrent() {
		return current;
	}

	/** Whether the screen is current, or behind the current dialog. */
	boolean isShowing(Widget screen) {
		return screen == current || current instanceof Dialog && ((Dialog) current).getBehind() == screen;
	}

	/** Runs the transition from the current screen to the next one, then makes it current. */
	void show(Screen next) {
		// The first screen ever shown gets no transition.
		if (current != null) {
			// A screen's own in-transition takes precedence over the leaving screen's
			// out-transition.
			AbstractItemPanel transition = next.inTransition != null ? next.inTransition : current.outTransition;
			if (transition != null) {
				transition.setItems(current, next);
				transition.onShow();
				// This loop blocks its caller until the transition ends, drawing a frame about
				// every 20 ms.
				while (transition.isRunning()) {
					transition.render(graphics());
					canvas.flushGraphics();
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
					}
				}
				transition.clearItems();
			}
		}
		setCurrent(next);
	}

	void setCurrent(Screen screen) {
		current = screen;
		// Event 4 lays the new screen out at the display size, then repaints.
		dispatch(4, getWidth(), getHeight());
	}

	void repaint() {
		if (current != null) {
			current.paintAt(graphics());
			canvas.flushGraphics();
		}
	}

	private Graphics graphics() {
		Graphics g = canvas.getGraphics();
		// Clears any translation left by an earlier paint or transition, and resets the clip, so
		// each frame starts from the full display.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, getWidth(), getHeight());
		return g;
	}

	/**
	 * Event codes are 0 key press, 1 key release, 2 pointer press, 3 pointer release, and anything
	 * else a resize to a x b. Every event ends in a full repaint. Without a current screen,
	 * nothing happens.
	 */
	private void dispatch(int event, int a, int b) {
		if (current == null) {
			return;
		}
		switch (event) {
		case 0:
			current.keyPressed(a);
			break;
		case 1:
			current.handleKey(a);
			break;
		case 2:
			current.pointerPressed(a, b);
			break;
		case 3:
			current.pointerReleased(a, b);
			break;
		default:
			current.fit(a, b);
		}
		repaint();
	}

	void keyPressed(int keyCode) {
		dispatch(0, keyCode, 0);
	}

	void keyReleased(int keyCode) {
		dispatch(1, keyCode, 0);
	}

	void pointerPressed(int x, int y) {
		dispatch(2, x, y);
	}

	void pointerReleased(int x, int y) {
		dispatch(3, x, y);
	}

	/** Dragging does nothing: a press and a release on the same widget make a tap. */
	void pointerDragged(int x, int y) {
	}

	void sizeChanged(int w, int h) {
		dispatch(4, w, h);
	}

	void showNotify() {
		// Lays the screen out again at the current size when the canvas becomes visible.
		dispatch(4, getWidth(), getHeight());
	}

	void hideNotify() {
	}
}
