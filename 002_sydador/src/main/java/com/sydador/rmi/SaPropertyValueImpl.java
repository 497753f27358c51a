package com.sydador.rmi;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaValue;
import com.sydador.jni.SaJNIValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation for {@link SaPropertyValue}.
 * 
 * SaPropertyValues carries data from the server.
 * 
 * A SaPropertyValue can have any number of values as well;
 * 
 */
public class SaPropertyValueImpl implements Serializable, SaPropertyValue {

	/** Serialization UID. */
	private static final long serialVersionUID = -9075489024212625569L;

	/** Name of the property. */
	private String propertyName;

	/** Table name. */
	private final String ddcName;

	/** Array of the values. */
	private SaValue[] valueArray = null;

	/** Field type. */
	private SaConstants.SaFieldType fieldType = SaConstants.SaFieldType.FT_WRONG_TYPE;
	
	/** Dynamic value flag. */
	private boolean dynamic = false;

	/** Multi Value flag. */
	private boolean multi;
	
	/**
	 * 
	 * Creates a new property. Use if no values will be added in constructor.
	 * 
	 * @param ddc DDC name.
	 * @param name Property name.
	 * 
	 */
	public SaPropertyValueImpl(final String ddc, final String name) {
		// The value array stays null, the field type stays FT_WRONG_TYPE and multi stays false
		// until values are added.
		ddcName = ddc;
		propertyName = name;
	}

	/**
	 * Creates a property with one value.
	 * 
	 * @param ddc
	 *            Table name.
	 * @param name
	 *            Property name.
	 * @param value
	 *            Value.
	 */
	public SaPropertyValueImpl(final String ddc, final String name, final SaValue value) {
		ddcName = ddc;
		propertyName = name;
		// The array's runtime type is SaJNIValue[], so the value must be a SaJNIValue or null, or
		// the store throws ArrayStoreException.
		valueArray = new SaJNIValue[1];
		valueArray[0] = value;

		// A null value is still stored as a one-element array holding null. isEmpty reports that
		// as empty, and the field type stays FT_WRONG_TYPE.
		if (value != null) {
			fieldType = SaConstants.SaFieldType.getFromInt(value.getValueType());
		}
		
		multi = false;
	}

	/**
	 * Creates a property with multiple values.
	 * 
	 * @param ddc
	 *            Table name.
	 * @param name
	 *            Property name.
	 * @param values
	 *            Array with values.
	 */
	public SaPropertyValueImpl(final String ddc, final String name,
			final SaValue[] values) {
		ddcName = ddc;
		propertyName = name;
		// The array is kept as passed, so later changes by the caller show up here. The field type
		// comes from the first element only, and multi is true even for a single element.
		valueArray = values;
		if (values != null && values.length > 0 && values[0] != null) {
			fieldType = SaConstants.SaFieldType.getFromInt(values[0].getValueType());
		}
		multi = true;
	}

	/**
	 * Returns the name of property.
	 * 
	 * @return The propertyName
	 */
	public final String getName() {
		return propertyName;
	}

	/**
	 * Returns the values as array.
	 * 
	 * @return The valueArray
	 */
	public final SaValue[] getValues() {
		return valueArray;
	}

	/**
	 * Get the values of the property as string.
	 * 
	 * @return Property values as string.
	 */
	public final String getStringValue() {
		// Returns the string of the first non-null element only, and "" when there is none.
		if (valueArray != null && valueArray.length > 0) {
			for (SaValue val : valueArray) {
				if (val != null) {
					return val.getStringValue();
				}
			}
		}
		return "";
	}

	/**
	 * Get the values of the property as string.
	 * 
	 * @return Property values as string.
	 */
	public final String[] getStringValues() {
		// Null elements are skipped, so the result can be shorter than getValues().
		List<String> vals = new ArrayList<String>();
		if (valueArray == null) {
			return new String[0];
		}
		for (SaValue val : valueArray) {
			if (null != val) {
				vals.add(val.getStringValue());
			}
		}
		return vals.toArray(new String[vals.size()]);

	}
	/**
	 * Adds a value to the property.
	 * 
	 * @param value
	 *            Value.
	 */
	public final void addValue(final SaValue value) {
		// Copies into a new array and clears multi. The field type is taken from the added value,
		// so the value must be non-null.
		List<SaValue> valList = new ArrayList<SaValue>();
		if (valueArray != null) {
			for (int i = 0; i < valueArray.length; i++) {
				valList.add(valueArray[i]);
			}
		}
		valList.add(value);
		valueArray = valList.toArray(new SaValue[valList.size()]);
		
		multi = false;
		
		fieldType = SaConstants.SaFieldType.getFromInt(value.getValueType());
	}

	/**
	 * Adds multiple values to the property.
	 * 
	 * @param values
	 *            Values.
	 */
	public final void addValues(final SaValue[] values) {
		// The values array must be non-null, but null elements are appended as they are. The field
		// type is left unchanged.
		List<SaValue> valList = new ArrayList<SaValue>();
		if (valueArray != null) {
			for (int i = 0; i < valueArray.length; i++) {
				valList.add(valueArray[i]);
			}
		}
		for (int i = 0; i < values.length; i++) {
			valList.add(values[i]);
		}
		valueArray = valList.toArray(new SaValue[valList.size()]);
		
		multi = true;
	}

	/**
	 * Sets property name.
	 * 
	 * @param name
	 *            Name of the property.
	 */
	public final void setName(final String name) {
		propertyName = name;
	}

	/**
	 * Clears the values of the property.
	 */
	public final void clearValues() {
		// The field type and the multi flag keep their current values.
		valueArray = null;
	}

	/**
	 * If the value is empty, return true;.
	 * 
	 * @return True or false.
	 */
	public final boolean isEmpty() {
		// Only a single null element counts as empty, so an array holding two nulls is not empty.
		if (valueArray == null || valueArray.length == 0 || (valueArray.length == 1 && valueArray[0] == null)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the field type.
	 * 
	 * @return the fieldType
	 */
	public final SaConstants.SaFieldType getFieldType() {
		return fieldType;
	}

	/**
	 * Sets the field type.
	 * 
	 * @param type
	 *            the fieldType to set
	 */
	public final void setFieldType(final SaConstants.SaFieldType type) {
		fieldType = type;
	}


	/**
	 * toString-method. Returns a stringified representation of
	 * the SaPropertyValue.
	 * @return The stringified representation.
	 **/
	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		// The array is appended with Object.toString, which gives its type and identity hash, not
		// its elements.
		return ret.append("name=").append(propertyName).append(", tablename=")
			.append(ddcName).append(", valueArray=").append(valueArray)
			.append(", fieldtype=").append(fieldType).toString();
	}

	@Override
	public String getDDCName() {
		return ddcName;
	}

	@Override
	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean isDynamic) {
		dynamic = isDynamic;
	}

	@Override
	public boolean isMultiValue() {
		return multi;
	}

}
