package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A widget holding widgets, placed by a {@link Layout}; side by side unless told otherwise.
 */
public class Panel extends Widget {
	final Vector components = new Vector();
	private Layout layout;

	public Panel() {
		this(new LinearLayout(1));
	}

	public Panel(Layout layout) {
		this.layout = layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public void addComponent(Widget widget) {
		components.addElement(widget);
		widget.parent = this;
	}

	/**
	 * Adds a widget under a layout constraint; the only one used, "Center", fills the panel.
	 */
	public void add(String constraint, Widget widget) {
		addComponent(widget);
	}

	public Widget getComponentAt(int index) {
		return (Widget) components.elementAt(index);
	}

	public void layoutContainer() {
		Style s = getStyle();
		// The content area excludes margin and padding. Sides 2 and 3 are left and right; 0 and 1
		// are top and bottom.
		layout(s.inset(2), s.inset(0), width - s.inset(2) - s.inset(3), height - s.inset(0) - s.inset(1));
	}

	void layout(int x, int y, int w, int h) {
		layout.layout(this, x, y, w, h);
		// Nested panels are laid out only after this layout has given them their bounds.
		for (int i = 0; i < components.size(); i++) {
			if (components.elementAt(i) instanceof Panel) {
				((Panel) components.elementAt(i)).layoutContainer();
			}
		}
	}

	Dimension calcContentSize() {
		return layout.getPreferredSize(this);
	}

	/** Adds the focusable widgets of this panel and of the panels inside it, in order. */
	void collectFocusables(Vector found) {
		// Depth first in the order added, with a panel before its children. This order decides the
		// first focus and which widget a press hits.
		for (int i = 0; i < components.size(); i++) {
			Widget w = getComponentAt(i);
			if (w.isFocusable()) {
				found.addElement(w);
			}
			if (w instanceof Panel) {
				((Panel) w).collectFocusables(found);
			}
		}
	}

	void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
		// Children paint in the order added, so a later widget overlapping an earlier one is drawn
		// on top.
		for (int i = 0; i < components.size(); i++) {
			getComponentAt(i).paintAt(g);
		}
	}
}
