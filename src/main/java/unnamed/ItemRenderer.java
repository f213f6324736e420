package unnamed;

/**
 * Gives the widget that draws one row of an {@link ItemList}.
 */
public interface ItemRenderer {
	Widget getCellComponent(Object value, int index, boolean hasFocus);

	Widget getFocusComponent();
}
