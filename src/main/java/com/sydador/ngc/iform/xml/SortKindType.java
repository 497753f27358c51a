/*
 * Maps the schema's sortKindType strings to three constants. JAXB reads and writes the exact text
 * in each @XmlEnumValue, and value() and fromValue() convert the same text in code.
 */
package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for SortKindType.
 * 
 * 
 */
@XmlType(name = "sortKindType")
@XmlEnum
public enum SortKindType {

    @XmlEnumValue("NoSort")
    NO_SORT("NoSort"), @XmlEnumValue("SortUp")
    SORT_UP("SortUp"), @XmlEnumValue("SortDown")
    SORT_DOWN("SortDown");
    private final String value;

    SortKindType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SortKindType fromValue(String v) {
        for (SortKindType c : SortKindType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched text, including null or a different case such as "sortup".
        throw new IllegalArgumentException(v);
    }
}
