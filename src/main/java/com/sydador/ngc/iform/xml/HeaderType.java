package com.sydador.ngc.iform.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * HeaderType represents machine specific information. For example size and
 * clients. defName Mask name. cnt Mask id.
 * 
 * kind Possible values are:
 * 
 * <pre>
 * 	maskIndex: default for masks producing an index maskQuery maskProtocol
 * </pre>
 * 
 * singleAcl Mask may only be executed by a single group. aclList Mask may only
 * be executed by a list of group ids. cntGroups Fields inside this mask may
 * only be changed by the specified list of group ids. cNormal Internal color
 * constant for the elements/controls inside a mask. cFillFrom Internal color
 * constant for the elements/controls inside a mask. cFillTo Internal color
 * constant for the elements/controls inside a mask. hasToolbar Possible values
 * are: true | false (default) frameposition corresponding to UI item
 * `frameposition` wx Width of client area (x petel). wy Height of client area
 * (y pixel). noLocalization Possible values are: true | false (default)
 * targetClients List of required clients.
 * 
 * <pre>
 *  cSet corresponding to UI item `set`
 * </pre>
 * 
 * cTextSet corresponding to UI item `textset`
 * 
 * <pre>
 * cText corresponding to UI item `text`
 * </pre>
 * 
 * title corresponding to UI item `label`
 * 
 * script eventmask header
 * 
 * <br>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderType", propOrder = { "defName", "cnt", "wx", "wy", "kind", "singleAcl", "aclList", "cntGroups",
		"cNormal", "cFillFrom", "cFillTo", "hasToolbar", "frameposition", "noLocalization", "targetClients", "cSet",
		"cTextSet", "cText", "layoutVersion", "paneLayout", "title", "script" })
public class HeaderType implements Serializable {

	// Field access: JAXB binds the fields and ignores the accessors. propOrder names all 22 fields
	// in output order, and a new field needs an entry there or building the JAXB context fails.
	private static final long serialVersionUID = 1L;
	// required=true affects only a generated schema. Without validation, a missing defName leaves
	// this null.
	@XmlElement(required = true)
	protected String defName;
	// unsignedShort runs from 0 to 65535 and is held in an int. cnt, wx and wy share this range,
	// and their setters do not check it.
	@XmlSchemaType(name = "unsignedShort")
	protected int cnt;
	@XmlSchemaType(name = "unsignedShort")
	protected int wx;
	@XmlSchemaType(name = "unsignedShort")
	protected int wy;
	// JAXB maps the element text through the XmlEnumValue strings of HeaderKindType, so only
	// maskIndex, maskQuery and maskProtocol bind to a constant.
	@XmlElement(required = true)
	protected HeaderKindType kind;
	// Kept as plain text. Nothing here parses or checks it, and aclList below is handled the same
	// way.
	@XmlElement(required = true)
	protected String singleAcl;
	@XmlElement(required = true)
	protected String aclList;
	// unsignedInt, 0 to 4294967295, held in a long because int stops at 2147483647. cNormal,
	// cFillFrom, cFillTo, cSet, cTextSet, cText and layoutVersion use the same mapping.
	@XmlSchemaType(name = "unsignedInt")
	protected long cntGroups;
	@XmlSchemaType(name = "unsignedInt")
	protected long cNormal;
	@XmlSchemaType(name = "unsignedInt")
	protected long cFillFrom;
	@XmlSchemaType(name = "unsignedInt")
	protected long cFillTo;
	// The default false matches the primitive default, so an absent element also reads as false.
	@XmlElement(defaultValue = "false")
	protected boolean hasToolbar;
	// Has no schema type annotation, so it binds as a signed xs:long, unlike the unsignedInt
	// fields around it.
	protected long frameposition;
	// Same default rule as hasToolbar: a missing element reads as false.
	@XmlElement(defaultValue = "false")
	protected boolean noLocalization;
	// XmlList writes all entries into one targetClients element as whitespace-separated values
	// instead of one element per entry. An entry's XML form therefore must not contain whitespace.
	@XmlList
	@XmlElement(required = true)
	protected List<TargetClientsType> targetClients;
	@XmlSchemaType(name = "unsignedInt")
	protected long cSet;
	@XmlSchemaType(name = "unsignedInt")
	protected long cTextSet;
	@XmlSchemaType(name = "unsignedInt")
	protected long cText;
	@XmlSchemaType(name = "unsignedInt")
	protected long layoutVersion;
	// Primitive, so a missing paneLayout element reads as false.
	protected boolean paneLayout;
	@XmlElement(required = true)
	protected String title;
	// Optional. A header without a script element unmarshals with this null.
	protected ScriptType script;

	/**
	 * Ruft den Wert der defName-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDefName() {
		return defName;
	}

	/**
	 * Legt den Wert der defName-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDefName(String value) {
		this.defName = value;
	}

	/**
	 * Ruft den Wert der cnt-Eigenschaft ab.
	 * 
	 */
	public int getCnt() {
		return cnt;
	}

	/**
	 * Legt den Wert der cnt-Eigenschaft fest.
	 * 
	 */
	public void setCnt(int value) {
		this.cnt = value;
	}

	/**
	 * Ruft den Wert der wx-Eigenschaft ab.
	 * 
	 */
	public int getWx() {
		return wx;
	}

	/**
	 * Legt den Wert der wx-Eigenschaft fest.
	 * 
	 */
	public void setWx(int value) {
		this.wx = value;
	}

	/**
	 * Ruft den Wert der wy-Eigenschaft ab.
	 * 
	 */
	public int getWy() {
		return wy;
	}

	/**
	 * Legt den Wert der wy-Eigenschaft fest.
	 * 
	 */
	public void setWy(int value) {
		this.wy = value;
	}

