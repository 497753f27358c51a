package com.sydador.constants;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.ReadableDateTime;

/**
 * This class holds some common definitions for dealing with the supported databases.
 *
 */
public final class SaSQLConstants {
    /**
     * The maximum year for database queries.
     */
    private static final int ALL_DB_MAX_YEAR = 9999;
    /**
     * The Last millisecond.
     */
    private static final int LAST_MILLISECOND = 999;
    /**
     * The last second.
     */
    private static final int LAST_SECOND = 59;
    /**
     * The last minute.
     */
    private static final int LAST_MINUTE = 59;
    /**
     * The last hour of the day.
     */
    private static final int LAST_HOUR_OF_DAY = 23;
    /**
     * The last day of the month.
     */
    private static final int LAST_DAY_OF_MONTH = 31;
    /**
     * The min year date for DB2.
     */
    private static final int DB2_MIN_YEAR = 1;
    /**
     * The min year for MYSQL.
     */
    private static final int MYSQL_MIN_YEAR = 1000;
    /**
     * The min year for MSSQL.
     */
    private static final int MSSQL_MIN_YEAR = 1753;
    /**
     * The min year supported by oracle.
     */
    private static final int ORACLE_MIN_YEAR = -4712;
    /**
     * The standard field delimiter which wraps around IDs such as paths.
     */
    public static final String MSSQL_PRE_FIELD_DELIM = "[";
    /**
     * The standard field delimiter which wraps around IDs such as paths.
     */
    public static final String MSSQL_POST_FIELD_DELIM = "]";
    /**
     * The standard field delimiter which wraps around IDs such as paths.
     */
    public static final String MYSQL_FIELD_DELIM = "`";
    /**
     * The standard field delimiter which wraps around IDs such as paths.
     */
    public static final String ORA_PRE_FIELD_DELIM = "\"";
    /**
     * The standard field delimiter which wraps around IDs such as paths.
     */
    public static final String ORA_POST_FIELD_DELIM = "\"";
    /** Type for AND conjunction for LIMITS.  */
    public static final int TYPEAND = 7;
    
    /** Type for OR conjunction for LIMITS.  */
    public static final int TYPEOR = 8;
    
    /** Type for NOT conjunction for LIMITS.  */
    public static final int TYPENOT = 9;
    /**
     * This contains the minimal date for MSSQL.
     */
    public static final ReadableDateTime MSSQL_MIN_DATE = new DateMidnight(
        MSSQL_MIN_YEAR, 1, 1);
    /**
     * This contains the minimal date for Oracle.
     */
    public static final ReadableDateTime ORACLE_MIN_DATE = new DateMidnight(
        ORACLE_MIN_YEAR, 1, 1);
    /**
     * This contains the minimal date for Mysql.
     */
    public static final ReadableDateTime MYSQL_MIN_DATE = new DateMidnight(
        MYSQL_MIN_YEAR, 1, 1);
    /**
     * This contains the minimal date for DB2.
     */
    public static final ReadableDateTime DB2_MIN_DATE = new DateMidnight(
        DB2_MIN_YEAR, 1, 1);

    /**
     * This contains the maximal date for MSSQL, the last millisecond of the
     * year 9999.
     */
    public static final ReadableDateTime MSSQL_MAX_DATE = new DateTime(
        ALL_DB_MAX_YEAR, 12, LAST_DAY_OF_MONTH,
        LAST_HOUR_OF_DAY, LAST_MINUTE, LAST_SECOND, LAST_MILLISECOND);

    /**
     * This contains the maximal date for Oracle. The MSSQL one is used.
     */
    public static final ReadableDateTime ORACLE_MAX_DATE = MSSQL_MAX_DATE;

    /**
     * This contains the maximal date for Mysql. The MSSQL one is used.
     */
    public static final ReadableDateTime MYSQL_MAX_DATE = MSSQL_MAX_DATE;


    /**
     * This contains the maximal date for DB2. The MSSQL one is used.
     */
    public static final ReadableDateTime DB2_MAX_DATE = MSSQL_MAX_DATE;

    /**
     * This class is not intended to be instantiated.
     */
    private SaSQLConstants() {

    }
    /**
     * This returns the correct date from a database type string.
     * @param database The database string which can currently be one of
     * ORACLE, MSSQL, MYSQL, DB2. The comparison case is ignored so you can also
     * use oracle, OraCLE, etc.
     * @return The correct date or null if there is no date for the database
     * available.
     */
    public static ReadableDateTime getMinDateForDB(final String database) {
        // database must not be null, since equalsIgnoreCase is called on it. The names are
        // distinct, so the order of the checks does not change the result.
        if (database.equalsIgnoreCase("ORACLE")) {
            return ORACLE_MIN_DATE;
        } else if (database.equalsIgnoreCase("MSSQL")) {
            return MSSQL_MIN_DATE;
        } else if (database.equalsIgnoreCase("MYSQL")) {
            return MYSQL_MIN_DATE;
        } else if (database.equalsIgnoreCase("DB2")) {
            return DB2_MIN_DATE;
        } else {
            // An unrecognised name such as "POSTGRES" returns null rather than throwing, so
            // callers must check for null before using the date.
            return null;
        }
    }

    /**
     * This returns the correct date from a database type string.
     * @param database The database string which can currently be one of
     * ORACLE, MSSQL, MYSQL, DB2. The comparison case is ignored so you can also
     * use oracle, OraCLE, etc.
     * @return The correct date or null if there is no date for the database
     * available.
     */
    public static ReadableDateTime getMaxDateForDB(final String database) {
        // All four branches return the same MSSQL_MAX_DATE instance, 9999-12-31 23:59:59.999. The
        // name therefore decides only between that date and null. Joda builds it in the JVM
        // default time zone at class load, so the instant depends on that zone.
        if (database.equalsIgnoreCase("ORACLE")) {
            return ORACLE_MAX_DATE;
        } else if (database.equalsIgnoreCase("MSSQL")) {
            return MSSQL_MAX_DATE;
        } else if (database.equalsIgnoreCase("MYSQL")) {
            return MYSQL_MAX_DATE;
        } else if (database.equalsIgnoreCase("DB2")) {
            return DB2_MAX_DATE;
        } else {
            // As with the minimum date, unknown names give null.
            return null;
        }
    }

}
