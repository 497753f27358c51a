package com.sydador.util;

import com.sydador.constants.SaConstants;
import com.sydador.constants.SaFolderConstants;
import com.sydador.constants.SaPatterns;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaFolderNameException;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaPropertyValue;
import com.sydador.rmi.SaPropertyValueImpl;
import com.sydador.structures.Description;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Provide utility functions to the SaClassicConnector.
 * 
 */
public class ClassicConnectorUtil implements Serializable {
	
	private static final long serialVersionUID = -7111548392046559966L;
	/**
	 * LOGGER
	 */
	private static final Logger LOGGER = Logger
	        .getLogger(ClassicConnectorUtil.class);
	
	public ClassicConnectorUtil() {
		// Nothing to do...
	}
	
	/**
	 * Check whether the mandatory field check will be skip for this ddc.
	 * 
	 * @param nameValuePairs
	 *            the metadata information
	 * @param nodeType
	 *            the node type
	 * @return skip mandatory check
	 */
	public boolean skipMandatoryCheckForFolder(final Properties nameValuePairs,
	        final String nodeType) {
		// a given node type decides; otherwise look it up in the metadata
		if (nodeType != null) {
			// A given node type decides alone, compared case-insensitively with the enum name; the
			// metadata is then not read.
			return (nodeType.equalsIgnoreCase(SaFolderConstants.FOLDER_TYPE.EFILEREG.name())) ? true
			        : false;
		}
		// The key must match exactly, since Properties lookups are case-sensitive. Values that are
		// neither String nor FOLDER_TYPE give false.
		if (nameValuePairs.containsKey("SYSNODETYPE")) {
			Object object = nameValuePairs.get("SYSNODETYPE");
			if (object != null) {
				if (object instanceof String) {
					String nodetype = (String) object;
					if (nodetype
					        .equalsIgnoreCase(SaFolderConstants.FOLDER_TYPE.EFILEREG.name())) {
						return true;
					}
				} else if (object instanceof SaFolderConstants.FOLDER_TYPE) {
					SaFolderConstants.FOLDER_TYPE type = (SaFolderConstants.FOLDER_TYPE) object;
					if (type == SaFolderConstants.FOLDER_TYPE.EFILEREG) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Convert a Properties to List of SaPropertyValue.
	 * 
	 * @param ddcname
	 *            : the name of the ddc for the documment
	 * @param saJNIFieldDescriptionArray
	 *            : the field descriptions of the document
	 * @param namevaluePair
	 *            : the metainformation
	 * @return a list of propertyvalues
	 * @throws SydadorDataType.DataTypeConversionException
	 *             : if a value in namevaluePair cant be converted to the correct
	 *             field type
	 */
	public List<SaPropertyValue> getSAPropertyValues(final String ddcname,
	        final SaFieldDescription[] saJNIFieldDescriptionArray,
	        final Properties namevaluePair)
	        throws SydadorDataType.DataTypeConversionException {
		// One value per metadata entry, in Properties iteration order, which is hash order rather
		// than insertion order.
		int size = namevaluePair.size();
		List<SaPropertyValue> saPropertyValues = new ArrayList<SaPropertyValue>(
		        size);
		for (Map.Entry<Object, Object> entry : namevaluePair.entrySet()) {
			// Keys are turned into field names with toString, so non-String keys are accepted
			// here.
			String fieldName = entry.getKey().toString();
			Object fieldvalue = entry.getValue();
			SaPropertyValue saPropertyValue = new SaPropertyValueImpl(ddcname,
			        fieldName);
			SydadorDataType.setSydadorValue(fieldName, fieldvalue, saPropertyValue,
			        saJNIFieldDescriptionArray);
			saPropertyValues.add(saPropertyValue);
		}
		return saPropertyValues;
	}
	
	/**
	 * Checks whether all mandatory fields and indexfields are set.
	 * 
	 * @param fields
	 *            array of {@link SaFieldDescription}s for the container
	 * @param props
	 *            {@link Properties} for document
	 * @param skipMandatoryCheck
	 *            whether mandatory check will be skipped
	 * @param ddcName
	 *            the ddc name
	 * @throws SaSystemException
	 *             if SaSystemException occur.
	 */
	public void checkProperties(final SaFieldDescription[] fields,
	        final Properties props, final boolean skipMandatoryCheck,
	        final String ddcName) throws SaSystemException {
		// All problems are collected and reported together in one exception instead of stopping at
		// the first.
		StringBuilder errorList = new StringBuilder();
		List<String> propsNameList = new ArrayList<String>();
		List<String> fieldList = new ArrayList<String>();
		// fieldlist to lower case
		for (SaFieldDescription field : fields) {
			// Names are lower-cased on both sides so fields and properties match regardless of
			// case.
			fieldList.add(SaStringHelper.toLowerCaseUnicode(field.getName()));
		}
		// propsnamelist to lower case
		for (Object name : props.keySet()) {
			// Every key must be a String, otherwise this cast throws ClassCastException.
			String str = (String) name;
			propsNameList.add(SaStringHelper.toLowerCaseUnicode(str));
			if (str.equalsIgnoreCase("SYSFOLDERNAME")) {
				// getProperty returns null for a non-String value, and checkFolderName accepts
				// null.
				String folderName = props.getProperty(str);
				checkFolderName(folderName);
			}
		}
		// check mandatory field, field type 7 is not checked
		if (!skipMandatoryCheck) {
			for (SaFieldDescription descr : fields) {
				if (descr.isMandatory()
				        && !propsNameList
				                .contains(SaStringHelper
				                        .toLowerCaseUnicode(descr.getName()))
				        && descr.getFieldType() != SaConstants.FT_COUNTER) {
					String errorMsg = "Mandatory field '" + descr.getName()
					        + "' not set.\n";
					LOGGER.error(errorMsg);
					errorList.append(errorMsg);
				}
			}
		}
		// check indexfields
		for (String index : propsNameList) {
			// Runs even when the mandatory check is skipped: every property must name a field of
			// the ddc.
			if (!fieldList.contains(index)) {
				String errorMsg = " No indexfield '" + index + "' found. \n";
				LOGGER.error(errorMsg);
				errorList.append(errorMsg);
			}
		}
		// throw exception.
		if (errorList.length() > 0) {
			// Each message was already logged one by one above.
			throw new SaSystemException(" Checking fields failed for ddc '"
			        + ddcName + "'\n " + errorList.toString());
		}
	}
	
	/**
	 * Method checks whether all mandatory fields and indexfields are set.
	 * 
	 * @param description
	 *            {@link Description}
	 * @param fields
	 *            array of {@link SaFieldDescription}s
	 * @throws SaSystemException
	 *             if SaSystemException occurs.
	 * @throws SaAuthenticationException
	 *             if SaAuthenticationException occurs.
	 */
	public void checkProperties(final Description description,
	        final SaFieldDescription[] fields) throws SaSystemException,
	        SaAuthenticationException {
		// Only the String "1" under SYSOUTLINERDATA skips the mandatory check; an Integer 1 or
		// "true" does not.
		boolean skipMandatoryCheck = false;
		Map<String, Object> nameValuePairs = description.getMetadatas();
		if (nameValuePairs.containsKey("SYSOUTLINERDATA")) {
			Object flag = nameValuePairs.get("SYSOUTLINERDATA");
			if ("1".equals(flag)) {
				skipMandatoryCheck = true;
			}
		}
		Properties props = new Properties();
		// Properties is a Hashtable, so a null value in the metadata throws NullPointerException
		// here, before any check.
		props.putAll(nameValuePairs);
		checkProperties(fields, props, skipMandatoryCheck,
		        description.getDdcName());
	}
	
	/**
	 * Same as the Description overload, with the metadata and ddc name passed directly.
	 */
	public void checkProperties(final Map<String, Object> nameValuePairs,
	        final String ddcName, final SaFieldDescription[] fields)
	        throws SaSystemException, SaAuthenticationException {
		boolean skipMandatoryCheck = false;
		if (nameValuePairs.containsKey("SYSOUTLINERDATA")) {
			Object flag = nameValuePairs.get("SYSOUTLINERDATA");
			if ("1".equals(flag)) {
				skipMandatoryCheck = true;
			}
		}
		Properties props = new Properties();
		props.putAll(nameValuePairs);
		checkProperties(fields, props, skipMandatoryCheck, ddcName);
	}
	
	/**
	 * Method checks whether all mandatory fields and indexfields are set.
	 * 
	 * @param fields
	 *            field description of the ddc
	 * @param nameValuePairs
	 *            the metadata
	 * @param skipMandatoryCheck
	 *            whether mandatory check will be skipped
	 * @param ddcName
	 *            the ddc name
	 * @throws SaSystemException
	 *             if SaSystemException occurs.
	 */
	public void checkProperties(final SaFieldDescription[] fields,
	        final Map<String, Object> nameValuePairs,
	        final boolean skipMandatoryCheck, final String ddcName)
	        throws SaSystemException {
		// The caller decides about skipping; SYSOUTLINERDATA is not looked at here.
		Properties props = new Properties();
		props.putAll(nameValuePairs);
		checkProperties(fields, props, skipMandatoryCheck, ddcName);
	}
	
	public void checkFolderName(final String name)
	        throws SaFolderNameException {
		// A missing folder name is accepted, and an empty one passes because it has no characters
		// to reject.
		if (name == null) {
			return;
		}
		for (char c : name.toCharArray()) {
			if (SaFolderConstants.FOLDER_NAME_ILLEGAL_CHARS.contains(c)) {
				throw new SaFolderNameException("Invalid folder name: '" + name
				        + "'.");
			}
		}
	}
	
	/**
	 * Checks a query for its validness.
	 * 
	 * @param hqlQuery
	 *            : The query to check
	 * @return true, if the query is valid, false if not
	 * @throws SaSystemException
	 *             if SaSystemException occurs.
	 */
	public boolean validatedQueryString(final String hqlQuery)
	        throws SaSystemException {
		boolean selectClause, fromClause;
		
		// The query is lower-cased before matching, so the patterns only ever see lower-case text.
		String hql = SaStringHelper.toLowerCaseUnicode(hqlQuery);
		
		selectClause = SaPatterns.SELECT.matcher(hql).find();
		fromClause = SaPatterns.FROM.matcher(hql).find();
		
		// A missing SELECT is tolerated; a missing FROM throws instead of returning false.
		if (!fromClause) {
			LOGGER.error("the query does not contain the FROM clause");
			throw new SaSystemException(
			        "the query does not contain the FROM clause");
		}
		
		// Reached only when FROM was found, so the result here is true.
		return selectClause || fromClause;
	}
	
	/**
	 * Add all passed elements to target list properties
	 * @param source list of any object
	 * @param dest target properties 
	 * @param <T> the element class
	 */
	public final <T> void addAll(final List<T> source, final Properties dest) {
		// Keys are the Integer positions 0 to size-1; entries already under those keys are
		// replaced, and a null element throws NullPointerException.
		for (int i = 0; i < source.size(); i++) {
			dest.put(i, source.get(i));
		}
		
	}
}
