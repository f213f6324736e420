package unnamed;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Runs the MIDlet in MicroEmulator's headless host, once per test JVM, and feeds it events as
 * the device does.
 */
public final class Emulator {
	/**
	 * Negative key codes stand for the arrows, fire and the two soft keys; digit keys are passed
	 * as their characters.
	 */
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	/** What MicroEmulator was asked to show, such as the URLs of platform requests. */
	public static final Vector messages = new Vector();
	private static long startMillis = -1;

	/** Starts the MIDlet and returns how long its start took. */
	public static synchronized long start() {
		// The MIDlet starts only once per JVM. Later calls return the first start's duration, and
		// every test shares that one running MIDlet and its state.
		if (startMillis < 0) {
			// The listener is added before the start so that messages sent during the start are
			// caught too.
			Message.addListener((level, title, text, throwable) -> messages.addElement(text));
			long t = System.currentTimeMillis();
			Headless.main(new String[] { "--usesystemclassloader", "com.caltenex.controller.SudokuMidlet" });
			startMillis = System.currentTimeMillis() - t;
		}
		return startMillis;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Waits until the events sent before have been handled. */
	public static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		display().getDisplay().callSerially(done::countDown);
		// callSerially runs after the events already queued, so the latch opens once they are
		// handled. After 10 seconds the wait gives up without failing.
		done.await(10, TimeUnit.SECONDS);
	}

	/** Runs a call of the program's on the event thread, as its own events run. */
	public static void onEventThread(Runnable call) throws InterruptedException {
		display().getDisplay().callSerially(call);
		settle();
	}

	/** Presses and releases keys, each as the device sends it. */
	public static void keys(int... codes) throws InterruptedException {
		for (int code : codes) {
			display().keyPressed(code);
			display().keyReleased(code);
		}
		settle();
	}

	public static void tap(int x, int y) throws InterruptedException {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/** The game screen's grid: its cells, 0 to 80 in rows. */
	public static Panel grid() {
		// Index 2 of the game screen is the grid; the tests read 0 as the timer and 1 as the score
		// label.
		return (Panel) current().getComponentAt(2);
	}

	public static Button cell(int index) {
		return (Button) grid().getComponentAt(index);
	}

	public static boolean focused(Widget widget) {
		return widget.getCurrentStyle() == widget.getSelectedStyle();
	}

	/** Moves the focus to a cell with the arrow keys. */
	public static void moveTo(int index) throws InterruptedException {
		int from = 0;
		// Precondition: some cell has focus; otherwise the scan runs past the last cell.
		while (!focused(cell(from))) {
			from++;
		}
		// Columns are walked first, then rows, one key per step. For example, from 12 to 70 it
		// presses RIGHT four times, then DOWN six times.
		for (int i = from % 9; i != index % 9; i += i < index % 9 ? 1 : -1) {
			keys(i < index % 9 ? RIGHT : LEFT);
		}
		for (int i = from / 9; i != index / 9; i += i < index / 9 ? 1 : -1) {
			keys(i < index / 9 ? DOWN : UP);
		}
	}

	/** The first cell whose text is blank, or given when blank is false. */
	public static int findCell(boolean blank) {
		int i = 0;
		// Cells hold digits padded with spaces, so blank is judged on the trimmed text.
		// Precondition: a matching cell exists.
		while (cell(i).getText().trim().isEmpty() != blank) {
			i++;
		}
		return i;
	}

	public static Screen current() {
		return DisplayManager.getInstance().getCurrent();
	}

	/** The colour of every pixel the canvas shows, row by row. */
	public static int[] snapshot() throws InterruptedException {
		// Settles first so the picture includes the events already sent.
		settle();
		javax.microedition.lcdui.game.GameCanvas canvas = DisplayManager.getInstance().getCanvas();
		Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
		// Paints into an off-screen image, so the snapshot shows what paint draws at this moment.
		canvas.paint(image.getGraphics());
		int[] rgb = new int[canvas.getWidth() * canvas.getHeight()];
		image.getRGB(rgb, 0, canvas.getWidth(), 0, 0, canvas.getWidth(), canvas.getHeight());
		return rgb;
	}

	public static int count(int[] pixels, int color) {
		int n = 0;
		for (int p : pixels) {
			// Alpha is masked off, so color must be a plain RGB value.
			if ((p & 0xffffff) == color) {
				n++;
			}
		}
		return n;
	}
}
