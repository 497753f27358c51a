package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Possible values are:
 * 
 * <pre>
 *  maskIndex: default for masks producing an index
 *  maskQuery
 *  maskProtocol
 * </pre>
 * 
 *<p>Java-Klasse für headerKindType.
 * <p> 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>
 * <simpleType name="headerKindType"><restriction base="{http://www.w3.org/2001/XMLSchema}string"><enumeration value="maskIndex"/><enumeration value="maskQuery"/><enumeration value="maskProtocol"/></restriction></simpleType> 
 * </pre>
 * 
 */
@XmlType(name = "headerKindType")
@XmlEnum
public enum HeaderKindType {
	/**
	 * The XmlEnumValue string is what JAXB reads and writes. It must equal the constructor
	 * argument so that value() and fromValue agree with the XML.
	 */
	@XmlEnumValue("maskIndex")
    MASK_INDEX("maskIndex"),

    @XmlEnumValue("maskQuery")
    MASK_QUERY("maskQuery"),

    @XmlEnumValue("maskProtocol")
    MASK_PROTOCOL("maskProtocol");
    private final String value;

    HeaderKindType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match over all constants. An unknown value, including null, throws
     * IllegalArgumentException with that value as its message.
     */
    public static HeaderKindType fromValue(String v) {
        for (HeaderKindType c: HeaderKindType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
