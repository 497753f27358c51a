package com.sydador.intf.wf;

import java.io.Serializable;

/**
 * Information of the last executed task or last history entry of a workflow task
 * 
 */
public interface LastTaskInfo extends Serializable {

  /**
   * Returns the node id of the activity
   * 
   * @return The node id
   */
  public int getActivityId();

  /**
   * Returns the name of the activity
   * 
   * @return The activity name
   */
  public String getActivityName();

  /**
   * Returns the information of the executor
   * 
   * @return The executor information
   */
  public ActorInfo getActor();

  /**
   * Status is text rather than a code, unlike the int status on SaEvent.
   */
  public String getStatusText();

}
