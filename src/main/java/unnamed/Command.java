package unnamed;

/**
 * A command shown on a screen's soft button.
 */
public final class Command {
	private final String name;
	private final int id;

	/**
	 * Ids are not checked for uniqueness.
	 */
	public Command(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}
}
