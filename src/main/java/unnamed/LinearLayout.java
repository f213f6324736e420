package unnamed;

/**
 * Stacks widgets downwards (axis 2) or side by side (axis 1), each at its preferred length, cut
 * where the panel ends unless the panel is on a scrollable screen.
 */
public final class LinearLayout extends Layout {
	private final boolean vertical;

	public LinearLayout(int axis) {
		// Any axis other than 2 lays the widgets side by side.
		vertical = axis == 2;
	}

	void layout(Panel panel, int x, int y, int w, int h) {
		Widget root = panel.getScreen();
		// On a scrollable screen nothing is cut. Otherwise, widgets past the panel's length get
		// length 0.
		int length = root instanceof Screen && ((Screen) root).scrollable ? Integer.MAX_VALUE : vertical ? h : w;
		int pos = 0;
		for (int i = 0; i < panel.components.size(); i++) {
			Widget c = panel.getComponentAt(i);
			Dimension d = c.getPreferredSize();
			// For example, with h 100 and preferred heights 60, 60 and 60, the sizes are 60, 40
			// and 0. Across the axis each widget gets the full width or height.
			int size = Math.max(0, Math.min(vertical ? d.getHeight() : d.getWidth(), length - pos));
			if (vertical) {
				c.setBounds(x, y + pos, w, size);
			} else {
				c.setBounds(x + pos, y, size, h);
			}
			pos += size;
		}
	}

	Dimension getPreferredSize(Panel panel) {
		int along = 0, across = 0;
		for (int i = 0; i < panel.components.size(); i++) {
			Dimension d = panel.getComponentAt(i).getPreferredSize();
			along += vertical ? d.getHeight() : d.getWidth();
			across = Math.max(across, vertical ? d.getWidth() : d.getHeight());
		}
		return vertical ? new Dimension(across, along) : new Dimension(along, across);
	}
}
