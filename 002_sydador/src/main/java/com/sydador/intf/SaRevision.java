/*
 * Getters for one revision's uid, user, comment, number (held as a String) and date.
 */
package com.sydador.intf;

import java.util.Date;

public interface SaRevision {

  public String getRevisionUid();

  public String getRevisionUser();

  public String getRevisionComment();

  public String getRevisionNumber();

  public Date getRevisionDate();
}
