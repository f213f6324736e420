package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A list whose rows are drawn by an {@link ItemRenderer}. Up and down move the selection, and the
 * list scrolls so the selected row stays in view.
 */
public class ItemList extends Widget {
	private final Vector items = new Vector();
	private ItemRenderer renderer;
	private int selected;
	private int scroll;

	public ItemList() {
		setFocusable(true);
		// The selected row shows the focus, so the list itself keeps no highlight.
		getSelectedStyle().setBgTransparency(0);
	}

	public void setRenderer(ItemRenderer renderer) {
		this.renderer = renderer;
	}

	public void addItem(Object item) {
		items.addElement(item);
	}

	public int getSelectedIndex() {
		return selected;
	}

	/**
	 * Selects a row; the list always scrolls the selected row into view when it is drawn.
	 */
	public void setSelectedIndex(int index, boolean scrollToSelection) {
		selected = index;
	}

	/** The preferred size of a row, taken from the first; 0 x 1 while the list is empty. */
	private Dimension rowSize() {
		// An empty list's row height of 1 avoids a division by zero in pointerPressed. A renderer
		// must be set before the first item is added and read.
		return items.isEmpty() ? new Dimension(0, 1)
				: renderer.getCellComponent(items.elementAt(0), 0, false).getPreferredSize();
	}

	private int rowHeight() {
		return rowSize().getHeight();
	}

	boolean onKey(int action) {
		// Any key other than up or down yields -1, which is rejected below. A move past either end
		// is also reported unused, so focus can leave the list.
		int next = action == Canvas.UP ? selected - 1 : action == Canvas.DOWN ? selected + 1 : -1;
		if (next < 0 || next >= items.size()) {
			return false;
		}
		selected = next;
		return true;
	}

	void pointerPressed(int x, int y) {
		// Finds the row under the press, counting the rows scrolled off. For example, y 50 with
		// inset 0, scroll 40 and 30-px rows gives row 3.
		int row = (y - getStyle().inset(0) + scroll) / rowHeight();
		if (row < items.size()) {
			selected = row;
		}
	}

	Dimension calcContentSize() {
		Dimension row = rowSize();
		return new Dimension(row.getWidth(), row.getHeight() * items.size());
	}

	void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
		int rowHeight = rowHeight();
		// Clamps the scroll so the selected row is fully visible: at least its bottom minus the
		// view height, at most its top. For example, 20-px rows, a 50-px view and row 4 selected
		// allow a scroll of 50 to 80.
		scroll = Math.min(Math.max(scroll, (selected + 1) * rowHeight - h), selected * rowHeight);
		for (int i = 0; i < items.size(); i++) {
			// Every row is placed and painted, including rows outside the view.
			Widget row = renderer.getCellComponent(items.elementAt(i), i, i == selected);
			row.setBounds(x, y + i * rowHeight - scroll, w, rowHeight);
			// A row panel must be laid out after its bounds change and before it is painted.
			if (row instanceof Panel) {
				((Panel) row).layoutContainer();
			}
			row.paintAt(g);
		}
	}
}
