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
 * Edit field type: contains all properties for an edit field
 * 
 * <p>Java class for EditFieldType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EditFieldType", propOrder = {
    "font",
    "pos",
    "align",
    "fName",
    "limit",
    "bEnabled",
    "resStyle",
    "resFieldCnt",
    "wxCombo",
    "wyCombo",
    "xCombo",
    "bPersistent",
    "conditionField",
    "isVar",
    "persistVar",
    "allowInactiveLookup",
    "useCalendar",
    "restrictCursor",
    "listVersion",
    "mandatory",
    "autoComplete",
    "saveLayout",
    "varDataType",
    "enableMaximize",
    "hideButtons",
    "colorOk",
    "colorError",
    "tooltip",
    "multivalue",
    "dbFieldName",
    "useHistory",
    "maskPassword",
    "clearOnNewSearch",
    "fieldLength",
    "fieldDescription",
    "fieldDDC",
    "script",
    "fieldDefault",
    "lookupDDC",
    "lookupField",
    "lookupFieldType",
    "lookupFieldDbName",
    "lookupStrict",
    "isLookup",
    "inputMask",
    "multiValueSeparator",
    "columns",
    "lookupConditionField",
    "lookupConditionFieldType",
    "lookupConditionFieldDbName",
    "lookupCondition",
    "useQueryFormForLookup",
    "queryFormForLookup",
    "multiSelect",
    "formatString",
    "currencySymbol",
    "fractionDigits"
})
public class EditFieldType implements Serializable
{
    // JAXB binds the fields directly (FIELD access), so unmarshalling never calls the setters, and
    // logic added to them will not run for parsed XML. Every name in propOrder must match a bound
    // field name exactly, so renaming a field without updating propOrder makes JAXBContext
    // creation fail. This constant is static and therefore not bound. Java serialization also
    // covers the referenced objects such as font, pos and script, so each non-null one must itself
    // be serializable.
    private final static long serialVersionUID = 1L;
    // There is no @XmlElement here, so the element is named "font" and is optional. The field
    // stays null when the element is absent.
    protected FontType font;
    // Marked required in the schema, but only schema-validating unmarshalling enforces it. Without
    // validation a missing element leaves the field null, and a null field is simply omitted on
    // marshal. Every required object and String field below behaves the same way.
    @XmlElement(required = true)
    protected PosType pos;
    @XmlElement(required = true)
    protected AlignType align;
    @XmlElement(required = true)
    protected String fName;
    // The XML element is "Limit" with a capital L, while the Java property and its propOrder entry
    // are "limit". Renaming the field means changing propOrder but not the XML name. Changing the
    // name attribute changes the XML.
    @XmlElement(name = "Limit", required = true)
    protected LimitType limit;
    // A new EditFieldType starts with bEnabled false, because the constructor does not apply
    // defaultValue "true". As a primitive, the field cannot tell an absent element from an
    // explicit false.
    @XmlElement(defaultValue = "true")
    protected boolean bEnabled;
    // unsignedShort ranges from 0 to 65535, which is why an int is used: 65535 overflows short,
    // whose maximum is 32767. The same holds for the other unsignedShort fields below.
    @XmlSchemaType(name = "unsignedShort")
    protected int resStyle;
    @XmlSchemaType(name = "unsignedShort")
    protected int resFieldCnt;
    @XmlSchemaType(name = "unsignedShort")
    protected int wxCombo;
    @XmlSchemaType(name = "unsignedShort")
    protected int wyCombo;
    @XmlSchemaType(name = "unsignedShort")
    protected int xCombo;
    // Like bEnabled, this starts false on construction despite the schema default of true.
    @XmlElement(defaultValue = "true")
    protected boolean bPersistent;
    @XmlSchemaType(name = "unsignedShort")
    protected int conditionField;
    // The element name is "isVar", so bean naming turns the getter into isIsVar rather than isVar.
    @XmlElement(defaultValue = "false")
    protected boolean isVar;
    @XmlElement(defaultValue = "false")
    protected boolean persistVar;
    @XmlElement(defaultValue = "false")
    protected boolean allowInactiveLookup;
    @XmlElement(defaultValue = "false")
    protected boolean useCalendar;
    @XmlElement(defaultValue = "false")
    protected boolean restrictCursor;
    // unsignedInt ranges from 0 to 4294967295, which goes past Integer.MAX_VALUE of 2147483647. A
    // long is therefore needed to hold the upper half of the range.
    @XmlSchemaType(name = "unsignedInt")
    protected long listVersion;
    // Required, and null on a fresh object, since unlike the boolean flags there is no primitive
    // default.
    @XmlElement(required = true)
    protected OverrideKindType mandatory;
    @XmlElement(defaultValue = "false")
    protected boolean autoComplete;
    @XmlElement(defaultValue = "false")
    protected boolean saveLayout;
    // unsignedByte ranges from 0 to 255, and short is used because byte tops out at 127.
    @XmlSchemaType(name = "unsignedByte")
    protected short varDataType;
    // This is a number from 0 to 255, not a boolean, with the same range as varDataType.
    @XmlSchemaType(name = "unsignedByte")
    protected short enableMaximize;
    @XmlElement(defaultValue = "false")
    protected boolean hideButtons;
    // Held in a long to cover the full unsignedInt range. For example, 0xFFFFFFFF is 4294967295,
    // which would read as -1 in an int.
    @XmlSchemaType(name = "unsignedInt")
    protected long colorOk;
    @XmlSchemaType(name = "unsignedInt")
    protected long colorError;
    @XmlElement(required = true)
    protected String tooltip;
    // Fields with no annotation, like this one, are optional elements named after the field. A
    // missing boolean stays false, so absence and an explicit false look the same.
    protected boolean multivalue;
    @XmlElement(required = true)
    protected String dbFieldName;
    protected boolean useHistory;
    protected boolean maskPassword;
    protected boolean clearOnNewSearch;
    @XmlSchemaType(name = "unsignedInt")
    protected long fieldLength;
    @XmlElement(required = true)
    protected String fieldDescription;
    @XmlElement(required = true)
    protected String fieldDDC;
    // Optional object element, null when absent.
    protected ScriptType script;
    @XmlElement(required = true)
    protected String fieldDefault;
    @XmlElement(required = true)
    protected String lookupDDC;
    @XmlElement(required = true)
    protected String lookupField;
    // A plain int maps to signed xs:int, so unlike the unsigned fields above it may hold negative
    // values.
    protected int lookupFieldType;
    @XmlElement(required = true)
    protected String lookupFieldDbName;
    protected boolean lookupStrict;
    protected boolean isLookup;
    @XmlElement(required = true)
    protected String inputMask;
    // Unlike the neighbouring strings this one is not required, so null is an expected value here.
    protected String multiValueSeparator;
    // Each ColumnType is written as its own repeated "columns" element, with no wrapper around the
    // list. The field is null until getColumns is first called or the element is unmarshalled.
    protected List<ColumnType> columns;
    @XmlElement(required = true)
    protected String lookupConditionField;
    protected int lookupConditionFieldType;
    @XmlElement(required = true)
    protected String lookupConditionFieldDbName;
    @XmlElement(required = true)
    protected String lookupCondition;
    protected boolean useQueryFormForLookup;
    @XmlElement(required = true)
    protected String queryFormForLookup;
    protected boolean multiSelect;
    @XmlElement(required = true)
    protected String formatString;
    @XmlElement(required = true)
    protected String currencySymbol;
    // A signed int like lookupFieldType; the schema type puts no lower bound of 0 on it.
    protected int fractionDigits;

