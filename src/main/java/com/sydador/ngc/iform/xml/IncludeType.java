package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Include element to include other forms into a mother form. e.g. eMailAddress
 * -> eMailServer
 * <p>
 * <p>
 * Java-Klasse für IncludeType complex type.
 * <p>
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="IncludeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}pos"/>
 *         &lt;element ref="{}IncludeForm"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncludeType", propOrder = { "pos", "includeForm" })
public class IncludeType implements Serializable {

	// Holds a whole Form as a child, so inclusion can recur to any depth. An object graph where a
	// form includes itself by reference cannot be marshalled.
	private static final long serialVersionUID = 1L;
	// Required only in a generated schema. Without validation, a missing pos leaves this null.
	@XmlElement(required = true)
	protected PosType pos;
	// Written as an IncludeForm element. A missing element leaves this null unless the document is
	// validated.
	@XmlElement(name = "IncludeForm", required = true)
	protected Form includeForm;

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
	 * Ruft den Wert der includeForm-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Form }
	 * 
	 */
	public Form getIncludeForm() {
		return includeForm;
	}

	/**
	 * Legt den Wert der includeForm-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Form }
	 * 
	 */
	public void setIncludeForm(Form value) {
		this.includeForm = value;
	}

}
