/*
 * Plays the game screen through keys on the emulator. Checks the chosen level, the cell sizes and
 * palettes, the score label, the timer and the soft buttons. Also checks that pause and resume
 * keep the game, that digits go only into blank cells, and how arrow focus moves. Each test begins
 * from the level choice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.caltenex.controller.GameManager;

public class GameTest {
	private final GameManager manager = GameManager.getInstance();

	@Before
	public void showLevelChoice() throws Exception {
		start();
		onEventThread(manager::showMainScreen);
	}

	@Test
	public void levelChoiceStartsTheChosenLevel() throws Exception {
		assertTrue(current() instanceof MainScreen);
		// The two UP presses test moving back; the choice they end on is expected to be level 2.
		keys(UP, DOWN, DOWN, DOWN, UP, FIRE);
		assertTrue(current() instanceof SudokuScreen);
		assertEquals(2, manager.getLevel());
	}

	@Test
	public void gameScreenShowsGridScoreTimerAndCommands() throws Exception {
		keys(FIRE);
		Screen game = current();
		int blank = 0;
		for (int i = 0; i < 81; i++) {
			Button cell = cell(i);
			// the default device's display is under 200 pixels wide: small cells
			assertEquals(15, cell.getWidth());
			boolean given = cell.getText().trim().length() > 0;
			// Given cells use the colors palette and blank cells use colorsAlt, both read at the
			// current colorIndex.
			int[] palette = given ? GameManager.colors : GameManager.colorsAlt;
			assertEquals(palette[manager.colorIndex], cell.getStyle().bgColor);
			blank += given ? 0 : 1;
		}
		assertTrue(blank > 0 && blank < 81);
		TextLabel score = (TextLabel) game.getComponentAt(1);
		assertEquals("Puan : 0", score.getText());
		assertEquals("Çıkış", game.getSoftButton(0).getText());
		assertEquals("Bitir", game.getSoftButton(1).getText());
		// the score label and the timer stand above the soft buttons
		int softTop = game.getSoftButton(0).getAbsoluteY();
		assertTrue(score.getAbsoluteY() + score.getHeight() <= softTop);
		GameTimer timer = (GameTimer) game.getComponentAt(0);
		assertTrue(timer.getAbsoluteY() + timer.getHeight() <= softTop);
		// After 1.1 s the timer reads one whole second as mm:ss.
		Thread.sleep(1100);
		assertEquals("00:01", timer.getText());
		assertTrue(count(snapshot(), 0xC51D93) > 0);
	}

	@Test
	public void pauseAndResumeKeepTheRunningGame() throws Exception {
		keys(FIRE);
		Screen game = current();
		// Pausing and then starting must keep the same screen object rather than building a new
		// game.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		settle();
		assertSame(game, current());
	}

	@Test
	public void digitKeysWriteIntoBlankAndPlayerCellsOnly() throws Exception {
		keys(FIRE);
		int blank = findCell(true), given = findCell(false);
		moveTo(blank);
		// Each digit replaces the cell's text with two spaces and that digit; * and # change
		// nothing.
		keys('5');
		assertEquals("  5", cell(blank).getText());
		keys('*', '#');
		assertEquals("  5", cell(blank).getText());
		for (char digit = '1'; digit <= '9'; digit++) {
			keys(digit);
			assertEquals("  " + digit, cell(blank).getText());
		}
		String digit = cell(given).getText();
		moveTo(given);
		// A given cell keeps its digit.
		keys('1');
		assertEquals(digit, cell(given).getText());
	}

	@Test
	public void arrowsMoveFocusToTheNeighbourAndStopAtTheGridEdges() throws Exception {
		keys(FIRE);
		assertTrue(focused(cell(0)));
		keys(UP, LEFT);
		assertTrue(focused(cell(0)));
		// Three RIGHT and one DOWN from the corner reach row 1, column 3, which is 9 + 3 = 12.
		keys(RIGHT, RIGHT, RIGHT, DOWN);
		assertTrue(focused(cell(12)));
		moveTo(80);
		keys(DOWN, RIGHT);
		assertTrue(focused(cell(80)));
		// From 80, LEFT gives 79 and UP gives 79 - 9 = 70.
		keys(LEFT, UP);
		assertTrue(focused(cell(70)));
	}
}
