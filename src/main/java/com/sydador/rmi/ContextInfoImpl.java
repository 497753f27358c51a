/*
 * Holds the context values for one workflow command and turns them into a backend context object.
 * The constructor sets the actor, process and command, and the other fields keep their defaults
 * until their setters are called. getJNIContext copies all twelve instance fields into a new
 * SaJNIWfContext on each call, so it should be called after the setters, once every value is in
 * place.
 */
package com.sydador.rmi;

import com.sydador.constants.SaWFConstants;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.jni.SaJNIWfContext;

import java.util.Date;

public class ContextInfoImpl implements ContextInfo {
	private static final long serialVersionUID = 8064659007051993015L;

	private String process = "";
	private int command = 0;
	private int transition = 0;
	private int activity = 0;

	private String actor = "";
	private String alias = "";
	private String comment = "";
	/**
	 * Defaults to the epoch instant (time value 0) rather than null, so getDate returns a non-null
	 * Date until setDate is called.
	 */
	private Date date = new Date(0);

	private int workingTime = 0;

	/**
	 * A new context is synchronous and not trusted unless a setter changes that.
	 */
	private boolean sync = true;
	private boolean trusted = false;

	private String attachmentUID = "";

	/**
	 * Stores only the numeric id of the command constant, so a null command throws
	 * NullPointerException here; every other field keeps its default.
	 */
	public ContextInfoImpl(String actor, String process, SaWFConstants.CommandId command) {
		this.actor = actor;
		this.process = process;
		this.command = command.getId();
	}

	@Override
	public SaJNIWfContext getJNIContext() {
		// A fresh object is built on each call, so setter calls made later change only this
		// object's fields, not a context already returned.
		SaJNIWfContext ctx = new SaJNIWfContext();
		ctx.setActivity(activity);
		ctx.setActor(actor);
		ctx.setAlias(alias);
		ctx.setAttachmentUID(attachmentUID);
		ctx.setCommand(command);
		ctx.setComment(comment);
		ctx.setDate(date);
		ctx.setProcess(process);
		ctx.setSync(sync);
		ctx.setTransition(transition);
		ctx.setTrusted(trusted);
		ctx.setWorkingTime(workingTime);
		return ctx;
	}
	
	@Override
	public String getProcess() {
		return process;
	}

	@Override
	public void setProcess(String process) {
		this.process = process;
	}

	@Override
	public int getCommand() {
		return command;
	}

	@Override
	public void setCommand(SaWFConstants.CommandId command) {
		this.command = command.getId();
	}

	@Override
	public int getTransition() {
		return transition;
	}

	@Override
	public void setTransition(int transition) {
		this.transition = transition;
	}

	@Override
	public int getActivity() {
		return activity;
	}

	@Override
	public void setActivity(int activity) {
		this.activity = activity;
	}

	@Override
	public String getActor() {
		return actor;
	}

	@Override
	public void setActor(String actor) {
		this.actor = actor;
	}

	@Override
	public String getAlias() {
		return alias;
	}

	@Override
	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public Date getDate() {
		return date;
	}

	@Override
	public void setDate(Date date) {
		this.date = date;
	}

	@Override
	public int getWorkingTime() {
		return workingTime;
	}

	@Override
	public void setWorkingTime(int workingTime) {
		this.workingTime = workingTime;
	}

	@Override
	public boolean isSync() {
		return sync;
	}

	@Override
	public void setSync(boolean sync) {
		this.sync = sync;
	}

	@Override
	public boolean isTrusted() {
		return trusted;
	}

	@Override
	public void setTrusted(boolean trusted) {
		this.trusted = trusted;
	}

	@Override
	public String getAttachmentUID() {
		return attachmentUID;
	}

	@Override
	public void setAttachmentUID(String attachmentUID) {
		this.attachmentUID = attachmentUID;
	}
}
