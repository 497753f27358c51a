package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ButtonType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ButtonType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="font" type="FontType" minOccurs="0"/>
 *         &lt;element name="pos" type="PosType"/>
 *         &lt;element name="databinding" type="databindingType"/>
 *         &lt;element name="kind" type="buttonKindType"/>
 *         &lt;element name="text" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="useFields" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="hotkey" type="HotkeyType" minOccurs="0"/>
 *         &lt;element name="saveAction" type="saveActionType"/>
 *         &lt;element name="utf8" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/>
 *         &lt;element name="workflowAction" type="workflowActionType"/>
 *         &lt;element name="bitmap" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="style" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="exstyle" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="script" type="ScriptType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ButtonType", propOrder = { "font", "pos", "databinding", "kind", "text", "useFields", "hotkey", "saveAction",
    "utf8", "workflowAction", "bitmap", "style", "exstyle", "script" })
public class ButtonType implements Serializable
{

  // Fixed at 1. Field changes that break compatibility need care, because old serialized buttons
  // are read with this same number.
  private static final long serialVersionUID = 1L;
  // Has no required flag because the schema marks it minOccurs=0. When null, the element is left
  // out on marshal and stays null when absent on unmarshal. The same holds for hotkey, bitmap and
  // script.
  protected FontType        font;
  // propOrder on the class fixes the element sequence from font to script. A new field must be
  // listed there too.
  @XmlElement(required = true)
  protected PosType         pos;
  @XmlElement(required = true)
  protected DatabindingType databinding;
  @XmlElement(required = true)
  protected ButtonKindType  kind;
  @XmlElement(required = true)
  protected String          text;
  // The default only records the schema default, and it already matches the primitive's own false.
  @XmlElement(defaultValue = "false")
  protected boolean         useFields;
  protected HotkeyType      hotkey;
  @XmlElement(required = true)
  protected SaveActionType  saveAction;
  // The schema default is true, but the Java field starts as false. A ButtonType built in code
  // writes false unless setUtf8(true) is called. Values read from XML carry whatever the document
  // holds.
  @XmlElement(defaultValue = "true")
  protected boolean         utf8;
  // required=true only affects the schema. Without schema validation, unmarshalling leaves this
  // null when the element is missing.
  @XmlElement(required = true)
  protected WorkflowActionType         workflowAction;
  // Optional base64Binary content. Null means no bitmap element is written.
  protected byte[]          bitmap;
  // style and exstyle are primitives, so they are always written and read as 0 when missing. The
  // schema has no minOccurs=0 for either.
  protected int             style;
  protected int             exstyle;
  protected ScriptType      script;

  /**
   * Gets the value of the font property.
   * 
   * @return possible object is {@link FontType }
   * 
   */
  public FontType getFont()
  {
    return this.font;
  }

  /**
   * Sets the value of the font property.
   * 
   * @param value
   *          allowed object is {@link FontType }
   * 
   */
  public void setFont(FontType value)
  {
    this.font = value;
  }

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
   * Gets the value of the databinding property.
   * 
   * @return possible object is {@link DatabindingType }
   * 
   */
  public DatabindingType getDatabinding()
  {
    return this.databinding;
  }

  /**
   * Sets the value of the databinding property.
   * 
   * @param value
   *          allowed object is {@link DatabindingType }
   * 
   */
  public void setDatabinding(DatabindingType value)
  {
    this.databinding = value;
  }

  /**
   * Gets the value of the kind property.
   * 
   * @return possible object is {@link ButtonKindType }
   * 
   */
  public ButtonKindType getKind()
  {
    return this.kind;
  }

  /**
   * Sets the value of the kind property.
   * 
   * @param value
   *          allowed object is {@link ButtonKindType }
   * 
   */
  public void setKind( ButtonKindType value )
  {
    this.kind = value;
  }

  /**
   * Gets the value of the text property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getText()
  {
    return this.text;
  }

  /**
   * Sets the value of the text property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setText(String value)
  {
    this.text = value;
  }

  /**
   * Gets the value of the useFields property.
   * 
   */
  public boolean isUseFields()
  {
    return this.useFields;
  }

  /**
   * Sets the value of the useFields property.
   * 
   */
  public void setUseFields(boolean value)
  {
    this.useFields = value;
  }

  /**
   * Gets the value of the hotkey property.
   * 
   * @return possible object is {@link HotkeyType }
   * 
   */
  public HotkeyType getHotkey()
  {
    return this.hotkey;
  }

  /**
   * Sets the value of the hotkey property.
   * 
   * @param value
   *          allowed object is {@link HotkeyType }
   * 
   */
  public void setHotkey( HotkeyType value )
  {
    this.hotkey = value;
  }

  /**
   * Gets the value of the saveAction property.
   * 
   * @return possible object is {@link SaveActionType }
   * 
   */
  public SaveActionType getSaveAction()
  {
    return this.saveAction;
  }

  /**
   * Sets the value of the saveAction property.
   * 
   * @param value
   *          allowed object is {@link SaveActionType }
   * 
   */
  public void setSaveAction( SaveActionType value )
  {
    this.saveAction = value;
  }

  /**
   * Gets the value of the utf8 property.
   * 
   */
  public boolean isUtf8()
  {
    return this.utf8;
  }

  /**
   * Sets the value of the utf8 property.
   * 
   */
  public void setUtf8(boolean value)
  {
    this.utf8 = value;
  }

  /**
   * Gets the value of the workflowAction property.
   * 
   * @return possible object is {@link WorkflowActionType }
   * 
   */
  public WorkflowActionType getWorkflowAction()
  {
    return this.workflowAction;
  }

  /**
   * Sets the value of the workflowAction property.
   * 
   * @param value
   *          allowed object is {@link WorkflowActionType }
   * 
   */
  public void setWorkflowAction( WorkflowActionType value )
  {
    this.workflowAction = value;
  }

  /**
   * Gets the value of the bitmap property.
   * 
   * @return possible object is byte[]
   */
  public byte[] getBitmap()
  {
    // Returns the stored array itself rather than a copy.
    return this.bitmap;
  }

  /**
   * Sets the value of the bitmap property.
   * 
   * @param value
   *          allowed object is byte[]
   */
  public void setBitmap(byte[] value)
  {
    // Keeps a reference to the caller's array. Changes made after this call are marshalled too.
    this.bitmap = value;
  }

  /**
   * Gets the value of the style property.
   * 
   */
  public int getStyle()
  {
    return this.style;
  }

  /**
   * Sets the value of the style property.
   * 
   */
  public void setStyle(int value)
  {
    this.style = value;
  }

  /**
   * Gets the value of the exstyle property.
   * 
   */
  public int getExstyle()
  {
    return this.exstyle;
  }

  /**
   * Sets the value of the exstyle property.
   * 
   */
  public void setExstyle(int value)
  {
    this.exstyle = value;
  }

  /**
   * Gets the value of the script property.
   * 
   * @return possible object is {@link ScriptType }
   * 
   */
  public ScriptType getScript()
  {
    return this.script;
  }

  /**
   * Sets the value of the script property.
   * 
   * @param value
   *          allowed object is {@link ScriptType }
   * 
   */
  public void setScript(ScriptType value)
  {
    this.script = value;
  }

}
