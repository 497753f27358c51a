package com.sydador.rmi;

import com.sydador.constants.SaWFConstants;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.jni.SaJNIWfContext;

import java.util.Date;

/**
 * Implements a {@link ContextInfo}.
 * 
 * @see com.sydador.intf.wf.ContextInfo
 */
public class ContextInfoImpl implements ContextInfo {

	/** Serialization UID. */
	private static final long serialVersionUID = 8064659007051993015L;
	
	/** Process name. */
	private String process = "";

	/** Command id. */
	private int command = 0;
	
	/** Transition id. */
	private int transition = 0;

	/** Activity id. */
	private int activity = 0;

	/** Actor key. */
	private String actor = "";
	
	/** Alias. */
	private String alias = "";
	
	/** Commment. */
	private String comment = "";
	
	/** Date. */
	private Date date = new Date(0);

	/** Working time. */
	private int workingTime = 0;

	/** Synchron? */
	private boolean sync = true;

	/** Trusted? */
	private boolean trusted = false;
	
	/** Attachment UID. */
	private String attachmentUID = "";
	
	/**
	 * Creates a context info.
	 * 
	 * @param actorName
	 *            Acorname
	 * @param processName
	 *            Processname
	 * @param cmd
	 *            Command id.
	 */
	public ContextInfoImpl(final String actorName, final String processName,
			final SaWFConstants.CommandId cmd) {
		// The command must be non-null because only its id is read from it. Every field not set
		// here keeps its default: empty strings, zero ids, a Date at epoch zero, sync true and
		// trusted false.
		super();
		actor  = actorName;
		process = processName;
		command = cmd.getId(); 
	}

	/**
	 * Retrieves the JNI context from the object.
	 * 
	 * @return {@link SaJNIWfContext}.
	 */
	public SaJNIWfContext getJNIContext() {
		// Builds a new SaJNIWfContext on every call from all twelve fields. A field added to this
		// class must also get a setter call here, or it never reaches the JNI context.
		SaJNIWfContext context = new SaJNIWfContext();
		context.setActivity(activity);
		context.setActor(actor);
		context.setAlias(alias);
		context.setAttachmentUID(attachmentUID);
		context.setCommand(command);
		context.setComment(comment);
		context.setDate(date);
		context.setProcess(process);
		context.setSync(sync);
		context.setTransition(transition);
		context.setTrusted(trusted);
		context.setWorkingTime(workingTime);
		return context;
	}

	/**
	 * @return the process
	 */
	public String getProcess() {
		return process;
	}

	/**
	 * @param proc the process to set
	 */
	public void setProcess(String proc) {
		process = proc;
	}

	/**
	 * @return the command
	 */
	public int getCommand() {
		return command;
	}

	/**
	 * @param cmd the command to set
	 */
	public void setCommand(SaWFConstants.CommandId cmd) {
		// Only the numeric id of the command is kept, so getCommand returns an int and not the
		// enum. A null command throws NullPointerException.
		command = cmd.getId();
	}

	/**
	 * @return the transition
	 */
	public int getTransition() {
		return transition;
	}

	/**
	 * @param trans the transition to set
	 */
	public void setTransition(int trans) {
		transition = trans;
	}

	/**
	 * @return the activity
	 */
	public int getActivity() {
		return activity;
	}

	/**
	 * @param act the activity to set
	 */
	public void setActivity(int act) {
		activity = act;
	}

	/**
	 * @return the actor
	 */
	public String getActor() {
		return actor;
	}

	/**
	 * @param actorName the actor to set
	 */
	public void setActor(String actorName) {
		actor = actorName;
	}

	/**
	 * @return the alias
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * @param aliasActor the alias to set
	 */
	public void setAlias(String aliasActor) {
		alias = aliasActor;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param cmt the comment to set
	 */
	public void setComment(String cmt) {
		comment = cmt;
	}

	/**
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @param d the date to set
	 */
	public void setDate(Date d) {
		// The Date object is stored as given, so a caller that changes it afterwards also changes
		// this context.
		date = d;
	}

	/**
	 * @return the workingTime
	 */
	public int getWorkingTime() {
		return workingTime;
	}

	/**
	 * @param time the workingTime to set
	 */
	public void setWorkingTime(int time) {
		workingTime = time;
	}

	/**
	 * @return the sync
	 */
	public boolean isSync() {
		return sync;
	}

	/**
	 * @param isSync the sync to set
	 */
	public void setSync(boolean isSync) {
		sync = isSync;
	}

	/**
	 * @return the trusted
	 */
	public boolean isTrusted() {
		return trusted;
	}

	/**
	 * @param isTrusted the trusted to set
	 */
	public void setTrusted(boolean isTrusted) {
		trusted = isTrusted;
	}

	/**
	 * @return the attachmentUID
	 */
	public String getAttachmentUID() {
		return attachmentUID;
	}

	/**
	 * @param uid the attachmentUID to set
	 */
	public void setAttachmentUID(String uid) {
		attachmentUID = uid;
	}
	
}
