package com.sydador.jni;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaFieldDescription;
import com.sydador.jna.applsrv.m2j.natives.IndexFieldKind;
import com.sydador.util.SaStringHelper;

import java.io.Serializable;

/**
 * Saves the informations of the inner field.
 * 
 */
public class SaJNIFieldDescription implements Serializable, SaFieldDescription {
	
	/**
	 * Length of the ".ddc" suffix that setLookupTableDef strips.
	 */
	final private static int EXTENSION_LENGTH = 4;
	
	private static final long serialVersionUID = -1645600829602934776L;
	
	
	/**
	 * String fields start as "" rather than null, so getters return "" until set;
	 * multivalueTableName is the exception and stays null until set.
	 */
	private boolean hasLookupTable = false;
	private boolean isMandatory = false;
	private boolean isIndex = false;
	private boolean isMultiValue = false;
	private boolean isUnique = false;
	private int length = 0;
	private String lookupTableDef = "";
	private String lookupTableField = "";
	private boolean lookupTableIsDirect = false;
	private String multiValueSeparators = "";
	private String name = "";
	private String dbName = "";
	private int fieldType = 0;
	private String currency = "";	
	private int postDigits = 0;
	private boolean isMultiSelect = false;
	private String multivalueTableName;	
	
	/**
	 * Returns the native type code of the field.
	 * @return the field type code
  	 * @see com.sydador.intf.SaFieldDescription#getFieldType()
	 */
	public final int getFieldType() {
		return this.fieldType;
	}
	
	
	/**
	 * Maps the raw fieldType code through SaConstants; getIndexFieldKind below reads the same code
	 * through IndexFieldKind.
	 */
	public final SaConstants.SaFieldType getSaFieldType(){
		return SaConstants.SaFieldType.getFromInt(fieldType);
	}
	@Override
	public IndexFieldKind getIndexFieldKind() {
		return IndexFieldKind.fromNative(getFieldType());
	}
	
	/**
	 * Returns if the field has a lookup table.
	 * @return <tt>true</tt> if the field has a lookup table
	 */
	public final boolean isHasLookupTable() {
		return this.hasLookupTable;
	}
	
	/**
	 * Returns a flag if an auxiliary index will be generated for the field.
	 * @see com.sydador.intf.SaFieldDescription#isIndex()
	 * @return <tt>true</tt> if an auxiliary index will be generated
	 */
	public final boolean isIndex() {
		return this.isIndex;
	}
	
	/**
	 * Returns if the field is mandatory (null values not allowed).
	 * @return <tt>true</tt> if the field is mandatory
	 */
	public final boolean isMandatory() {
		return this.isMandatory;
	}
	
	/**
	 * Returns if the field is a multi-value field.
	 * @see com.sydador.intf.SaFieldDescription#isMultiValue()
	 * @return <tt>true</tt> if the field is a multi-value field
	 */
	public final boolean isMultiValue() {
		return this.isMultiValue;
	}
	
	/**
	 * Returns a flag if the field has unique values only.
	 * @see com.sydador.intf.SaFieldDescription#isUnique()
	 * @return <tt>true</tt> if the field values are unique
	 */
	public final boolean isUnique() {
		return this.isUnique;
	}
	
	/**
	 * Returns the length of the field.
	 * @return Number of characters
	 */
	public final int getLength() {
		return this.length;
	}
	
	/**
	 * Returns a lookup table if existing.
	 * @see com.sydador.intf.SaFieldDescription#getLookupTableDef()
	 * @see #isHasLookupTable()
	 * @return Name of lookup table
	 */
	public final String getLookupTableDef() {
		return this.lookupTableDef;
	}
	
	/**
	 * Returns the field name of the lookup table if existing.
	 * @return Field name of the lookup table
	 */
	public final String getLookupTableField() {
		return this.lookupTableField;
	}
	
	/**
	 * Returns if the selected lookup field is a direct one.
	 * @return <tt>false</tt> If the lookup field is no direct target<br>
	 * <tt>true</tt> Lookup field that is a direct target
	 */
	public final boolean isLookupTableIsDirect() {
		return this.lookupTableIsDirect;
	}
	
	/**
	 * Returns the separator of the multi-value list.
	 * @see com.sydador.intf.SaFieldDescription#getMultiValueSeparators()
	 * @return List of separators of the multi-value field
	 */
	public final String getMultiValueSeparators() {
		return this.multiValueSeparators;
	}
	
	/**
	 * Returns the display name (identifier) for the internal field name of the DDC table.
	 * @see com.sydador.intf.SaFieldDescription#getName()
	 * @return Field display name
	 */
	public final String getName() {
		return this.name;
	}
	
