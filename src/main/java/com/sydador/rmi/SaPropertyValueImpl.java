package com.sydador.rmi;

import com.sydador.constants.SaConstants.SaFieldType;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaValue;

import java.util.ArrayList;
import java.util.List;

/**
 * fieldType follows the first value given to a constructor or addValues. It stays FT_WRONG_TYPE
 * while no typed value has been set.
 */
public class SaPropertyValueImpl implements SaPropertyValue {

  private static final long serialVersionUID = -9075489024212625569L;

  private String propertyName;
  private final String ddcName;
  private SaValue[] valueArray;
  private SaFieldType fieldType = SaFieldType.FT_WRONG_TYPE;

  private boolean dynamic;
  private boolean multi;

  /**
   * creates a new empty property value
   * 
   * @param ddc DDC name
   * @param name property name
   */
  public SaPropertyValueImpl(final String ddc, final String name) {
    valueArray = null;
    fieldType = SaFieldType.FT_WRONG_TYPE;
    dynamic = false;
    ddcName = ddc;
    propertyName = name;
  }

  /**
   * Creates a <code>SaPropertyValueImpl<code>.
   * 
   * @param ddc DDC name
   * @param name property name
   * @param value property value
   */
  public SaPropertyValueImpl(final String ddc, final String name, final SaValue value) {
    dynamic = false;
    ddcName = ddc;
    propertyName = name;
    // A null value still gives a one-element array [null]. getValues returns that array, while
    // isEmpty reports true.
    valueArray = new SaValue[1];
    valueArray[0] = value;
    if (value != null) {
      fieldType = SaFieldType.getFromInt(value.getValueType());
    }
    multi = false;
  }

  /**
   * Creates a <code>SaPropertyValueImpl<code>.
   * 
   * @param ddc DDC name
   * @param name property name
   * @param values property values
   */
  public SaPropertyValueImpl(final String ddc, final String name, final SaValue[] values) {
    dynamic = false;
    ddcName = ddc;
    propertyName = name;
    // The array is kept by reference, not copied, so later changes the caller makes to it show up
    // here.
    valueArray = values;
    // The type comes from the first element only. If that element is null, the type stays
    // FT_WRONG_TYPE even when later elements have a type.
    if (values != null && values.length > 0 && values[0] != null) {
      fieldType = SaFieldType.getFromInt(values[0].getValueType());
    }
    multi = true;
  }

  /**
   * Creates a <code>SaPropertyValueImpl<code>.
   * 
   * @param ddc DDC name
   * @param name property name
   * @param values property values
   * @param multivalue true for multivalue
   */
  public SaPropertyValueImpl(final String ddc, final String name, final SaValue[] values, final boolean multivalue) {
    dynamic = false;
    ddcName = ddc;
    propertyName = name;
    valueArray = values;
    if (values != null && values.length > 0 && values[0] != null) {
      fieldType = SaFieldType.getFromInt(values[0].getValueType());
    }
    multi = multivalue;
  }

  @Override
  public final String getName() {
    return propertyName;
  }

  @Override
  public final SaValue[] getValues() {
    return valueArray;
  }

  @Override
  public final String[] getStringValues() {
    final List<String> vals = new ArrayList<String>();
    if (valueArray != null) {
      for (final SaValue val : valueArray) {
        // Null entries are skipped. For example, [a, null, b] gives two strings.
        if (null != val) {
          vals.add(val.getStringValue());
        }
      }
    }
    return vals.toArray(new String[vals.size()]);
  }

  @Override
  public final String getStringValue() {
    // Returns asString of the first non-null value, unlike getStringValues, which uses
    // getStringValue. An empty, null or all-null array gives "".
    if (valueArray != null && valueArray.length > 0) {
      for (final SaValue val : valueArray) {
        if (val != null) {
          return val.asString();
        }
      }
    }
    return "";
  }

  /**
   * Adds a SaValue as member of this PropertyValue.
   * 
   * @param value The SaValue as member of this PropertyValue.
   */
  public final void addValue(final SaValue value) {
    // The whole array is copied on every add, so adding n values one at a time costs O(n²).
    final List<SaValue> valList = new ArrayList<SaValue>();
    if (valueArray != null) {
      for (int i = 0; i < valueArray.length; i++) {
        valList.add(valueArray[i]);
      }
    }
    valList.add(value);
    valueArray = valList.toArray(new SaValue[valList.size()]);
    multi = false;
    // value must not be null, because its type is read here.
    fieldType = SaFieldType.getFromInt(value.getValueType());
  }

  /**
   * Adds a ValueArray as member of this PropertyValue.
   * 
   * @param values The SaValue-Array as member of this PropertyValue.
   */
  public final void addValues(final SaValue[] values) {
    final List<SaValue> valList = new ArrayList<SaValue>();
    if (valueArray != null) {
      for (int i = 0; i < valueArray.length; i++) {
        valList.add(valueArray[i]);
      }
    }
    // Null entries in the added array are dropped, unlike the constructors, which keep them.
    if (values != null) {
      for (int i = 0; i < values.length; i++) {
        final SaValue value = values[i];
        if (value != null) {
          valList.add(value);
        }
      }
    }
    valueArray = valList.toArray(new SaValue[valList.size()]);
    multi = true;
    // The type is taken from the added array's first entry. If that entry is null or the array is
    // empty, the previous type is kept.
    if (values != null && values.length > 0 && values[0] != null) {
      fieldType = SaFieldType.getFromInt(values[0].getValueType());
    }
  }

  /**
   * Sets the PropertyName.
   * 
   * @param name The PropertyName.
   */
  public final void setName(final String name) {
    propertyName = name;
  }

  /**
   * Clear of all ValueArray.
   */
  public final void clearValues() {
    // fieldType and the multi flag stay as they were.
    valueArray = null;

  }

  /**
   * Is true, if the ValueArray has no elements.
   * 
   * @return True, if the ValueArray has no elements.
   */
  @Override
  public final boolean isEmpty() {
    // One null entry counts as empty. [null, null] has length 2 and is not empty.
    if (valueArray == null || valueArray.length == 0 || (valueArray.length == 1 && valueArray[0] == null)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns the FieldType of the PropertyValue
   * 
   * @return The FieldType of the PropertyValue
   */
  @Override
  public final SaFieldType getFieldType() {
    return fieldType;
  }

  /**
   * Set the FieldType of the PropertyValue.
   * 
   * @param type The FieldType.
   */
  public final void setFieldType(final SaFieldType type) {
    fieldType = type;
  }

  @Override
  public String getDDCName() {
    return ddcName;
  }

  @Override
  public boolean isDynamic() {
    return dynamic;
  }

  public void setDynamic(final boolean isDynamic) {
    this.dynamic = isDynamic;
  }

  @Override
  public boolean isMultiValue() {
    return multi;
  }

  @Override
  public String toString() {
    return "name=" + propertyName + ", tablename=" + ddcName + ", valueArray=" + getValueStringForToString() + ", fieldtype=" + fieldType;
  }

  private String getValueStringForToString() {
    // Only a one-element array shows its value. Longer arrays show just their length, to keep the
    // log line short.
    if (valueArray == null || valueArray.length == 0) {
      return "[<empty>]";
    } else if (valueArray.length == 1) {
      return "[" + (valueArray[0] == null ? null : valueArray[0].asString()) + "]";
    } else {
      return "[<multivalue, length=" + valueArray.length + ">]";
    }
  }

}
