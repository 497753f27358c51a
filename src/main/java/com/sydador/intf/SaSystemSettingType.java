/*
 * Marker interface for SaSystemSetting entries, since it declares no methods; TYPE lists the FORM
 * kind.
 */
package com.sydador.intf;

public interface SaSystemSettingType {

  public enum TYPE {
    FORM
  }
}
