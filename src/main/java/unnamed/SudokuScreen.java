package unnamed;

import com.caltenex.controller.GameManager;
import java.util.Vector;

public final class SudokuScreen extends bf implements av, aw {

	private int selectedValue;

	int cellWidth = 25;
	int cellHeight = 25;
	private int[] givenCells;
	private bk input;

	private GameManager controller;
	private ar[] menuItems;
	private be font;
	private int[][] puzzle;
	private int bgColor = 0xC51D93;

	private y timer;

	private j grid;

	public SudokuScreen(GameManager controller) {
		this.controller = controller;		
		int w = g();
		int h = h();

		// Both sides must be at least 200 for the large font and 25-pixel cells; otherwise cells
		// shrink to 15 and the small font is used.
		if(w >= 200 && h >= 200){		
			font = controller.resources.a_3("sudoku_font");
		}
		else {
			cellWidth = 15;
			cellHeight = 15;
			font = controller.resources.a_3("sudoku_font_s");
		}	

		puzzle = controller.board.a(controller.getLevel());
		
		// Counts non-zero (given) cells so givenCells is sized exactly; createGrid fills it in
		// row-major order.
		int cellCount = 0;
		for(int i = 0; i<puzzle.length; i++)
			for(int j = 0; j<puzzle[0].length; j++)
				if(puzzle[i][j] != 0)
					cellCount++;

		GameManager.getInstance().getPenguinImage();
		
		givenCells = new int[cellCount];

		b_8().a(bgColor);		
		
		a_22(0).b_8().a(font);
		a_22(1).b_8().a(font);
		
		a_22(0).b_8().b(0xffffff);
		a_22(1).b_8().b(0xffffff);			
		
		a_22(0).b_8().c(0xff);
		a_22(1).b_8().c(0xff);
		
		a_22(0).b_8().a(8916324);
		a_22(1).b_8().a(8916324);
		
		a_20().c(0);
		

		a_22(0).b_8().a(i.a(6, 6, 0));
		a_22(1).b_8().a(i.a(6, 6, 0));
		
		
		a_22(0).k(4);
		a_22(1).k(4);
		
		a(new x(g(), h()));
		
		timer = new y(controller);
		// Places the timer at the bottom-right corner, 2 pixels in from each edge.
		timer.d(g() - timer.b().a()- 2);
		timer.e(h() - timer.b().b()- 2);
		a_15(timer);
		timer.e();
		timer.h(false);
		

		bd lbl = new bd(GameManager.getInstance().strings.get("score") +  " : " + controller.getScore());
		lbl.b_8().a(font);
		lbl.b_8().b(0xffffff);

		lbl.b_8().a(8916324);
		
		lbl.b_8().a(i.a(7, 7, 5505340));

		lbl.d(5);
		lbl.e(h() - lbl.b().b()- 2);
		lbl.h(false);
		a_15(lbl);	
		

		input = new bk();
		input.e("123");
		input.k(2);		
		input.g(false);
		input.h(false);
		
		new Vector(9 * 9);
		grid = createGrid();
		// Centres the grid horizontally, then shifts it 20 pixels up from the vertical centre.
		grid.d(g() / 2 - grid.b().a() / 2 - 2);
		grid.e(h() / 2 - grid.b().b() / 2 - 20);		
		a_15(grid);
		
		a_15(input);
		
		createMenu();		
				
		a((av)this);
		a((aw)this);
	}


	private void createMenu(){
		menuItems = new ar[2];
		menuItems[0] = new ar(GameManager.getInstance().strings.get("exit").toString(), 1);
		menuItems[1] = new ar(GameManager.getInstance().strings.get("finish").toString(), 2);

		for(int i = 0; i<menuItems.length; i++)
			e(menuItems[i]);
	}


