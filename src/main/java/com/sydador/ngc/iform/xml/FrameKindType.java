package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * type representing the widget kind of a frame
 * 
 * <p>Java class for frameKindType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="frameKindType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="marker"/>
 *     &lt;enumeration value="editfield"/>
 *     &lt;enumeration value="label"/>
 *     &lt;enumeration value="bitmap"/>
 *     &lt;enumeration value="frame"/>
 *     &lt;enumeration value="button"/>
 *     &lt;enumeration value="resultlist"/>
 *     &lt;enumeration value="oleobject"/>
 *     &lt;enumeration value="outliner"/>
 *     &lt;enumeration value="activex"/>
 *     &lt;enumeration value="sqlquery"/>
 *     &lt;enumeration value="tablist"/>
 *     &lt;enumeration value="iframe"/>
 *     &lt;enumeration value="viewer"/>
 *     &lt;enumeration value="connection"/>
 *     &lt;enumeration value="wfcomments"/>
 *     &lt;enumeration value="wfhistory"/>
 *     &lt;enumeration value="include"/>
 *     &lt;enumeration value="taskpanel"/>
 *     &lt;enumeration value="thumbnail"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "frameKindType")
@XmlEnum
public enum FrameKindType {

    /**
     * Declaration order fixes the order of values() and ordinal(), so inserting a constant shifts
     * the ordinals of all that follow.
     */
    @XmlEnumValue("marker")
    MARKER("marker"),
    @XmlEnumValue("editfield")
    EDITFIELD("editfield"),
    @XmlEnumValue("label")
    LABEL("label"),
    @XmlEnumValue("bitmap")
    BITMAP("bitmap"),
    @XmlEnumValue("frame")
    FRAME("frame"),
    @XmlEnumValue("button")
    BUTTON("button"),
    @XmlEnumValue("resultlist")
    RESULTLIST("resultlist"),
    @XmlEnumValue("oleobject")
    OLEOBJECT("oleobject"),
    @XmlEnumValue("outliner")
    OUTLINER("outliner"),
    @XmlEnumValue("activex")
    ACTIVEX("activex"),
    @XmlEnumValue("sqlquery")
    SQLQUERY("sqlquery"),
    @XmlEnumValue("tablist")
    TABLIST("tablist"),
    @XmlEnumValue("iframe")
    IFRAME("iframe"),
    @XmlEnumValue("viewer")
    VIEWER("viewer"),
    @XmlEnumValue("connection")
    CONNECTION("connection"),
    @XmlEnumValue("wfcomments")
    WFCOMMENTS("wfcomments"),
    @XmlEnumValue("wfhistory")
    WFHISTORY("wfhistory"),
    @XmlEnumValue("include")
    INCLUDE("include"),
    @XmlEnumValue("taskpanel")
    TASKPANEL("taskpanel"),
    @XmlEnumValue("thumbnail")
    THUMBNAIL("thumbnail");
    private final String value;

    FrameKindType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear scan over the 20 constants, case-sensitive on the lowercase literal. "editfield"
     * gives EDITFIELD, but "EditField", "EDITFIELD" or null throws IllegalArgumentException with
     * the rejected string as its message.
     */
    public static FrameKindType fromValue(String v) {
        for (FrameKindType c: FrameKindType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
