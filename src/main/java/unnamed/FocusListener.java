/*
 * A screen calls onCellDeselected on the old widget, then onCellSelected on the new one, whenever
 * focus moves.
 */
package unnamed;

public interface FocusListener {
	void onCellSelected(Widget source);

	void onCellDeselected(Widget source);
}
