/*
 * Mutable filter entry pairing a field name with a filter value and int flags.
 */
package com.sydador.intf;

public interface SaFilterValue {

  public String getFieldName();

  public void setFieldName(String fieldName);

  public String getFilterValue();

  public void setFilterValue(String filterValue);

  public int getFlags();

  public void setFlags(int flags);

}
