package com.sydador.jni;

/**
 * A workflow command available on a task, as the native workflow layer delivers it.
 */
public class SaJNIWfCommand {

	private final int command;
	private final int transition;
	private final String description;
	private final boolean enabled;

	/**
	 * Constructor.
	 * @param commandId the command id (see SaWFConstants.CommandId)
	 * @param transitionId the transition the command takes
	 * @param text the transition description
	 * @param isEnabled whether the command can be executed
	 */
	public SaJNIWfCommand(final int commandId, final int transitionId, final String text, final boolean isEnabled) {
		this.command = commandId;
		this.transition = transitionId;
		this.description = text;
		this.enabled = isEnabled;
	}

	public int getCommand() {
		return command;
	}

	public int getTransition() {
		return transition;
	}

	public String getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
