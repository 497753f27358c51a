/*
 * Serializable workflow event with HDoc, SysRowId, process, event and node ids and a long
 * timestamp.
 */
package com.sydador.intf.wf;

import java.io.Serializable;

public interface SaWfEvent extends Serializable {

  public String getSysRowId();

  public String getHDoc();

  public String getProcessId();

  public String getEventId();

  public int getNodeId();

  public long getSysTimeStamp();
}
