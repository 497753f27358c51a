/*
 * Callback for SaWfEvent objects; unlike SaEventListener it holds no filter.
 */
package com.sydador.intf.wf;

public interface SaWfEventListener {
  public void fireEvent(SaWfEvent evt);

}
