package com.sydador.ngc.iform.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TabListType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TabListType", propOrder = {
    "font",
    "pos",
    "tabCnt",
    "requiredRights",
    "tabs",
    "title",
    "tabPosition"
})
public class TabListType implements Serializable {

    // Instances serialized with this id can only be read back while it stays 1 and the fields stay
    // compatible.
    private static final long serialVersionUID = 1L;
    
    // font has no required flag, so it may be absent from the document, and the getter then
    // returns null.
    protected FontType font;
    @XmlElement(required = true)
    protected PosType pos;
    // tabCnt and requiredRights are primitives. An absent element leaves them at 0, so "missing"
    // and "zero" cannot be told apart.
    protected int tabCnt;
    protected long requiredRights;
    @XmlElement(required = true)
    protected List<TabType> tabs;
    @XmlElement(required = true)
    protected String title;
    // tabPosition is required by the schema but has no default. It stays null until set or
    // unmarshalled.
    @XmlElement(required = true)
    protected TabPositionType tabPosition;

    /**
     * Gets the value of the font property.
     * 
     * @return
     *     possible object is
     *     {@link FontType }
     *     
     */
    public FontType getFont() {
        return font;
    }

    /**
     * Sets the value of the font property.
     * 
     * @param value
     *     allowed object is
     *     {@link FontType }
     *     
     */
    public void setFont(FontType value) {
        this.font = value;
    }

    /**
     * Gets the value of the pos property.
     * 
     * @return
     *     possible object is
     *     {@link PosType }
     *     
     */
    public PosType getPos() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     * 
     * @param value
     *     allowed object is
     *     {@link PosType }
     *     
     */
    public void setPos(PosType value) {
        this.pos = value;
    }

    /**
     * Gets the value of the tabCnt property.
     * 
     */
    public int getTabCnt() {
        return tabCnt;
    }

    /**
     * Sets the value of the tabCnt property.
     * 
     */
    public void setTabCnt(int value) {
        this.tabCnt = value;
    }

    /**
     * Gets the value of the requiredRights property.
     * 
     */
    public long getRequiredRights() {
        return requiredRights;
    }

    /**
     * Sets the value of the requiredRights property.
     * 
     */
    public void setRequiredRights(long value) {
        this.requiredRights = value;
    }

    /**
     * Gets the value of the tabs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tabs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTabs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TabType }
     * 
     * 
     */
    public List<TabType> getTabs() {
        // This getter is created lazily and never returns null. Nothing here keeps tabCnt equal to
        // the size of this list; callers set both.
        if (tabs == null) {
            tabs = new ArrayList<TabType>();
        }
        return this.tabs;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the tabPosition property.
     * 
     * @return
     *     possible object is
     *     {@link TabPositionType }
     *     
     */
    public TabPositionType getTabPosition() {
        return tabPosition;
    }

    /**
     * Sets the value of the tabPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link TabPositionType }
     *     
     */
    public void setTabPosition(TabPositionType value) {
        this.tabPosition = value;
    }

}
