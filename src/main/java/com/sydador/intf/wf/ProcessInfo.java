/*
 * Serializable view of a workflow process: task and workflow ids, flag, error and transition
 * numbers, server, creation date, process and activity names, owner, times, attachment, DDC and
 * node index.
 */
package com.sydador.intf.wf;

import java.io.Serializable;
import java.util.Date;

public interface ProcessInfo extends Serializable {

  public String getTaskUID();

  /**
   * The task UID is the only member here with a setter.
   */
  public void setTaskUID(String taskuid);

  public String getTaskID();

  public String getWfUID();

  public int getWfFlag();

  public int getWfError();

  public int getTransitionId();

  public String getWfServer();

  public java.util.Date getCreateDate();

  public String getProcessName();

  public String getActivityName();

  public ActorInfo getOwner();

  public TimeInfo getProcessTimeInfo();

  public AttachmentInfo getAttachmentInfo();

  public String getProcessDDC();

  public int getNodeIndex();

}
