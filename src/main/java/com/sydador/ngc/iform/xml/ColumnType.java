package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for columnType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="columnType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="wx" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="sort" type="SortKindType"/>
 *         &lt;element name="align" type="AlignType"/>
 *         &lt;element name="locked" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="multiLine" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="hidden" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="fieldName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="multivalue" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="dbFieldName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="displayName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fieldType" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "columnType", propOrder = { "wx", "id", "sort", "align", "locked", "multiLine", "hidden", "fieldName",
    "multivalue", "dbFieldName", "displayName", "fieldType" })
public class ColumnType implements Serializable
{

  // Fixed at 1. Old serialized columns are read against the current fields under this number.
  private static final long serialVersionUID = 1L;
  // unsignedShort covers 0 to 65535, which a signed Java short cannot hold, so an int is used. The
  // setter does not check the range: 70000 or -1 is written as that text and falls outside the
  // schema type.
  @XmlSchemaType(name = "unsignedShort")
  protected int             wx;
  // Same unsignedShort rule as wx: valid XML values are 0 to 65535, and the setter accepts any
  // int.
  @XmlSchemaType(name = "unsignedShort")
  protected int             id;
  // required=true only shapes the schema. Without validation, sort, align and the required strings
  // below can still be null.
  @XmlElement(required = true)
  protected SortKindType    sort;
  @XmlElement(required = true)
  protected AlignType       align;
  // locked, multiLine and hidden use a default of false, matching the primitive default. A new
  // ColumnType and one read from XML therefore agree.
  @XmlElement(defaultValue = "false")
  protected boolean         locked;
  @XmlElement(defaultValue = "false")
  protected boolean         multiLine;
  @XmlElement(defaultValue = "false")
  protected boolean         hidden;
  @XmlElement(required = true)
  protected String          fieldName;
  // Has no default and is not optional in the schema. Being primitive, it reads as false when
  // missing.
  protected boolean         multivalue;
  @XmlElement(required = true)
  protected String          dbFieldName;
  @XmlElement(required = true)
  protected String          displayName;
  // A plain int. A missing element leaves 0, which cannot be told apart from an explicit 0.
  protected int             fieldType;

  /**
   * Gets the value of the wx property.
   * 
   */
  public int getWx()
  {
    return this.wx;
  }

  /**
   * Sets the value of the wx property.
   * 
   */
  public void setWx(int value)
  {
    this.wx = value;
  }

  /**
   * Gets the value of the id property.
   * 
   */
  public int getId()
  {
    return this.id;
  }

  /**
   * Sets the value of the id property.
   * 
   */
  public void setId(int value)
  {
    this.id = value;
  }

  /**
   * Gets the value of the sort property.
   * 
   * @return possible object is {@link SortKindType }
   * 
   */
  public SortKindType getSort()
  {
    return this.sort;
  }

  /**
   * Sets the value of the sort property.
   * 
   * @param value
   *          allowed object is {@link SortKindType }
   * 
   */
  public void setSort( SortKindType value )
  {
    this.sort = value;
  }

  /**
   * Gets the value of the align property.
   * 
   * @return possible object is {@link AlignType }
   * 
   */
  public AlignType getAlign()
  {
    return this.align;
  }

  /**
   * Sets the value of the align property.
   * 
   * @param value
   *          allowed object is {@link AlignType }
   * 
   */
  public void setAlign( AlignType value )
  {
    this.align = value;
  }

  /**
   * Gets the value of the locked property.
   * 
   */
  public boolean isLocked()
  {
    return this.locked;
  }

  /**
   * Sets the value of the locked property.
   * 
   */
  public void setLocked(boolean value)
  {
    this.locked = value;
  }

  /**
   * Gets the value of the multiLine property.
   * 
   */
  public boolean isMultiLine()
  {
    return this.multiLine;
  }

  /**
   * Sets the value of the multiLine property.
   * 
   */
  public void setMultiLine(boolean value)
  {
    this.multiLine = value;
  }

  /**
   * Gets the value of the hidden property.
   * 
   */
  public boolean isHidden()
  {
    return this.hidden;
  }

  /**
   * Sets the value of the hidden property.
   * 
   */
  public void setHidden(boolean value)
  {
    this.hidden = value;
  }

  /**
   * Gets the value of the fieldName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFieldName()
  {
    return this.fieldName;
  }

  /**
   * Sets the value of the fieldName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setFieldName(String value)
  {
    this.fieldName = value;
  }

  /**
   * Gets the value of the multivalue property.
   * 
   */
  public boolean isMultivalue()
  {
    return this.multivalue;
  }

  /**
   * Sets the value of the multivalue property.
   * 
   */
  public void setMultivalue(boolean value)
  {
    this.multivalue = value;
  }

  /**
   * Gets the value of the dbFieldName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDbFieldName()
  {
    return this.dbFieldName;
  }

  /**
   * Sets the value of the dbFieldName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDbFieldName(String value)
  {
    this.dbFieldName = value;
  }

  /**
   * Gets the value of the displayName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDisplayName()
  {
    return this.displayName;
  }

  /**
   * Sets the value of the displayName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDisplayName(String value)
  {
    this.displayName = value;
  }

  /**
   * Gets the value of the fieldType property.
   * 
   */
  public int getFieldType()
  {
    return this.fieldType;
  }

  /**
   * Sets the value of the fieldType property.
   * 
   */
  public void setFieldType(int value)
  {
    this.fieldType = value;
  }

}
