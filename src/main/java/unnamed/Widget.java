package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base of everything drawn. Its position is relative to its parent panel.
 */
public class Widget {
	static final int HIGHLIGHT = 0x3c8cdc;

	Panel parent;
	int x;
	int y;
	int width;
	int height;
	/** The position set by setX and setY, which a CoordinateLayout scales. */
	int placeX;
	int placeY;
	private String name;
	private boolean focusable;
	private boolean focus;
	private Dimension preferredSize;
	private final Style style = new Style(0xffffff, 0);
	private final Style selectedStyle = new Style(HIGHLIGHT, 255);

	public Style getStyle() {
		return style;
	}

	/** The style used while the widget has focus. */
	public Style getSelectedStyle() {
		return selectedStyle;
	}

	Style getCurrentStyle() {
		return focus ? selectedStyle : style;
	}

	public void setX(int x) {
		// Both the current and the placed position are set, so a layout starts from the value the
		// caller gave.
		this.x = placeX = x;
	}

	public void setY(int y) {
		this.y = placeY = y;
	}

	void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	int getAbsoluteX() {
		// Sums offsets up the parent chain; a widget not yet added reports only its own x.
		return x + (parent == null ? 0 : parent.getAbsoluteX());
	}

	int getAbsoluteY() {
		return y + (parent == null ? 0 : parent.getAbsoluteY());
	}

	/** The root of the widget's tree: its screen once it is added to one. */
	Widget getScreen() {
		return parent == null ? this : parent.getScreen();
	}

	public Dimension getPreferredSize() {
		// A set preferred size is returned as it is, with no insets added.
		if (preferredSize != null) {
			return preferredSize;
		}
		Dimension content = calcContentSize();
		// Insets 2 and 3 pad the width and 0 and 1 the height, the same indices paint uses for the
		// content area.
		return new Dimension(content.getWidth() + style.inset(2) + style.inset(3),
				content.getHeight() + style.inset(0) + style.inset(1));
	}

	public void setPreferredSize(Dimension size) {
		preferredSize = size;
	}

	Dimension calcContentSize() {
		return new Dimension(0, 0);
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	boolean isFocusable() {
		return focusable;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * A game action reaching the focused widget; true when the widget used it.
	 */
	boolean onKey(int action) {
		return false;
	}

	void keyReleased(int action) {
	}

	void pointerPressed(int x, int y) {
	}

	/** Draws the widget at its position, clipped to its bounds. */
	void paintAt(Graphics g) {
		// The clip is saved and restored because clipRect only narrows it; without the restore,
		// widgets painted after this one would be clipped to its bounds.
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		// Clipping happens before the translate, so it uses the parent's coordinates.
		g.clipRect(x, y, width, height);
		g.translate(x, y);
		paint(g);
		g.translate(-x, -y);
		g.setClip(cx, cy, cw, ch);
	}

	void paint(Graphics g) {
		Style s = getCurrentStyle();
		int[] m = s.margin;
		// Margin indices follow the insets: 0 top, 1 bottom, 2 left, 3 right. The background fills
		// the bounds less the margin, and the content gets the area inside the insets.
		s.paintBackground(g, m[2], m[0], width - m[2] - m[3], height - m[0] - m[1]);
		paintContent(g, s, s.inset(2), s.inset(0), width - s.inset(2) - s.inset(3), height - s.inset(0) - s.inset(1));
	}

	void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
	}
}
