package com.sydador.ngc.iform.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Group: mask group (just a list of fields) Contains a list of field ids. Masks
 * can contain several groups which can be selected by pushbuttons to allow
 * viewing only small parts of a mask. The smallest group must be a frame.
 * RMacro's FORM_GET_1FIELD and FORM_PUT_FIELD can use frame names when dealing
 * with a group.
 * <p>
 * <p>
 * Java-Klasse für GroupType complex type.
 * <p>
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="GroupType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}name"/>
 *         &lt;element ref="{}requiredRights" minOccurs="0"/>
 *         &lt;element ref="{}cntFields" minOccurs="0"/>
 *         &lt;element ref="{}fields" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupType", propOrder = { "name", "requiredRights", "cntFields", "fields" })
public class GroupType implements Serializable {

	// Only name is required. The other three may be absent from the XML.
	private static final long serialVersionUID = 1L;
	@XmlElement(required = true)
	protected String name;
	// Wrapper types rather than int, so an absent element unmarshals as null instead of 0,
	// matching minOccurs 0.
	protected Integer requiredRights;
	// Stored as given. Nothing here ties it to getFields().size(), so code that edits the list
	// must update this count itself if it depends on it.
	protected Integer cntFields;
	// Each id is written as a separate fields element, one per list entry, not as a single
	// space-separated value. Ids are Long, so values above 2147483647 are kept.
	@XmlElement(type = Long.class)
	protected List<Long> fields;

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Ruft den Wert der requiredRights-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getRequiredRights() {
		return requiredRights;
	}

	/**
	 * Legt den Wert der requiredRights-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRequiredRights(Integer value) {
		this.requiredRights = value;
	}

	/**
	 * Ruft den Wert der cntFields-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCntFields() {
		return cntFields;
	}

	/**
	 * Legt den Wert der cntFields-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setCntFields(Integer value) {
		this.cntFields = value;
	}

	/**
	 * Gets the value of the fields property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the fields property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFields().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Long }
	 * 
	 * 
	 */
	public List<Long> getFields() {
		// Null until the first call or until JAXB meets a fields element. After that, the same
		// list is always returned.
		if (fields == null) {
			fields = new ArrayList<>();
		}
		return this.fields;
	}

}
