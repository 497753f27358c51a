/*
 * Holds the two targetClientsType choices, each tied to its exact XML text, which value() returns
 * and fromValue() resolves back to a constant.
 */
package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for TargetClientsType.
 * 
 * 
 */
@XmlType(name = "targetClientsType")
@XmlEnum
public enum TargetClientsType {

    @XmlEnumValue("tcClassic")
    TC_CLASSIC("tcClassic"), @XmlEnumValue("tcRIA")
    TC_RIA("tcRIA");
    private final String value;

    TargetClientsType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * For example "tcRIA" yields TC_RIA, while "tcria" or null throws IllegalArgumentException.
     */
    public static TargetClientsType fromValue(String v) {
        for (TargetClientsType c : TargetClientsType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
