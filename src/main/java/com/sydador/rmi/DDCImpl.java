/*
 * Immutable description of a DDC: its name, table, data source, kind, tenant mode and fields. The
 * constructor normalises the table name to lower case and builds two read-only views of the same
 * field descriptions: a map keyed by upper-cased field name for lookup, and a list in array order.
 * A null field array throws NullPointerException while the map is built.
 */
package com.sydador.rmi;

import com.sydador.config.SQLType;
import com.sydador.intf.DDC;
import com.sydador.intf.SaFieldDescription;
import com.sydador.util.SaStringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DDCImpl implements DDC {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String tableName;
	private final SQLType dataSourceType;
	private final String dataSourceName;
	private final DDCKind ddcKind;
	private final TenantMode tenantMode;
	private final Map<String, SaFieldDescription> fields;
	private final List<SaFieldDescription> fieldList;
	
	public DDCImpl(String name, String tableName, SQLType dataSourceType, String dataSourceName, DDCKind ddcKind, TenantMode tenantMode, SaFieldDescription[] fieldDescription) {
		this.name = name;

		// The table name is stored in lower case
		this.tableName = SaStringHelper.toLowerCaseUnicode(tableName);
		this.dataSourceType = dataSourceType;
		this.dataSourceName = dataSourceName;

		fields =  createFieldMap(fieldDescription);

		this.ddcKind = ddcKind;
		this.tenantMode = tenantMode;
		// Create a list view on the field descriptions that is unmodifiable
		fieldList = Collections.unmodifiableList(Arrays.asList(fieldDescription));
	}

	/**
	 * Keys are upper-cased, so a name such as "Title" must be looked up as "TITLE". Two fields
	 * whose names differ only in case share one key, and the later one replaces the earlier.
	 */
	private static Map<String, SaFieldDescription> createFieldMap(SaFieldDescription[] fieldDescription) {
		// Create a map that allows fast access to the DDC fields
		Map<String, SaFieldDescription> result = com.sydador.common.lang.collection.Collections.newLinkedHashMap(fieldDescription.length);
		for (SaFieldDescription f : fieldDescription) {
			result.put(SaStringHelper.toUpperCaseUnicode(f.getName()), f);
		}
		// Make map unmodifiable
		return Collections.unmodifiableMap(result);
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getTableName() {
		return tableName;
	}

	@Override
	public SQLType getDataSourceType() {
		return dataSourceType;
	}

	@Override
	public String getDataSourceName() {
		return dataSourceName;
	}

	@Override
	public DDCKind getDDCKind() {
		return ddcKind;
	}

	@Override
	public TenantMode getTenantMode() {
		return tenantMode;
	}

	@Override
	public Map<String, SaFieldDescription> getFields() {
		return fields;
	}

	@Override
	public List<SaFieldDescription> getFieldList() {
		return fieldList;
	}
}
