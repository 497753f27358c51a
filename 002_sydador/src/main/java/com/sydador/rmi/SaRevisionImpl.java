package com.sydador.rmi;

import com.sydador.intf.SaRevision;

import java.io.Serializable;
import java.util.Date;

/**
 * Simple revision class which transports the data
 * which describes a document revision.
 * 
 * The revision data will be used as part of the
 * {@link SaVersionDataImpl} class.
 *
 * 
 *
 */
public class SaRevisionImpl implements Serializable, SaRevision {

	/** Serial UID. */
	private static final long serialVersionUID = 7919308463353290266L;

	/** Revision uid. */
	private final String revisionUid;

	/** Revision user. */
	private final String revisionUser;

	/** Revision comment. */
	private final String revisionComment;

	/** Revision number. */
	private final int revisionNumber;

	/** Revision date. */
	private final Date revisionDate;

	/**
	 * Creates a revision with the given parameters.
	 * 
	 * @param uid
	 *            Revision uid.
	 * @param user
	 *            Revision user.
	 * @param comment
	 *            Revision comment.
	 * @param number
	 *            Revision number.
	 * @param date
	 *            Revision date.
	 */
	public SaRevisionImpl(final String uid, final String user,
			final String comment, final int number, final Date date) {
		// Values are kept as passed and may be null. No method changes them after construction.
		super();
		this.revisionUid = uid;
		this.revisionUser = user;
		this.revisionComment = comment;
		this.revisionNumber = number;
		// The Date reference is stored as given, so changing that Date object changes this
		// revision.
		revisionDate = date;
	}

	/**
	 * Returns the revision uid.
	 * 
	 * @return Revision uid.
	 */
	public String getRevisionUid() {
		return revisionUid;
	}

	/**
	 * Returns the revision user.
	 * 
	 * @return Revision user.
	 */
	public String getRevisionUser() {
		return revisionUser;
	}

	/**
	 * Returns the revision comment.
	 * 
	 * @return Revision comment.
	 */
	public String getRevisionComment() {
		return revisionComment;
	}

	/**
	 * Returns the revision number.
	 * 
	 * @return Revision number.
	 */
	public String getRevisionNumber() {
		// The number is stored as an int but handed out as text, for example 3 becomes "3" and -1
		// becomes "-1".
		return Integer.toString(revisionNumber);
	}

	/**
	 * Returns the revision date.
	 * 
	 * @return revision date.
	 */
	public Date getRevisionDate() {
		// Returns the stored Date object itself.
		return revisionDate;
	}

}
