/*
 * Builds and runs a Sudoku play screen. The constructor picks a cell size and font from the screen
 * size, asks the controller's board for a puzzle at the current level, and places a timer, a score
 * label, a hidden digit field and a 9x9 grid of cell buttons on coordinate layouts. onCellSelected
 * records the cell index parsed from a widget's name, and handleKey writes typed digits into that
 * cell. The finish command reads every cell back into a 9x9 array for the board to check, then
 * adds a time-adjusted bonus to the score and restarts. The exit command saves the high score and
 * returns to the menu.
 */
package unnamed;

import com.caltenex.controller.GameManager;

public final class SudokuScreen extends Screen implements ActionListener, FocusListener {

	/**
	 * Flat cell index (row * 9 + col), matching the button names and the grid's component order
	 * set in createGrid; it stays 0 until a cell is selected.
	 */
	private int selectedCell;

	/**
	 * Cell size in pixels; the constructor drops it to 15 when either screen dimension is under
	 * 200.
	 */
	int cellWidth = 25;
	int cellHeight = 25;
	/**
	 * Flat indexes of the cells the puzzle pre-fills; the constructor sizes it by counting nonzero
	 * entries, and createGrid then fills it.
	 */
	private int[] givenCells;
	private TextField input;

	private GameManager controller;
	private Command[] menuItems;
	private FontFace font;
	private int[][] puzzle;
	private int bgColor = 0xC51D93;

	private GameTimer timer;

	private Panel grid;

	public SudokuScreen(GameManager controller) {
		this.controller = controller;		
		int w = getWidth();
		int h = getHeight();

		// Both dimensions must be at least 200 for the large font and 25-pixel cells, so a 240x180
		// screen gets 15-pixel cells.
		if(w >= 200 && h >= 200){		
			font = controller.resources.getFont("sudoku_font");
		}
		else {
			cellWidth = 15;
			cellHeight = 15;
			font = controller.resources.getFont("sudoku_font_s");
		}	

		puzzle = controller.board.createPuzzle(controller.getLevel());
		
		// This count must come before createGrid, which stores one index per given cell; every row
		// is taken to be as long as row 0.
		int cellCount = 0;
		for(int i = 0; i<puzzle.length; i++)
			for(int j = 0; j<puzzle[0].length; j++)
				if(puzzle[i][j] != 0)
					cellCount++;

		GameManager.getInstance().getPenguinImage();
		
		givenCells = new int[cellCount];

		getStyle().setBgColor(bgColor);		
		
		getSoftButton(0).getStyle().setFont(font);
		getSoftButton(1).getStyle().setFont(font);
		
		getSoftButton(0).getStyle().setFgColor(0xffffff);
		getSoftButton(1).getStyle().setFgColor(0xffffff);			
		
		getSoftButton(0).getStyle().setBgTransparency(0xff);
		getSoftButton(1).getStyle().setBgTransparency(0xff);
		
		getSoftButton(0).getStyle().setBgColor(8916324);
		getSoftButton(1).getStyle().setBgColor(8916324);
		
		getTitleStyle().setBgTransparency(0);
		

		getSoftButton(0).getStyle().setBorder(Border.createRoundBorder(6, 6, 0));
		getSoftButton(1).getStyle().setBorder(Border.createRoundBorder(6, 6, 0));
		
		
		getSoftButton(0).getStyle().setAlignment(4);
		getSoftButton(1).getStyle().setAlignment(4);
		
		setLayout(new CoordinateLayout(getWidth(), getHeight()));
		
		timer = new GameTimer(controller);
		// Anchors the timer at the bottom right with a 2-pixel gap.
		timer.setX(getWidth() - timer.getPreferredSize().getWidth()- 2);
		timer.setY(getHeight() - timer.getPreferredSize().getHeight()- 2);
		addComponent(timer);
		timer.start();
		timer.setFocusable(false);
		

		TextLabel lbl = new TextLabel(GameManager.getInstance().strings.get("score") +  " : " + controller.getScore());
		lbl.getStyle().setFont(font);
		lbl.getStyle().setFgColor(0xffffff);

		lbl.getStyle().setBgColor(8916324);
		
		lbl.getStyle().setBorder(Border.createRoundBorder(7, 7, 5505340));

		lbl.setX(5);
		lbl.setY(getHeight() - lbl.getPreferredSize().getHeight()- 2);
		lbl.setFocusable(false);
		addComponent(lbl);	
		

		// Never focused; it only turns key codes into digit text for handleKey.
		input = new TextField();
		input.setInputMode("123");
		input.getStyle().setAlignment(2);		
		input.setFocus(false);
		input.setFocusable(false);
		
		grid = createGrid();
		// Centres the grid horizontally, shifted 2 pixels left, and 20 pixels above the vertical
		// centre.
		grid.setX(getWidth() / 2 - grid.getPreferredSize().getWidth() / 2 - 2);
		grid.setY(getHeight() / 2 - grid.getPreferredSize().getHeight() / 2 - 20);		
		addComponent(grid);
		
		addComponent(input);
		
		createMenu();		
				
		addCommandListener(this);
		addFocusListener(this);
	}


