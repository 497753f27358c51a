package com.sydador.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Contains the Criteria of the Search by the particular field in the
 * Repository.
 */
public class SaJSRSearchCriteria implements Serializable {

    /**
     * For Nodetype Criteria.
     */
    public static final String NODETYPE_CRITERIA = "nodetype_criteria";

	private static final long serialVersionUID = -7833508648121799273L;

	private final String name;
	/**
	 * Stays null for the list, type-only and nodetype constructors.
	 */
	private Object firstValue = null;
	/**
	 * Non-null only through the range constructor.
	 */
	private final Object lastValue;
	/**
	 * False only for the range constructor; every other constructor sets true.
	 */
	private final boolean single;
	private String ddcName = null;
	private boolean xpath = false;
	private String xpathNot = null;
	/**
	 * Set only by the list constructor; null otherwise. Stored by reference, not copied.
	 */
	private List<Object> values = null;
	/**
	 * EQ stays in effect for the nodetype constructor, which sets no type.
	 */
	private SaSearchFldType.Type type = SaSearchFldType.Type.EQ;
	private boolean isDynamicProp = false;
	/**
	 * Never null; setOperList appends to it and removeOperators filters it in place.
	 */
	private List<Integer> operatorList = new ArrayList<Integer>();
	private boolean isFullTextSearch = false;
	private String fullTextXPath = null;
	/**
	 * Starts empty, but setMixinMap replaces the reference, so it can become null.
	 */
	private List<String> mixinList = new ArrayList<String>();
	/**
	 * Set only by the nodetype constructor; null otherwise.
	 */
	private List<String> nodetypes;

	// operators kept by removeOperators()
	private List<Integer> retainedOps = Arrays.asList(9);

	/**
	 * full text search information
	 * 
	 * @return flag
	 */
	public boolean isFullText() {
		return isFullTextSearch;
	}

	/**
	 * full text search information
	 */
	public void setFullText(boolean isFullText) {
		this.isFullTextSearch = isFullText;
	}

	/**
	 * Get the List of the Operators
	 * 
	 * @return List of the Operators.
	 */
	public List<Integer> getOperList() {
		// Returns the live list, so changes by the caller alter this criteria.
		return operatorList;
	}

	/**
	 * Adds the given operators to the List of the Operators
	 * 
	 * @param operList
	 *            the operators to add
	 */
	public void setOperList(List<Integer> operList) {
		// Appends rather than replaces, so calling twice keeps duplicates; a null list throws
		// NullPointerException.
		operatorList.addAll(operList);
	}

	/**
	 * Remove all operators except the retained ones.
	 */
	public void removeOperators() {
		// Keeps every occurrence of a retained value, duplicates included, and drops all other
		// operators.
		operatorList.retainAll(retainedOps);
	}

	/**
	 * SaJSRSearchCriteria.
	 * 
	 * @param fieldName
	 *            field name
	 * @param value
	 *            value
	 * @param ddcname
	 *            ddcname
	 * @param searchType
	 *            the search type
	 */
	public SaJSRSearchCriteria(String fieldName, Object value, String ddcname,
			SaSearchFldType.Type searchType) {
		name = fieldName;
		firstValue = value;
		lastValue = null;
		single = true;
		ddcName = ddcname;
		type = searchType;
	}

	/**
	 * SaJSRSearchCriteria.
	 * 
	 * @param fieldName
	 *            field name
	 * @param criteriaValues
	 *            criteriaValues
	 * @param ddcname
	 *            ddcname
	 * @param searchType
	 *            the search type
	 */
	public SaJSRSearchCriteria(String fieldName, List<Object> criteriaValues,
			String ddcname, SaSearchFldType.Type searchType) {
		// firstValue stays null here; readers must use getValues().
		name = fieldName;
		values = criteriaValues;
		lastValue = null;
		single = true;
		ddcName = ddcname;
		type = searchType;
	}

	/**
	 * @param searchType
	 */
	public SaJSRSearchCriteria(SaSearchFldType.Type searchType) {
		// name and ddcName are empty strings rather than null.
		name = "";
		values = null;
		lastValue = null;
		single = true;
		ddcName = "";
		type = searchType;
	}

	/**
	 * @param nodetypeList
	 */
	public SaJSRSearchCriteria(List<String> nodetypeList) {
		// Marks this criteria by the fixed name; the nodetype list is kept by reference.
		name = NODETYPE_CRITERIA;
		values = null;
		lastValue = null;
		single = true;
		ddcName = "";
		nodetypes = nodetypeList;
	}

