package com.sydador.jni;

import java.io.Serializable;

/**
 * 
 * Description of the DDC table will be used a return value of getTableInfo(...)
 */
public class SaJNIDdcInfo implements Serializable { // NOPMD: Value object

	private static final long serialVersionUID = 1L;

	/**
	 * Defines the kind of table in sydador.
	 */
	public static enum TABLE_KIND { // NOPMD - Ignore EnumNamingConvention for Enums as they remain as constant values
		/**
		 * fromInt maps native codes by declaration position: 0 is INDEX, 1 is LOOKUP, 2 is
		 * PROTOCOL. Reordering or inserting constants changes how stored codes are read.
		 */
		INDEX,
		LOOKUP,
		PROTOCOL;

		/**
		 * Returns null for a code outside the range, so callers must handle a null kind.
		 */
		public static TABLE_KIND fromInt(final int i) {
			TABLE_KIND[] values = values();
			if (i >= 0 && i < values.length) {
				return values[i];
			}
			return null;
		}
	}


	/**
	 * Codes map by declaration position (0 is GLOBAL, 1 is SPECIFIC, 2 is EXCLUSIVE), so the order
	 * must not change.
	 */
	public static enum MANDANT_TYPE { // NOPMD - Ignore EnumNamingConvention for Enums as they remain as constant values
		GLOBAL,
		SPECIFIC,
		EXCLUSIVE;
		
		/**
		 * Returns null for an unknown code.
		 */
		public static MANDANT_TYPE fromInt(final int i) {
			MANDANT_TYPE[] values = values();
			if (i >= 0 && i < values.length) {
				return values[i];
			}
			return null;
		}	
	}

	/**
	 * Kind of data source for information retrieval.
	 */
	public static enum SQL_OBJECT_TYPE { // NOPMD - Ignore EnumNamingConvention for Enums as they remain as constant values
		/**
		 * Codes map by declaration position, starting with DEFAULT at 0. An unknown code gives
		 * null.
		 */
		DEFAULT,
		TABLE,
		VIEW,
		SYNONYM;
		
		public static SQL_OBJECT_TYPE fromInt(final int i) {
			SQL_OBJECT_TYPE[] values = values();
			if (i >= 0 && i < values.length) {
				return values[i];
			}
			return null;
		}
	}
	
	private String tableName;
	private int version;
	private int fieldCount;
	private TABLE_KIND kind;
	private boolean useSql;
	private String dataSource;
	private String dsUser;
	private String dsPass;
	private String dsOwner;
	private SQL_OBJECT_TYPE dsType;
	private boolean dsForeign;
	private String linkName;
	private boolean indexTableBased;
	private MANDANT_TYPE type;
	
	/**
	 * The name of the ddc, without surrounding &quot;[]&quot; or quotes.
	 */
	private final String name;
	
	/**
	 * The kind, dsType and type codes are converted with fromInt. An unknown code leaves the
	 * matching field null, and no exception is thrown.
	 */
	public SaJNIDdcInfo(final String ddcName, final String tableName,
			final int version, final int fieldCount, final int kind,
			final boolean useSql, final String dataSource, final String dsUser,
			final String dsPass, final String dsOwner, int dsType,
			final boolean dsForeign, final String linkName,
			final boolean indexTableBased, final int type) {
		super();
		this.tableName = tableName;
		this.version = version;
		this.fieldCount = fieldCount;
		this.kind = TABLE_KIND.fromInt(kind);
		this.useSql = useSql;
		this.dataSource = dataSource;
		this.dsUser = dsUser;
		this.dsPass = dsPass;
		this.dsOwner = dsOwner;
		this.dsType = SQL_OBJECT_TYPE.fromInt(dsType);
		this.dsForeign = dsForeign;
		this.linkName = linkName;
		this.indexTableBased = indexTableBased;
		this.type = MANDANT_TYPE.fromInt(type);
		String safeName;
		// ddcName must be non-null and hold at least one character. When it starts with '[' or
		// '"', the first and last characters are dropped without checking the last one. For
		// example, "[Invoices]" becomes "Invoices".
		if (ddcName.charAt(0) == '[' || ddcName.charAt(0) == '"') {
			safeName = ddcName.substring(1, ddcName.length() - 1);
		} else {
			safeName = ddcName;
		}
		this.name = safeName;
	}
	
	/**
	 * Returns the table name, not the DDC name from getDdcName.
	 */
	@Override
	public String toString() {
		return this.tableName;
	}

	/**
	 * Get the ddc version of the table.
	 * @return version
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * Set the ddc version of the table.
	 * @param version The ddc version of the table.
	 */
	public void setVersion(final int version) {
		this.version = version;
	}