    /**
     * Gets the value of the font property.
     * 
     * @return
     *     possible object is {@link FontType }
     * 
     */
    public FontType getFont() {
        return font;
    }

    /**
     * Sets the value of the font property.
     * 
     * @param value
     *     allowed object is {@link FontType }
     * 
     */
    public void setFont(FontType value) {
        this.font = value;
    }

    /**
     * Gets the value of the pos property.
     * 
     * @return
     *     possible object is {@link PosType }
     * 
     */
    public PosType getPos() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     * 
     * @param value
     *     allowed object is {@link PosType }
     * 
     */
    public void setPos(PosType value) {
        this.pos = value;
    }

    /**
     * Gets the value of the align property.
     * 
     * @return
     *     possible object is {@link AlignType }
     * 
     */
    public AlignType getAlign() {
        return align;
    }

    /**
     * Sets the value of the align property.
     * 
     * @param value
     *     allowed object is {@link AlignType }
     * 
     */
    public void setAlign(AlignType value) {
        this.align = value;
    }

    /**
     * Gets the value of the fName property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getFName() {
        return fName;
    }

    /**
     * Sets the value of the fName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setFName(String value) {
        this.fName = value;
    }

    /**
     * Gets the value of the limit property.
     * 
     * @return
     *     possible object is {@link LimitType }
     * 
     */
    public LimitType getLimit() {
        return limit;
    }

