/*
 * Callback that receives SaEvent objects and holds a replaceable SaEventFilter.
 */
package com.sydador.intf;

public interface SaEventListener {
  public void fireEvent(SaEvent evt);

  public SaEventFilter getEventFilter();

  public void setEventFilter(SaEventFilter filter);
}
