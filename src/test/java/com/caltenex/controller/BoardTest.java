/*
 * Checks Board's grids: level 0 gives a full grid that isValid accepts, both before and after
 * generate(); levels 1 to 3 blank some but not all cells and keep every other digit of that
 * solution; and isValid refuses a zero cell.
 */
package com.caltenex.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardTest {
	private final Board board = new Board();

	@Test
	public void aGeneratedBoardIsAValidSolution() {
		assertTrue(board.isValid(board.createPuzzle(0)));
		board.generate();
		assertTrue(board.isValid(board.createPuzzle(0)));
	}

	@Test
	public void eachLevelBlanksCellsAndKeepsTheSolutionsDigits() {
		int[][] solution = board.createPuzzle(0);
		for (int level = 1; level <= 3; level++) {
			int[][] puzzle = board.createPuzzle(level);
			int blanks = 0;
			for (int i = 0; i < 81; i++) {
				int digit = puzzle[i / 9][i % 9];
				assertTrue(digit == 0 || digit == solution[i / 9][i % 9]);
				blanks += digit == 0 ? 1 : 0;
			}
			assertTrue(blanks > 0 && blanks < 81);
		}
	}

	@Test
	public void isValidRefusesAnEmptyCellAndARepeatedDigit() {
		int[][] grid = board.createPuzzle(0);
		int kept = grid[4][4];
		grid[4][4] = 0;
		assertFalse(board.isValid(grid));
		// Copies the right-hand neighbour, so row 4 now holds the same digit twice.
		grid[4][4] = grid[4][5];
		assertFalse(board.isValid(grid));
		grid[4][4] = kept;
		assertTrue(board.isValid(grid));
	}
}
