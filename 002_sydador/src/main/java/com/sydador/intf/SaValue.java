/*
 * Wraps one value whose type code can be read and changed, with getters for boolean, int, double,
 * string, short-array date, Calendar, binary and stream forms, plus null and content checks.
 */
package com.sydador.intf;

import java.io.InputStream;
import java.util.Calendar;

public interface SaValue {

  public int getValueType();

  public void setValueType(int valueType);

  public boolean getBoolValue();

  public int getIntValue();

  public double getFloatValue();

  public String getStringValue();

  public short[] getDateValue();

  public Calendar getCalendarValue();

  public byte[] getBinaryValue();

  public InputStream getStreamValue();

  public String asString();

  public boolean isNull();

  public boolean equalsContent(SaValue value);

  public String toString();
}
