package com.sydador.intf.wf;

import java.io.Serializable;

/**
 * Information about the estimated, actual and working time of a workflow process and task
 *
 */
public interface TimeInfo extends Serializable {

  /**
   * Return the duration of work to complete the process/task in days
   * @return The duration of work
   */
  public int getDuration();

  /**
   * Return the time spent working on the process/task in minutes
   * 
   * @return The spent working time in minutes
   */
  public int getWorkingTime();

  /**
   * Return the estimated work time to complete the process/task in minutes
   * 
   * @return The estimated work time in minutes
   */
  public int getEstWorkingTime();

}
