package com.sydador.jni;

import com.sydador.intf.SaFilterValue;

import java.io.Serializable;

/**
 * SaFilterValue implementation.
 * Contains the filter value of a field.
 * 
 */
public class SaJNIFilterValue implements Serializable, SaFilterValue {	

	private static final long serialVersionUID = -6121276948983570564L;

	private String fieldName;
	private String filterValue;
	private int flags = 0;

	private static final int HASH7 = 7;
	private static final int HASH31 = 31;
	

	/**
	 * Same as the two-argument form, with flags then overwritten.
	 */
	public SaJNIFilterValue(final String name, final String value, final int filterFlag) {
		this(name, value);
		this.flags = filterFlag;
	}
	
	public SaJNIFilterValue(final String name, final String value) {
		this.fieldName = name;
		this.filterValue = value;
		this.flags = 0;
	}
	/**
	 * Returns the name of the index field in the DDC table.
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * Sets the name of the index field in the DDC table.
	 * @param name name of the field
	 */
	public void setFieldName(final String name) {
		this.fieldName = name;
	}

	/**
	 * Returns the filter value of the index field.
	 */
	public String getFilterValue() {
		return filterValue;
	}

	/**
	 * Sets the filter value of the index field.
	 * @param value of the field
	 */
	public void setFilterValue(final String value) {
		this.filterValue = value;
	}

	public int getFlags() {
		return this.flags;
	}

	public void setFlags(final int flags) {
		this.flags = flags;
	}

	/**
	 * Returns String representation for easy debugging.
	 */
	public String toString() {
		return "fieldName=" + this.fieldName + ", value=" + this.filterValue
		 + ", flags=" + flags;
	}


	/**
	 * Check for equality.
	 * @param other other object
	 * @return true if equals
	 */
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		// Requires the exact same class, so a subclass instance is never equal to this one.
		if (null == other || other.getClass() != this.getClass()) {
			return false;
		}
		SaJNIFilterValue test = (SaJNIFilterValue) other;
		// If either this fieldName or this filterValue is null, the result is false, unless both
		// references are the same object.
		return flags == test.flags
			&& null != fieldName && fieldName.equals(test.fieldName) && null != filterValue
			&& filterValue.equals(test.filterValue);
	}

	/**
	 * Generate hashcode.
	 * @return hashcode
	 */
	public int hashCode() {
		int hash = HASH7;
		hash = HASH31 * hash + flags;
		// Null parts hash as the text "null". Different splits such as "ab"+"c" and "a"+"bc" hash
		// alike, which equals still tells apart.
		String hashString = this.fieldName + this.filterValue;
		hash = HASH31 * hash + hashString.hashCode();
		return hash;
	}
}
