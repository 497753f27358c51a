package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for buttonKindType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class. <p/>
 * 
 * <pre>
 * &lt;simpleType name="buttonKindType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="oDisable"/>
 *     &lt;enumeration value="Ok"/>
 *     &lt;enumeration value="Cancel"/>
 *     &lt;enumeration value="Query"/>
 *     &lt;enumeration value="Ignore"/>
 *     &lt;enumeration value="Macro"/>
 *     &lt;enumeration value="SaveAnd"/>
 *     &lt;enumeration value="Index"/>
 *     &lt;enumeration value="Forward"/>
 *     &lt;enumeration value="CancelAnd"/>
 *     &lt;enumeration value="Clear"/>
 *     &lt;enumeration value="Workflow"/>
 *     &lt;enumeration value="EditMode"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "buttonKindType")
@XmlEnum
public enum ButtonKindType
{

  /**
   * Only the XmlEnumValue literals appear in XML, so Java constant names can be renamed freely.
   * Changing a literal stops existing documents from loading. The literal "oDisable" maps to
   * O_DISABLE.
   */
  @XmlEnumValue("oDisable")
  O_DISABLE("oDisable"), @XmlEnumValue("Ok")
  OK("Ok"), @XmlEnumValue("Cancel")
  CANCEL("Cancel"), @XmlEnumValue("Query")
  QUERY("Query"), @XmlEnumValue("Ignore")
  IGNORE("Ignore"), @XmlEnumValue("Macro")
  MACRO("Macro"), @XmlEnumValue("SaveAnd")
  SAVE_AND("SaveAnd"), @XmlEnumValue("Index")
  INDEX("Index"), @XmlEnumValue("Forward")
  FORWARD("Forward"), @XmlEnumValue("CancelAnd")
  CANCEL_AND("CancelAnd"), @XmlEnumValue("Clear")
  CLEAR("Clear"), @XmlEnumValue("Workflow")
  WORKFLOW("Workflow"), @XmlEnumValue("EditMode")
  EDIT_MODE("EditMode");

  private final String value;

  ButtonKindType(String v)
  {
    this.value = v;
  }

  public String value()
  {
    return this.value;
  }

  /**
   * Linear, case-sensitive scan over all 13 constants. "ok" or null matches nothing and throws
   * IllegalArgumentException rather than returning null.
   */
  public static ButtonKindType fromValue(String v)
  {
    for (ButtonKindType c : ButtonKindType.values())
    {
      if (c.value.equals(v))
      {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
