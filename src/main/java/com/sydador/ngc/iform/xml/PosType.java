package com.sydador.ngc.iform.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for posType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="posType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="left" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="top" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="right" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="bottom" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="kind" type="{http://www.sydador.com/NGXMLSchema}frameKindType"/>
 *         &lt;element name="requiredRights" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="frameId" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="scaleFont" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="sizeableFrame" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="framePosition" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="container" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="tabIndex" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="visibility" type="{http://www.sydador.com/NGXMLSchema}visibilityType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "posType", propOrder = {
    "left",
    "top",
    "right",
    "bottom",
    "kind",
    "requiredRights",
    "frameId",
    "scaleFont",
    "sizeableFrame",
    "framePosition",
    "container",
    "tabIndex",
    "visibility"
})
public class PosType
    implements Serializable
{

    // Kept at 1 so stored instances stay readable after compatible field changes.
    private final static long serialVersionUID = 1L;
    // Schema unsignedShort spans 0 to 65535, which does not fit Java's signed short (max 32767),
    // hence int. The setters do not check the range, so a caller can store -1 or 70000.
    @XmlSchemaType(name = "unsignedShort")
    protected int left;
    @XmlSchemaType(name = "unsignedShort")
    protected int top;
    @XmlSchemaType(name = "unsignedShort")
    protected int right;
    @XmlSchemaType(name = "unsignedShort")
    protected int bottom;
    // kind is required by the schema but starts null, while the numeric fields start at 0 and the
    // booleans at false.
    @XmlElement(required = true)
    protected FrameKindType kind;
    // Schema unsignedInt spans 0 to 4294967295. An int would show values above 2147483647 as
    // negative, so these fields are long.
    @XmlSchemaType(name = "unsignedInt")
    protected long requiredRights;
    @XmlSchemaType(name = "unsignedInt")
    protected long frameId;
    // A primitive cannot be null, so an absent element and an explicit false read the same, and
    // both booleans are always written when marshalling.
    @XmlElement(defaultValue = "false")
    protected boolean scaleFont;
    @XmlElement(defaultValue = "false")
    protected boolean sizeableFrame;
    @XmlSchemaType(name = "unsignedInt")
    protected long framePosition;
    @XmlSchemaType(name = "unsignedInt")
    protected long container;
    // Also unsignedShort, held in int like the four edges and likewise unchecked.
    @XmlSchemaType(name = "unsignedShort")
    protected int tabIndex;
    // Required like kind and likewise null until set.
    @XmlElement(required = true)
    protected VisibilityType visibility;

    /**
     * Gets the value of the left property.
     * 
     */
    public int getLeft() {
        return left;
    }

    /**
     * Sets the value of the left property.
     * 
     */
    public void setLeft(int value) {
        this.left = value;
    }

    /**
     * Gets the value of the top property.
     * 
     */
    public int getTop() {
        return top;
    }

    /**
     * Sets the value of the top property.
     * 
     */
    public void setTop(int value) {
        this.top = value;
    }

    /**
     * Gets the value of the right property.
     * 
     */
    public int getRight() {
        return right;
    }

    /**
     * Sets the value of the right property.
     * 
     */
    public void setRight(int value) {
        this.right = value;
    }

    /**
     * Gets the value of the bottom property.
     * 
     */
    public int getBottom() {
        return bottom;
    }

    /**
     * Sets the value of the bottom property.
     * 
     */
    public void setBottom(int value) {
        this.bottom = value;
    }

    /**
     * Gets the value of the kind property.
     * 
     * @return
     *     possible object is
     *     {@link FrameKindType }
     *     
     */
    public FrameKindType getKind() {
        return kind;
    }

    /**
     * Sets the value of the kind property.
     * 
     * @param value
     *     allowed object is
     *     {@link FrameKindType }
     *     
     */
    public void setKind(FrameKindType value) {
        this.kind = value;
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
     * Gets the value of the frameId property.
     * 
     */
    public long getFrameId() {
        return frameId;
    }

    /**
     * Sets the value of the frameId property.
     * 
     */
    public void setFrameId(long value) {
        this.frameId = value;
    }

    /**
     * Gets the value of the scaleFont property.
     * 
     */
    public boolean isScaleFont() {
        return scaleFont;
    }

    /**
     * Sets the value of the scaleFont property.
     * 
     */
    public void setScaleFont(boolean value) {
        this.scaleFont = value;
    }

    /**
     * Gets the value of the sizeableFrame property.
     * 
     */
    public boolean isSizeableFrame() {
        return sizeableFrame;
    }

    /**
     * Sets the value of the sizeableFrame property.
     * 
     */
    public void setSizeableFrame(boolean value) {
        this.sizeableFrame = value;
    }

    /**
     * Gets the value of the framePosition property.
     * 
     */
    public long getFramePosition() {
        return framePosition;
    }

    /**
     * Sets the value of the framePosition property.
     * 
     */
    public void setFramePosition(long value) {
        this.framePosition = value;
    }

    /**
     * Gets the value of the container property.
     * 
     */
    public long getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     * 
     */
    public void setContainer(long value) {
        this.container = value;
    }

    /**
     * Gets the value of the tabIndex property.
     * 
     */
    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Sets the value of the tabIndex property.
     * 
     */
    public void setTabIndex(int value) {
        this.tabIndex = value;
    }

    /**
     * Gets the value of the visibility property.
     * 
     * @return
     *     possible object is
     *     {@link VisibilityType }
     *     
     */
    public VisibilityType getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     * 
     * @param value
     *     allowed object is
     *     {@link VisibilityType }
     *     
     */
    public void setVisibility(VisibilityType value) {
        this.visibility = value;
    }

}
