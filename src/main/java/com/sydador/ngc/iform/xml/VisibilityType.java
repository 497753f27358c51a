/*
 * Maps the visibility values of the form XML to enum constants for JAXB; value() gives back the
 * XML string and fromValue turns one into its constant.
 */
package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Visibility of a control at its position in the form.
 * 
 * <p>Java class for visibilityType.
 * 
 */
@XmlType(name = "visibilityType")
@XmlEnum
public enum VisibilityType {

    @XmlEnumValue("visible")
    VISIBLE("visible"), @XmlEnumValue("hidden")
    HIDDEN("hidden");
    private final String value;

    VisibilityType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static VisibilityType fromValue(String v) {
        for (VisibilityType c : VisibilityType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive; any other string, null included, gets here.
        throw new IllegalArgumentException(v);
    }
}
