package com.sydador.constants;

public final class SASQLConstant {
    // Field delimiter strings for mssql sql queries
    public static final String MSSQL_PRE_FIELD_DELIM = "[";

    public static final String MSSQL_POST_FIELD_DELIM = "]";

    /**
     * MySQL quotes with one backtick on both sides, e.g. `NAME`, so there is no pre and post pair.
     */
    public static final String MYSQL_FIELD_DELIM = "`";
    
    public static final String ORA_PRE_FIELD_DELIM = "\"";
    
    public static final String ORA_POST_FIELD_DELIM = "\"";
    
    /** Clause type for AND */
    public static final int TYPEAND = 7;

    /** Clause type for OR */
    public static final int TYPEOR = 8;

    /** Clause type for NOT */
    public static final int TYPENOT = 9;
    
    
	private SASQLConstant() {
	}

}
