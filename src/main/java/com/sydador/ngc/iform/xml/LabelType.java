package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Label is the case if there is straight text inside the mask. Label is used to
 * create LTL controls. Label contains a fieldname, the description text and the
 * corresponding font.
 * <p>
 * <p>
 * Java-Klasse für LabelType complex type.
 * <p>
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="LabelType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}font" minOccurs="0"/>
 *         &lt;element ref="{}pos"/>
 *         &lt;element ref="{}align"/>
 *         &lt;element ref="{}textstring"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelType", propOrder = { "font", "pos", "align", "textstring" })
public class LabelType implements Serializable {

	// Only font is optional. Because access is by field, JAXB binds these four fields and writes
	// them in the propOrder sequence: font, pos, align, textstring.
	private static final long serialVersionUID = 1L;
	// An absent font element leaves this null.
	protected FontType font;
	// required=true affects only a generated schema. Without validation, a missing pos leaves this
	// null.
	@XmlElement(required = true)
	protected PosType pos;
	// Bound through AlignType. A missing align element leaves this null.
	@XmlElement(required = true)
	protected AlignType align;
	// No explicit name is given, so the element name follows the field name, and renaming the
	// field changes the XML.
	@XmlElement(required = true)
	protected String textstring;

	/**
	 * Ruft den Wert der font-Eigenschaft ab.
	 * 
	 * @return possible object is {@link FontType }
	 * 
	 */
	public FontType getFont() {
		return font;
	}

	/**
	 * Legt den Wert der font-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link FontType }
	 * 
	 */
	public void setFont(FontType value) {
		this.font = value;
	}

	/**
	 * Ruft den Wert der pos-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PosType }
	 * 
	 */
	public PosType getPos() {
		return pos;
	}

	/**
	 * Legt den Wert der pos-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PosType }
	 * 
	 */
	public void setPos(PosType value) {
		this.pos = value;
	}

	/**
	 * Ruft den Wert der align-Eigenschaft ab.
	 * 
	 * @return possible object is {@link AlignType }
	 * 
	 */
	public AlignType getAlign() {
		return align;
	}

	/**
	 * Legt den Wert der align-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link AlignType }
	 * 
	 */
	public void setAlign(AlignType value) {
		this.align = value;
	}

	/**
	 * Ruft den Wert der textstring-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTextstring() {
		return textstring;
	}

	/**
	 * Legt den Wert der textstring-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTextstring(String value) {
		this.textstring = value;
	}

}
