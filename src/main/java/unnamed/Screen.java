package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen form: its title at the top when it has one, its content, and a soft button for
 * each of its first two commands at the bottom.
 */
public class Screen extends Panel {
	private final TextLabel title;
	/**
	 * Only the first two commands get a soft button.
	 */
	private final Button[] softButtons = { new Button(""), new Button("") };
	private final Vector commands = new Vector();
	private final Vector commandListeners = new Vector();
	private final Vector focusListeners = new Vector();
	private Widget focused;
	private Widget pressed;
	boolean scrollable = true;
	AbstractItemPanel inTransition;
	AbstractItemPanel outTransition;

	public Screen() {
		this("");
	}

	public Screen(String title) {
		super(new LinearLayout(2));
		this.title = new TextLabel(title);
		getStyle().setBgTransparency(255);
		DisplayManager display = DisplayManager.getInstance();
		// DisplayManager must be initialised first. fit resizes the screen when it becomes
		// current.
		setBounds(0, 0, display.getWidth(), display.getHeight());
	}

	public void show() {
		DisplayManager.getInstance().show(this);
	}

	public Style getTitleStyle() {
		return title.getStyle();
	}

	/** 0 is the left soft button, 1 the right; button n shows the n-th command added. */
	public Button getSoftButton(int n) {
		return softButtons[n];
	}

	public void addCommand(Command command) {
		commands.addElement(command);
		// Only the first two commands set a button's text.
		if (commands.size() <= softButtons.length) {
			softButtons[commands.size() - 1].setText(command.getName());
		}
	}

	public void addCommandListener(ActionListener listener) {
		commandListeners.addElement(listener);
	}

	public void addFocusListener(FocusListener listener) {
		focusListeners.addElement(listener);
	}

	/**
	 * In a scrollable screen a LinearLayout gives each widget its full length; otherwise it fits
	 * them to the display.
	 */
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	/** Sets the transitions run when this screen is shown and when it is left. */
	public void setTransitions(AbstractItemPanel in, AbstractItemPanel out) {
		inTransition = in;
		outTransition = out;
	}

	public void setTransition(AbstractItemPanel in) {
		inTransition = in;
	}

	/** Lays the screen out at the size of a w x h display. */
	void fit(int w, int h) {
		setBounds(0, 0, w, h);
		layoutContainer();
	}

	public void layoutContainer() {
		// The title takes space only when its text is non-empty, and the soft-key bar only when a
		// command exists.
		int top = title.getText().length() > 0 ? title.getPreferredSize().getHeight() : 0;
		int bottom = commands.isEmpty() ? 0 : softButtons[0].getPreferredSize().getHeight();
		title.setBounds(0, 0, width, top);
		// The right button takes the odd pixel: a width of 241 gives 120 and 121.
		softButtons[0].setBounds(0, height - bottom, width / 2, bottom);
		softButtons[1].setBounds(width / 2, height - bottom, width - width / 2, bottom);
		// The content gets the band between the title and the soft keys at full width. The screen
		// style's insets are not applied here.
		layout(0, top, width, height - top - bottom);
		Vector focusables = getFocusables();
		// Focus goes to the first focusable widget only when nothing has focus yet. Later layouts
		// keep the current focus.
		if (focused == null && !focusables.isEmpty()) {
			setFocused((Widget) focusables.elementAt(0));
		}
	}

	/**
	 * Arrow keys go to the focused widget first; when it does not use them, focus moves to the
	 * nearest focusable widget in that direction.
	 */
	public void keyPressed(int keyCode) {
		int action = DisplayManager.getInstance().getGameAction(keyCode);
		// onKey returning false means the widget left the key unused, so focus moves instead.
		if (focused != null && !focused.onKey(action)) {
			moveFocus(action);
		}
	}

	/**
	 * Handles a released key: the soft keys -6 and -7 fire the first and second command.
	 */
	public void handleKey(int keyCode) {
		// -6 gives 0 and -7 gives 1. Positive key codes give a negative n, which matches no
		// command.
		int n = -6 - keyCode;
		if (n >= 0 && n < commands.size()) {
			ActionEvent event = new ActionEvent((Command) commands.elementAt(n));
			// Every listener gets the same event, in the order the listeners were added.
			for (int i = 0; i < commandListeners.size(); i++) {
				((ActionListener) commandListeners.elementAt(i)).onMenuAction(event);
			}
		} else if (focused != null) {
			focused.keyReleased(DisplayManager.getInstance().getGameAction(keyCode));
		}
	}

