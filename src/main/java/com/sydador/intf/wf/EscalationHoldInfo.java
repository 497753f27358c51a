/*
 * Escalation id with escalation, pool-escalation and hold dates, as returned by
 * TaskInfo.getEscalationHoldInfo.
 */
package com.sydador.intf.wf;

import java.io.Serializable;
import java.util.Date;

public interface EscalationHoldInfo extends Serializable {

  public int getEscalationId();

  public Date getEscalationDate();

  public Date getPoolEscalationDate();

  public Date getHoldDate();
}
