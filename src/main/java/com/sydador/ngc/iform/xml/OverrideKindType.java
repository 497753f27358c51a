package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for overrideKindType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="overrideKindType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="oDisable"/>
 *     &lt;enumeration value="oEnable"/>
 *     &lt;enumeration value="oAsIs"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "overrideKindType")
@XmlEnum
public enum OverrideKindType {

    @XmlEnumValue("oDisable")
    O_DISABLE("oDisable"),
    @XmlEnumValue("oEnable")
    O_ENABLE("oEnable"),
    @XmlEnumValue("oAsIs")
    O_AS_IS("oAsIs");
    private final String value;

    OverrideKindType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Turns schema text into a constant, for instance "oAsIs" into O_AS_IS. Only the exact
     * spellings match; any other string, including "oasis" or null, throws
     * IllegalArgumentException with that string as message.
     */
    public static OverrideKindType fromValue(String v) {
        for (OverrideKindType c: OverrideKindType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
