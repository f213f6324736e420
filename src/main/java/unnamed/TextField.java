package unnamed;

/**
 * Reads typed keys into its text; in input mode "123" a digit key types its digit.
 */
public final class TextField extends TextLabel {
	private String inputMode = "";

	public void setInputMode(String mode) {
		inputMode = mode;
	}

	public void keyPressed(int keyCode) {
		// Any other mode, including the empty default, ignores every key.
		if (inputMode.equals("123") && keyCode >= '0' && keyCode <= '9') {
			setText(getText() + (char) keyCode);
		}
	}

	public void clear() {
		setText("");
	}
}
