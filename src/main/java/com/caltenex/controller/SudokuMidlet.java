package com.caltenex.controller;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import unnamed.DisplayManager;
import unnamed.Picture;
import unnamed.Screen;

public class SudokuMidlet extends MIDlet {

	private Screen splash;
	public MenuScreen menu;
	
	public void startApp() {
		// On resume after pauseApp the running screens stay as they are.
		if (menu != null) {
			return;
		}
		//initialize the display
		
		DisplayManager.init(this);
		
		// The menu's exit entry and link entries reach the midlet through GameManager, so it must
		// be set before any screen is built.
		GameManager.getInstance().midlet = this;
		
        // Resources must load before MenuScreen is built, because each CellItem reads its font
        // from GameManager's resources in its constructor.
        GameManager.getInstance().loadResources();
        
        //show splash
        try {
			Picture splashImage = Picture
					.createImage("/splash.png");
			splash = new Screen("");
			splash.getStyle().setBgImage(splashImage);
			
			splash.show();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//keep the splash on screen for 3 seconds
		try {
			// This blocks startApp for 3000 ms, and the menu appears only after it returns.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
            menu = new MenuScreen(this);            
            menu.show();            
	}
	
	public void pauseApp() {
	}
	
	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
