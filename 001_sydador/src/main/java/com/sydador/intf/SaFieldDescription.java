/*
 * Describes one field as Serializable properties: its type, index kind, flags, length,
 * lookup-table settings and names. Through this interface only the multi-select flag and the
 * multi-value table name can be changed.
 */
package com.sydador.intf;

import com.sydador.constants.SaConstants;
import com.sydador.jna.applsrv.m2j.natives.IndexFieldKind;

import java.io.Serializable;

public interface SaFieldDescription extends Serializable {

  /**
   * Raw numeric field type; getSaFieldType returns the type as a SaConstants.SaFieldType instead.
   */
  public int getFieldType();

  public SaConstants.SaFieldType getSaFieldType();

  public IndexFieldKind getIndexFieldKind();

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

  @Override
  public String toString();

  public boolean isNonSystemField();

  public boolean isStringFieldType();

  public String getCurrency();

  public int getPostDigits();

  public boolean isMultiSelect();

  public void setMultiSelect(boolean multiSelect);

  public String getMultivalueTableName();

  public void setMultivalueTableName(String multivalueTableName);

}