	private void createMenu(){
		menuItems = new Command[2];
		menuItems[0] = new Command(GameManager.getInstance().strings.get("exit").toString(), 1);
		menuItems[1] = new Command(GameManager.getInstance().strings.get("finish").toString(), 2);

		for(int i = 0; i<menuItems.length; i++)
			addCommand(menuItems[i]);
	}


	private Panel createGrid(){
		// The layout area is nine cells plus 10 pixels for the two gaps between blocks.
		Panel panel = new Panel(new CoordinateLayout(9 * cellWidth + 10, 9 * cellHeight + 10));

		int x = 0, y = 0, c = 0;

		for(int row = 0; row<9; row++){
			x = 0;
			for(int col = 0; col<9; col++){
				Button label = new CellButton(this);				
				// The name is the flat index, so row 4, col 7 gives "43"; onCellSelected and
				// isGiven parse it back.
				label.setName(row * 9 + col + "");

				// extra spacing between the 3x3 blocks
				if(col == 3) x = 5;
				if(col == 6) x = 10;
				// x is reset at the start of each row but y never is, so y stays 5 for rows 3 to 5
				// and 10 for rows 6 to 8. For example, row 7, col 4 gives y = 7*25+10 = 185 and x
				// = 4*25+5 = 105.
				if(row == 3) y = 5;
				if(row == 6) y = 10;

				label.setY(row * cellHeight + y);
				label.setX(col * cellWidth + x);
				
				if(puzzle[row][col] != 0){
					label.getStyle().setFgColor(0);
					label.getSelectedStyle().setFgColor(0);
					label.getPressedStyle().setFgColor(0);
					// The two leading spaces pad the digit. handleKey treats text of length 2 as
					// an empty cell, and isSolved trims the spaces off.
					label.setText("  " + puzzle[row][col]);
					
					// c advances in row-major order over the same nonzero entries the constructor
					// counted, so the array fills exactly.
					givenCells[c] = row * 9 + col;
						c++;
					label.getSelectedStyle().setBorder(Border.createRoundBorder(5, 5, 0));
					label.getStyle().setBgColor(GameManager.colors[controller.colorIndex]);
					label.getSelectedStyle().setBgColor(GameManager.colorsAltTwo[controller.colorIndex]);
					label.getPressedStyle().setBgColor(GameManager.colorsAltTwo[controller.colorIndex]);
				}
				else {
					label.setText("  ");
					label.getSelectedStyle().setBorder(Border.createRoundBorder(5, 5, 0));
					label.getStyle().setBgColor(GameManager.colorsAlt[controller.colorIndex]);
					label.getSelectedStyle().setBgColor(GameManager.colorsAltTwo[controller.colorIndex]);
					label.getPressedStyle().setBgColor(GameManager.colorsAltTwo[controller.colorIndex]);
				}
				
				label.getSelectedStyle().setFont(font);
				label.getStyle().setFont(font);
				label.getPressedStyle().setFont(font);
				
				label.getStyle().setBorder(Border.createRoundBorder(5, 5, 0));
				label.getSelectedStyle().setPadding(0, 0, 0, 0);
				label.getStyle().setPadding(0, 0, 0, 0);
				label.getSelectedStyle().setMargin(0, 0, 0, 0);
				label.getStyle().setMargin(0, 0, 0, 0);
				
				label.getPressedStyle().setBorder(Border.createRoundBorder(5, 5, 0));
				label.getPressedStyle().setPadding(0, 0, 0, 0);
				label.getPressedStyle().setMargin(0, 0, 0, 0);
				
				panel.addComponent(label);
			}
		}
		return panel;
	}



