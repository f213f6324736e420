/*
 * Stretches every child over the whole given area; the preferred size is the first child's, or 0 x
 * 0 when the panel is empty.
 */
package unnamed;

/**
 * Gives the "Center" widget the whole panel.
 */
public final class EdgeLayout extends Layout {
	void layout(Panel panel, int x, int y, int w, int h) {
		for (int i = 0; i < panel.components.size(); i++) {
			panel.getComponentAt(i).setBounds(x, y, w, h);
		}
	}

	Dimension getPreferredSize(Panel panel) {
		return panel.components.isEmpty() ? new Dimension(0, 0) : panel.getComponentAt(0).getPreferredSize();
	}
}
