package unnamed;

/**
 * Makes the transitions a screen runs when it is shown.
 */
public final class Transitions {
	private Transitions() {
	}

	/**
	 * A slide over duration milliseconds; type 0 slides sideways, 1 up or down. Forward brings the
	 * new screen in from the right (or bottom).
	 */
	public static AbstractItemPanel createSlide(int type, boolean forward, int duration) {
		// Any type other than 0 gives the up-or-down slide.
		return new SlideTransition(type == 0, forward, duration);
	}
}
