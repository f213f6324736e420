/*
 * Renders list entries through one reusable panel holding a text label; each getCellComponent call
 * rewrites the label's text and colour and returns that same panel.
 */
package com.caltenex.controller;

import unnamed.EdgeLayout;
import unnamed.FontFace;
import unnamed.ItemRenderer;
import unnamed.Panel;
import unnamed.TextLabel;
import unnamed.Widget;

final class CellItem extends Panel implements ItemRenderer {
	private TextLabel text;
	private FontFace font;
	public CellItem() {
		super();
		text = new TextLabel("");
		
        setLayout(new EdgeLayout());
		
		text.getStyle().setAlignment(0);
		
		add("Center", text);
		
		// The font comes from GameManager's resources, so loadResources must have run before a
		// CellItem is built.
		font = GameManager.getInstance().resources.getFont("sudoku_font");
		
	}

	public Widget getCellComponent(Object value, int index, boolean hasFocus) {
		// value must be a String; any other type throws ClassCastException here.
		String str = (String)value;
		
		text.setText(str);
		// selected item in red, the others in white
		if (hasFocus) {
			text.getStyle().setFgColor(0xff0000);
			text.getStyle().setFont(font);
		} else {
			text.getStyle().setFgColor(0xffffff);
			text.getStyle().setFont(font);
		}
		return this;
	}

	public Widget getFocusComponent() {
		return null;
	}
}