	private j createGrid(){
		// Panel size is 9 cells plus 10 pixels for the two block gaps; with 25-pixel cells,
		// 9*25+10 = 235.
		j panel = new j(new x(9 * cellWidth + 10, 9 * cellHeight + 10));

		int x = 0, y = 0, c = 0;

		for(int row = 0; row<9; row++){
			x = 0;
			for(int col = 0; col<9; col++){
				g label = new h(this);				
				// The label text is the cell index row*9+col (0 to 80), which onCellSelected and
				// isGiven parse back.
				label.a(row * 9 + col + "");

				// extra spacing between the 3x3 blocks
				if(col == 3) x = 5;
				if(col == 6) x = 10;
				if(row == 3) y = 5;
				if(row == 6) y = 10;

				int xx = col * cellWidth + x, yy = row * cellHeight + y;
				label.e(yy);
				label.d(xx);
				
				if(puzzle[row][col] != 0){
					label.b_8().b(0);
					label.d_4().b(0);
					label.a_2().b(0);
					// Given cells show two spaces then the digit; empty cells show just two
					// spaces, a length of 2.
					label.d("  " + puzzle[row][col]);
					
					givenCells[c] = row * 9 + col;
						c++;
					label.d_4().a(i.a(5, 5, 0));
					label.c_5().a(GameManager.colors[controller.colorIndex]);
					label.d_4().a(GameManager.colorsAltTwo[controller.colorIndex]);
					label.a_2().a(GameManager.colorsAltTwo[controller.colorIndex]);
				}
				else {
					label.d("  ");
					label.d_4().a(i.a(5, 5, 0));
					label.c_5().a(GameManager.colorsAlt[controller.colorIndex]);
					label.d_4().a(GameManager.colorsAltTwo[controller.colorIndex]);
					label.a_2().a(GameManager.colorsAltTwo[controller.colorIndex]);
				}
				
				label.d_4().a(font);
				label.c_5().a(font);
				label.a_2().a(font);
				
				label.c_5().a(i.a(5, 5, 0));
				label.d_4().b(0, 0, 0, 0);
				label.c_5().b(0, 0, 0, 0);
				label.d_4().a(0, 0, 0, 0);
				label.c_5().a(0, 0, 0, 0);
				
				label.a_2().a(i.a(5, 5, 0));
				label.a_2().b(0, 0, 0, 0);
				label.a_2().a(0, 0, 0, 0);
				
				panel.a_15(label);
			}
		}
		return panel;
	}



	/**
	 * Positive key codes with no mapped command (cmd <= 0) are treated as digit input; everything
	 * else goes to the superclass.
	 */
	public final void handleKey(int keyCode) {
		if(keyCode > 0){
			int cmd = aa.a().a_7(keyCode);
			if(cmd <= 0){	
				
				try {
					input.a_9(keyCode);
					// A key that does not produce a number throws here, and the catch clears the
					// input buffer.
					int value = Integer.parseInt(input.d_5());
					input.l_3();
	
					g target = (g) grid.a(selectedValue);

					// A cell is written if its text is still two spaces or its index is not among
					// the given cells.
					if (target.d_5().length() == 2 ||
							!isGiven(Integer.parseInt(target.b_2())))
						target.d("  " + value);
				} catch (NumberFormatException nfe){					
					input.l_3();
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

	/**
	 * Stores the clicked cell's index; sources whose text is "Button" are ignored.
	 */
	public final void onCellSelected(ak source) {
		if(!source.b_2().equals("Button")){

			String num = source.b_2();

			if(num != null){
				selectedValue = Integer.parseInt(source.b_2());
			}
		}
	}

	public final void onCellDeselected(ak source) {
	}

	/**
	 * Reads every cell back; blank or unparsable text counts as 0 before the board checks it.
	 */
	private boolean isSolved(){
		int[][] solutionCandidate = new int[9][9];
		int value = 0;
		for(int i = 0; i<9; i++)
			for(int j = 0; j<9; j++){
				g g = (g) grid.a(i * 9  + j);
				String num = g.d_5().trim();
				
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

		if(controller.board.a(solutionCandidate))
			return true;

		return false;
	}

	public final void onMenuAction(aj menuItem) {

		if (menuItem.a() instanceof ar){

			if (menuItem.a_2().a() == 2){								
				if(!isSolved()){					
					
					bh dialog = new bh();
					dialog.a(new bm(2));
					bb popup =  dialog.f_2();
					popup.a(i.a(8, 8, 0xffffff));
					popup.a(0xffffff);
					popup.c(170);
					bd label  = new bd(GameManager.getInstance().strings.get("notFinished").toString());
					label.b_8().c(0);
					label.b_8().a(i.b());
					label.b_8().a(font);
					label.k(4);
					dialog.a_15(label);
					dialog.q(true);
					
					dialog.a(2000L);
					dialog.a(h() / 3, h() / 3, 20, 20, false);
					return;
				}							
				
				int timeTaken = timer.a();				
				// Example: level 3, turn 1 gives (3-1)*50 + 2000 = 2100; 500 time units subtract
				// 50, giving 2050. If the subtraction would go negative the award is 10.
				int addPoints = (controller.getLevel() - 1) * 50 + controller.getTurn() * 2000;
				
				if(addPoints - timeTaken / 10 >= 0)
					addPoints = addPoints - timeTaken / 10;	
				else 
					addPoints = 10;

				addPoints += controller.getScore();	
				controller.setScore(addPoints);				
	
				// Score is stored before restartGame so the new game starts with the total.
				controller.restartGame();
			}
			else if (menuItem.a_2().a() == 1){
				GameManager.saveHighScore( controller.getScore());
				controller.returnToMenu();
			}
		}

	}

}
