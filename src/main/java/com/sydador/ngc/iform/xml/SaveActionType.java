package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveActionType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="saveActionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="bsNone"/>
 *     &lt;enumeration value="bsClear"/>
 *     &lt;enumeration value="bsNext"/>
 *     &lt;enumeration value="bsPrev"/>
 *     &lt;enumeration value="bsRelaunch"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "saveActionType")
@XmlEnum
public enum SaveActionType {

    @XmlEnumValue("bsNone")
    BS_NONE("bsNone"),
    @XmlEnumValue("bsClear")
    BS_CLEAR("bsClear"),
    @XmlEnumValue("bsNext")
    BS_NEXT("bsNext"),
    @XmlEnumValue("bsPrev")
    BS_PREV("bsPrev"),
    @XmlEnumValue("bsRelaunch")
    BS_RELAUNCH("bsRelaunch");
    /**
     * Holds the exact schema spelling, which value() hands back when writing XML.
     */
    private final String value;

    SaveActionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Resolves schema text such as "bsRelaunch" to BS_RELAUNCH. The match is exact and
     * case-sensitive; any other string, or null, throws IllegalArgumentException carrying it.
     */
    public static SaveActionType fromValue(String v) {
        for (SaveActionType c: SaveActionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
