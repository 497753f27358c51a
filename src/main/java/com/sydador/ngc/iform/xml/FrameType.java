package com.sydador.ngc.iform.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Frame is used to create both LTCL and LTUS controls.
 * <p>
 * <p>
 * Java-Klasse für FrameType complex type.
 * <p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FrameType", propOrder = { "font", "pos", "cFrame", "cFill", "collapsible", "defaultButtonBarExistent",
		"text", "label", "button", "editField", "result", "tabList", "viewer", "bitmap", "include", "mashup",
		"thumbnail" })
public class FrameType implements Serializable {

	// Because access is by field, JAXB reads and writes these fields directly and ignores the
	// accessors below. Every bound field must appear in propOrder, which also sets the order in
	// which child elements are written. Java serialization of an instance also needs every
	// referenced type to be Serializable.
	private static final long serialVersionUID = 1L;
	// Not marked required, so a frame without a font element unmarshals with this left null.
	protected FontType font;
	// required=true only shows up in a generated schema. Without schema validation, a missing pos
	// element just leaves this null.
	@XmlElement(required = true)
	protected PosType pos;
	// The schema type unsignedInt ranges from 0 to 4294967295, which does not fit a Java int (max
	// 2147483647), so a long holds it. The setter does not check the range.
	@XmlSchemaType(name = "unsignedInt")
	protected long cFrame;
	// Same range, and the same reason for using long, as cFrame.
	@XmlSchemaType(name = "unsignedInt")
	protected long cFill;
	// Primitive, so an absent element reads as false and cannot be told apart from an explicit
	// false. This spelling, collapsible, is the element name; GroupboxType uses collapsable, so
	// values copied between the two must be mapped by name.
	protected boolean collapsible;
	// Primitive like collapsible, so a missing element also reads as false.
	protected boolean defaultButtonBarExistent;
	// Required only in a generated schema. An unvalidated document without text leaves this null.
	@XmlElement(required = true)
	protected String text;
	// The explicit capitalised name is the XML element name, so renaming the field alone does not
	// change the XML. Each list entry is written as its own Label element.
	@XmlElement(name = "Label")
	protected List<LabelType> label;
	@XmlElement(name = "Button")
	protected List<ButtonType> button;
	@XmlElement(name = "EditField")
	protected List<EditFieldType> editField;
	@XmlElement(name = "Result")
	protected List<ResultType> result;
	@XmlElement(name = "TabList")
	protected List<TabListType> tabList;
	@XmlElement(name = "Viewer")
	protected List<ViewerType> viewer;
	@XmlElement(name = "Bitmap")
	protected List<BitmapType> bitmap;
	@XmlElement(name = "Include")
	protected List<IncludeType> include;
	@XmlElement(name = "Mashup")
	protected List<MashupType> mashup;
	@XmlElement(name = "Thumbnail")
	protected List<ThumbnailType> thumbnail;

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
	 * Ruft den Wert der cFrame-Eigenschaft ab.
	 * 
	 */
	public long getCFrame() {
		return cFrame;
	}

	/**
	 * Legt den Wert der cFrame-Eigenschaft fest.
	 * 
	 */
	public void setCFrame(long value) {
		this.cFrame = value;
	}

	/**
	 * Ruft den Wert der cFill-Eigenschaft ab.
	 * 
	 */
	public long getCFill() {
		return cFill;
	}

	/**
	 * Legt den Wert der cFill-Eigenschaft fest.
	 * 
	 */
	public void setCFill(long value) {
		this.cFill = value;
	}

	/**
	 * Ruft den Wert der collapsible-Eigenschaft ab.
	 * 
	 */
	public boolean isCollapsible() {
		return collapsible;
	}

	/**
	 * Legt den Wert der collapsible-Eigenschaft fest.
	 * 
	 */
	public void setCollapsible(boolean value) {
		this.collapsible = value;
	}

	/**
	 * Ruft den Wert der defaultButtonBarExistent-Eigenschaft ab.
	 * 
	 */
	public boolean isDefaultButtonBarExistent() {
		return defaultButtonBarExistent;
	}

	/**
	 * Legt den Wert der defaultButtonBarExistent-Eigenschaft fest.
	 * 
	 */
	public void setDefaultButtonBarExistent(boolean value) {
		this.defaultButtonBarExistent = value;
	}

	/**
	 * Ruft den Wert der text-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getText() {
		return text;
	}

	/**
	 * Legt den Wert der text-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setText(String value) {
		this.text = value;
	}

	/**
	 * Gets the value of the label property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the label property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLabel().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LabelType }
	 * 
	 * 
	 */
	public List<LabelType> getLabel() {
		// JAXB fills the field directly and leaves it null when no Label element is present, so
		// this lazy creation is what keeps the getter from ever returning null. On a new object it
		// allocates an empty list, which marshals to no elements.
		if (label == null) {
			label = new ArrayList<>();
		}
		return this.label;
	}

	/**
	 * Gets the value of the button property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the button property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getButton().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ButtonType }
	 * 
	 * 
	 */
	public List<ButtonType> getButton() {
		// Same lazy pattern as getLabel. The first call creates the list and later calls return
		// that same instance, so additions stay visible.
		if (button == null) {
			button = new ArrayList<>();
		}
		return this.button;
	}

	/**
	 * Gets the value of the editField property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the editField property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEditField().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link EditFieldType }
	 * 
	 * 
	 */
	public List<EditFieldType> getEditField() {
		if (editField == null) {
			editField = new ArrayList<>();
		}
		return this.editField;
	}

	/**
	 * Gets the value of the result property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the result property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getResult().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ResultType }
	 * 
	 * 
	 */
	public List<ResultType> getResult() {
		// Result entries are written after EditField and before TabList, following propOrder, no
		// matter when they were added.
		if (result == null) {
			result = new ArrayList<>();
		}
		return this.result;
	}

	/**
	 * Gets the value of the tabList property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the tabList property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTabList().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TabListType }
	 * 
	 * 
	 */
	public List<TabListType> getTabList() {
		if (tabList == null) {
			tabList = new ArrayList<>();
		}
		return this.tabList;
	}

	/**
	 * Gets the value of the viewer property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the viewer property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getViewer().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ViewerType }
	 * 
	 * 
	 */
	public List<ViewerType> getViewer() {
		if (viewer == null) {
			viewer = new ArrayList<>();
		}
		return this.viewer;
	}

	/**
	 * Gets the value of the bitmap property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the bitmap property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getBitmap().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link BitmapType }
	 * 
	 * 
	 */
	public List<BitmapType> getBitmap() {
		if (bitmap == null) {
			bitmap = new ArrayList<>();
		}
		return this.bitmap;
	}

	/**
	 * Gets the value of the include property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the include property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInclude().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link IncludeType }
	 * 
	 * 
	 */
	public List<IncludeType> getInclude() {
		if (include == null) {
			include = new ArrayList<>();
		}
		return this.include;
	}

	/**
	 * Gets the value of the mashup property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the mashup property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMashup().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MashupType }
	 * 
	 * 
	 */
	public List<MashupType> getMashup() {
		if (mashup == null) {
			mashup = new ArrayList<>();
		}
		return this.mashup;
	}

	/**
	 * Gets the value of the thumbnail property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the thumbnail property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getThumbnail().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ThumbnailType }
	 * 
	 * 
	 */
	public List<ThumbnailType> getThumbnail() {
		// Thumbnail is the last child in propOrder, so these elements always close the frame's
		// content.
		if (thumbnail == null) {
			thumbnail = new ArrayList<>();
		}
		return this.thumbnail;
	}

}
