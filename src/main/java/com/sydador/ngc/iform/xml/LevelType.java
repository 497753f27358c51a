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
 * <p>Java class for levelType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="levelType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="defName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="pictOpen" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *         &lt;element name="pictClosed" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *         &lt;element name="targetField" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="selectField" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="joinField" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cntDispFields" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="resStyle" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="editMask" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="homeField" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="olStyle" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="cntImages" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="customACL" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="inheritACL" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="inheritQuery" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="field" type="{http://www.sydador.com/NGXMLSchema}columnType" maxOccurs="unbounded"/>
 *         &lt;element name="fnOpen" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *         &lt;element name="fnClose" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "levelType", propOrder = {
    "defName",
    "pictOpen",
    "pictClosed",
    "targetField",
    "selectField",
    "joinField",
    "cntDispFields",
    "resStyle",
    "editMask",
    "homeField",
    "olStyle",
    "cntImages",
    "customACL",
    "inheritACL",
    "inheritQuery",
    "field",
    "fnOpen",
    "fnClose"
})
public class LevelType
    implements Serializable
{

    // With field access, JAXB reads and writes these fields directly and skips the getters and
    // setters. Logic added to an accessor does not run during marshalling or unmarshalling. The
    // fields must also be serializable, because the class is Serializable with a fixed version id.
    private final static long serialVersionUID = 1L;
    // Required elements are written even when empty. A null String here yields no element on
    // output, and the document then does not match the schema.
    @XmlElement(required = true)
    protected String defName;
    // The bytes travel as base64 text in the XML; JAXB encodes and decodes them, so the array
    // holds the raw bytes.
    @XmlElement(required = true)
    protected byte[] pictOpen;
    @XmlElement(required = true)
    protected byte[] pictClosed;
    @XmlElement(required = true)
    protected String targetField;
    @XmlElement(required = true)
    protected String selectField;
    @XmlElement(required = true)
    protected String joinField;
    // An unsignedByte (0 to 255) is held in a short so that values above 127 stay positive. As a
    // primitive it is always written, and it reads back as 0 when the element is absent. The
    // setter accepts any short without checking the range.
    @XmlSchemaType(name = "unsignedByte")
    protected short cntDispFields;
    @XmlSchemaType(name = "unsignedByte")
    protected short resStyle;
    @XmlElement(required = true)
    protected String editMask;
    @XmlElement(required = true)
    protected String homeField;
    @XmlSchemaType(name = "unsignedByte")
    protected short olStyle;
    @XmlSchemaType(name = "unsignedByte")
    protected short cntImages;
    // An unsignedInt (0 to 4294967295) is held in a long because an int would turn values above
    // 2147483647 negative. Like the other primitives it defaults to 0 and is not range-checked.
    @XmlSchemaType(name = "unsignedInt")
    protected long customACL;
    @XmlSchemaType(name = "unsignedInt")
    protected long inheritACL;
    @XmlSchemaType(name = "unsignedInt")
    protected long inheritQuery;
    // The schema allows one or more field elements, repeated in list order. The list is created
    // lazily and has no setter, so callers change it through getField().
    @XmlElement(required = true)
    protected List<ColumnType> field;
    @XmlElement(required = true)
    protected byte[] fnOpen;
    @XmlElement(required = true)
    protected byte[] fnClose;

    /**
     * Gets the value of the defName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefName() {
        return defName;
    }

    /**
     * Sets the value of the defName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefName(String value) {
        this.defName = value;
    }

    /**
     * Gets the value of the pictOpen property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getPictOpen() {
        return pictOpen;
    }

    /**
     * Sets the value of the pictOpen property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setPictOpen(byte[] value) {
        // The caller's array is stored as given, not copied, so later changes to that array show
        // up here.
        this.pictOpen = value;
    }

    /**
     * Gets the value of the pictClosed property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getPictClosed() {
        return pictClosed;
    }

    /**
     * Sets the value of the pictClosed property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setPictClosed(byte[] value) {
        this.pictClosed = value;
    }

    /**
     * Gets the value of the targetField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetField() {
        return targetField;
    }

    /**
     * Sets the value of the targetField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetField(String value) {
        this.targetField = value;
    }

    /**
     * Gets the value of the selectField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectField() {
        return selectField;
    }

    /**
     * Sets the value of the selectField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectField(String value) {
        this.selectField = value;
    }

    /**
     * Gets the value of the joinField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJoinField() {
        return joinField;
    }

    /**
     * Sets the value of the joinField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJoinField(String value) {
        this.joinField = value;
    }

    /**
     * Gets the value of the cntDispFields property.
     * 
     * @return
     *     possible object is
     *     short
     */
    public short getCntDispFields() {
        return cntDispFields;
    }

    /**
     * Sets the value of the cntDispFields property.
     * 
     * @param value
     *     allowed object is
     *     short
     */
    public void setCntDispFields(short value) {
        // Values outside 0 to 255 are stored as given and would be written out of range for
        // unsignedByte.
        this.cntDispFields = value;
    }

    /**
     * Gets the value of the resStyle property.
     * 
     * @return
     *     possible object is
     *     short
     */
    public short getResStyle() {
        return resStyle;
    }

    /**
     * Sets the value of the resStyle property.
     * 
     * @param value
     *     allowed object is
     *     short
     */
    public void setResStyle(short value) {
        this.resStyle = value;
    }

    /**
     * Gets the value of the editMask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEditMask() {
        return editMask;
    }

    /**
     * Sets the value of the editMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEditMask(String value) {
        this.editMask = value;
    }

    /**
     * Gets the value of the homeField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHomeField() {
        return homeField;
    }

    /**
     * Sets the value of the homeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHomeField(String value) {
        this.homeField = value;
    }

    /**
     * Gets the value of the olStyle property.
     * 
     * @return
     *     possible object is
     *     short
     */
    public short getOlStyle() {
        return olStyle;
    }

    /**
     * Sets the value of the olStyle property.
     * 
     * @param value
     *     allowed object is
     *     short
     */
    public void setOlStyle(short value) {
        this.olStyle = value;
    }

    /**
     * Gets the value of the cntImages property.
     * 
     * @return
     *     possible object is
     *     short
     */
    public short getCntImages() {
        return cntImages;
    }

    /**
     * Sets the value of the cntImages property.
     * 
     * @param value
     *     allowed object is
     *     short
     */
    public void setCntImages(short value) {
        this.cntImages = value;
    }

    /**
     * Gets the value of the customACL property.
     * 
     */
    public long getCustomACL() {
        return customACL;
    }

    /**
     * Sets the value of the customACL property.
     * 
     */
    public void setCustomACL(long value) {
        // Only 0 to 4294967295 fits unsignedInt; a negative long is stored unchanged.
        this.customACL = value;
    }

    /**
     * Gets the value of the inheritACL property.
     * 
     */
    public long getInheritACL() {
        return inheritACL;
    }

    /**
     * Sets the value of the inheritACL property.
     * 
     */
    public void setInheritACL(long value) {
        this.inheritACL = value;
    }

    /**
     * Gets the value of the inheritQuery property.
     * 
     */
    public long getInheritQuery() {
        return inheritQuery;
    }

    /**
     * Sets the value of the inheritQuery property.
     * 
     */
    public void setInheritQuery(long value) {
        this.inheritQuery = value;
    }

    /**
     * Gets the value of the field property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the field property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getField().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ColumnType }
     * 
     * 
     * @return
     *     The value of the field property.
     */
    public List<ColumnType> getField() {
        // Created on first access, so this never returns null, even for an object with no field
        // elements. Every caller shares this one list instance.
        if (field == null) {
            field = new ArrayList<ColumnType>();
        }
        return this.field;
    }

    /**
     * Gets the value of the fnOpen property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getFnOpen() {
        return fnOpen;
    }

    /**
     * Sets the value of the fnOpen property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setFnOpen(byte[] value) {
        this.fnOpen = value;
    }

    /**
     * Gets the value of the fnClose property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getFnClose() {
        return fnClose;
    }

    /**
     * Sets the value of the fnClose property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setFnClose(byte[] value) {
        this.fnClose = value;
    }

}
