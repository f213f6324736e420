package unnamed;

/**
 * One cell of the Sudoku grid, sized by the game screen's cell size.
 */
final class CellButton extends Button {
	CellButton(SudokuScreen screen) {
		super("");
		// The screen's cell size must be set before any cell is built.
		setPreferredSize(new Dimension(screen.cellWidth, screen.cellHeight));
	}
}
