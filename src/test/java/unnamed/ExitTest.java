/*
 * Checks that choosing the last menu entry ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.caltenex.controller.SudokuMidlet;

public class ExitTest {
	@Test
	public void lastEntryEndsTheMidlet() throws Exception {
		start();
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof SudokuMidlet);
		// Nine DOWN presses move the selection from entry 0 to entry 9.
		keys(DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN);
		// Sends only the press, with no settle, then polls up to 100 times 20 ms for the MIDlet to
		// go.
		display().keyPressed(FIRE);
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof SudokuMidlet; i++) {
			Thread.sleep(20);
		}
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof SudokuMidlet);
	}
}
