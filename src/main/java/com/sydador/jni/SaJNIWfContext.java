package com.sydador.jni;

import java.util.Date;

/**
 * Context of a workflow command execution, passed to the native workflow
 * layer; the date is kept in the native layout (see
 * {@link AbstractJNIWorkflow#setDateValues(Date)}).
 */
public class SaJNIWfContext extends AbstractJNIWorkflow {

	/**
	 * String fields start as empty strings, not null, so values never set reach the native layer
	 * as empty text. sync starts true; the numeric fields and trusted start at 0 or false.
	 */
	private String process = "";
	private int command;
	private int transition;
	private int activity;
	private String actor = "";
	private String alias = "";
	private String comment = "";
	private short[] date;
	private int workingTime;
	private boolean sync = true;
	private boolean trusted;
	private String attachmentUID = "";

	public void setProcess(final String processId) {
		this.process = processId;
	}

	public void setCommand(final int commandId) {
		this.command = commandId;
	}

	public void setTransition(final int transitionId) {
		this.transition = transitionId;
	}

	public void setActivity(final int activityId) {
		this.activity = activityId;
	}

	public void setActor(final String actorName) {
		this.actor = actorName;
	}

	public void setAlias(final String aliasName) {
		this.alias = aliasName;
	}

	public void setComment(final String text) {
		this.comment = text;
	}

	/**
	 * Sets the date, stored in the native layout.
	 * @param value the date, may be null
	 */
	public void setDate(final Date value) {
		// A null date leaves the field null instead of being converted; any other date is stored
		// in the native layout.
		this.date = value == null ? null : setDateValues(value);
	}

	public void setWorkingTime(final int time) {
		this.workingTime = time;
	}

	public void setSync(final boolean synchronous) {
		this.sync = synchronous;
	}

	public void setTrusted(final boolean isTrusted) {
		this.trusted = isTrusted;
	}

	public void setAttachmentUID(final String uid) {
		this.attachmentUID = uid;
	}
}