	/** Focuses the focusable widget pressed on. */
	public void pointerPressed(int px, int py) {
		// Only focusable widgets can be hit, so presses elsewhere do nothing.
		pressed = widgetAt(px, py);
		if (pressed != null) {
			setFocused(pressed);
			// The coordinates passed on are relative to the widget's own top-left corner.
			pressed.pointerPressed(px - pressed.getAbsoluteX(), py - pressed.getAbsoluteY());
		}
	}

	/** A release on the widget that was pressed acts as the fire key. */
	public void pointerReleased(int px, int py) {
		// Releasing anywhere other than the pressed widget cancels the tap.
		if (pressed != null && pressed == widgetAt(px, py)) {
			int fire = DisplayManager.getInstance().getCanvas().getKeyCode(Canvas.FIRE);
			// A tap replays a fire press and then a release, so widgets see the same sequence as
			// from the key.
			keyPressed(fire);
			handleKey(fire);
		}
		// Cleared after every release, so each tap needs its own press.
		pressed = null;
	}

	private Widget widgetAt(int px, int py) {
		Vector focusables = getFocusables();
		// When widgets overlap, the first hit in focus order wins.
		for (int i = 0; i < focusables.size(); i++) {
			Widget w = (Widget) focusables.elementAt(i);
			int wx = px - w.getAbsoluteX(), wy = py - w.getAbsoluteY();
			if (wx >= 0 && wx < w.width && wy >= 0 && wy < w.height) {
				return w;
			}
		}
		return null;
	}

	private Vector getFocusables() {
		Vector focusables = new Vector();
		collectFocusables(focusables);
		return focusables;
	}

	private void moveFocus(int action) {
		// Keys other than the four arrows do not move focus.
		boolean across = action == Canvas.LEFT || action == Canvas.RIGHT;
		if (!across && action != Canvas.UP && action != Canvas.DOWN) {
			return;
		}
		int sign = action == Canvas.RIGHT || action == Canvas.DOWN ? 1 : -1;
		Vector focusables = getFocusables();
		Widget best = null;
		int bestDistance = Integer.MAX_VALUE;
		for (int i = 0; i < focusables.size(); i++) {
			Widget w = (Widget) focusables.elementAt(i);
			// Offsets are measured between widget centres.
			int dx = w.getAbsoluteX() + w.width / 2 - focused.getAbsoluteX() - focused.width / 2;
			int dy = w.getAbsoluteY() + w.height / 2 - focused.getAbsoluteY() - focused.height / 2;
			int along = sign * (across ? dx : dy);
			// A sideways offset costs double, so a widget roughly in line beats a nearer one off
			// to the side. For example, along 30 and side 10 gives 50, while along 20 and side 20
			// gives 60.
			int distance = along + 2 * Math.abs(across ? dy : dx);
			// Only widgets strictly ahead count, which excludes the focused widget itself. At an
			// edge, focus stays where it is.
			if (along > 0 && distance < bestDistance) {
				best = w;
				bestDistance = distance;
			}
		}
		if (best != null) {
			setFocused(best);
		}
	}

	/**
	 * The old widget loses focus and is reported before the new one gains it. widget must not be
	 * null.
	 */
	private void setFocused(Widget widget) {
		if (focused != null) {
			focused.setFocus(false);
			for (int i = 0; i < focusListeners.size(); i++) {
				((FocusListener) focusListeners.elementAt(i)).onCellDeselected(focused);
			}
		}
		focused = widget;
		widget.setFocus(true);
		for (int i = 0; i < focusListeners.size(); i++) {
			((FocusListener) focusListeners.elementAt(i)).onCellSelected(widget);
		}
	}

	void paint(Graphics g) {
		// The title and soft buttons are drawn after the content, over it.
		super.paint(g);
		title.paintAt(g);
		// Buttons without a command are not painted.
		for (int i = 0; i < commands.size() && i < softButtons.length; i++) {
			softButtons[i].paintAt(g);
		}
	}
}
