/*
 * Serializable event record with a number, status, timestamp, transaction id, row id and hdoc,
 * plus field names, DDC and link-DDC names and a parent id.
 */
package com.sydador.intf;

import java.io.Serializable;
import java.util.Date;

public interface SaEvent extends Serializable {

  int getEventNumber();

  String getHDoc();

  int getStatus();

  String getSysRowId();

  Date getTimestamp();

  String getTransactionId();

  String[] getFieldNames();

  String getDDCName();

  String getLinkDDCName();

  String getParentId();

}
