/*
 * Serializable snapshot of max threads, JMX port, wrapper count and semaphore count, read through
 * getters.
 */
package com.sydador.intf;

import java.io.Serializable;

public interface SaSystemInfo extends Serializable {

  public int getMaxThreads();

  public int getJMXPort();

  public int getWrapperCount();

  public int getSemaphoreCount();
}
