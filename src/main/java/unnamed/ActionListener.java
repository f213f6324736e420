/*
 * Called by a screen once for each soft-key command it fires.
 */
package unnamed;

public interface ActionListener {
	void onMenuAction(ActionEvent event);
}
