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
 * Hidden and Form are special elements that combine all the possible other
 * groups and treat them as hidden elements.
 * 
 * <br>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HiddenType", propOrder = { "label", "button", "connection", "editField", "frame", "groupbox", "result",
		"tabList", "viewer", "bitmap", "mashup", "thumbnail" })
public class HiddenType implements Serializable {

	// Holds only lists and no scalar fields, so every child group is optional. Compared with
	// FrameType and GroupboxType, it adds Connection and Groupbox lists and has no Include list.
	// propOrder sets the element output order.
	private static final long serialVersionUID = 1L;
	// The capitalised names are the XML element names, and each list entry is written as its own
	// element.
	@XmlElement(name = "Label")
	protected List<LabelType> label;
	@XmlElement(name = "Button")
	protected List<ButtonType> button;
	// Connection elements are written after Button and before EditField, as propOrder requires.
	@XmlElement(name = "Connection")
	protected List<ConnectionType> connection;
	@XmlElement(name = "EditField")
	protected List<EditFieldType> editField;
	@XmlElement(name = "Frame")
	protected List<FrameType> frame;
	// Group boxes can hold their own frames, so a hidden section reaches frames both directly and
	// through this list. Code that collects every frame must walk both.
	@XmlElement(name = "Groupbox")
	protected List<GroupboxType> groupbox;
	@XmlElement(name = "Result")
	protected List<ResultType> result;
	@XmlElement(name = "TabList")
	protected List<TabListType> tabList;
	@XmlElement(name = "Viewer")
	protected List<ViewerType> viewer;
	@XmlElement(name = "Bitmap")
	protected List<BitmapType> bitmap;
	@XmlElement(name = "Mashup")
	protected List<MashupType> mashup;
	@XmlElement(name = "Thumbnail")
	protected List<ThumbnailType> thumbnail;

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
		// JAXB leaves the field null when no Label element appears. This lazy creation keeps the
		// getter from returning null.
		if (label == null) {
			label = new ArrayList<LabelType>();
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
		if (button == null) {
			button = new ArrayList<ButtonType>();
		}
		return this.button;
	}

	/**
	 * Gets the value of the connection property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the connection property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getConnection().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConnectionType }
	 * 
	 * 
	 */
	public List<ConnectionType> getConnection() {
		// The same lazy pattern applies. Repeated calls return one shared list, so changes made
		// through it are marshalled.
		if (connection == null) {
			connection = new ArrayList<ConnectionType>();
		}
		return this.connection;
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
			editField = new ArrayList<EditFieldType>();
		}
		return this.editField;
	}

	/**
	 * Gets the value of the frame property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the frame property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFrame().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FrameType }
	 * 
	 * 
	 */
	public List<FrameType> getFrame() {
		if (frame == null) {
			frame = new ArrayList<FrameType>();
		}
		return this.frame;
	}

	/**
	 * Gets the value of the groupbox property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the groupbox property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGroupbox().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GroupboxType }
	 * 
	 * 
	 */
	public List<GroupboxType> getGroupbox() {
		// Returns the live list. Adding here is the only way to attach a group box, since there is
		// no setter.
		if (groupbox == null) {
			groupbox = new ArrayList<GroupboxType>();
		}
		return this.groupbox;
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
		if (result == null) {
			result = new ArrayList<ResultType>();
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
			tabList = new ArrayList<TabListType>();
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
			viewer = new ArrayList<ViewerType>();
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
			bitmap = new ArrayList<BitmapType>();
		}
		return this.bitmap;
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
			mashup = new ArrayList<MashupType>();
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
		// Thumbnail is last in propOrder, so these elements always close the hidden section.
		if (thumbnail == null) {
			thumbnail = new ArrayList<ThumbnailType>();
		}
		return this.thumbnail;
	}

}
