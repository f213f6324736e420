package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * A focusable label, drawn in its pressed style while fire is held on it.
 */
public class Button extends TextLabel {
	private final Style pressedStyle = new Style(HIGHLIGHT, 255);
	private boolean pressed;

	public Button(String text) {
		super(text);
		setFocusable(true);
		getStyle().setBgTransparency(255);
	}

	public Style getPressedStyle() {
		return pressedStyle;
	}

	Style getCurrentStyle() {
		return pressed ? pressedStyle : super.getCurrentStyle();
	}

	boolean onKey(int action) {
		// Only fire presses the button. Any other key clears the pressed state and is reported
		// unused, so the arrow keys can move focus.
		pressed = action == Canvas.FIRE;
		return pressed;
	}

	void keyReleased(int action) {
		pressed = false;
	}
}
