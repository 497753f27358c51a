/*
 * Keeps one process-wide map from configuration keys to values. The map is filled from Properties
 * or from single entries. Typed getters read it back and fall back to a default supplied by the
 * caller. Each typed getter goes through get, then accepts a value either in its native type or as
 * a non-blank string to parse.
 */
package com.sydador.util.configuration;

import com.sydador.common.lang.string.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class ConfigHolder {

  private static ConfigHolder instance = null;

  protected Map<String, Object> configs = new HashMap<String, Object>();

  private ConfigHolder() {

  }

  /**
   * Synchronized so that concurrent first calls create only one instance; the map itself is a
   * plain HashMap with no locking.
   */
  public static synchronized ConfigHolder getInstance() {
    if (null == instance) {
      instance = new ConfigHolder();
    }
    return instance;
  }

  public void addAll(Properties properties) {
    Set<Map.Entry<Object, Object>> entrySet = properties.entrySet();
    for(Map.Entry<Object, Object> entry : entrySet) {
      // Keys are cast to String, so a Properties object holding a non-String key throws
      // ClassCastException here.
      add((String) entry.getKey(), entry.getValue());
    }
  }

  public Properties getAll() {
    Properties all = new Properties();
    for (Map.Entry<String, Object> entry : configs.entrySet()) {
      all.put(entry.getKey(), entry.getValue());
    }
    return all;
  }

  public void add(String key, Object value) {
    configs.put(key, value);
  }

  public Object get(String key, Object defaultValue) {
    // Uses containsKey rather than a null check, so a key stored with a null value returns null
    // instead of the default.
    if (configs.containsKey(key)) {
      return configs.get(key);
    }
    return defaultValue;
  }

  public boolean getAsBoolean(String key, boolean defaultValue) {
    Object val = get(key, defaultValue);
    if (val instanceof Boolean) {
      return (Boolean) val;
    }
    // A non-blank string goes through parseBoolean, so anything other than "true" (in any case)
    // gives false; for example, "yes" gives false. Values of other types give the default.
    if (val instanceof String && !Strings.isBlank((String)val)) {
      return Boolean.parseBoolean((String)val);
    }
    return defaultValue;
  }

  public int getAsInteger(String key, int defaultValue) {
    Object val = get(key, defaultValue);
    if (val instanceof Integer) {
      return (Integer)val;
    }
    if (val instanceof String && !Strings.isBlank((String)val)) {
      // parseInt is not caught, so a value such as "12a" makes this method throw
      // NumberFormatException instead of returning the default.
      return Integer.parseInt((String)val);
    }
    return defaultValue;
  }

  public String getAsString(String key, String defaultValue) {
    Object val = get(key, defaultValue);
    if (val instanceof String && !Strings.isBlank((String)val)) {
      return (String) val;
    }
    return defaultValue;
  }

  public String printCurrentConfigs() {
    StringBuilder sb = new StringBuilder();
    Set<Map.Entry<String, Object>> entrySet = configs.entrySet();
    for(Map.Entry<String, Object> entry : entrySet) {
      sb.append(entry.getKey()).append("=");
      sb.append(String.valueOf(entry.getValue()));
      sb.append("\n");
    }
    return sb.toString();
  }

}