	/**
	 * SaJSRSearchCriteria.
	 * 
	 * @param fieldName
	 *            field name
	 * @param value
	 *            value
	 * @param ddcname
	 *            ddcname
	 * @param searchType
	 *            the search type
	 * @param xpathNotCondition
	 *            xpathNotCondition
	 */
	public SaJSRSearchCriteria(String fieldName, Object value, String ddcname,
			SaSearchFldType.Type searchType, String xpathNotCondition) {
		name = fieldName;
		firstValue = value;
		lastValue = null;
		single = true;
		// The only constructor that sets the xpath flag.
		xpath = true;
		ddcName = ddcname;
		type = searchType;
		xpathNot = xpathNotCondition;
	}

	/**
	 * Returns ddc name.
	 * 
	 * @return the DDC name
	 */
	public String getDdcName() {
		return ddcName;
	}

	/**
	 * SaJSRSearchCriteria.
	 * 
	 * @param fieldName
	 *            the field name
	 * @param lower
	 *            the lower value
	 * @param upper
	 *            the upper value
	 * @param searchType
	 *            the search type
	 */
	public SaJSRSearchCriteria(String fieldName, Object lower, Object upper,
			SaSearchFldType.Type searchType) {
		// ddcName stays null here, unlike the other constructors.
		name = fieldName;
		firstValue = lower;
		lastValue = upper;
		single = false;
		type = searchType;
	}

	/**
	 * Returns the First value set for the particular Field name.
	 * 
	 * @return the First value set for the particular Field name.
	 */
	public final Object getFirstValue() {
		return firstValue;
	}

	/**
	 * Returns the Last Value set for the particular Field name.
	 * 
	 * @return the lastvalue set for the particular Field name
	 */
	public final Object getLastValue() {
		return lastValue;
	}

	/**
	 * Returns name set for the particular Field.
	 * 
	 * @return name set for the particular Field
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Returns whether this criteria has a single value.
	 * 
	 * @return the singleValue
	 */
	public final boolean isSingle() {
		return single;
	}

	/**
	 * Returns the search type.
	 * 
	 * @return the type
	 */
	public SaSearchFldType.Type getType() {
		return type;
	}

	/**
	 * Returns the xpath flag.
	 * 
	 * @return the xpath
	 */
	public boolean isXpath() {
		return xpath;
	}

	/**
	 * Returns the xpath not condition.
	 * 
	 * @return the xpath not condition
	 */
	public String getXpathNot() {
		return xpathNot;
	}

	/**
	 * Returns the values.
	 * 
	 * @return the values
	 */
	public List<Object> getValues() {
		return values;
	}

	/**
	 * set to true if this criteria represents a dynamic property.
	 * 
	 * @param isDynamic
	 *            flag indicating if this criteria represents a dynamic property
	 */
	public void setDynamic(boolean isDynamic) {
		isDynamicProp = isDynamic;
	}

	/**
	 * returns true if the criteria represents a dynamic property.
	 * 
	 * @return flag indicating if this criteria represents a dynamic property
	 */
	public boolean isDynamic() {
		return isDynamicProp;
	}

	/**
	 * Sets the xpath for the full textsearch of the DDC.
	 * 
	 * @param fullTextPath
	 *            xpath for full textsearch of the DDC
	 */
	public void setFullTextPath(String fullTextPath) {
		this.fullTextXPath = fullTextPath;
	}

	/**
	 * Returns the xpath for the full textsearch of the DDC.
	 * 
	 * @return xpath for full textsearch of the DDC
	 */
	public String getFullTextPath() {
		return fullTextXPath;
	}

	/**
	 * Set the List of the mixins of a particular document class hierarchy.
	 * 
	 * @param mixins
	 *            List of Mixin Names
	 */
	public void setMixinMap(List<String> mixins) {
		mixinList = mixins;
	}

	/**
	 * Returns the list of mixin types.
	 * 
	 * @return the list of mixin types
	 */
	public List<String> getMixins() {
		// Can be null after setMixinMap(null).
		return mixinList;
	}

	/**
	 * Returns the list of nodetypes.
	 * 
	 * @return the list of nodetypes
	 */
	public List<String> getNodetypes() {
		return nodetypes;
	}

}
