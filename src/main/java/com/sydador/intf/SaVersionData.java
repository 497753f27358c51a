/*
 * Couples an array of property values with the SaRevision describing that version.
 */
package com.sydador.intf;

public interface SaVersionData {

  public SaPropertyValue[] getProperties();

  public SaRevision getVersionData();
}