	/**
	 * Positive key codes with no game action (action <= 0) are treated as digit input; everything
	 * else goes to the superclass.
	 */
	public final void handleKey(int keyCode) {
		if(keyCode > 0){
			int action = DisplayManager.getInstance().getGameAction(keyCode);
			if(action <= 0){	
				
				try {
					// The key passes through the text field, whose text is parsed and then
					// cleared, so each key gives at most one digit; text that is not a number
					// throws and only clears the field.
					input.keyPressed(keyCode);
					int value = Integer.parseInt(input.getText());
					input.clear();
	
					Button target = (Button) grid.getComponentAt(selectedCell);

					// Writes the digit if the cell is empty or is not a given, so given cells,
					// whose text is always three characters, keep their value.
					if (target.getText().length() == 2 ||
							!isGiven(Integer.parseInt(target.getName())))
						target.setText("  " + value);
				} catch (NumberFormatException nfe){					
					input.clear();
				}	

			} else 
				super.handleKey(keyCode);
		}
		else
			super.handleKey(keyCode);		
	}


	private boolean isGiven(int idx){
		for(int i = 0; i<givenCells.length; i++)
			if(givenCells[i] == idx)
				return true;

		return false;
	}

	public final void onCellSelected(Widget source) {
		// Widgets named "Button" are ignored; any other name is parsed as a cell index.
		if(!source.getName().equals("Button")){

			String num = source.getName();

			if(num != null){
				selectedCell = Integer.parseInt(source.getName());
			}
		}
	}

	public final void onCellDeselected(Widget source) {
	}

	private boolean isSolved(){
		// Empty or unparsable cells become 0, and the board alone decides whether the filled grid
		// is valid.
		int[][] solutionCandidate = new int[9][9];
		int value = 0;
		for(int i = 0; i<9; i++)
			for(int j = 0; j<9; j++){
				Button cell = (Button) grid.getComponentAt(i * 9  + j);
				String num = cell.getText().trim();
				
				if(num.equals(""))
					value = 0;
				else
					try {
						value = Integer.parseInt(num);
					} catch (NumberFormatException nfe) {
						value = 0;
					}
				
				solutionCandidate[i][j] = value;
			}

		if(controller.board.isValid(solutionCandidate))
			return true;

		return false;
	}

	public final void onMenuAction(ActionEvent event) {

		if (event.getSource() instanceof Command){

			if (event.getCommand().getId() == 2){								
				if(!isSolved()){					
					
					Dialog dialog = new Dialog();
					dialog.setLayout(new LinearLayout(2));
					Style popup =  dialog.getStyle();
					popup.setBorder(Border.createRoundBorder(8, 8, 0xffffff));
					popup.setBgColor(0xffffff);
					popup.setBgTransparency(170);
					TextLabel label  = new TextLabel(GameManager.getInstance().strings.get("notFinished").toString());
					label.getStyle().setBgTransparency(0);
					label.getStyle().setBorder(Border.getEmpty());
					label.getStyle().setFont(font);
					label.getStyle().setAlignment(4);
					dialog.addComponent(label);
					dialog.setScrollable(true);
					
					dialog.setTimeout(2000L);
					// The message closes after 2000 ms, and the return leaves the score and the
					// game unchanged.
					dialog.show(getHeight() / 3, getHeight() / 3, 20, 20, false);
					return;
				}							
				
				int timeTaken = timer.getTime();				
				// Example: level 3, turn 1 and time 5000 give 2*50 + 1*2000 = 2100, minus 5000/10
				// = 500, so 1600 is added. If the deduction would make the bonus negative, a flat
				// 10 is added instead.
				int addPoints = (controller.getLevel() - 1) * 50 + controller.getTurn() * 2000;
				
				if(addPoints - timeTaken / 10 >= 0)
					addPoints = addPoints - timeTaken / 10;	
				else 
					addPoints = 10;

				addPoints += controller.getScore();	
				controller.setScore(addPoints);				
	
				controller.restartGame();
			}
			else if (event.getCommand().getId() == 1){
				// The current score is saved as a high score before returning to the menu.
				GameManager.saveHighScore( controller.getScore());
				controller.returnToMenu();
			}
		}

	}

}
