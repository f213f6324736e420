/*
 * Drives the running MIDlet with taps and display events. Taps on the menu, on the level list and
 * on a blank cell must open each screen and focus the cell. Hiding the canvas and then showing it
 * again must redraw the current screen, and so must a size change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;

import com.caltenex.controller.GameManager;

public class CanvasTest {
	private static void tapCentre(Widget w, int rows, int row) throws InterruptedException {
		// Taps the middle of band row out of rows equal bands; for example, height 30, rows 3 and
		// row 1 give 30 * 3 / 6 = 15 below the top.
		tap(w.getAbsoluteX() + w.getWidth() / 2, w.getAbsoluteY() + w.getHeight() * (2 * row + 1) / (2 * rows));
	}

	@Test
	public void tapsOpenMenuEntriesAndLevelsAndFocusCells() throws Exception {
		start();
		tapCentre(((Panel) current().getComponentAt(0)).getComponentAt(0), 10, 0);
		assertTrue(current() instanceof MainScreen);
		// Taps the middle band of three, which the next asserts expect to start level 2.
		tapCentre(current().getComponentAt(0), 3, 1);
		assertTrue(current() instanceof SudokuScreen);
		assertEquals(2, GameManager.getInstance().getLevel());
		int blank = findCell(true);
		tapCentre(cell(blank), 1, 0);
		assertTrue(focused(cell(blank)));
		keys('6');
		assertEquals("  6", cell(blank).getText());
	}

	@Test
	public void showNotifyAndSizeChangedDrawTheScreenAgain() throws Exception {
		start();
		onEventThread(() -> GameManager.getInstance().startGame(1));
		GameCanvas canvas = DisplayManager.getInstance().getCanvas();
		Graphics g = ((GameCanvasView) canvas).getGraphics();
		// Blackens the canvas, so the counted colour can come back only from a new paint.
		g.setColor(0);
		g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
		display().getDisplay().setCurrent(new Form("other"));
		settle();
		display().getDisplay().setCurrent(canvas);
		assertTrue(count(snapshot(), 0xC51D93) > 1000);
		display().sizeChanged();
		assertTrue(count(snapshot(), 0xC51D93) > 1000);
		assertEquals(canvas.getHeight(), current().getHeight());
	}
}
