/*
 * Binds the schema's styleType text to BUTTON or LINK. value() returns the stored text, and
 * fromValue() scans the constants for the one whose text matches.
 */
package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for StyleType.
 * 
 * 
 */
@XmlType(name = "styleType")
@XmlEnum
public enum StyleType {

    @XmlEnumValue("button")
    BUTTON("button"), @XmlEnumValue("link")
    LINK("link");
    private final String value;

    StyleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StyleType fromValue(String v) {
        for (StyleType c : StyleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is case-sensitive, so "Button" also ends up here.
        throw new IllegalArgumentException(v);
    }
}
