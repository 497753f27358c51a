/*
 * Typed store of user-setting entries such as SaNavigation; each entry is addressed by its Class,
 * and getEntry returns it typed as T.
 */
package com.sydador.intf;

public interface SaUserSetting extends SaSetting {

  public <T extends SaUserSettingType> T getEntry(Class<T> type);

  public <T extends SaUserSettingType> void setEntry(Class<T> type, T entry);

  public <T extends SaUserSettingType> boolean hasEntry(Class<T> type);

}
