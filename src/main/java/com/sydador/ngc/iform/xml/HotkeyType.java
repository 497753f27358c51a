package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * An unique internal constant which describes a single hotkey. Describes a
 * single hotkey for a button 
 * <p>
 *
 * Java-Klasse für hotkeyType complex type.
 * <p>
 *
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 *
 * <pre>
 * &lt;complexType name="hotkeyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}key"/>
 *         &lt;element ref="{}flags"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotkeyType", propOrder = { "key", "flags" })
public class HotkeyType implements Serializable {

	// Both key and flags are primitive. A missing element reads as 0, and marshalling always
	// writes key first, then flags.
	private static final long serialVersionUID = 1L;

	// unsignedShort runs from 0 to 65535 and is held in an int. The setters do not check this
	// range.
	@XmlSchemaType(name = "unsignedShort")
	protected int key;
	@XmlSchemaType(name = "unsignedShort")
	protected int flags;

	/**
	 * Ruft den Wert der key-Eigenschaft ab.
	 *
	 */
	public int getKey() {
		return key;
	}

	/**
	 * Legt den Wert der key-Eigenschaft fest.
	 *
	 */
	public void setKey(int value) {
		this.key = value;
	}

	/**
	 * Ruft den Wert der flags-Eigenschaft ab.
	 *
	 */
	public int getFlags() {
		return flags;
	}

	/**
	 * Legt den Wert der flags-Eigenschaft fest.
	 *
	 */
	public void setFlags(int value) {
		this.flags = value;
	}

}
