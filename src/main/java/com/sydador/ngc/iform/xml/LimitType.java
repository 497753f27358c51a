package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for limitType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="limitType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="lower"/>
 *     &lt;enumeration value="upper"/>
 *     &lt;enumeration value="both"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "limitType")
@XmlEnum
public enum LimitType {

    @XmlEnumValue("lower")
    LOWER("lower"),
    @XmlEnumValue("upper")
    UPPER("upper"),
    @XmlEnumValue("both")
    BOTH("both");
    private final String value;

    LimitType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up the constant whose schema text equals v, so "both" gives BOTH. The match is exact
     * and case-sensitive, so "Both", an unknown word or null ends in IllegalArgumentException
     * carrying v.
     */
    public static LimitType fromValue(String v) {
        for (LimitType c: LimitType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