	public final void setFieldType(final int value) {
		this.fieldType = value;
	}
	
	public final void setHasLookupTable(final boolean value) {
		this.hasLookupTable = value;
	}
	
	public final void setIndex(final boolean value) {
		this.isIndex = value;
	}
	
	public final void setMandatory(final boolean value) {
		this.isMandatory = value;
	}
	
	public final void setMultiValue(final boolean value) {
		this.isMultiValue = value;
	}
	
	public final void setUnique(final boolean value) {
		this.isUnique = value;
	}
	
	public final void setLength(final int value) {
		this.length = value;
	}
	
	public final void setLookupTableDef(final String value) {
		this.lookupTableDef = value;
		// strip a trailing ".ddc" extension
		if(SaStringHelper.toLowerCaseUnicode(lookupTableDef).endsWith(".ddc")){
			// EXTENSION_LENGTH must stay equal to the length of the tested suffix, or characters
			// of the name itself are cut.
			lookupTableDef = lookupTableDef.substring(0, lookupTableDef.length() - EXTENSION_LENGTH);
		}
	}
	
	public final void setLookupTableField(final String value) {
		this.lookupTableField = value;
	}
	
	public final void setLookupTableIsDirect(final boolean value) {
		this.lookupTableIsDirect = value;
	}
	
	public final void setMultiValueSeparators(final String value) {
		this.multiValueSeparators = value;
	}
	
	public final void setName(final String value) {
		this.name = value;
	}	
	
	/**
	 * Returns the field name (identifier) for the internal field name of the DDC table.
	 * @see com.sydador.intf.SaFieldDescription#getDbName()
	 * @return Field name as it is used in the SQL table.
	 */
	public final String getDbName() {
		return this.dbName;
	}
	
	public final void setDbName(final String value) {
		this.dbName = value;
	}
	
	/* (non-Javadoc)
	 * @see com.sydador.intf.SaFieldDescription#getCurrency()
	 */
	public final String getCurrency() {
		return this.currency;
	}
	
	/**
	 * Store the currency of the field.
	 * @param curr currency name
	 */
	public void setCurrency(final String curr) {
		currency = curr;
	}
	
	/* (non-Javadoc)
	 * @see com.sydador.intf.SaFieldDescription#getPostDigits()
	 */
	public final int getPostDigits() {
		return this.postDigits;
	}

	/**
	 * Store the post digits of the field.
	 * @param digits digits count
	 */
	public final void setPostDigits(final int digits) {
		this.postDigits = digits;
	}
	
	
	/* (non-Javadoc)
	 * @see com.sydador.intf.SaFieldDescription#isMultiSelect()
	 */
	public boolean isMultiSelect() {
		return isMultiSelect;
	}

	/**
	 * Set the multi select flag of the input field.
	 * @param isMultiSelect multi select flag
	 */
	public void setMultiSelect(final boolean isMultiSelect) {
		this.isMultiSelect = isMultiSelect;
	}

	public String toString() {
		// Debug form "name/dbName type:N". Null names print as "null".
		return name + "/" + dbName + " type:" + fieldType;
	}
	
	/* (non-Javadoc)
	 * @see com.sydador.intf.SaFieldDescription#isNonSystemField()
	 */
	public final boolean isNonSystemField() {
		// A null or empty name counts as a system field.
		if (name == null || "".equals(name)) {
			return false;
		} else {
			// Names are compared in upper case, so "$hdoc" and "sysDate" are both treated as
			// system fields.
			String uppercaseStr = SaStringHelper.toUpperCaseUnicode(name);
			// Any name starting with "SYS" is excluded, including user names that merely begin
			// with those letters.
			return !"$HDOC".equals(uppercaseStr) && 
					!"XHDOC".equals(uppercaseStr) && 
					!"XXFLAGS".equals(uppercaseStr) && 
					!uppercaseStr.startsWith("SYS");
		}
	}
	
	/* (non-Javadoc)
	 * @see com.sydador.intf.SaFieldDescription#isStringFieldType()
	 */
	public final boolean isStringFieldType() {
		boolean retVal = false;
		// Only these native type codes count as string types. Every other code returns false,
		// including codes with no SaFieldType.
		switch (fieldType) {
		case 0:
		case 3:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
			retVal = true;
			break;

		default:
			break;
		}
		return retVal;
	}


	@Override
	public String getMultivalueTableName() {
		return multivalueTableName;
	}


	@Override
	public void setMultivalueTableName(String multivalueTableName) {
		this.multivalueTableName = multivalueTableName;
	}
}
