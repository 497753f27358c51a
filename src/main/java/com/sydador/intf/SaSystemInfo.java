/*
 * Serializable server information: wrapper and semaphore counts, maximum threads, JMX port, the
 * RMIFeatures currently running, the multi-mandant flag and failover details.
 */
package com.sydador.intf;

import java.io.Serializable;
import java.util.List;

public interface SaSystemInfo extends Serializable {

  public enum RMIFeatures {
    JMS, SSL, STORAGEMGR
  }

  public int getWrapperCount();

  public int getSemaphoreCount();

  public int getJMXPort();

  public int getMaxThreads();

  public List<RMIFeatures> getRunningFeatures();

  public boolean isMultiMandant();

  public SaFailoverInfo getFailoverInfo();
}
