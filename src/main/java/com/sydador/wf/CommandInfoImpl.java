/*
 * Immutable description of a workflow command. It holds the command id, a transition number, an
 * enabled flag, a description, and whether a reason or a next receiver is required. Equality and
 * hashing use only the command, the transition and the enabled flag. Two instances that differ
 * only in description or in the requirement flags therefore count as equal.
 */
package com.sydador.wf;

import com.sydador.constants.SaWFConstants;
import com.sydador.intf.wf.CommandInfo;

public class CommandInfoImpl implements CommandInfo {

	private static final long serialVersionUID = -579724684484575997L;
	private final SaWFConstants.CommandId command;
	private final int transition;
	private final boolean enabled;
	private final String description;
	private final boolean reasonRequired;
	private final boolean nextReceiverRequired;

	private static final int HASH = 31;

	public CommandInfoImpl(final SaWFConstants.CommandId cmd,final String desc, final boolean isEnabled, final int trans){
		command = cmd;
		description = desc;
		enabled = isEnabled;
		transition = trans;
		// The short constructor sets both requirement flags to false.
		reasonRequired = false; // default
		nextReceiverRequired = false; // default
	}

	public CommandInfoImpl(final SaWFConstants.CommandId cmd, final String desc, final boolean isEnabled, final int trans, final boolean reasonRequired, final boolean nextReceiverRequired){
		command = cmd;
		description = desc;
		enabled = isEnabled;
		transition = trans;
		this.reasonRequired = reasonRequired;
		this.nextReceiverRequired = nextReceiverRequired;
	}

	@Override
	public SaWFConstants.CommandId getCommand() {
		return command;
	}

	@Override
	public int getTransition() {
		return transition;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getTransitionDescription() {
		return description;
	}
	@Override
	public boolean equals(Object obj) {
		// Accepts any CommandInfo implementation, not just this class. The command is compared by
		// reference with ==, and the description and requirement flags are ignored.
		if (obj instanceof CommandInfo) {
			final CommandInfo other = (CommandInfo) obj;
			return command == other.getCommand() && transition == other.getTransition() && enabled == other.isEnabled();
		}
		return false;
	}
	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares. For a command hash h and transition
		// 2, the result is ((31+h)*31+2)*31+1 when enabled; when disabled, the final step is
		// skipped. Int overflow simply wraps.
		int result = HASH + command.hashCode();
		result = HASH * result + transition;
		if (enabled) { result = HASH * result + 1; }
		return result;
	}

	@Override
	public boolean isReasonRequired() {
		return reasonRequired;
	}

	@Override
	public boolean isNextReceiverRequired() {
		return nextReceiverRequired;
	}

	@Override
	public String toString() {
		return "CommandInfoImpl{" +
				"command=" + command +
				", transition=" + transition +
				", enabled=" + enabled +
				", description='" + description + '\'' +
				", reasonRequired=" + reasonRequired +
				", nextReceiverRequired=" + nextReceiverRequired +
				'}';
	}


}
