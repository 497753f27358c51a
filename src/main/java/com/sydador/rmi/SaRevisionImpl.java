package com.sydador.rmi;

import com.sydador.intf.SaRevision;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds one revision's data; all fields are final and are set once in the constructor.
 */
public class SaRevisionImpl implements Serializable, SaRevision {

  private static final long serialVersionUID = 7919308463353290266L;

  private final String revisionUid;
  private final String revisionUser;
  private final String revisionComment;
  private final int revisionNumber;
  private final Date revisionDate;

  /**
   * erzeugt eine <code>SaRevisionImpl</code>
   * 
   * @param uid uid
   * @param user revisionUser
   * @param comment comment
   * @param number number
   * @param date date
   */
  public SaRevisionImpl(final String uid, final String user, final String comment, final int number, final Date date) {
    this.revisionUid = uid;
    this.revisionUser = user;
    this.revisionComment = comment;
    this.revisionNumber = number;
    // The Date is stored by reference, not copied, so later changes by the caller show through
    // getRevisionDate.
    this.revisionDate = date;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaRevision#getRevisionUid()
   */
  @Override
  public String getRevisionUid() {
    return this.revisionUid;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaRevision#getRevisionUser()
   */
  @Override
  public String getRevisionUser() {
    return this.revisionUser;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaRevision#getRevisionComment()
   */
  @Override
  public String getRevisionComment() {
    return this.revisionComment;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaRevision#getRevisionNumber()
   */
  @Override
  public String getRevisionNumber() {
    // Kept as int and returned as a decimal string, for example 12 gives "12" and -3 gives "-3".
    return Integer.toString(this.revisionNumber);
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaRevision#getRevisionDate()
   */
  @Override
  public Date getRevisionDate() {
    return this.revisionDate;
  }

}
