/*
 * Builds the start menu as a fixed list of ten labels drawn by CellItem and acts on the FIRE key
 * according to the selected position. The order of menuItems must match the cases in keyPressed:
 * entry 0 opens the main screen through GameManager, entries 1 to 8 ask the platform to open an
 * address through the MIDlet, and entry 9 exits the application. Any other key action goes to the
 * superclass handler.
 */
package com.caltenex.controller;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;

import unnamed.DisplayManager;
import unnamed.ItemList;
import unnamed.LinearLayout;
import unnamed.Panel;
import unnamed.Picture;
import unnamed.Screen;

public final class MenuScreen extends Screen {

	/**
	 * Also read by GameManager.openWebsite and by menu entry 8.
	 */
	public static String websiteUrl = "http://sudoku.example";

	private ItemList menuList;

	private String menuItems[] = new String[10];

	private Picture backgroundImage;
	
	private SudokuMidlet midlet;

	public MenuScreen(SudokuMidlet midlet) {
		this.midlet = midlet;

		try {
			// If the image cannot be loaded, backgroundImage stays null and that null is passed to
			// setBgImage.
			backgroundImage = Picture.createImage("/menubg.png");
		} catch (IOException e) {

		}

		menuItems[0] = "Oyunu Ba\u015flat";
		menuItems[1] = "Daha Fazla Bedava Uygulama";
		menuItems[2] = "Chat - Sohbet";
		menuItems[3] = "Muzik - E\u011flence";
		menuItems[4] = "+18";
		
		menuItems[5] = "Palmate Arkada\u015fl\u0131k";
		menuItems[6] = "Mobisite Bedava Wap Sitesi";
		menuItems[7] = "Pixvote Resim Oylama";
		
		menuItems[8] = "Daha Fazla";
		menuItems[9] = "\u00c7\u0131k\u0131\u015f";

		getStyle().setBgImage(backgroundImage);

		setScrollable(false);

		setLayout(new LinearLayout(2));
		// Both transitions are cleared, so the menu shows and leaves without a slide.
		setTransitions(null, null);

		Panel centralCont = new Panel(new LinearLayout(2));
		centralCont.getStyle().setMargin(0,20);
		menuList = new ItemList();
		// CellItem reads its font from GameManager when it is constructed, so resources must
		// already be loaded here.
		menuList.setRenderer(new CellItem());
		centralCont.addComponent(menuList);

		addComponent(centralCont);

		// add items
		for (int i = 0; i < menuItems.length; i++) {
			// Labels are trimmed before insertion, and list positions follow array order, which
			// keyPressed relies on.
			menuList.addItem(menuItems[i].trim());
		}

		if (menuItems.length > 0) {
			// Starting on entry 0 gives FIRE a defined target before the user moves the selection.
			menuList.setSelectedIndex(0,true);
		}

	}

	public final void keyPressed(int keyCode) {
		// The raw key code is mapped to a game action, so FIRE covers whichever key the device
		// assigns to it.
		int action = DisplayManager.getInstance().getGameAction(keyCode);
		switch (action) {
		
		// fire key
		case Canvas.FIRE :
			switch (menuList.getSelectedIndex()) {
                case 0:                	 
                	 GameManager.getInstance().showMainScreen();
                     break;
                case 1: 
                 // If the platform cannot take the request, the exception is ignored and the menu
                 // stays as it is.
                 try {
         			midlet.platformRequest("http://more.example");
                 } catch (ConnectionNotFoundException ex) {
                 }
                 break;
                case 2: 
                	try {
             			midlet.platformRequest("http://chat.example");
                     } catch (ConnectionNotFoundException ex) {
                     }
                	 break;
                case 3:
                try {
        			midlet.platformRequest("http://music.example");
                } catch (ConnectionNotFoundException ex) {
                }
                break;
                case 4:
                try {
        			midlet.platformRequest("http://adult.example");
                } catch (ConnectionNotFoundException ex) {
                }
                 break;
                case 5:                	 
                	 try {
             			midlet.platformRequest("http://friends.example");
                     } catch (ConnectionNotFoundException ex) {
                     }
                     break;
                case 6:
                	try {
            			midlet.platformRequest("http://portal.example");
                    } catch (ConnectionNotFoundException ex) {
                    }
                	break;
                case 7:
                	try {
            			midlet.platformRequest("http://vote.example");
                    } catch (ConnectionNotFoundException ex) {
                    }
                	break;
                
                case 8:
                	try {
            			midlet.platformRequest(websiteUrl);
                    } catch (ConnectionNotFoundException ex) {
                    }
                	break;
                
                case 9:                	 
                	// Ends the MIDlet through GameManager, which calls destroyApp on the stored
                	// midlet.
                	GameManager.getInstance().exitApp();
                    break;
                
            }

			
			break;
		default:
			 super.keyPressed(keyCode);
		}
	}

}
