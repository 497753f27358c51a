package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * font type: describes font attributes
 * 
 * <p>Java class for fontType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fontType", propOrder = {
    "name",
    "sizePoints",
    "attrFett",
    "attrItalic",
    "attrUnderline"
})
public class FontType implements Serializable
{
	// FIELD access means JAXB reads and writes these fields directly and never calls the setters.
	// This constant is static, so it is not bound.
	private final static long serialVersionUID = 1L;
    // Required in the schema only, so without validation a missing name element leaves null.
    @XmlElement(required = true)
    protected String name;
    // unsignedShort ranges from 0 to 65535, and it is held in an int because short ends at 32767.
    @XmlSchemaType(name = "unsignedShort")
    protected int sizePoints;
    // All three attr flags start false on construction. A missing element also leaves false, so
    // absence and an explicit false cannot be told apart.
    @XmlElement(defaultValue = "false")
    protected boolean attrFett;
    @XmlElement(defaultValue = "false")
    protected boolean attrItalic;
    @XmlElement(defaultValue = "false")
    protected boolean attrUnderline;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the sizePoints property.
     * 
     */
    public int getSizePoints() {
        return sizePoints;
    }

    /**
     * Sets the value of the sizePoints property.
     * 
     */
    public void setSizePoints(int value) {
        this.sizePoints = value;
    }

    /**
     * Gets the value of the attrFett property.
     * 
     */
    public boolean isAttrFett() {
        return attrFett;
    }

    /**
     * Sets the value of the attrFett property.
     * 
     */
    public void setAttrFett(boolean value) {
        this.attrFett = value;
    }

    /**
     * Gets the value of the attrItalic property.
     * 
     */
    public boolean isAttrItalic() {
        return attrItalic;
    }

    /**
     * Sets the value of the attrItalic property.
     * 
     */
    public void setAttrItalic(boolean value) {
        this.attrItalic = value;
    }

    /**
     * Gets the value of the attrUnderline property.
     * 
     */
    public boolean isAttrUnderline() {
        return attrUnderline;
    }

    /**
     * Sets the value of the attrUnderline property.
     * 
     */
    public void setAttrUnderline(boolean value) {
        this.attrUnderline = value;
    }

}