	/**
	 * Get the field count.
	 * @return Number of fields in the table
	 */
	public int getFieldCount() {
		return fieldCount;
	}

	/**
	 * Set the field count.
	 * @param fieldCount Number of fields in the table
	 */
	public void setFieldCount(final int fieldCount) {
		this.fieldCount = fieldCount;
	}

	/**
	 * Check if it an index table, a lookup table, a protocol table
	 * @return kind of table.
	 */
	public TABLE_KIND getTableKind() {
		return kind;
	}

	/**
	 * Set the kind of table.
	 * @param kind kind of table
	 */
	public void setTableKind(final TABLE_KIND kind) {
		this.kind = kind;
	}

	/**
	 * Check if the data will be stored in a SQL databank.
	 * @return true if in SQL database
	 */
	public boolean isUseSql() {
		return useSql;
	}

	/**
	 * Store the information if the data will be stored in a SQl databank.
	 * @param useSql if it is in a SQL databank
	 */
	public void setUseSql(boolean useSql) {
		this.useSql = useSql;
	}

	/**
	 * Get the data source where the data will be stored.
	 * @return name of the data source
	 */
	public String getDataSource() {
		return dataSource;
	}

	/**
	 * Set the data source where the data will be stored.
	 * @param dataSource name of the data source
	 */
	public void setDataSource(final String dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Get the user for the datasource.
	 * @return name of the user
	 */
	public String getDataSourceUser() {
		return dsUser;
	}

	/**
	 * Set the user for the datasource.
	 * @param dataSourceUser name of the user
	 */
	public void setDataSourceUser(final String dataSourceUser) {
		dsUser = dataSourceUser;
	}

	/**
	 * Get the password of the datasource.
	 * @return the password
	 */
	public String getDataSourcePassword() {
		return dsPass;
	}

	/**
	 * Set the password of the datasource.
	 * @param dsPassword password
	 */
	public void setDataSourcePassword(final String dsPassword) {
		this.dsPass = dsPassword;
	}

	/**
	 * Get the owner of the data source.
	 * @return name of owner
	 */
	public String getDataSourceOwner() {
		return dsOwner;
	}

	/**
	 * Set the owner of the data source.
	 * @param dataSourceOwner owner of the data source
	 */
	public void setDataSourceOwner(final String dataSourceOwner) {
		this.dsOwner = dataSourceOwner;
	}

	/**
	 * Get the type of the data source.
	 * @return type of data source
	 */
	public SQL_OBJECT_TYPE getDataSourceType() {
		return dsType;
	}

	/**
	 * Set the type of the data source.
	 * @param dataSourceType type of data source
	 */
	public void setDataSourceType(final SQL_OBJECT_TYPE dataSourceType) {
		this.dsType = dataSourceType;
	}

	/**
	 * Check if a forein table.
	 * @return true if it is a foreign table
	 */
	public boolean isDataSourceForeign() {
		return dsForeign;
	}

	/**
	 * Set if it is a foreign table.
	 * @param dataSourceForeign if the table is a foreign table.
	 */
	public void setDataSourceForeign(final boolean dataSourceForeign) {
		this.dsForeign = dataSourceForeign;
	}

	/**
	 * Get the name of the link.
	 * @return name of the link
	 */
	public String getLinkName() {
		return linkName;
	}

	/**
	 * Set the name of the link.
	 * @param linkName name of the link
	 */
	public void setLinkName(final String linkName) {
		this.linkName = linkName;
	}

	/**
	 * Check if this is a containing index table.
	 * @return true if it is a containing index table.
	 */
	public boolean isIndexTableBased() {
		return indexTableBased;
	}

	/**
	 * Set the flag if it is containing a index table.
	 * @param isIndexTableBased if it is containing a index table.
	 */
	public void setIndexTableBased(final boolean isIndexTableBased) {
		this.indexTableBased = isIndexTableBased;
	}

	/**
	 * Get the mandant type.
	 * @return mandant type
	 */
	public MANDANT_TYPE getMandantType() {
		return type;
	}

	/**
	 * Set the mandant type.
	 * @param type type
	 */
	public void setMandantType(final MANDANT_TYPE type) {
		this.type = type;
	}

	/**
	 * Get the name of the table.
	 * @return table name
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Set the name of the table.
	 * @param tableName table name
	 */
	public void setTableName(final String tableName) {
		this.tableName = tableName;
	}
	
	/**
	 * Get the name of the ddc.
	 * @return ddc name
	 */
	public String getDdcName() {
		// The DDC name is fixed at construction and has no setter, unlike the table name.
		return name;
	}
	
	
}
