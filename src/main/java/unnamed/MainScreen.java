package unnamed;

import javax.microedition.lcdui.Canvas;

import com.caltenex.controller.GameManager;

/**
 * The level choice: three levels, each row the penguin icon and the level's name; fire starts a
 * game at the selected level.
 */
public final class MainScreen extends Screen {
	final Picture icon;
	private final FontFace font;
	private final ItemList levels = new ItemList();
	private final GameManager manager;

	public MainScreen(GameManager manager) {
		this.manager = manager;
		icon = manager.getPenguinImage();
		font = manager.resources.getFont("sudoku_font");
		levels.setRenderer(new ValueRow(this));
		// Row texts come from the keys level1 to level3.
		for (int level = 1; level <= 3; level++) {
			levels.addItem(manager.strings.get("level" + level));
		}
		addComponent(levels);
	}

	FontFace getFont() {
		return font;
	}

	public void keyPressed(int keyCode) {
		if (DisplayManager.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
			// Levels count from 1, so row 0 starts level 1. Fire is taken here before the list
			// sees it.
			manager.startGame(levels.getSelectedIndex() + 1);
		} else {
			super.keyPressed(keyCode);
		}
	}
}
