package com.sydador.rmi;

import com.sydador.constants.SaPatterns;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.util.Calendar;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Klasse, die alle für die Initialisierung einer Query notwendigen Informationen enthält.
 */
public class SaQueryInfo implements Serializable {

  private static final long serialVersionUID = -4531997387768555521L;

  /**
   * These prefixes are matched only at the very start of the query string, case-sensitive, with no
   * leading whitespace allowed.
   */
  public static final String WORKFLOW_QUERY_PREFIX = "workflow:";
  public static final String WORKFLOW_AUDIT_QUERY_PREFIX = "wf-audit:";
  public static final String FOLDER_QUERY_PREFIX = "folder:";
  /**
   * Case-insensitive; captures the first run of non-whitespace after "from". For example, "select
   * a from Orders where x" yields "Orders".
   */
  public static final Pattern DDC_NAME_PATTERN = Pattern.compile("from\\s+([^\\s]+)\\s*", Pattern.CASE_INSENSITIVE);

  /**
   * Shared by every instance and returned by getIndexStates, so callers must not modify the
   * returned set.
   */
  private static final EnumSet<IndexState> defaultIndexStates = EnumSet.of(IndexState.NORMAL);

  private String queryString;
  private Map<String, Object> parameter = new HashMap<String, Object>();
  private Map<String, String> joins = new HashMap<String, String>();
  /**
   * -1 means not set. The has... methods test for >= 0, so any negative value counts as unset and
   * zero counts as set.
   */
  private int fetchSize = -1;
  private int firstResult = -1;
  private int maxResult = -1;
  private int timeOut = -1;

  private boolean cacheable = false;
  /**
   * Never null, because setCacheMode rejects null.
   */
  private QueryCacheMode cacheMode = QueryCacheMode.NORMAL;

  private EnumSet<IndexState> indexStates = defaultIndexStates;

  /**
   * AbstractQuery with no parameters
   * 
   * @param query Query string
   */
  public SaQueryInfo(final String query) {
    super();
    this.queryString = query;
  }

  /**
   * AbstractQuery with parameters.
   * 
   * @param query Query string
   * @param params parameters for query
   */
  public SaQueryInfo(final String query, final Map<String, Object> params) {
    super();
    this.queryString = query;
    // params must not be null. Its entries are copied into this query's own map, so later changes
    // to params are not seen.
    this.parameter.putAll(params);
  }

  /**
   * AbstractQuery with joins and parameters
   * 
   * @param query Query string
   * @param params parameters for query
   * @param joinInfos Infos for joins
   */
  public SaQueryInfo(final String query, final Map<String, Object> params, final Map<String, String> joinInfos) {
    super();
    this.queryString = query;
    this.parameter.putAll(params);
    // joinInfos must not be null; its entries are copied, the same way as the parameters.
    this.joins.putAll(joinInfos);
  }

  /**
   * @return query string
   */
  public String getQueryString() {
    return this.queryString;
  }

  public void setQueryString(final String query) {
    this.queryString = query;
  }

  /**
   * Returns all set up parameter in a Map with their names as identifier.
   * 
   * @return an HashMap with all parameters and their names.
   */
  public Map<String, Object> getParameters() {
    // Returns the live map; edits go straight into this query's parameters.
    return this.parameter;
  }

  public Map<String, String> getJoinInfos() {
    return this.joins;
  }

  public void setBigDecimal(final String name, final BigDecimal value) {
    this.parameter.put(name, value);
  }

  public void setBigInteger(final String name, final BigInteger value) {
    this.parameter.put(name, value);
  }

  public void setBinary(final String name, final byte[] value) {
    this.parameter.put(name, value);
  }

  public void setBoolean(final String name, final boolean value) {
    this.parameter.put(name, value);
  }

  public void setByte(final String name, final byte value) {
    this.parameter.put(name, value);
  }

  /**
   * Stores the Date from getTime(), while setCalendarDate stores the Calendar itself. A null value
   * throws NullPointerException.
   */
  public void setCalendar(final String name, final Calendar value) {
    // Value is converted to date
    this.parameter.put(name, value.getTime());
  }

  public void setCalendarDate(final String name, final Calendar value) {
    this.parameter.put(name, value);
  }

  public void setCharacter(final String name, final char value) {
    this.parameter.put(name, value);
  }

  public void setDate(final String name, final java.sql.Date value) {
    this.parameter.put(name, value);
  }

  public void setDouble(final String name, final double value) {
    this.parameter.put(name, value);
  }

  public void setFetchSize(final int value) {
    this.fetchSize = value;
  }

  public boolean hasFetchSize() {
    return this.fetchSize >= 0;
  }

  public int getFetchSize() {
    return this.fetchSize;
  }

  public void setFirstResult(final int value) {
    this.firstResult = value;
  }

  public boolean hasFirstResult() {
    return this.firstResult >= 0;
  }

  public int getFirstResult() {
    return this.firstResult;
  }

  public void setFloat(final String name, final float value) {
    this.parameter.put(name, value);
  }

  public void setInteger(final String name, final int value) {
    this.parameter.put(name, value);
  }

