package com.sydador.intf.wf;

import com.sydador.intf.SaPropertyValue;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Top class of workflow task information
 * 
 */
public interface TaskInfo extends Serializable {

  /**
   * Returns the workflow result text
   * 
   * @return The result text
   */
  public String getErrMsg();

  /**
   * Returns the user defined workflow properties as a property value map
   * 
   * @return The user defined workflow properties
   */
  public Map<String, SaPropertyValue> getUserDefined();

  /**
   * Returns one user defined workflow property
   * 
   * @param propertyName The name of the workflow property
   * @return The workflow property
   */
  public SaPropertyValue getUserDefined(String propertyName);
  
  /**
   * Return information about a pending escalation and hold informations 
   * of a current workflow step
   * 
   * @return The escalation and hold information
   */
  public EscalationHoldInfo getEscalationHoldInfo();
  
  /**
   * Returns the workflow processing task times
   * 
   * @return The task times
   */
  public TimeInfo getTaskTimeInfo();

  /**
   * Returns the last task information 
   * 
   * @return The last task information
   */
  public LastTaskInfo getLastTaskInfo();
   
  /**
   * Returns the document processing information
   * 
   * @return The document process information
   */
  public ProcessInfo getProcessInfo();
  
  /**
   * Returns the subject of the task
   * 
   * @return The subject of the task
   */
  public String getSubject();
  
  /**
   * Returns the priority of the task as a number
   * 
   * @return The task priority
   */
  public int getPriority();
  
  /**
   * Returns the activity id of the task
   * @return The activity id
   */
  public int getActivityId();
  
  /**
   * Returns the actor of the task
   * @return The actor
   */
  public ActorInfo getActor(); 
  
  /** 
   * Returns the description of the workflow task
   * 
   * @return The task description
   */
  public String getDescription();
  
  /**
   * Returns the flags of the task
   * 
   * @return The flags of the task
   */
  public int getFlags();
  
  /**  
   * Returns the receive date of the task
   * 
   * @return The receive date
   */
  public Date getReceiveDate();
}
