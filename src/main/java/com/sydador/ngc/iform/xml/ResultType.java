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
 * <p>Java class for ResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="font" type="{http://www.sydador.com/NGXMLSchema}fontType" minOccurs="0"/>
 *         &lt;element name="pos" type="{http://www.sydador.com/NGXMLSchema}posType"/>
 *         &lt;element name="databinding" type="{http://www.sydador.com/NGXMLSchema}DatabindingType"/>
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="resStyle" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="resFieldCnt" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="sortAuto" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="queryMask" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="indexMask" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="startEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="listVersion" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="saveLayout" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="customACL" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="defaultButton" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="maxRecords" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="isGrid" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="colorOk" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="colorError" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="colorLine" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="forceDocumentIndexMask" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="filterEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/>
 *         &lt;element name="saveFavoriteEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/>
 *         &lt;element name="exportEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="pageSize" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" default="100"/>
 *         &lt;element name="columns" type="{http://www.sydador.com/NGXMLSchema}columnType" maxOccurs="unbounded"/>
 *         &lt;element name="script" type="{http://www.sydador.com/NGXMLSchema}ScriptType" minOccurs="0"/>
 *         &lt;element name="resultDDC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lookupDDC" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultType", propOrder = {
    "font",
    "pos",
    "databinding",
    "title",
    "resStyle",
    "resFieldCnt",
    "sortAuto",
    "queryMask",
    "indexMask",
    "startEnabled",
    "listVersion",
    "saveLayout",
    "customACL",
    "defaultButton",
    "maxRecords",
    "isGrid",
    "colorOk",
    "colorError",
    "colorLine",
    "forceDocumentIndexMask",
    "filterEnabled",
    "saveFavoriteEnabled",
    "exportEnabled",
    "pageSize",
    "columns",
    "script",
    "resultDDC",
    "lookupDDC"
})
public class ResultType
    implements Serializable
{

    // Kept at 1 so stored instances stay readable after compatible field changes.
    private final static long serialVersionUID = 1L;
    // Optional in the schema (minOccurs 0), so null here is a valid state and means no font
    // element. Access is by field, so XML names come from field names, not from getters such as
    // isIsGrid.
    protected FontType font;
    // pos, databinding, title, queryMask and indexMask are required by the schema, but they start
    // null and no setter checks them.
    @XmlElement(required = true)
    protected PosType pos;
    @XmlElement(required = true)
    protected DatabindingType databinding;
    @XmlElement(required = true)
    protected String title;
    // unsignedShort (0 to 65535) is kept in int, since Java short stops at 32767. No setter checks
    // the range.
    @XmlSchemaType(name = "unsignedShort")
    protected int resStyle;
    @XmlSchemaType(name = "unsignedShort")
    protected int resFieldCnt;
    @XmlElement(defaultValue = "false")
    protected boolean sortAuto;
    @XmlElement(required = true)
    protected String queryMask;
    @XmlElement(required = true)
    protected String indexMask;
    @XmlElement(defaultValue = "false")
    protected boolean startEnabled;
    // unsignedInt (0 to 4294967295) is kept in long, since an int would turn values above
    // 2147483647 negative.
    @XmlSchemaType(name = "unsignedInt")
    protected long listVersion;
    @XmlElement(defaultValue = "false")
    protected boolean saveLayout;
    @XmlElement(defaultValue = "false")
    protected boolean customACL;
    @XmlSchemaType(name = "unsignedShort")
    protected int defaultButton;
    // Also unsignedInt in long. A new instance holds 0, which is only the Java default; the schema
    // gives no default here.
    @XmlSchemaType(name = "unsignedInt")
    protected long maxRecords;
    @XmlElement(defaultValue = "false")
    protected boolean isGrid;
    // The three colors are unsignedInt too. A 32-bit value with the high bit set, such as
    // 4278190080, fits only because the field is long.
    @XmlSchemaType(name = "unsignedInt")
    protected long colorOk;
    @XmlSchemaType(name = "unsignedInt")
    protected long colorError;
    @XmlSchemaType(name = "unsignedInt")
    protected long colorLine;
    @XmlElement(defaultValue = "false")
    protected boolean forceDocumentIndexMask;
    // The schema default here is true, but a new Java instance starts at false because a primitive
    // boolean starts false. Code that builds a ResultType must set this and saveFavoriteEnabled
    // explicitly to match the schema default.
    @XmlElement(defaultValue = "true")
    protected boolean filterEnabled;
    @XmlElement(defaultValue = "true")
    protected boolean saveFavoriteEnabled;
    // No schema default and not optional. A missing element and false cannot be told apart, and
    // the value is always written when marshalling.
    protected boolean exportEnabled;
    // Schema default is 100, but a new instance holds 0 until setPageSize is called.
    @XmlElement(defaultValue = "100")
    @XmlSchemaType(name = "unsignedShort")
    protected int pageSize;
    // The schema wants at least one column (no minOccurs, so 1) and sets no upper bound. The list
    // is created on the first getColumns call and has no setter.
    @XmlElement(required = true)
    protected List<ColumnType> columns;
    // Optional like font; null means the element is left out.
    protected ScriptType script;
    protected String resultDDC;
    // Optional in the schema, but a primitive cannot record absence. A missing element reads as
    // false and the field is written on every marshal, so an element absent from the input comes
    // back as false on output.
    protected boolean lookupDDC;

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
     * Gets the value of the databinding property.
     * 
     * @return
     *     possible object is
     *     {@link DatabindingType }
     *     
     */
    public DatabindingType getDatabinding() {
        return databinding;
    }

    /**
     * Sets the value of the databinding property.
     * 
     * @param value
     *     allowed object is
     *     {@link DatabindingType }
     *     
     */
    public void setDatabinding(DatabindingType value) {
        this.databinding = value;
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
     * Gets the value of the resStyle property.
     * 
     */
    public int getResStyle() {
        return resStyle;
    }

    /**
     * Sets the value of the resStyle property.
     * 
     */
    public void setResStyle(int value) {
        this.resStyle = value;
    }

    /**
     * Gets the value of the resFieldCnt property.
     * 
     */
    public int getResFieldCnt() {
        return resFieldCnt;
    }

    /**
     * Sets the value of the resFieldCnt property.
     * 
     */
    public void setResFieldCnt(int value) {
        this.resFieldCnt = value;
    }

    /**
     * Gets the value of the sortAuto property.
     * 
     */
    public boolean isSortAuto() {
        return sortAuto;
    }

    /**
     * Sets the value of the sortAuto property.
     * 
     */
    public void setSortAuto(boolean value) {
        this.sortAuto = value;
    }

    /**
     * Gets the value of the queryMask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQueryMask() {
        return queryMask;
    }

    /**
     * Sets the value of the queryMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQueryMask(String value) {
        this.queryMask = value;
    }

    /**
     * Gets the value of the indexMask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndexMask() {
        return indexMask;
    }

    /**
     * Sets the value of the indexMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndexMask(String value) {
        this.indexMask = value;
    }

    /**
     * Gets the value of the startEnabled property.
     * 
     */
    public boolean isStartEnabled() {
        return startEnabled;
    }

    /**
     * Sets the value of the startEnabled property.
     * 
     */
    public void setStartEnabled(boolean value) {
        this.startEnabled = value;
    }

    /**
     * Gets the value of the listVersion property.
     * 
     */
    public long getListVersion() {
        return listVersion;
    }

    /**
     * Sets the value of the listVersion property.
     * 
     */
    public void setListVersion(long value) {
        this.listVersion = value;
    }

    /**
     * Gets the value of the saveLayout property.
     * 
     */
    public boolean isSaveLayout() {
        return saveLayout;
    }

    /**
     * Sets the value of the saveLayout property.
     * 
     */
    public void setSaveLayout(boolean value) {
        this.saveLayout = value;
    }

    /**
     * Gets the value of the customACL property.
     * 
     */
    public boolean isCustomACL() {
        return customACL;
    }

    /**
     * Sets the value of the customACL property.
     * 
     */
    public void setCustomACL(boolean value) {
        this.customACL = value;
    }

    /**
     * Gets the value of the defaultButton property.
     * 
     */
    public int getDefaultButton() {
        return defaultButton;
    }

    /**
     * Sets the value of the defaultButton property.
     * 
     */
    public void setDefaultButton(int value) {
        this.defaultButton = value;
    }

    /**
     * Gets the value of the maxRecords property.
     * 
     */
    public long getMaxRecords() {
        return maxRecords;
    }

    /**
     * Sets the value of the maxRecords property.
     * 
     */
    public void setMaxRecords(long value) {
        this.maxRecords = value;
    }

    /**
     * Gets the value of the isGrid property.
     * 
     */
    public boolean isIsGrid() {
        // The doubled "Is" comes from prefixing "is" to the field name isGrid. Under FIELD access,
        // renaming this method does not change the XML element name.
        return isGrid;
    }

    /**
     * Sets the value of the isGrid property.
     * 
     */
    public void setIsGrid(boolean value) {
        this.isGrid = value;
    }

    /**
     * Gets the value of the colorOk property.
     * 
     */
    public long getColorOk() {
        return colorOk;
    }

    /**
     * Sets the value of the colorOk property.
     * 
     */
    public void setColorOk(long value) {
        this.colorOk = value;
    }

    /**
     * Gets the value of the colorError property.
     * 
     */
    public long getColorError() {
        return colorError;
    }

    /**
     * Sets the value of the colorError property.
     * 
     */
    public void setColorError(long value) {
        this.colorError = value;
    }

    /**
     * Gets the value of the colorLine property.
     * 
     */
    public long getColorLine() {
        return colorLine;
    }

    /**
     * Sets the value of the colorLine property.
     * 
     */
    public void setColorLine(long value) {
        this.colorLine = value;
    }

    /**
     * Gets the value of the forceDocumentIndexMask property.
     * 
     */
    public boolean isForceDocumentIndexMask() {
        return forceDocumentIndexMask;
    }

    /**
     * Sets the value of the forceDocumentIndexMask property.
     * 
     */
    public void setForceDocumentIndexMask(boolean value) {
        this.forceDocumentIndexMask = value;
    }

    /**
     * Gets the value of the filterEnabled property.
     * 
     */
    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    /**
     * Sets the value of the filterEnabled property.
     * 
     */
    public void setFilterEnabled(boolean value) {
        this.filterEnabled = value;
    }

    /**
     * Gets the value of the saveFavoriteEnabled property.
     * 
     */
    public boolean isSaveFavoriteEnabled() {
        return saveFavoriteEnabled;
    }

    /**
     * Sets the value of the saveFavoriteEnabled property.
     * 
     */
    public void setSaveFavoriteEnabled(boolean value) {
        this.saveFavoriteEnabled = value;
    }

    /**
     * Gets the value of the exportEnabled property.
     * 
     */
    public boolean isExportEnabled() {
        return exportEnabled;
    }

    /**
     * Sets the value of the exportEnabled property.
     * 
     */
    public void setExportEnabled(boolean value) {
        this.exportEnabled = value;
    }

    /**
     * Gets the value of the pageSize property.
     * 
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Sets the value of the pageSize property.
     * 
     */
    public void setPageSize(int value) {
        this.pageSize = value;
    }

    /**
     * Gets the value of the columns property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the columns property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getColumns().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ColumnType }
     * 
     * 
     * @return
     *     The value of the columns property.
     */
    public List<ColumnType> getColumns() {
        // Created lazily, so this getter never returns null. The list may still be empty, which
        // the schema's one-column minimum does not accept.
        if (columns == null) {
            columns = new ArrayList<ColumnType>();
        }
        return this.columns;
    }

    /**
     * Gets the value of the script property.
     * 
     * @return
     *     possible object is
     *     {@link ScriptType }
     *     
     */
    public ScriptType getScript() {
        return script;
    }

    /**
     * Sets the value of the script property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScriptType }
     *     
     */
    public void setScript(ScriptType value) {
        this.script = value;
    }

    /**
     * Gets the value of the resultDDC property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResultDDC() {
        return resultDDC;
    }

    /**
     * Sets the value of the resultDDC property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResultDDC(String value) {
        this.resultDDC = value;
    }

    /**
     * Gets the value of the lookupDDC property.
     * 
     */
    public boolean isLookupDDC() {
        return lookupDDC;
    }

    /**
     * Sets the value of the lookupDDC property.
     * 
     */
    public void setLookupDDC(boolean value) {
        this.lookupDDC = value;
    }

}
