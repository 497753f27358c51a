/*
 * Typed store of system-setting entries; each entry is addressed by its Class, and getEntry
 * returns it typed as T.
 */
package com.sydador.intf;

public interface SaSystemSetting extends SaSetting {

  public <T extends SaSystemSettingType> T getEntry(Class<T> type);

  public <T extends SaSystemSettingType> void setEntry(Class<T> type, T entry);

  public <T extends SaSystemSettingType> boolean hasEntry(Class<T> type);

}
