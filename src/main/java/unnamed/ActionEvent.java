package unnamed;

/**
 * Tells an {@link ActionListener} which command was fired.
 */
public final class ActionEvent {
	private final Command command;

	ActionEvent(Command command) {
		this.command = command;
	}

	/**
	 * The source is the command itself; no widget is recorded.
	 */
	public Object getSource() {
		return command;
	}

	public Command getCommand() {
		return command;
	}
}
