/*
 * Describes a named data definition stored in a table of a data source, with its kind, tenant mode
 * and field descriptions. The fields are offered both as a String-keyed map and as a list.
 */
package com.sydador.intf;

import com.sydador.config.SQLType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface DDC extends Serializable {
  public enum TenantMode {
    SPECIFIC, SHARED, COMBINED
  }

  public enum DDCKind {
    LOOKUP, INDEX, PROTOCOL
  }

  String getName();

  String getTableName();

  SQLType getDataSourceType();

  String getDataSourceName();

  DDCKind getDDCKind();

  TenantMode getTenantMode();

  Map<String, SaFieldDescription> getFields();

  List<SaFieldDescription> getFieldList();
}
