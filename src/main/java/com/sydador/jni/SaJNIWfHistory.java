package com.sydador.jni;

import java.util.Date;

/**
 * One history entry of a workflow process as the native workflow layer
 * delivers it; the native dates are converted on creation.
 */
public class SaJNIWfHistory extends AbstractJNIWorkflow {

	private final SaJNIWfActor actor;
	private final SaJNIWfActor executor;
	private final Date receiveDate;
	private final Date sendDate;
	private final String taskDescr;
	private final String transitionDescr;
	private final int error;
	private final String errorMsg;

	/**
	 * Constructor.
	 * @param sender the actor who sent the task
	 * @param target the actor who executed the task
	 * @param received the receive date in the native layout
	 * @param sent the send date in the native layout
	 * @param taskDescription the task description
	 * @param transitionDescription the transition description
	 * @param errorCode the error code, 0 if none
	 * @param errorMessage the error message
	 */
	public SaJNIWfHistory(final SaJNIWfActor sender, final SaJNIWfActor target, final short[] received,
			final short[] sent, final String taskDescription, final String transitionDescription,
			final int errorCode, final String errorMessage) {
		// The sender becomes actor and the target becomes executor.
		this.actor = sender;
		this.executor = target;
		// Both dates are converted once, on creation, and the native arrays are not kept.
		this.receiveDate = convertDateType(received);
		this.sendDate = convertDateType(sent);
		this.taskDescr = taskDescription;
		this.transitionDescr = transitionDescription;
		// Per the constructor contract, 0 means the entry carries no error, and errorMsg is then
		// not meaningful.
		this.error = errorCode;
		this.errorMsg = errorMessage;
	}

	public SaJNIWfActor getActor() {
		return actor;
	}

	public SaJNIWfActor getExecutor() {
		return executor;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public String getTaskDescr() {
		return taskDescr;
	}

	public String getTransitionDescr() {
		return transitionDescr;
	}

	public int getError() {
		return error;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
