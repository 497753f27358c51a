/*
 * Holds what identifies one saved document, namely the database name, its system row id, its hdoc
 * value and a transaction id, all set in the constructor and read through getters.
 */
package com.sydador.rmi;

import com.sydador.intf.SaSaveInfo;

import java.io.Serializable;

public class SaSaveInfoImpl implements Serializable, SaSaveInfo {

  private static final long serialVersionUID = -817458117823408271L;

  private String databaseName;
  private String docSysRowId;
  private String docHDoc;
  private String transactionId;

  /**
   * Stores the four values exactly as given, with no null check or conversion.
   */
  public SaSaveInfoImpl(final String dbName, final String sysRowId, final String hdoc, final String transId) {
    this.databaseName = dbName;
    this.docSysRowId = sysRowId;
    this.docHDoc = hdoc;
    this.transactionId = transId;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaSaveInfo#getDbName()
   */
  @Override
  public final String getDbName() {
    return this.databaseName;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaSaveInfo#getHdoc()
   */
  @Override
  public final String getHdoc() {
    return this.docHDoc;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaSaveInfo#getSysRowId()
   */
  @Override
  public final String getSysRowId() {
    return this.docSysRowId;
  }

  @Override
  public String getTransactionId() {
    return transactionId;
  }

  @Override
  public String toString() {
    // The text form lists the database name, row id and hdoc but leaves out the transaction id.
    return "SaSaveInfoImpl [databaseName=" + databaseName + ", docSysRowId=" + docSysRowId + ", docHDoc=" + docHDoc + "]";
  }

}
