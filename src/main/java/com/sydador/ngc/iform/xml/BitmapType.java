package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BitmapType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BitmapType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pos" type="PosType"/>
 *         &lt;element name="bmName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="bmType" type="bmTypeType"/>
 *         &lt;element name="scale" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="transparent" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="copied" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitmapType", propOrder = { "pos", "bmName", "bmType", "scale", "transparent", "copied", "data" })
public class BitmapType implements Serializable
{

  // Fixed at 1, so serialized instances stay readable only while field names and types keep
  // compatible. Changing this number makes older serialized streams fail to load.
  private static final long serialVersionUID = 1L;
  // JAXB writes the elements in the class's propOrder, not in field order. A new mapped field must
  // be added to that list as well, or JAXB rejects the class. required=true only sets minOccurs=1
  // in the schema, so pos can still be null.
  @XmlElement(required = true)
  protected PosType       pos;
  @XmlElement(required = true)
  protected String        bmName;
  @XmlElement(required = true)
  protected BmTypeType    bmType;
  // The three flags are primitives. A missing element reads as false, so "absent" and "false"
  // cannot be told apart.
  protected boolean       scale;
  protected boolean       transparent;
  protected boolean       copied;
  // Maps to base64Binary, so the bytes are written as base64 text.
  @XmlElement(required = true)
  protected byte[]        data;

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
  public void setPos(PosType value)
  {
    this.pos = value;
  }

  /**
   * Gets the value of the bmName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getBmName()
  {
    return this.bmName;
  }

  /**
   * Sets the value of the bmName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setBmName(String value)
  {
    this.bmName = value;
  }

  /**
   * Gets the value of the bmType property.
   * 
   * @return possible object is {@link BmTypeType }
   * 
   */
  public BmTypeType getBmType()
  {
    return this.bmType;
  }

  /**
   * Sets the value of the bmType property.
   * 
   * @param value
   *          allowed object is {@link BmTypeType }
   * 
   */
  public void setBmType(BmTypeType value)
  {
    this.bmType = value;
  }

  /**
   * Gets the value of the scale property.
   * 
   */
  public boolean isScale()
  {
    return this.scale;
  }

  /**
   * Sets the value of the scale property.
   * 
   */
  public void setScale(boolean value)
  {
    this.scale = value;
  }

  /**
   * Gets the value of the transparent property.
   * 
   */
  public boolean isTransparent()
  {
    return this.transparent;
  }

  /**
   * Sets the value of the transparent property.
   * 
   */
  public void setTransparent(boolean value)
  {
    this.transparent = value;
  }

  /**
   * Gets the value of the copied property.
   * 
   */
  public boolean isCopied()
  {
    return this.copied;
  }

  /**
   * Sets the value of the copied property.
   * 
   */
  public void setCopied(boolean value)
  {
    this.copied = value;
  }

  /**
   * Gets the value of the data property.
   * 
   * @return possible object is byte[]
   */
  public byte[] getData()
  {
    // Returns the stored array itself. Changes made by the caller alter this object.
    return this.data;
  }

  /**
   * Sets the value of the data property.
   * 
   * @param value
   *          allowed object is byte[]
   */
  public void setData(byte[] value)
  {
    // Stores the caller's array without copying. Later changes to it show up when this object is
    // marshalled.
    this.data = value;
  }

}
