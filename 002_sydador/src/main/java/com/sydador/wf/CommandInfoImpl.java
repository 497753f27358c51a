package com.sydador.wf;

import com.sydador.constants.SaWFConstants;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.jni.SaJNIWfCommand;

/**
 * Implementation of the CommandInfo interface.
 */
public class CommandInfoImpl implements CommandInfo {

	/**
	 * generated serialVersionUID.
	 */
	private static final long serialVersionUID = -579724684484575997L;
	/** command.  */
	private final SaWFConstants.CommandId command;
	/** transition.  */
	private final int transition;
	/** flag, if command is enabled.  */
	private final boolean enabled;
	/** transition description.  */
	private final String description;

	/**
	 * Constructor.
	 * 
	 * @param cmd command
	 * @param desc description
	 * @param isEnabled enabled
	 * @param trans transition
	 */
	public CommandInfoImpl(final SaWFConstants.CommandId cmd, final String desc, final boolean isEnabled, final int trans) {
		// The description is stored as given; unlike the JNI constructor, '&' characters are kept.
		this.command = cmd;
		this.description = desc;
		this.enabled = isEnabled;
		this.transition = trans;
	}
	
	/**
	 * Constructor with SaJNIWfCommand.
	 * 
	 * Takes the contained information and stores it in the corresponding 
	 * CommandInfoImpl variables.
	 * 
	 * @param jniCommand SaJNIWfCommand
	 */
	public CommandInfoImpl(final SaJNIWfCommand jniCommand) {
		// The numeric command code is mapped through CommandId.fromInt, so codes it does not know
		// follow whatever fromInt does.
		this.command = SaWFConstants.CommandId.fromInt(jniCommand.getCommand());
		// Every '&' is removed, so "&Approve" becomes "Approve" and "A&&B" becomes "AB". A literal
		// ampersand cannot survive this step.
		this.description = jniCommand.getDescription().replace("&", "");
		this.enabled = jniCommand.isEnabled();
		this.transition = jniCommand.getTransition();
	}
	
	/** 
	 * Gets the CommandId of the command.
	 * @return the CommandId
	 */
	@Override
	public SaWFConstants.CommandId getCommand() {
		return this.command;
	}

	/** 
	 * Gets the transition of the command.
	 * @return the transition
	 */
	@Override
	public int getTransition() {
		return this.transition;
	}

	/**
	 * Gets the enabled flag of the command.
	 * @return the enabled flag
	 */
	@Override
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Gets the transition description of the command.
	 * @return the transition description
	 */
	@Override
	public String getTransitionDescription() {
		return this.description;
	}

}
