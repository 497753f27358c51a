/*
 * Reports the HDoc, SysRowId and database name through getters.
 */
package com.sydador.intf;

public interface SaSaveInfo {

  public String getHdoc();

  public String getSysRowId();

  public String getDbName();
}
