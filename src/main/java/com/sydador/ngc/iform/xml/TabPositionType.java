/*
 * Converts between the four tabPositionType strings and enum constants. JAXB uses the
 * @XmlEnumValue text, while value() and fromValue() use the same strings passed to the
 * constructor.
 */
package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for TabPositionType.
 * 
 * 
 */
@XmlType(name = "tabPositionType")
@XmlEnum
public enum TabPositionType {

    @XmlEnumValue("tabTop")
    TAB_TOP("tabTop"), @XmlEnumValue("tabLeft")
    TAB_LEFT("tabLeft"), @XmlEnumValue("tabBottom")
    TAB_BOTTOM("tabBottom"), @XmlEnumValue("tabRight")
    TAB_RIGHT("tabRight");
    private final String value;

    TabPositionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TabPositionType fromValue(String v) {
        // Scans the four constants in order; null matches none of them, since equals(null) is
        // false, so it falls through to the exception.
        for (TabPositionType c : TabPositionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
