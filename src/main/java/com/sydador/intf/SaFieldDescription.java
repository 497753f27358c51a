/*
 * Describes one field's schema: its type as an int and as an SaFieldType, length, name and
 * database name, multi-value separators, lookup-table definition and field, and flags for index,
 * mandatory, multi-value, unique and lookup use.
 */
package com.sydador.intf;

import com.sydador.constants.SaConstants;

public interface SaFieldDescription {

  public int getFieldType();

  public SaConstants.SaFieldType getSaFieldType();

  public boolean isHasLookupTable();

  public boolean isIndex();

  public boolean isMandatory();

  public boolean isMultiValue();

  public boolean isUnique();

  public int getLength();

  public String getLookupTableDef();

  public String getLookupTableField();

  public boolean isLookupTableIsDirect();

  public String getMultiValueSeparators();

  public String getName();

  public String getDbName();

  public String toString();
  
  public boolean isNonSystemField(); 
  
  public boolean isStringFieldType();
}
