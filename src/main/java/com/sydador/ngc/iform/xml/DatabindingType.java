package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for databindingType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="databindingType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bindUseFields" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "databindingType", propOrder = { "bindUseFields" })
public class DatabindingType implements Serializable
{

  // Fixed at 1. Old serialized instances load only while the fields stay compatible.
  private static final long serialVersionUID = 1L;
  // unsignedByte spans 0 to 255, past the range of a signed byte, so a short holds it. The setter
  // accepts any short, including values outside that range.
  @XmlSchemaType(name = "unsignedByte")
  protected short           bindUseFields;

  /**
   * Gets the value of the bindUseFields property.
   * 
   */
  public short getBindUseFields()
  {
    return this.bindUseFields;
  }

  /**
   * Sets the value of the bindUseFields property.
   * 
   */
  public void setBindUseFields(short value)
  {
    this.bindUseFields = value;
  }

}
