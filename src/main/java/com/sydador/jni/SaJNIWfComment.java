package com.sydador.jni;

import java.util.Date;

/**
 * Workflow comment as the native workflow layer delivers it; the native
 * date (see {@link AbstractJNIWorkflow#convertDateType(short[])}) is converted on creation.
 */
public class SaJNIWfComment extends AbstractJNIWorkflow {

	private final int type;
	private final int level;
	private final String comment;
	private final Date date;
	/**
	 * Links this comment to the history entry it belongs to, by that entry's id.
	 */
	private final int historyId;
	private final String user;

	/**
	 * Constructor.
	 * @param kind the comment kind
	 * @param commentLevel the comment level
	 * @param text the comment text
	 * @param dateValues the creation date in the native layout
	 * @param histId the id of the history entry the comment belongs to
	 * @param userName the name of the author
	 */
	public SaJNIWfComment(final int kind, final int commentLevel, final String text, final short[] dateValues,
			final int histId, final String userName) {
		this.type = kind;
		this.level = commentLevel;
		this.comment = text;
		// The native date is converted once, here, so getDate returns the stored Date and the
		// native array is not kept.
		this.date = convertDateType(dateValues);
		this.historyId = histId;
		this.user = userName;
	}

	public int getType() {
		return type;
	}

	public int getLevel() {
		return level;
	}

	public String getComment() {
		return comment;
	}

	public Date getDate() {
		return date;
	}

	public int getHistoryId() {
		return historyId;
	}

	public String getUser() {
		return user;
	}
}
