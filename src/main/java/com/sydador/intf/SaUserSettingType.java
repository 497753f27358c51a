/*
 * Marker interface for SaUserSetting entries, since it declares no methods; TYPE lists the known
 * kinds.
 */
package com.sydador.intf;

public interface SaUserSettingType {

  public enum TYPE {
	  NAVIGATION, RESULTTYPE, PROPERTIES, UTF8PROPERTIES
  }
}
