package com.sydador.jni;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaFieldDescription;

import java.io.Serializable;

/**
 * This class provides a description of a field used in the
 * database schema. A field can be of a system or user type.
 */
public class SaJNIFieldDescription implements Serializable, SaFieldDescription {
	/**
	 * Until the setters run, strings are empty, flags are false, and fieldType and length are 0.
	 */
	private static final long serialVersionUID = 1714971417413310886L;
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
	
	public final int getFieldType() {
		return this.fieldType;
	}
	
	/**
	 * Converts the same raw fieldType code that isStringFieldType switches on.
	 */
	public final SaConstants.SaFieldType getSaFieldType() {
		return SaConstants.SaFieldType.getFromInt(this.fieldType);
	}
	
	/**
	 * checks if this field has a reference to a lookup table
	 */
	public final boolean isHasLookupTable() {
		return this.hasLookupTable;
	}
	
	/**
	 * checks if this field is included in an index
	 */
	public final boolean isIndex() {
		return this.isIndex;
	}
	
	/**
	 * checks if this field is mandatory
	 */
	public final boolean isMandatory() {
		return this.isMandatory;
	}
	
	/**
	 * checks if this field is defined to be a multivalue field
	 */
	public final boolean isMultiValue() {
		return this.isMultiValue;
	}
	
	/**
	 * checks if this field contains unique values only
	 */
	public final boolean isUnique() {
		return this.isUnique;
	}
	
	/**
	 * Retrieves the maximum length of this field in characters.
	 */
	public final int getLength() {
		return this.length;
	}
	
	/**
	 * Retrieves the name of the lookup table string reference if available in
	 * this field definition.
	 */
	public final String getLookupTableDef() {
		return this.lookupTableDef;
	}
	
	/**
	 * returns the field in the lookup table that this field refers to
	 */
	public final String getLookupTableField() {
		return this.lookupTableField;
	}
	
	/**
	 * checks if this field is a direct reference to a lookup table
	 */
	public final boolean isLookupTableIsDirect() {
		return this.lookupTableIsDirect;
	}
	
	/**
	 * For multi value fields only: retrieves a string with the chars to pick
	 * from as separators for multi value entries.
	 */
	public final String getMultiValueSeparators() {
		return this.multiValueSeparators;
	}
	
	/**
	 * Retrieves the name of this field
	 */
	public final String getName() {
		return this.name;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setFieldType(final int value) {
		this.fieldType = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setHasLookupTable(final boolean value) {
		this.hasLookupTable = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setIndex(final boolean value) {
		this.isIndex = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setMandatory(final boolean value) {
			this.isMandatory = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setMultiValue(final boolean value) {
		this.isMultiValue = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setUnique(final boolean value) {
		this.isUnique = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setLength(final int value) {
		// Stored without range checks, so a negative or zero length is kept as given.
		this.length = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setLookupTableDef(final String value) {
		this.lookupTableDef = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setLookupTableField(final String value) {
		this.lookupTableField = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setLookupTableIsDirect(final boolean value) {
		this.lookupTableIsDirect = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setMultiValueSeparators(final String value) {
		this.multiValueSeparators = value;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setName(final String value) {
		this.name = value;
	}
	
	/**
	 * internal use only
	 */
	public final String getDbName() {
		return this.dbName;
	}
	
	/**
	 * for internal use only
	 * @param value
	 */
	public final void setDbName(final String value) {
		this.dbName = value;
	}
	
	/**
	 * A null name or dbName prints as "null".
	 */
	@Override
	public String toString() {
		return this.name + "/" + this.dbName + " type:" + this.fieldType;
	}
	
	
	/**
	 * checks if this field is a non-system field
	 */
	public final boolean isNonSystemField() {
		// A null or empty name counts as a system field, so the method returns false.
		if (this.name != null && !"".equals(this.name)) {
			// The comparison ignores case: "$hdoc", "xHdoc" and "sysRowId" are all treated as
			// system fields.
			String uppercaseStr = this.name.toUpperCase();
			// Any name beginning with SYS is excluded, including user names such as "SYSTEMNOTE".
			return !("$HDOC".equals(uppercaseStr)) && !("XHDOC".equals(uppercaseStr)) && !(uppercaseStr.startsWith("SYS"));
		} else {
			return false;
		}
	}
	
	/**
	 * returns true if this is a string field, i.e. PLAIN_STRING, LONG_STRING
	 * etc.
	 */
	public final boolean isStringFieldType() {
		boolean retVal = false;
		
		// Raw type codes 0, 3 and 15 to 23 count as strings, and every other code returns false.
		// If the numbering in SaConstants.SaFieldType changes, this list must change with it.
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
}
