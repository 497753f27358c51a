/*
 * A single typed value that can be read as boolean, double, int, string, date parts, Calendar,
 * bytes or a stream. It also has a settable value type, a null check and a content comparison.
 */
package com.sydador.intf;

import java.io.InputStream;
import java.util.Calendar;

public interface SaValue {

    public boolean getBoolValue();

    public double getFloatValue();

    public int getIntValue();

    public String getStringValue();

    public int getValueType();

    public short[] getDateValue();

    public Calendar getCalendarValue();

    public byte[] getBinaryValue();

    public InputStream getStreamValue();

    public String asString();

    public boolean isNull();

    public void setValueType(int valueType);

    public boolean equalsContent(SaValue value);

    @Override
    public String toString();
}
