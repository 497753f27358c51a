package com.sydador.jni;

import com.sydador.intf.SaFilterValue;

import java.io.Serializable;

/**
 * This class describes a filter based on a search term on a field.
 */
public class SaJNIFilterValue implements Serializable, SaFilterValue {
	
	private static final long serialVersionUID = -6121276948983570564L;
	private String fieldName;
	private String filterValue;
	private int flags = 0;
	private static final int HASH7 = 7;
	private static final int HASH31 = 31;
	
	/**
	 * Create a new object with the given field name and the given value
	 * 
	 * @param name
	 *            the field name
	 * @param value
	 *            the value
	 */
	public SaJNIFilterValue(final String name, final String value) {
		super();
		this.fieldName = name;
		this.filterValue = value;
		this.flags = 0;
	}
	
	/**
	 * The constructor can be used to define different search types
	 * @param name         name of the filtered field
	 * @param value        value of filtered field
	 * @param filterFlag  type of search 
	 */
	public SaJNIFilterValue(final String name, final String value, final int filterFlag) {
		// Without a filterFlag, flags stays 0 from the two-argument constructor.
		this(name, value);
		this.flags = filterFlag;
	}
	
	/**
	 * returns  filterfield
	 * @return field name
	 */
	public String getFieldName() {
		return fieldName;
	}
	
	/**
	 * set the name of the field on which filter condition is applied.
	 * @param name
	 */
	public void setFieldName(final String name) {
		this.fieldName = name;
	}
	
	/**
	 * returns the values of the field.
	 * @return value
	 */
	public String getFilterValue() {
		return filterValue;
	}
	
	/**
	 * Set the key value to the object
	 * @param value
	 */
	public void setFilterValue(final String value) {
		this.filterValue = value;
	}
	
	/**
	 * returns the flags denoting the type of filtering to be used.
	 * @return flags
	 */
	public int getFlags() {
		return flags;
	}
	
	/**
	 * sets the filterflags.
	 * 
	 * @param filterFlags
	 *            the filter flags
	 */
	public void setFlags(final int filterFlags) {
		this.flags = filterFlags;
	}
	
	@Override
	public String toString() {
		return "fieldName=" + fieldName + ", value=" + filterValue + ", flags="
				+ flags;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass() is compared instead of using instanceof, so a subclass instance is never
		// equal to this class. This keeps equals symmetric.
		if ((obj == null) || (obj.getClass() != this.getClass())) {
			return false; // object is null or not of the same class
		}
		
		// A null field or value matches only another null. Otherwise String.equals decides, which
		// is case-sensitive.
		final SaJNIFilterValue test = (SaJNIFilterValue) obj;
		
		// if all the fields of both objects have the same values, they are
		// equal
		return (flags == test.flags)
				&& ((fieldName == test.fieldName) || ((fieldName != null) && (fieldName
						.equals(test.fieldName))))
				&& ((filterValue == test.filterValue) || ((filterValue != null) && filterValue
						.equals(test.filterValue)));
	}
	
	@Override
    public int hashCode() {
        // The seeds 7 and 31 spread flags and the strings over the hash range. flags is mixed in
        // first.
        int hash = HASH7;
        hash = (HASH31 * hash) + flags;
        // String concatenation turns null into "null", so hashString is never null. Name "ab" with
        // value "c" hashes like "a" with "bc". That is allowed, because equal objects still get
        // equal hashes.
        final String hashString = fieldName + filterValue;
        if (null == hashString) {
            hash = HASH31 * hash;
        } else {
            hash = (HASH31 * hash) + hashString.hashCode();
        }
        return hash;
    }
}
