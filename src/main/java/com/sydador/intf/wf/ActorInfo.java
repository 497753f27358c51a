package com.sydador.intf.wf;

import java.io.Serializable;

/**
 * Executor (person or group) information of a workflow process
 * 
 */
public interface ActorInfo extends Serializable {

  /**
   * Return the activity participant node id
   * 
   * @return The activity participant node id
   */
  public int getActorId();

  /**
   * Return the full name of the executor
   * 
   * @return The full name
   */
  public String getActorFullName();

  /**
   * Return the short name of the executor
   * 
   * @return The short name
   */
  public String getActorShort();

  /**
   * Return the organization unit
   * 
   * @return The organization unit
   */
  public int getActorOrgUnit();

  /**
   * Return the organization unit name
   * 
   * @return The organization unit name
   */
  public String getActorOrgUnitName();

}
