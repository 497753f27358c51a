/*
 * Carries the outcome of one workflow command as an immutable, serializable value: an error code,
 * class and message, a task id, and settings for choosing users (multi-select flag, filter flags
 * and a member list). Fields are set only in the constructors and read through plain getters.
 */
package com.sydador.jni;

import com.sydador.intf.wf.WorkflowMember;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Description: Workflow result class
 * 
 * used for pasing workflow result data from native layer to java layer
 * 
 */

public class SaJNIWfResult implements Serializable
{
  private static final long serialVersionUID = 1304928705304865856L;
  private int errorCode = 0;
  private int errorClass = 0;
  private String errorMessage = "";
  private String taskId = "";
  private boolean multiUserSelect = false;
  private int userSelectFilterFlags = 0;
  /**
   * Stays null unless the full constructor supplies a list. getUserSelectFilter returns this same
   * reference, not a copy.
   */
  private List<WorkflowMember> userSelectFilter = null;
  
  public SaJNIWfResult(int codeID, int classID, String msg, String task, boolean multiSelectUser, int selectUserFilterFlags, List<WorkflowMember> selectUserFilter)
  {
    super();
    
    this.errorCode = codeID;
    this.errorClass = classID;
    this.errorMessage = msg;
    this.taskId = task;
    this.multiUserSelect = multiSelectUser;
    this.userSelectFilterFlags = selectUserFilterFlags;
    this.userSelectFilter = selectUserFilter;
  }

  /**
   * Sets only the task id. Every other field keeps its initializer: error code and class 0, empty
   * message, no multi-select, flags 0 and a null filter.
   */
  public SaJNIWfResult(String task)
  {
    super();
    
    this.taskId = task;
  }

  
  public int getErrorCode()
  {
    return errorCode;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }

  public int getErrorClass()
  {
    return errorClass;
  }

  public String getTaskId()
  {
    return taskId;
  }
  
  public boolean getMultiUserSelect()
  {
    return this.multiUserSelect;
  }
  
  public int getUserSelectFilterFlags()
  {
    return this.userSelectFilterFlags;
  }
  
  public List<WorkflowMember> getUserSelectFilter()
  {
    return this.userSelectFilter;
  }

}
