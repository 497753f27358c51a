/*
 * Serializable set of identifiers: database name, hdoc, system row id and transaction id.
 */
package com.sydador.intf;

import java.io.Serializable;

public interface SaSaveInfo extends Serializable {

  public String getDbName();

  public String getHdoc();

  public String getSysRowId();

  public String getTransactionId();
}
