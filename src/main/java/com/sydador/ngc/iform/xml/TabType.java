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
 * <p>Java class for TabType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TabType", propOrder = {
    "text",
    "groupName",
    "hotkey",
    "index",
    "label",
    "button",
    "editField",
    "groupbox",
    "result",
    "tabList",
    "viewer",
    "bitmap",
    "include",
    "mashup",
    "thumbnail"
})
public class TabType implements Serializable {

    // Instances serialized with this id can only be read back while it stays 1 and the fields stay
    // compatible.
    private static final long serialVersionUID = 1L;

    // text and groupName are required by the schema, but nothing here stops them from being null.
    @XmlElement(required = true)
    protected String text;
    @XmlElement(required = true)
    protected String groupName;
    // hotkey is optional, so it is null when the element is absent.
    protected HotkeyType hotkey;
    // The schema range is 0 to 65535. An int holds all of it, where a short would stop at 32767.
    // The setter passes any int through unchanged.
    @XmlSchemaType(name = "unsignedShort")
    protected int index;
    // Each list maps a repeated element with a capitalised name, such as Label. Marshalling
    // follows propOrder and writes every Label before any Button, and so on. The relative order of
    // different control kinds inside a tab is therefore not kept when a document is read and
    // written back.
    @XmlElement(name = "Label")
    protected List<LabelType> label;
    @XmlElement(name = "Button")
    protected List<ButtonType> button;
    @XmlElement(name = "EditField")
    protected List<EditFieldType> editField;
    @XmlElement(name = "Groupbox")
    protected List<GroupboxType> groupbox;
    @XmlElement(name = "Result")
    protected List<ResultType> result;
    // This list holds nested TabListType entries, whose tabs are TabType again, so tabs can
    // contain tab lists recursively.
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
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the groupName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Sets the value of the groupName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupName(String value) {
        this.groupName = value;
    }

    /**
     * Gets the value of the hotkey property.
     * 
     * @return
     *     possible object is
     *     {@link HotkeyType }
     *     
     */
    public HotkeyType getHotkey() {
        return hotkey;
    }

    /**
     * Sets the value of the hotkey property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotkeyType }
     *     
     */
    public void setHotkey(HotkeyType value) {
        this.hotkey = value;
    }

    /**
     * Gets the value of the index property.
     * 
     */
    public int getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     * 
     */
    public void setIndex(int value) {
        this.index = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the label property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLabel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LabelType }
     * 
     * 
     */
    public List<LabelType> getLabel() {
        // The list is created on first access, so this never returns null. An empty list marshals
        // to no Label elements, so empty and absent look the same in XML.
        if (label == null) {
            label = new ArrayList<LabelType>();
        }
        return this.label;
    }

    /**
     * Gets the value of the button property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the button property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getButton().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ButtonType }
     * 
     * 
     */
    public List<ButtonType> getButton() {
        // The list is created lazily and never returns null. Items added through the returned list
        // are what gets marshalled.
        if (button == null) {
            button = new ArrayList<ButtonType>();
        }
        return this.button;
    }

    /**
     * Gets the value of the editField property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the editField property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEditField().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EditFieldType }
     * 
     * 
     */
    public List<EditFieldType> getEditField() {
        // The list is created lazily and never returns null. Changes to the returned list change
        // this object.
        if (editField == null) {
            editField = new ArrayList<EditFieldType>();
        }
        return this.editField;
    }

    /**
     * Gets the value of the groupbox property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the groupbox property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroupbox().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GroupboxType }
     * 
     * 
     */
    public List<GroupboxType> getGroupbox() {
        // The list is created lazily and never returns null. An empty list writes no Groupbox
        // elements.
        if (groupbox == null) {
            groupbox = new ArrayList<GroupboxType>();
        }
        return this.groupbox;
    }

    /**
     * Gets the value of the result property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the result property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResult().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResultType }
     * 
     * 
     */
    public List<ResultType> getResult() {
        // The list is created lazily and never returns null. An empty list writes no Result
        // elements.
        if (result == null) {
            result = new ArrayList<ResultType>();
        }
        return this.result;
    }

    /**
     * Gets the value of the tabList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tabList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTabList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TabListType }
     * 
     * 
     */
    public List<TabListType> getTabList() {
        // The list is created lazily and never returns null. Adding this tab's own parent list
        // here would create a cycle that marshalling cannot end.
        if (tabList == null) {
            tabList = new ArrayList<TabListType>();
        }
        return this.tabList;
    }

    /**
     * Gets the value of the viewer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the viewer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getViewer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ViewerType }
     * 
     * 
     */
    public List<ViewerType> getViewer() {
        // The list is created lazily and never returns null. An empty list writes no Viewer
        // elements.
        if (viewer == null) {
            viewer = new ArrayList<ViewerType>();
        }
        return this.viewer;
    }

    /**
     * Gets the value of the bitmap property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bitmap property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBitmap().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BitmapType }
     * 
     * 
     */
    public List<BitmapType> getBitmap() {
        // The list is created lazily and never returns null. An empty list writes no Bitmap
        // elements.
        if (bitmap == null) {
            bitmap = new ArrayList<BitmapType>();
        }
        return this.bitmap;
    }

    /**
     * Gets the value of the include property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the include property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInclude().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IncludeType }
     * 
     * 
     */
    public List<IncludeType> getInclude() {
        // The list is created lazily and never returns null. An empty list writes no Include
        // elements.
        if (include == null) {
            include = new ArrayList<IncludeType>();
        }
        return this.include;
    }

    /**
     * Gets the value of the mashup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mashup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMashup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MashupType }
     * 
     * 
     */
    public List<MashupType> getMashup() {
        // The list is created lazily and never returns null. An empty list writes no Mashup
        // elements.
        if (mashup == null) {
            mashup = new ArrayList<MashupType>();
        }
        return this.mashup;
    }

    /**
     * Gets the value of the thumbnail property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the thumbnail property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getThumbnail().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ThumbnailType }
     * 
     * 
     */
    public List<ThumbnailType> getThumbnail() {
        // The list is created lazily and never returns null. An empty list writes no Thumbnail
        // elements.
        if (thumbnail == null) {
            thumbnail = new ArrayList<ThumbnailType>();
        }
        return this.thumbnail;
    }

}
