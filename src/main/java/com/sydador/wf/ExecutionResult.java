package com.sydador.wf;

import com.sydador.intf.wf.WorkflowMember;

import java.io.Serializable;
import java.util.List;

/**
 * class represents result of execution.
 */
public class ExecutionResult implements Serializable {
  private static final long  serialVersionUID    = 2503471537886659211L;

  /**
   * These initial values are always replaced, because the only constructor assigns every field.
   */
  private int                errorCode           = 0;
  private int                errorClass          = 0;

  private String             errorMessage        = "";
  private String             taskId              = "";
  private boolean            multiUserSelect     = false;
  private int                userSelectFilterFlags   = 0;
  private List<WorkflowMember>        userSelectFilter    = null;

  /**
   * ctor.
   * 
   * @param errCode
   *          error code.
   * @param errClass
   *          error class.
   * @param errMessage
   *          error message.
   */
  public ExecutionResult(final String  task ,
                         final int     errCode,
                         final int     errClass,
                         final String  errMessage,
                         final boolean multiSelectUser,
                         final int     selectUserFilterFlags,
                         final List<WorkflowMember> selectUserFilter) {
    errorCode = errCode;
    errorClass = errClass;
    errorMessage = errMessage;
    taskId = task;
    multiUserSelect = multiSelectUser;
    userSelectFilterFlags = selectUserFilterFlags;
    // The filter list is kept by reference, not copied, so later changes made through the caller's
    // list show through getUserSelectFilter.
    userSelectFilter = selectUserFilter;
  }

  /**
   * returns error code.
   * 
   * @return int error code.
   */
  public int getErrorCode() {
    return errorCode;
  }

  /**
   * returns message of error.
   * 
   * @return String error message.
   */
  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * returns error class.
   * 
   * @return int error class.
   */
  public int getErrorClass() {
    return errorClass;
  }

  /**
   * returns task id of execution.
   * 
   * @return String task id.
   */
  public String getTaskId() {
    return taskId;
  }
  
  public boolean getMultiUserSelect(){
    return multiUserSelect;
  }
  
  public int getUserSelectFilterFlags(){
    return userSelectFilterFlags;
  }
  
  /**
   * Builds a new wrapper on every call. The raw bits stay in userSelectFilterFlags and remain
   * readable through getUserSelectFilterFlags.
   */
  public UserSelectionFlags getUserSelectionFlags(){
    return new UserSelectionFlags( userSelectFilterFlags );
  }
  
  public List<WorkflowMember> getUserSelectFilter(){
    return userSelectFilter;
  }
  
}
