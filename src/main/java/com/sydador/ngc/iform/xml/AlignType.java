package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Horizontal alignment of the text of a label, edit field or result column.
 * 
 * <p>Java class for alignType.
 * 
 */
@XmlType(name = "alignType")
@XmlEnum
public enum AlignType {

    @XmlEnumValue("left")
    LEFT("left"), @XmlEnumValue("center")
    CENTER("center"), @XmlEnumValue("right")
    RIGHT("right");
    private final String value;

    AlignType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact lower-case XML text, case-sensitively. Null or any other text finds no
     * constant and ends in an IllegalArgumentException carrying that text.
     */
    public static AlignType fromValue(String v) {
        for (AlignType c : AlignType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
