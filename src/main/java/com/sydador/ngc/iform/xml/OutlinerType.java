package com.sydador.ngc.iform.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OutlinerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="OutlinerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="font" type="{http://www.sydador.com/NGXMLSchema}fontType" minOccurs="0"/>
 *         &lt;element name="pos" type="{http://www.sydador.com/NGXMLSchema}posType"/>
 *         &lt;element name="cntLevels" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="oStyle" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="rootPict" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *         &lt;element name="rootName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="rootDisabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="hideHeader" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="hideEmpty" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="level" type="{http://www.sydador.com/NGXMLSchema}levelType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutlinerType", propOrder = {
    "font",
    "pos",
    "cntLevels",
    "oStyle",
    "rootPict",
    "rootName",
    "rootDisabled",
    "hideHeader",
    "hideEmpty",
    "level"
})
public class OutlinerType
    implements Serializable
{

    // Field access applies here too: JAXB uses these fields directly, and the element order
    // follows propOrder, not the order of declaration.
    private final static long serialVersionUID = 1L;
    // Optional element (minOccurs 0). Null leaves it out of the XML, and an absent element reads
    // back as null.
    protected FontType font;
    // Required by the schema. A null position is not rejected here, but output then lacks the
    // element.
    @XmlElement(required = true)
    protected PosType pos;
    // An unsignedByte is held in a short so that 128 to 255 stay positive. It is stored
    // independently of the level list; setting one does not change the other.
    @XmlSchemaType(name = "unsignedByte")
    protected short cntLevels;
    @XmlSchemaType(name = "unsignedByte")
    protected short oStyle;
    @XmlElement(required = true)
    protected byte[] rootPict;
    @XmlElement(required = true)
    protected String rootName;
    // Primitive booleans are always written, and they read back as false when the element is
    // missing.
    protected boolean rootDisabled;
    protected boolean hideHeader;
    protected boolean hideEmpty;
    // One or more level elements, in list order. The list is created lazily and there is no
    // setter.
    @XmlElement(required = true)
    protected List<LevelType> level;

    /**
     * Gets the value of the font property.
     * 
     * @return
     *     possible object is
     *     {@link FontType }
     *     
     */
    public FontType getFont() {
        return font;
    }

    /**
     * Sets the value of the font property.
     * 
     * @param value
     *     allowed object is
     *     {@link FontType }
     *     
     */
    public void setFont(FontType value) {
        this.font = value;
    }

    /**
     * Gets the value of the pos property.
     * 
     * @return
     *     possible object is
     *     {@link PosType }
     *     
     */
    public PosType getPos() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     * 
     * @param value
     *     allowed object is
     *     {@link PosType }
     *     
     */
    public void setPos(PosType value) {
        this.pos = value;
    }

    /**
     * Gets the value of the cntLevels property.
     * 
     */
    public short getCntLevels() {
        return cntLevels;
    }

    /**
     * Sets the value of the cntLevels property.
     * 
     */
    public void setCntLevels(short value) {
        // Any short is accepted; nothing here ties this value to getLevel().size().
        this.cntLevels = value;
    }

    /**
     * Gets the value of the oStyle property.
     * 
     */
    public short getOStyle() {
        return oStyle;
    }

    /**
     * Sets the value of the oStyle property.
     * 
     */
    public void setOStyle(short value) {
        this.oStyle = value;
    }

    /**
     * Gets the value of the rootPict property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getRootPict() {
        return rootPict;
    }

    /**
     * Sets the value of the rootPict property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setRootPict(byte[] value) {
        this.rootPict = value;
    }

    /**
     * Gets the value of the rootName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRootName() {
        return rootName;
    }

    /**
     * Sets the value of the rootName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRootName(String value) {
        this.rootName = value;
    }

    /**
     * Gets the value of the rootDisabled property.
     * 
     */
    public boolean isRootDisabled() {
        return rootDisabled;
    }

    /**
     * Sets the value of the rootDisabled property.
     * 
     */
    public void setRootDisabled(boolean value) {
        this.rootDisabled = value;
    }

    /**
     * Gets the value of the hideHeader property.
     * 
     */
    public boolean isHideHeader() {
        return hideHeader;
    }

    /**
     * Sets the value of the hideHeader property.
     * 
     */
    public void setHideHeader(boolean value) {
        this.hideHeader = value;
    }

    /**
     * Gets the value of the hideEmpty property.
     * 
     */
    public boolean isHideEmpty() {
        return hideEmpty;
    }

    /**
     * Sets the value of the hideEmpty property.
     * 
     */
    public void setHideEmpty(boolean value) {
        this.hideEmpty = value;
    }

    /**
     * Gets the value of the level property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the level property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LevelType }
     * 
     * 
     * @return
     *     The value of the level property.
     */
    public List<LevelType> getLevel() {
        // Never returns null; the first call installs an empty list that later calls return.
        if (level == null) {
            level = new ArrayList<LevelType>();
        }
        return this.level;
    }

}
