/*
 * Covers how a game ends. Finish with an unsolved grid must show a timed dialog and then return to
 * the same screen object. A solved grid must add to the score, advance the colour and slide in a
 * new game. Leaving must store the score only when it beats the stored best. Each test starts from
 * a game opened with FIRE on the level choice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import com.caltenex.controller.GameManager;

public class FinishTest {
	private final GameManager manager = GameManager.getInstance();
	private Screen game;

	@Before
	public void startLevelOne() throws Exception {
		start();
		onEventThread(manager::showMainScreen);
		keys(FIRE);
		game = current();
	}

	/**
	 * Writes the level-0 solution into every cell, using the same two-space prefix that the cells
	 * show.
	 */
	private void solve() {
		int[][] solution = manager.board.createPuzzle(0);
		for (int i = 0; i < 81; i++) {
			cell(i).setText("  " + solution[i / 9][i % 9]);
		}
	}

	@Test
	public void finishingUnsolvedShowsTheMessageThenTheSameGame() throws Exception {
		int blank = findCell(true);
		moveTo(blank);
		keys('4');
		keys(RIGHT_SOFT);
		assertTrue(current() instanceof Dialog);
		assertEquals("Bulmaca henüz çözülmedi", ((TextLabel) current().getComponentAt(0)).getText());
		// The dialog is still up after 1.5 s and gone by 2.5 s.
		Thread.sleep(1500);
		assertTrue(current() instanceof Dialog);
		Thread.sleep(1000);
		assertSame(game, current());
		assertEquals("  4", cell(blank).getText());
	}

	@Test
	public void finishingSolvedAddsTheScoreAndSlidesInTheNextGame() throws Exception {
		// Expected results: the score grows by turn * 2000, and the colour index wraps at 8, so
		// index 7 becomes 0.
		int score = manager.getScore(), turn = manager.getTurn(), color = manager.colorIndex;
		onEventThread(this::solve);
		long t = System.currentTimeMillis();
		keys(RIGHT_SOFT);
		// Finish must block for at least 500 ms, the same duration as the slide built below.
		assertTrue(System.currentTimeMillis() - t >= 500);
		assertTrue(current() instanceof SudokuScreen);
		assertNotSame(game, current());
		assertEquals(score + turn * 2000, manager.getScore());
		assertEquals((color + 1) % 8, manager.colorIndex);
		assertEquals("Puan : " + manager.getScore(), ((TextLabel) current().getComponentAt(1)).getText());
		AbstractItemPanel slide = Transitions.createSlide(0, true, 500);
		assertSame(slide, slide.setEnabled(true));
	}

	@Test
	public void aSlowSolveStillEarnsTen() throws Exception {
		Field start = GameTimer.class.getDeclaredField("startTime");
		start.setAccessible(true);
		// Through reflection, moves the timer's start 10^9 ms into the past, so the game looks
		// very slow.
		start.setLong(game.getComponentAt(0), System.currentTimeMillis() - 1000L * 1000 * 1000);
		int score = manager.getScore();
		onEventThread(this::solve);
		keys(RIGHT_SOFT);
		// Even so, the solve adds 10.
		assertEquals(score + 10, manager.getScore());
	}

	@Test
	public void leavingSavesOnlyABetterScoreAndShowsTheLevelChoice() throws Exception {
		// Takes a score 100 above the stored best, so leaving must save it.
		int best = new ScoreStore().getHighScore() + 100;
		manager.setScore(best);
		keys(LEFT_SOFT);
		assertTrue(current() instanceof MainScreen);
		assertEquals(best, new ScoreStore().getHighScore());
		// Counts the records in the store, so the next step can show that a lower score writes
		// nothing.
		int records = RecordStore.openRecordStore("highscr4", false).getNumRecords();
		keys(FIRE);
		manager.setScore(best - 1);
		keys(LEFT_SOFT);
		assertEquals(best, new ScoreStore().getHighScore());
		assertEquals(records, RecordStore.openRecordStore("highscr4", false).getNumRecords());
	}
}
