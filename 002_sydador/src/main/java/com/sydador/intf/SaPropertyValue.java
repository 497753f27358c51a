/*
 * Exposes a named property with its DDC name, field type and values, readable as SaValue objects
 * or strings, plus multi-value, dynamic and empty flags.
 */
package com.sydador.intf;

import com.sydador.constants.SaConstants;

public interface SaPropertyValue {

  public String getName();

  public String getDDCName();

  public SaValue[] getValues();

  public String[] getStringValues();

  public SaConstants.SaFieldType getFieldType();

  public String getStringValue();

  public boolean isMultiValue();

  public boolean isDynamic();

  public boolean isEmpty();

  public String toString();
}