	/**
	 * Ruft den Wert der kind-Eigenschaft ab.
	 * 
	 * @return possible object is {@link HeaderKindType }
	 * 
	 */
	public HeaderKindType getKind() {
		return kind;
	}

	/**
	 * Legt den Wert der kind-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link HeaderKindType }
	 * 
	 */
	public void setKind(HeaderKindType value) {
		this.kind = value;
	}

	/**
	 * Ruft den Wert der singleAcl-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSingleAcl() {
		return singleAcl;
	}

	/**
	 * Legt den Wert der singleAcl-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSingleAcl(String value) {
		this.singleAcl = value;
	}

	/**
	 * Ruft den Wert der aclList-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAclList() {
		return aclList;
	}

	/**
	 * Legt den Wert der aclList-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAclList(String value) {
		this.aclList = value;
	}

	/**
	 * Ruft den Wert der cntGroups-Eigenschaft ab.
	 * 
	 */
	public long getCntGroups() {
		return cntGroups;
	}

	/**
	 * Legt den Wert der cntGroups-Eigenschaft fest.
	 * 
	 */
	public void setCntGroups(long value) {
		this.cntGroups = value;
	}

	/**
	 * Ruft den Wert der cNormal-Eigenschaft ab.
	 * 
	 */
	public long getCNormal() {
		return cNormal;
	}

	/**
	 * Legt den Wert der cNormal-Eigenschaft fest.
	 * 
	 */
	public void setCNormal(long value) {
		this.cNormal = value;
	}

	/**
	 * Ruft den Wert der cFillFrom-Eigenschaft ab.
	 * 
	 */
	public long getCFillFrom() {
		return cFillFrom;
	}

	/**
	 * Legt den Wert der cFillFrom-Eigenschaft fest.
	 * 
	 */
	public void setCFillFrom(long value) {
		this.cFillFrom = value;
	}

	/**
	 * Ruft den Wert der cFillTo-Eigenschaft ab.
	 * 
	 */
	public long getCFillTo() {
		return cFillTo;
	}

	/**
	 * Legt den Wert der cFillTo-Eigenschaft fest.
	 * 
	 */
	public void setCFillTo(long value) {
		this.cFillTo = value;
	}

	/**
	 * Ruft den Wert der hasToolbar-Eigenschaft ab.
	 * 
	 */
	public boolean isHasToolbar() {
		return hasToolbar;
	}

	/**
	 * Legt den Wert der hasToolbar-Eigenschaft fest.
	 * 
	 */
	public void setHasToolbar(boolean value) {
		this.hasToolbar = value;
	}

	/**
	 * Ruft den Wert der frameposition-Eigenschaft ab.
	 * 
	 */
	public long getFrameposition() {
		return frameposition;
	}

	/**
	 * Legt den Wert der frameposition-Eigenschaft fest.
	 * 
	 */
	public void setFrameposition(long value) {
		this.frameposition = value;
	}

	/**
	 * Ruft den Wert der noLocalization-Eigenschaft ab.
	 * 
	 */
	public boolean isNoLocalization() {
		return noLocalization;
	}

	/**
	 * Legt den Wert der noLocalization-Eigenschaft fest.
	 * 
	 */
	public void setNoLocalization(boolean value) {
		this.noLocalization = value;
	}

	/**
	 * Gets the value of the targetClients property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the targetClients property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTargetClients().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TargetClientsType }
	 * 
	 * 
	 */
	public List<TargetClientsType> getTargetClients() {
		// Created on first access, so the getter never returns null even when the XML had no
		// targetClients.
		if (targetClients == null) {
			targetClients = new ArrayList<TargetClientsType>();
		}
		return this.targetClients;
	}

	/**
	 * Ruft den Wert der cSet-Eigenschaft ab.
	 * 
	 */
	public long getCSet() {
		return cSet;
	}

	/**
	 * Legt den Wert der cSet-Eigenschaft fest.
	 * 
	 */
	public void setCSet(long value) {
		this.cSet = value;
	}

	/**
	 * Ruft den Wert der cTextSet-Eigenschaft ab.
	 * 
	 */
	public long getCTextSet() {
		return cTextSet;
	}

	/**
	 * Legt den Wert der cTextSet-Eigenschaft fest.
	 * 
	 */
	public void setCTextSet(long value) {
		this.cTextSet = value;
	}

	/**
	 * Ruft den Wert der cText-Eigenschaft ab.
	 * 
	 */
	public long getCText() {
		return cText;
	}

	/**
	 * Legt den Wert der cText-Eigenschaft fest.
	 * 
	 */
	public void setCText(long value) {
		this.cText = value;
	}

	/**
	 * Ruft den Wert der layoutVersion-Eigenschaft ab.
	 * 
	 */
	public long getLayoutVersion() {
		return layoutVersion;
	}

	/**
	 * Legt den Wert der layoutVersion-Eigenschaft fest.
	 * 
	 */
	public void setLayoutVersion(long value) {
		this.layoutVersion = value;
	}

	/**
	 * Ruft den Wert der paneLayout-Eigenschaft ab.
	 * 
	 */
	public boolean isPaneLayout() {
		return paneLayout;
	}

	/**
	 * Legt den Wert der paneLayout-Eigenschaft fest.
	 * 
	 */
	public void setPaneLayout(boolean value) {
		this.paneLayout = value;
	}

	/**
	 * Ruft den Wert der title-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Legt den Wert der title-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTitle(String value) {
		this.title = value;
	}

	/**
	 * Ruft den Wert der script-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ScriptType }
	 * 
	 */
	public ScriptType getScript() {
		return script;
	}

	/**
	 * Legt den Wert der script-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ScriptType }
	 * 
	 */
	public void setScript(ScriptType value) {
		this.script = value;
	}

}
