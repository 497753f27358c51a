/*
 * Serializable event record exposing its number, status, timestamp, transaction id, field names,
 * HDoc and SysRowId through getters only.
 */
package com.sydador.intf;

import java.io.Serializable;
import java.util.Date;

public interface SaEvent extends Serializable {

  public int getEventNumber();

  public int getStatus();

  public Date getTimestamp();

  public String getTransactionId();

  public String[] getFieldNames();

  public String getHDoc();

  public String getSysRowId();

}
