/*
 * Serializable description of one revision: its uid, String revision number, user, comment and
 * date.
 */
package com.sydador.intf;

import java.io.Serializable;
import java.util.Date;

public interface SaRevision extends Serializable {

  public String getRevisionUid();

  public String getRevisionUser();

  public String getRevisionComment();

  public String getRevisionNumber();

  public Date getRevisionDate();
}
