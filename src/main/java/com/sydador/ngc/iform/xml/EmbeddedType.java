package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Schema wrapper type which allows three values, namely "ebGlobalSetting", "ebEmbedded" and "ebWindow".
 * 
 * <p>Java class for embeddedType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="embeddedType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ebGlobalSetting"/>
 *     &lt;enumeration value="ebEmbedded"/>
 *     &lt;enumeration value="ebWindow"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "embeddedType")
@XmlEnum
public enum EmbeddedType {

    @XmlEnumValue("ebGlobalSetting")
    EB_GLOBAL_SETTING("ebGlobalSetting"),
    @XmlEnumValue("ebEmbedded")
    EB_EMBEDDED("ebEmbedded"),
    @XmlEnumValue("ebWindow")
    EB_WINDOW("ebWindow");
    private final String value;

    EmbeddedType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the XML literal exactly and case-sensitively, not the constant name. "ebWindow"
     * gives EB_WINDOW, while "EB_WINDOW" or null throws IllegalArgumentException.
     */
    public static EmbeddedType fromValue(String v) {
        for (EmbeddedType c: EmbeddedType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
