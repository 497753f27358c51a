package com.sydador.ngc.iform.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The toolbar of a form: its position and its buttons.
 * 
 * <p>Java class for ToolbarType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToolbarType", propOrder = { "pos", "button" })
public class ToolbarType implements Serializable {

	private static final long serialVersionUID = 1L;
	// This element has no required flag, so it may be null and is then left out.
	protected PosType pos;
	// The XML element name is "Button" with a capital B, unlike the field name. Renaming this
	// annotation changes the document format.
	@XmlElement(name = "Button")
	protected List<ButtonType> button;

	/**
	 * Gets the value of the pos property.
	 * 
	 * @return possible object is {@link PosType }
	 */
	public PosType getPos() {
		return pos;
	}

	/**
	 * Sets the value of the pos property.
	 * 
	 * @param value allowed object is {@link PosType }
	 */
	public void setPos(PosType value) {
		this.pos = value;
	}

	/**
	 * Gets the live list of the toolbar's buttons.
	 */
	public List<ButtonType> getButton() {
		// Lazily created, so callers always get a modifiable list, never null.
		if (button == null) {
			button = new ArrayList<ButtonType>();
		}
		return this.button;
	}
}
