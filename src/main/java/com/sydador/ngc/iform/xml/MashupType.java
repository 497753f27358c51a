package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MashupType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MashupType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pos" type="{http://www.sydador.com/NGXMLSchema}posType"/>
 *         &lt;element name="mashUpHTML" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="mashUpURL" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MashupType", propOrder = {
    "pos",
    "mashUpHTML",
    "mashUpURL"
})
public class MashupType
    implements Serializable
{

    // Kept at 1 so stored instances stay readable after compatible field changes. A change to
    // these fields that serialization cannot absorb needs a new value here.
    private final static long serialVersionUID = 1L;
    // The schema requires all three elements, yet a new instance holds null in each and no setter
    // checks its argument. With FIELD access the XML names come from these field names, which must
    // also match the propOrder list exactly.
    @XmlElement(required = true)
    protected PosType pos;
    @XmlElement(required = true)
    protected String mashUpHTML;
    @XmlElement(required = true)
    protected String mashUpURL;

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
     * Gets the value of the mashUpHTML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMashUpHTML() {
        return mashUpHTML;
    }

    /**
     * Sets the value of the mashUpHTML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMashUpHTML(String value) {
        this.mashUpHTML = value;
    }

    /**
     * Gets the value of the mashUpURL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMashUpURL() {
        return mashUpURL;
    }

    /**
     * Sets the value of the mashUpURL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMashUpURL(String value) {
        this.mashUpURL = value;
    }

}
