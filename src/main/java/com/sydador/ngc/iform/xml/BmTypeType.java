package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for bmTypeType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class. <p/>
 * 
 * <pre>
 * &lt;simpleType name="bmTypeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PictBitmap"/>
 *     &lt;enumeration value="PictMetafile"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "bmTypeType")
@XmlEnum
public enum BmTypeType
{

  /**
   * The XmlEnumValue literal is what appears in XML. It must match the string passed to the
   * constructor, or JAXB and fromValue disagree.
   */
  @XmlEnumValue("PictBitmap")
  PICT_BITMAP("PictBitmap"), @XmlEnumValue("PictMetafile")
  PICT_METAFILE("PictMetafile");

  private final String value;

  BmTypeType(String v)
  {
    this.value = v;
  }

  public String value()
  {
    return this.value;
  }

  /**
   * Exact, case-sensitive match. Unknown text or null throws IllegalArgumentException.
   */
  public static BmTypeType fromValue(String v)
  {
    for (BmTypeType c : BmTypeType.values())
    {
      if (c.value.equals(v))
      {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
