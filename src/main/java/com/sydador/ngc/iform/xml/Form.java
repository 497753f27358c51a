package com.sydador.ngc.iform.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Description of a form. Property "name" is the name of the form. Header - Description of the form header Groups - List of radio button groups. Label - List of labels (Text). Button - List of
 * buttons. EditField - List of edit fields. Frame - List of frame fields (sub forms within this form). Groupbox - A box containing edit fields or labels or buttons. Result - A list to show the
 * results. TabList - A tab list. Viewer - A viewer. (Bitmap, fulltext, document container) ToolBar - A toolbar. Bitmap - A bitmap. Hidden - Info about some hidden functions. Connection - Connection
 * to other Servers or UIFs. Include - A include.
 * 
 * <p>Java class for Form complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Form", propOrder = {
    "name",
    "header",
    "paneLayout",
    "groups",
    "label",
    "button",
    "connection",
    "editField",
    "frame",
    "groupbox",
    "result",
    "tabList",
    "toolbar",
    "viewer",
    "bitmap",
    "hidden",
    "include",
    "mashup",
    "thumbnail"
})
public class Form implements Serializable
{
    // FIELD access means JAXB fills these fields directly, including the lists, so the getters'
    // lazy creation plays no part in unmarshalling. Marshalling writes elements in propOrder: for
    // example, all Label elements come before all Button elements, and Connection comes before
    // EditField. Renaming a field requires changing its propOrder entry too. Java serialization
    // covers every referenced element object, each of which must itself be serializable.
    private final static long serialVersionUID = 1L;
    // This is the only element here with a lowercase name; the others set an explicit capitalised
    // name.
    @XmlElement(required = true)
    protected String name;
    // Required in the schema only. Without schema validation a missing Header leaves null, and a
    // null header is simply omitted on marshal.
    @XmlElement(name = "Header", required = true)
    protected HeaderType header;
    // A single optional element, null when absent.
    @XmlElement(name = "PaneLayout")
    protected PaneLayoutType paneLayout;
    // Each GroupType is written as its own repeated "Groups" element, with no wrapper around the
    // list. The same applies to every list field below.
    @XmlElement(name = "Groups")
    protected List<GroupType> groups;
    @XmlElement(name = "Label")
    protected List<LabelType> label;
    @XmlElement(name = "Button")
    protected List<ButtonType> button;
    @XmlElement(name = "Connection")
    protected List<ConnectionType> connection;
    @XmlElement(name = "EditField")
    protected List<EditFieldType> editField;
    @XmlElement(name = "Frame")
    protected List<FrameType> frame;
    @XmlElement(name = "Groupbox")
    protected List<GroupboxType> groupbox;
    @XmlElement(name = "Result")
    protected List<ResultType> result;
    @XmlElement(name = "TabList")
    protected List<TabListType> tabList;
    // A single optional element, unlike its list neighbours, so it has a setter and may be null.
    @XmlElement(name = "Toolbar")
    protected ToolbarType toolbar;
    @XmlElement(name = "Viewer")
    protected List<ViewerType> viewer;
    @XmlElement(name = "Bitmap")
    protected List<BitmapType> bitmap;
    // Like toolbar, this is one optional element and is null when absent.
    @XmlElement(name = "Hidden")
    protected HiddenType hidden;
    @XmlElement(name = "Include")
    protected List<IncludeType> include;
    @XmlElement(name = "Mashup")
    protected List<MashupType> mashup;
    @XmlElement(name = "Thumbnail")
    protected List<ThumbnailType> thumbnail;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the header property.
     * 
     * @return
     *     possible object is {@link HeaderType }
     * 
     */
    public HeaderType getHeader() {
        return header;
    }

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *     allowed object is {@link HeaderType }
     * 
     */
    public void setHeader(HeaderType value) {
        this.header = value;
    }

    /**
     * Gets the value of the paneLayout property.
     * 
     * @return
     *     possible object is {@link PaneLayoutType }
     * 
     */
    public PaneLayoutType getPaneLayout() {
        return paneLayout;
    }

    /**
     * Sets the value of the paneLayout property.
     * 
     * @param value
     *     allowed object is {@link PaneLayoutType }
     * 
     */
    public void setPaneLayout(PaneLayoutType value) {
        this.paneLayout = value;
    }

    /**
     * Gets the value of the groups property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the groups property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GroupType }
     * 
     * 
     */
    public List<GroupType> getGroups() {
        // Creating the list lazily means callers never see null. An empty list and a null field
        // both marshal to no Groups elements.
        if (groups == null) {
            groups = new ArrayList<GroupType>();
        }
        // The same instance is returned on every call. With no setter, replacing the contents
        // means clearing and refilling this list.
        return this.groups;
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Label
        // elements.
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Button
        // elements.
        if (button == null) {
            button = new ArrayList<ButtonType>();
        }
        return this.button;
    }

    /**
     * Gets the value of the connection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the connection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConnection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConnectionType }
     * 
     * 
     */
    public List<ConnectionType> getConnection() {
        // Lazy like getGroups: this never returns null, and an empty list writes no Connection
        // elements.
        if (connection == null) {
            connection = new ArrayList<ConnectionType>();
        }
        return this.connection;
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
        // Lazy like getGroups: this never returns null, and an empty list writes no EditField
        // elements.
        if (editField == null) {
            editField = new ArrayList<EditFieldType>();
        }
        return this.editField;
    }

    /**
     * Gets the value of the frame property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the frame property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFrame().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FrameType }
     * 
     * 
     */
    public List<FrameType> getFrame() {
        // Lazy like getGroups: this never returns null, and an empty list writes no Frame
        // elements.
        if (frame == null) {
            frame = new ArrayList<FrameType>();
        }
        return this.frame;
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Groupbox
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Result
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
        // Lazy like getGroups: this never returns null, and an empty list writes no TabList
        // elements.
        if (tabList == null) {
            tabList = new ArrayList<TabListType>();
        }
        return this.tabList;
    }

    /**
     * Gets the value of the toolbar property.
     * 
     * @return
     *     possible object is {@link ToolbarType }
     * 
     */
    public ToolbarType getToolbar() {
        return toolbar;
    }

    /**
     * Sets the value of the toolbar property.
     * 
     * @param value
     *     allowed object is {@link ToolbarType }
     * 
     */
    public void setToolbar(ToolbarType value) {
        this.toolbar = value;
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Viewer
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Bitmap
        // elements.
        if (bitmap == null) {
            bitmap = new ArrayList<BitmapType>();
        }
        return this.bitmap;
    }

    /**
     * Gets the value of the hidden property.
     * 
     * @return
     *     possible object is {@link HiddenType }
     * 
     */
    public HiddenType getHidden() {
        return hidden;
    }

    /**
     * Sets the value of the hidden property.
     * 
     * @param value
     *     allowed object is {@link HiddenType }
     * 
     */
    public void setHidden(HiddenType value) {
        this.hidden = value;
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Include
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Mashup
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
        // Lazy like getGroups: this never returns null, and an empty list writes no Thumbnail
        // elements.
        if (thumbnail == null) {
            thumbnail = new ArrayList<ThumbnailType>();
        }
        return this.thumbnail;
    }

}