  public void setLong(final String name, final long value) {
    this.parameter.put(name, value);
  }

  public void setMaxResults(final int value) {
    this.maxResult = value;
  }

  public boolean hasMaxResult() {
    return this.maxResult >= 0;
  }

  public int getMaxResult() {
    return this.maxResult;
  }

  public void setParameter(final String name, final Object value) {
    this.parameter.put(name, value);
  }


  public void setParameterList(final String name, final Collection<?> value) {
    this.parameter.put(name, value);
  }

  public void setParameterList(final String name, final Object[] value) {
    this.parameter.put(name, value);
  }

  /**
   * Entries overwrite existing parameters of the same name.
   */
  public void setProperties(final Map<? extends String, ? extends Object> properties) {
    this.parameter.putAll(properties);
  }

  public void setShort(final String name, final short value) {
    this.parameter.put(name, value);
  }

  public void setString(final String name, final String value) {
    this.parameter.put(name, value);
  }

  public void setText(final String name, final String value) {
    this.parameter.put(name, value);
  }

  public void setTime(final String name, final java.sql.Date value) {
    this.parameter.put(name, value);
  }

  public void setTimeout(final int value) {
    this.timeOut = value;
  }

  public boolean hasTimeout() {
    return this.timeOut >= 0;
  }

  public int getTimeout() {
    return this.timeOut;
  }

  public void setTimestamp(final String name, final java.sql.Date value) {
    this.parameter.put(name, value);
  }

  /**
   * Returns an empty string when the query has no matching clause; queryString must not be null.
   */
  public String getDdcName() {
    final Matcher matcher = SaPatterns.DDC_NAME_CLAUSE.matcher(this.queryString);
    String definitionName = "";
    if (matcher.find()) {
      definitionName = matcher.group(1);
    }
    return definitionName;
  }

  /**
   * queryString must not be null here or in the two checks below.
   */
  public boolean isWorkflowQuery() {
    return this.queryString.startsWith(WORKFLOW_QUERY_PREFIX);
  }

  public boolean isWorkflowAuditQuery() {
    return this.queryString.startsWith(WORKFLOW_AUDIT_QUERY_PREFIX);
  }

  public boolean isFolderQuery() {
    return this.queryString.startsWith(FOLDER_QUERY_PREFIX);
  }

  public boolean isCacheable() {
    return cacheable;
  }

  public void setCacheable(final boolean cacheable) {
    this.cacheable = cacheable;
  }

  public QueryCacheMode getCacheMode() {
    return cacheMode;
  }

  public void setCacheMode(final QueryCacheMode newCacheMode) {
    if (newCacheMode == null) {
      throw new NullPointerException("NULL is not allowed for the QueryCacheMode of a Query.");
    }
    this.cacheMode = newCacheMode;
  }

  public void setIndexStates(final EnumSet<IndexState> indexStates) {
    // Null or empty falls back to the shared default of NORMAL; any other set is stored by
    // reference, not copied.
    if (indexStates == null || indexStates.isEmpty()) {
      this.indexStates = defaultIndexStates;
    } else {
      this.indexStates = indexStates;
    }
  }

  public EnumSet<IndexState> getIndexStates() {
    return this.indexStates;
  }
  
  @Override
  public String toString() {
    
    // Only the query, paging, timeout and parameters are printed. Parameters appear in HashMap
    // order, which is unspecified.
    final StringBuffer sb = new StringBuffer();
    sb.append("Query:");
    sb.append(queryString);
    sb.append(";");
    
    sb.append("FetchSize:");
    sb.append(fetchSize);
    sb.append(";");

    sb.append("FirstResult:");
    sb.append(firstResult);
    sb.append(";");

    sb.append("MaxResult:");
    sb.append(maxResult);
    sb.append(";");

    sb.append("TimeOut:");
    sb.append(timeOut);
    sb.append(";");
    
    sb.append("Parameter:");
    for (final Map.Entry<String, Object> entry: parameter.entrySet()) {
      sb.append(entry.getKey());
      sb.append("=");
      sb.append(entry.getValue());
      sb.append(";");
    }
    
    return sb.toString();
  }
  
  /**
   * Defines the mode, how the query cache should behave.
   */
  public static enum QueryCacheMode {
    /**
     * Use the cache mode set in the configuration.
     */
    NORMAL,
    /**
     * Do not use the cache.
     */
    IGNORE,
    /**
     * Try to read from cache, but do not store the query in the cache.
     */
    GET,
    /**
     * Do not read from the cache, but store the result in the cache.
     */
    PUT,
    /**
     * Do not read from the cache, but store the result in the cache.
     */
    REFRESH;
  }
  
  /**
   * Defines the search status for the indexing process.
   */
  public static enum IndexState {
    /**
     * Indicates, that a definition is new or was changed.
     */
    NORMAL,
    /**
     * Indicates, that on a definition changes were made after an index process. So this index process
     * was executed, but the changes made after this index process are not yet recognized by the
     * index system.
     */
    REVISED,
    /**
     * Indicates, that the definition was deleted, but not all index entries were yet deleted.
     * The definition does not exist anymore in the DDC.
     */
    DELETED;
  }

}
