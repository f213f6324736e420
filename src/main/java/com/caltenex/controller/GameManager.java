/*
 * Holds game-wide state behind one lazily created instance: level, board, turn count, score,
 * colour index, and the loaded resource file and strings. SudokuMidlet sets midlet and calls
 * loadResources before any menu is built. startGame creates the board and the game screen,
 * restartGame regenerates that same board, and returnToMenu drops both, so restartGame needs a
 * game started since the last return to the menu.
 */
package com.caltenex.controller;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.MainScreen;
import unnamed.Picture;
import unnamed.ResourceFile;
import unnamed.ScoreStore;
import unnamed.SudokuScreen;
import unnamed.Transitions;

public final class GameManager {
	private static GameManager instance;

	private int level;

	SudokuMidlet midlet;

	public Board board;
	
	//current turn
	private int turn = 1;

	private int score;

	/**
	 * Index shared by colors, colorsAlt and colorsAltTwo, which each have eight entries;
	 * restartGame wraps it back to 0 after 7.
	 */
	public int colorIndex = 3;

	public static int colors[] = { 5412878, 1916156, 13478409, 8481468, 698285, 105835, 488848, 11143004 };
	public static int colorsAlt[] = { 8701762, 5203435, 14665033, 9930436, 5880252, 1356929, 3509410, 12397431 };
	public static int colorsAltTwo[] = { 9174045, 6524927, 15456904, 10800630, 6025719, 7598537, 9297908, 16556240 };
	
	private Picture penguinImage;
	private SudokuScreen gameScreen;
    public ResourceFile resources ;
    public Hashtable strings;
    private MainScreen currentScreen;

	public static GameManager getInstance() {
		if (instance == null) {
			instance = new GameManager();
		}

		return instance;
	}

	public void loadResources() {
		
		 try {
			 resources = ResourceFile.open("/com/caltenex/resource/res.res");
	        } catch (IOException e) {}
	        strings = resources.getStrings("lang", "tr");
	       
	}
	private GameManager() {

	}

	public void showMainScreen() {
		currentScreen = new MainScreen(this);
		currentScreen.show();

	}

	
	public void startGame(int level) {
		this.level = level;

		this.board = new Board();

		gameScreen = new SudokuScreen(this);
		gameScreen.show();

		currentScreen = null;
	}

	
	public static void saveHighScore(int score) {
		
		ScoreStore scoreStore = new ScoreStore();
		
		// Writes only when the new score beats the stored high score; addRecord appends a new
		// record each time rather than replacing one, and the store is created on first use.
		int highScore = scoreStore.getHighScore();

		if (score > highScore) {
			RecordStore rs = null;
			try {
				rs = RecordStore.openRecordStore("highscr4", true);
				byte[] scores = String.valueOf(score).getBytes();
				rs.addRecord(scores, 0, scores.length);
			} catch (RecordStoreException e) {
				return;
			} finally {
				// Once the store has been opened it is closed on every path, including the early
				// return after a write failure.
				if (rs != null)
					try {
						rs.closeRecordStore();
					} catch (RecordStoreException e) {}
			}
		}

	}

	public Picture getPenguinImage() {
		// Loaded on first request; if loading fails the field stays null, null is returned, and
		// the next call tries again.
		if (penguinImage == null) {
			try {
				penguinImage = Picture.createImage("/com/caltenex/resource/penguin_48.png");
			} catch (IOException ioe) {
			}
		}

		return penguinImage;
	}

	public void returnToMenu() {
		currentScreen = new MainScreen(this);
		currentScreen.show();
		
		board = null;
		gameScreen = null;
	}

	public void restartGame() {
		// Each restart advances the turn and the colour index. Example: index 7 becomes 8, which
		// exceeds colors.length - 1 = 7, so it wraps to 0.
		turn++;
		
		colorIndex++;
		
		if (colorIndex > colors.length - 1) {
			colorIndex = 0;
		}
		
		board.generate();

		gameScreen = new SudokuScreen(this);
		gameScreen.setTransition(Transitions.createSlide(0, true, 500));
		gameScreen.show();
	}

	public int getTurn() {
		return turn;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getLevel() {
		return level;
	}

	public void exitApp() {
        midlet.destroyApp(true);
	}
	
	public void openWebsite() {
		try {
			midlet.platformRequest(MenuScreen.websiteUrl);
	    } catch (ConnectionNotFoundException ex) {
	    }
	}
	
}
