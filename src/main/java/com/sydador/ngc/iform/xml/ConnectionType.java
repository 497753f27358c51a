package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConnectionType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConnectionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pos" type="PosType"/>
 *         &lt;element name="from" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="to" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectionType", propOrder = { "pos", "from", "to" })
public class ConnectionType implements Serializable
{

  // Fixed at 1. Field changes must stay compatible with instances already serialized under this
  // number.
  private static final long serialVersionUID = 1L;
  // required=true sets minOccurs=1 in the schema. pos can still be null unless a schema is used to
  // validate.
  @XmlElement(required = true)
  protected PosType         pos;
  // unsignedByte covers 0 to 255. A Java byte stops at 127, so a short is used: 200 fits here but
  // not in a byte. The setter does not check, so 300 or -1 is written outside the schema range.
  @XmlSchemaType(name = "unsignedByte")
  protected short           from;
  // Same unsignedByte rule as from: only 0 to 255 is valid XML.
  @XmlSchemaType(name = "unsignedByte")
  protected short           to;

  /**
   * Gets the value of the pos property.
   * 
   * @return possible object is {@link PosType }
   * 
   */
  public PosType getPos()
  {
    return this.pos;
  }

  /**
   * Sets the value of the pos property.
   * 
   * @param value
   *          allowed object is {@link PosType }
   * 
   */
  public void setPos( PosType value )
  {
    this.pos = value;
  }

  /**
   * Gets the value of the from property.
   * 
   */
  public short getFrom()
  {
    return this.from;
  }

  /**
   * Sets the value of the from property.
   * 
   */
  public void setFrom(short value)
  {
    this.from = value;
  }

  /**
   * Gets the value of the to property.
   * 
   */
  public short getTo()
  {
    return this.to;
  }

  /**
   * Sets the value of the to property.
   * 
   */
  public void setTo(short value)
  {
    this.to = value;
  }

}
