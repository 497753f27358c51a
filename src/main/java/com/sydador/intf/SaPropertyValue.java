/*
 * Serializable named property value of a DDC. It holds an array of SaValue items, which can also
 * be read as strings, along with its field type and its multi-value, dynamic and empty flags.
 */
package com.sydador.intf;

import com.sydador.constants.SaConstants;

import java.io.Serializable;

public interface SaPropertyValue extends Serializable {

    public String getDDCName();

    public String getName();

    public SaValue[] getValues();

    public String[] getStringValues();

    public String getStringValue();

    public boolean isDynamic();

    public boolean isEmpty();

    public SaConstants.SaFieldType getFieldType();

    @Override
    public String toString();

    public boolean isMultiValue();
}
