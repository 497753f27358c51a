package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewerType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewerType", propOrder = {
    "pos",
    "frameScale",
    "hasMenu",
    "kind",
    "frameColor",
    "combineFocus",
    "ocrLasso",
    "saveScale",
    "hasToolbar",
    "thumbnailView",
    "thumbnailPos",
    "structureView",
    "toolbar",
    "title"
})
public class ViewerType implements Serializable {

    // Instances serialized with this id can only be read back while it stays 1 and the fields stay
    // compatible.
    private static final long serialVersionUID = 1L;
    // pos is required by the schema and is null until set or unmarshalled.
    @XmlElement(required = true)
    protected PosType pos;
    // The unsignedInt range of 0 to 4294967295 exceeds int, hence long. The setter accepts any
    // long, including negatives.
    @XmlSchemaType(name = "unsignedInt")
    protected long frameScale;
    // An absent element leaves the primitive false, the same as the declared default, so the two
    // cannot be told apart. This holds for every boolean here.
    @XmlElement(defaultValue = "false")
    protected boolean hasMenu;
    // The unsignedByte range of 0 to 255 exceeds byte, which stops at 127, hence short. Any short
    // can be set.
    @XmlSchemaType(name = "unsignedByte")
    protected short kind;
    // This is held as long for the same reason as frameScale. For example, 4294967295 fits only in
    // a long. Values outside the unsignedInt range are not rejected here.
    @XmlSchemaType(name = "unsignedInt")
    protected long frameColor;
    @XmlElement(defaultValue = "false")
    protected boolean combineFocus;
    @XmlElement(defaultValue = "false")
    protected boolean ocrLasso;
    @XmlElement(defaultValue = "false")
    protected boolean saveScale;
    @XmlElement(defaultValue = "false")
    protected boolean hasToolbar;
    @XmlElement(defaultValue = "false")
    protected boolean thumbnailView;
    // This is unsignedByte held in a short, like kind, with the same 0 to 255 schema range.
    @XmlSchemaType(name = "unsignedByte")
    protected short thumbnailPos;
    @XmlElement(defaultValue = "false")
    protected boolean structureView;
    // toolbar and title are required by the schema, but they stay null until set.
    @XmlElement(required = true)
    protected String toolbar;
    @XmlElement(required = true)
    protected String title;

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
     * Gets the value of the frameScale property.
     * 
     */
    public long getFrameScale() {
        return frameScale;
    }

    /**
     * Sets the value of the frameScale property.
     * 
     */
    public void setFrameScale(long value) {
        this.frameScale = value;
    }

    /**
     * Gets the value of the hasMenu property.
     * 
     */
    public boolean isHasMenu() {
        return hasMenu;
    }

    /**
     * Sets the value of the hasMenu property.
     * 
     */
    public void setHasMenu(boolean value) {
        this.hasMenu = value;
    }

    /**
     * Gets the value of the kind property.
     * 
     */
    public short getKind() {
        return kind;
    }

    /**
     * Sets the value of the kind property.
     * 
     */
    public void setKind(short value) {
        this.kind = value;
    }

    /**
     * Gets the value of the frameColor property.
     * 
     */
    public long getFrameColor() {
        return frameColor;
    }

    /**
     * Sets the value of the frameColor property.
     * 
     */
    public void setFrameColor(long value) {
        this.frameColor = value;
    }

    /**
     * Gets the value of the combineFocus property.
     * 
     */
    public boolean isCombineFocus() {
        return combineFocus;
    }

    /**
     * Sets the value of the combineFocus property.
     * 
     */
    public void setCombineFocus(boolean value) {
        this.combineFocus = value;
    }

    /**
     * Gets the value of the ocrLasso property.
     * 
     */
    public boolean isOcrLasso() {
        return ocrLasso;
    }

    /**
     * Sets the value of the ocrLasso property.
     * 
     */
    public void setOcrLasso(boolean value) {
        this.ocrLasso = value;
    }

    /**
     * Gets the value of the saveScale property.
     * 
     */
    public boolean isSaveScale() {
        return saveScale;
    }

    /**
     * Sets the value of the saveScale property.
     * 
     */
    public void setSaveScale(boolean value) {
        this.saveScale = value;
    }

    /**
     * Gets the value of the hasToolbar property.
     * 
     */
    public boolean isHasToolbar() {
        return hasToolbar;
    }

    /**
     * Sets the value of the hasToolbar property.
     * 
     */
    public void setHasToolbar(boolean value) {
        this.hasToolbar = value;
    }

    /**
     * Gets the value of the thumbnailView property.
     * 
     */
    public boolean isThumbnailView() {
        return thumbnailView;
    }

    /**
     * Sets the value of the thumbnailView property.
     * 
     */
    public void setThumbnailView(boolean value) {
        this.thumbnailView = value;
    }

    /**
     * Gets the value of the thumbnailPos property.
     * 
     */
    public short getThumbnailPos() {
        return thumbnailPos;
    }

    /**
     * Sets the value of the thumbnailPos property.
     * 
     */
    public void setThumbnailPos(short value) {
        this.thumbnailPos = value;
    }

    /**
     * Gets the value of the structureView property.
     * 
     */
    public boolean isStructureView() {
        return structureView;
    }

    /**
     * Sets the value of the structureView property.
     * 
     */
    public void setStructureView(boolean value) {
        this.structureView = value;
    }

    /**
     * Gets the value of the toolbar property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToolbar() {
        return toolbar;
    }

    /**
     * Sets the value of the toolbar property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToolbar(String value) {
        this.toolbar = value;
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

}