    /**
     * Sets the value of the limit property.
     * 
     * @param value
     *     allowed object is {@link LimitType }
     * 
     */
    public void setLimit(LimitType value) {
        this.limit = value;
    }

    /**
     * Gets the value of the bEnabled property.
     * 
     */
    public boolean isBEnabled() {
        return bEnabled;
    }

    /**
     * Sets the value of the bEnabled property.
     * 
     */
    public void setBEnabled(boolean value) {
        this.bEnabled = value;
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
        // The int parameter accepts values outside 0 to 65535 that the unsignedShort schema type
        // does not allow, so callers keep to that range. The same applies to the other
        // unsignedShort setters.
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
     * Gets the value of the wxCombo property.
     * 
     */
    public int getWxCombo() {
        return wxCombo;
    }

    /**
     * Sets the value of the wxCombo property.
     * 
     */
    public void setWxCombo(int value) {
        this.wxCombo = value;
    }

    /**
     * Gets the value of the wyCombo property.
     * 
     */
    public int getWyCombo() {
        return wyCombo;
    }

    /**
     * Sets the value of the wyCombo property.
     * 
     */
    public void setWyCombo(int value) {
        this.wyCombo = value;
    }

    /**
     * Gets the value of the xCombo property.
     * 
     */
    public int getXCombo() {
        return xCombo;
    }

    /**
     * Sets the value of the xCombo property.
     * 
     */
    public void setXCombo(int value) {
        this.xCombo = value;
    }

    /**
     * Gets the value of the bPersistent property.
     * 
     */
    public boolean isBPersistent() {
        return bPersistent;
    }

    /**
     * Sets the value of the bPersistent property.
     * 
     */
    public void setBPersistent(boolean value) {
        this.bPersistent = value;
    }

    /**
     * Gets the value of the conditionField property.
     * 
     */
    public int getConditionField() {
        return conditionField;
    }

    /**
     * Sets the value of the conditionField property.
     * 
     */
    public void setConditionField(int value) {
        this.conditionField = value;
    }

    /**
     * Gets the value of the isVar property.
     * 
     */
    public boolean isIsVar() {
        return isVar;
    }

    /**
     * Sets the value of the isVar property.
     * 
     */
    public void setIsVar(boolean value) {
        this.isVar = value;
    }

    /**
     * Gets the value of the persistVar property.
     * 
     */
    public boolean isPersistVar() {
        return persistVar;
    }

    /**
     * Sets the value of the persistVar property.
     * 
     */
    public void setPersistVar(boolean value) {
        this.persistVar = value;
    }

    /**
     * Gets the value of the allowInactiveLookup property.
     * 
     */
    public boolean isAllowInactiveLookup() {
        return allowInactiveLookup;
    }

    /**
     * Sets the value of the allowInactiveLookup property.
     * 
     */
    public void setAllowInactiveLookup(boolean value) {
        this.allowInactiveLookup = value;
    }

    /**
     * Gets the value of the useCalendar property.
     * 
     */
    public boolean isUseCalendar() {
        return useCalendar;
    }

    /**
     * Sets the value of the useCalendar property.
     * 
     */
    public void setUseCalendar(boolean value) {
        this.useCalendar = value;
    }

    /**
     * Gets the value of the restrictCursor property.
     * 
     */
    public boolean isRestrictCursor() {
        return restrictCursor;
    }

    /**
     * Sets the value of the restrictCursor property.
     * 
     */
    public void setRestrictCursor(boolean value) {
        this.restrictCursor = value;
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
        // Callers keep to 0 to 4294967295, because negative longs fall outside unsignedInt.
        this.listVersion = value;
    }

    /**
     * Gets the value of the mandatory property.
     * 
     * @return
     *     possible object is {@link OverrideKindType }
     * 
     */
    public OverrideKindType getMandatory() {
        return mandatory;
    }

    /**
     * Sets the value of the mandatory property.
     * 
     * @param value
     *     allowed object is {@link OverrideKindType }
     * 
     */
    public void setMandatory(OverrideKindType value) {
        this.mandatory = value;
    }

    /**
     * Gets the value of the autoComplete property.
     * 
     */
    public boolean isAutoComplete() {
        return autoComplete;
    }

    /**
     * Sets the value of the autoComplete property.
     * 
     */
    public void setAutoComplete(boolean value) {
        this.autoComplete = value;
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
     * Gets the value of the varDataType property.
     * 
     */
    public short getVarDataType() {
        return varDataType;
    }

    /**
     * Sets the value of the varDataType property.
     * 
     */
    public void setVarDataType(short value) {
        // Callers keep to 0 to 255; the short parameter allows values the unsignedByte type does
        // not.
        this.varDataType = value;
    }

    /**
     * Gets the value of the enableMaximize property.
     * 
     */
    public short getEnableMaximize() {
        return enableMaximize;
    }

    /**
     * Sets the value of the enableMaximize property.
     * 
     */
    public void setEnableMaximize(short value) {
        this.enableMaximize = value;
    }

    /**
     * Gets the value of the hideButtons property.
     * 
     */
    public boolean isHideButtons() {
        return hideButtons;
    }

    /**
     * Sets the value of the hideButtons property.
     * 
     */
    public void setHideButtons(boolean value) {
        this.hideButtons = value;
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
        // Callers keep to 0 to 4294967295. Pass 0xFFFFFFFFL, not the int literal 0xFFFFFFFF, which
        // widens to -1.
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
     * Gets the value of the tooltip property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * Sets the value of the tooltip property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setTooltip(String value) {
        this.tooltip = value;
    }

    /**
     * Gets the value of the multivalue property.
     * 
     */
    public boolean isMultivalue() {
        return multivalue;
    }

    /**
     * Sets the value of the multivalue property.
     * 
     */
    public void setMultivalue(boolean value) {
        this.multivalue = value;
    }

    /**
     * Gets the value of the dbFieldName property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getDbFieldName() {
        return dbFieldName;
    }

    /**
     * Sets the value of the dbFieldName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setDbFieldName(String value) {
        this.dbFieldName = value;
    }

    /**
     * Gets the value of the useHistory property.
     * 
     */
    public boolean isUseHistory() {
        return useHistory;
    }

    /**
     * Sets the value of the useHistory property.
     * 
     */
    public void setUseHistory(boolean value) {
        this.useHistory = value;
    }

    /**
     * Gets the value of the maskPassword property.
     * 
     */
    public boolean isMaskPassword() {
        return maskPassword;
    }

    /**
     * Sets the value of the maskPassword property.
     * 
     */
    public void setMaskPassword(boolean value) {
        this.maskPassword = value;
    }

    /**
     * Gets the value of the clearOnNewSearch property.
     * 
     */
    public boolean isClearOnNewSearch() {
        return clearOnNewSearch;
    }

    /**
     * Sets the value of the clearOnNewSearch property.
     * 
     */
    public void setClearOnNewSearch(boolean value) {
        this.clearOnNewSearch = value;
    }

    /**
     * Gets the value of the fieldLength property.
     * 
     */
    public long getFieldLength() {
        return fieldLength;
    }

    /**
     * Sets the value of the fieldLength property.
     * 
     */
    public void setFieldLength(long value) {
        this.fieldLength = value;
    }

    /**
     * Gets the value of the fieldDescription property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getFieldDescription() {
        return fieldDescription;
    }

    /**
     * Sets the value of the fieldDescription property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setFieldDescription(String value) {
        this.fieldDescription = value;
    }

    /**
     * Gets the value of the fieldDDC property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getFieldDDC() {
        return fieldDDC;
    }

    /**
     * Sets the value of the fieldDDC property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setFieldDDC(String value) {
        this.fieldDDC = value;
    }

    /**
     * Gets the value of the script property.
     * 
     * @return
     *     possible object is {@link ScriptType }
     * 
     */
    public ScriptType getScript() {
        return script;
    }

    /**
     * Sets the value of the script property.
     * 
     * @param value
     *     allowed object is {@link ScriptType }
     * 
     */
    public void setScript(ScriptType value) {
        this.script = value;
    }

    /**
     * Gets the value of the fieldDefault property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getFieldDefault() {
        return fieldDefault;
    }

    /**
     * Sets the value of the fieldDefault property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setFieldDefault(String value) {
        this.fieldDefault = value;
    }

    /**
     * Gets the value of the lookupDDC property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getLookupDDC() {
        return lookupDDC;
    }

    /**
     * Sets the value of the lookupDDC property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setLookupDDC(String value) {
        this.lookupDDC = value;
    }

    /**
     * Gets the value of the lookupField property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getLookupField() {
        return lookupField;
    }

    /**
     * Sets the value of the lookupField property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setLookupField(String value) {
        this.lookupField = value;
    }

    /**
     * Gets the value of the lookupFieldType property.
     * 
     */
    public int getLookupFieldType() {
        return lookupFieldType;
    }

    /**
     * Sets the value of the lookupFieldType property.
     * 
     */
    public void setLookupFieldType(int value) {
        this.lookupFieldType = value;
    }

    /**
     * Gets the value of the lookupFieldDbName property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getLookupFieldDbName() {
        return lookupFieldDbName;
    }

    /**
     * Sets the value of the lookupFieldDbName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setLookupFieldDbName(String value) {
        this.lookupFieldDbName = value;
    }

    /**
     * Gets the value of the lookupStrict property.
     * 
     */
    public boolean isLookupStrict() {
        return lookupStrict;
    }

    /**
     * Sets the value of the lookupStrict property.
     * 
     */
    public void setLookupStrict(boolean value) {
        this.lookupStrict = value;
    }

    /**
     * Gets the value of the isLookup property.
     * 
     */
    public boolean isIsLookup() {
        return isLookup;
    }

    /**
     * Sets the value of the isLookup property.
     * 
     */
    public void setIsLookup(boolean value) {
        this.isLookup = value;
    }

    /**
     * Gets the value of the inputMask property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getInputMask() {
        return inputMask;
    }

    /**
     * Sets the value of the inputMask property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setInputMask(String value) {
        this.inputMask = value;
    }

    /**
     * Gets the value of the multiValueSeparator property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getMultiValueSeparator() {
        return multiValueSeparator;
    }

    /**
     * Sets the value of the multiValueSeparator property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setMultiValueSeparator(String value) {
        this.multiValueSeparator = value;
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
     */
    public List<ColumnType> getColumns() {
        // Creating the list on first access means callers never see null. An empty list and a null
        // field both marshal to no columns elements.
        if (columns == null) {
            columns = new ArrayList<ColumnType>();
        }
        // The same instance is returned on every call. With no setter, replacing the contents
        // means clearing and refilling this list.
        return this.columns;
    }

    /**
     * Gets the value of the lookupConditionField property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getLookupConditionField() {
        return lookupConditionField;
    }

    /**
     * Sets the value of the lookupConditionField property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setLookupConditionField(String value) {
        this.lookupConditionField = value;
    }

    /**
     * Gets the value of the lookupConditionFieldType property.
     * 
     */
    public int getLookupConditionFieldType() {
        return lookupConditionFieldType;
    }

    /**
     * Sets the value of the lookupConditionFieldType property.
     * 
     */
    public void setLookupConditionFieldType(int value) {
        this.lookupConditionFieldType = value;
    }

    /**
     * Gets the value of the lookupConditionFieldDbName property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getLookupConditionFieldDbName() {
        return lookupConditionFieldDbName;
    }

    /**
     * Sets the value of the lookupConditionFieldDbName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setLookupConditionFieldDbName(String value) {
        this.lookupConditionFieldDbName = value;
    }

    /**
     * Gets the value of the lookupCondition property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getLookupCondition() {
        return lookupCondition;
    }

    /**
     * Sets the value of the lookupCondition property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setLookupCondition(String value) {
        this.lookupCondition = value;
    }

    /**
     * Gets the value of the useQueryFormForLookup property.
     * 
     */
    public boolean isUseQueryFormForLookup() {
        return useQueryFormForLookup;
    }

    /**
     * Sets the value of the useQueryFormForLookup property.
     * 
     */
    public void setUseQueryFormForLookup(boolean value) {
        this.useQueryFormForLookup = value;
    }

    /**
     * Gets the value of the queryFormForLookup property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getQueryFormForLookup() {
        return queryFormForLookup;
    }

    /**
     * Sets the value of the queryFormForLookup property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setQueryFormForLookup(String value) {
        this.queryFormForLookup = value;
    }

    /**
     * Gets the value of the multiSelect property.
     * 
     */
    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Sets the value of the multiSelect property.
     * 
     */
    public void setMultiSelect(boolean value) {
        this.multiSelect = value;
    }

    /**
     * Gets the value of the formatString property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getFormatString() {
        return formatString;
    }

    /**
     * Sets the value of the formatString property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setFormatString(String value) {
        this.formatString = value;
    }

    /**
     * Gets the value of the currencySymbol property.
     * 
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Sets the value of the currencySymbol property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setCurrencySymbol(String value) {
        this.currencySymbol = value;
    }

    /**
     * Gets the value of the fractionDigits property.
     * 
     */
    public int getFractionDigits() {
        return fractionDigits;
    }

    /**
     * Sets the value of the fractionDigits property.
     * 
     */
    public void setFractionDigits(int value) {
        this.fractionDigits = value;
    }

}
