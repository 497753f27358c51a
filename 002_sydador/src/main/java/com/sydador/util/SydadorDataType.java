package com.sydador.util;

import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaPropertyValue;
import com.sydador.jni.SaJNIValue;
import com.sydador.rmi.SaPropertyValueImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Utility class for all methods related to Setter und Getter of Standard Datatypes in Sydador Documents
 */
public final class SydadorDataType {
	
	/**
	 * Initialize logger for classes
	 */
	private static final Logger LOGGER = Logger.getLogger(SydadorDataType.class);
	
	/**
	 * private Constructor
	 */
	private SydadorDataType() {
		super();
	}

	
	/**
	 * Sets the value of the SydadorField-object in the SydadorDocumentObject and checks for mismatching type-parameters.
	 * 
	 * @param fieldName Sydador field name
	 * @param fieldvalue field value
	 * @param saPropertyValue SaPropertyValue
	 * @param saJNIFieldDescriptions SaStructure array
	 * @throws SaSystemException  exception
	 */
	public static void setSydadorValue(final String fieldName, final Object fieldvalue, final SaPropertyValue saPropertyValue,
		    final SaFieldDescription[] saJNIFieldDescriptions) throws SaSystemException {
		       
		// fetch SaJNIValue accordingly
		SaJNIValue jniValue = SydadorDataType.getJNIValue(fieldName, fieldvalue, saJNIFieldDescriptions);
		
		// The cast requires saPropertyValue to be an SaPropertyValueImpl; any other implementation
		// raises ClassCastException. Only a NumberFormatException from addValue is turned into an
		// SaSystemException here.
		try {
			((SaPropertyValueImpl) saPropertyValue).addValue(jniValue);
		} catch (NumberFormatException e) {
			// The message names the value, the field and the declared value type so the rejected
			// input can be traced.
			throw new SaSystemException("Illegal value for declared sydador field type: " 
				+ "The value '" + fieldvalue  
				+ "' can not be set for field '" + fieldName + "' of type '" + jniValue.getValueType()
				+ "': " + e.getMessage());
		}
	}

	
	/**
	 * Gets the SaJNIValue depending on the field definition contained in the given SaStructureImpl.
	 *
	 * @param fieldName Sydador field name
	 * @param fieldvalue the field value
	 * @param saJNIFieldDescriptions Sydador field descriptions
	 * @return SaJNIValue for data
	 * @throws SaSystemException exception if field not found
	 */
	public static SaJNIValue getJNIValue(final String fieldName, final Object fieldvalue,
			final SaFieldDescription[] saJNIFieldDescriptions) throws SaSystemException {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("getJNIValue: fieldName: " + fieldName);
		}		
		SaJNIValue jniValue = null;
		
		// browse to saJNIField description of field and parse accordingly
		for (SaFieldDescription saJNIFieldDescription : saJNIFieldDescriptions) {
			String name = saJNIFieldDescription.getName(); 
			// Names match case-insensitively and the first match wins, so descriptions differing
			// only in case resolve to the earlier entry.
			if (name.equalsIgnoreCase(fieldName)) {
				jniValue = SydadorDataType.getJNIValue(fieldName, fieldvalue, saJNIFieldDescription);
				return jniValue;
			}
		}
		
		// Also reached when the description array is empty.
		throw new SaSystemException("Field with name " + fieldName + " not found.");
	}


	/**
	 * Gets the SaJNIValue depending on the given field definition contained in the given SaJNIFieldDescription.
	 * 
	 * @param fieldName Sydador field name
	 * @param fieldvalue the field value
	 * @param saJNIFieldDescription SaJNIFieldDescription
	 * @return SaJNIValue for data
	 * @throws SaSystemException exception
	 */
	private static SaJNIValue getJNIValue(final String fieldName, final Object fieldvalue, final SaFieldDescription saJNIFieldDescription) 
		throws SaSystemException {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("getJNIValue: fieldName: " + fieldName + ", value: " + fieldvalue);
		}
		SaJNIValue jniValue = null;
		int saFieldType = saJNIFieldDescription.getFieldType();
		
		// A null value yields a null result instead of an error. The check runs before the switch,
		// so this holds even for unknown type codes.
		if (fieldvalue == null) {
			return null;
		}
		
		// Type codes fall into groups: text, integer, double, date/time and boolean. Any other
		// code rejects the value.
		switch (saFieldType) {
			// text field types
			case 0 :
			case 3 :
			case 15 :
			case 16 :
			case 17 :
				// Strings and Characters are accepted as text; a Character becomes a one-character
				// string.
				if (fieldvalue instanceof String) { 
					jniValue = new SaJNIValue(fieldvalue.toString(), saFieldType);				
				} else {
					if (fieldvalue instanceof Character){
						jniValue = new SaJNIValue(fieldvalue.toString(), saFieldType);
					} else {
						String message = reportInvalidFormatMessage(fieldName, fieldvalue);
						throw new SaSystemException(message);
					}
				}
				break;

			case 1 :
				if (fieldvalue instanceof String) { 
					// Integer.parseInt throws NumberFormatException on text such as "12a" or
					// "3000000000". The exception is not caught here and reaches the caller.
					jniValue = new SaJNIValue(Integer.parseInt(fieldvalue.toString()), saFieldType);				
				} else {
					// Only Integer is accepted; Long or Short values are rejected even when in
					// range.
					if (fieldvalue instanceof Integer) {
					jniValue = new SaJNIValue(((Integer) fieldvalue).intValue(), saFieldType);
	
					} else {
						String message = reportInvalidFormatMessage(fieldName, fieldvalue);
						throw new SaSystemException(message);
					}
				}
				break;
				
			case 7 :
				if (fieldvalue instanceof String) { 
					jniValue = new SaJNIValue(Integer.parseInt(fieldvalue.toString()), saFieldType);				
				} else {
					if (fieldvalue instanceof Integer) {
					jniValue = new SaJNIValue(((Integer) fieldvalue).intValue(), saFieldType);
	
					} else {
						String message = reportInvalidFormatMessage(fieldName, fieldvalue);
						throw new SaSystemException(message);
					}
				}
				break;
				
			case 2 :
				if (fieldvalue instanceof String) {
					// Accepts anything Double.parseDouble accepts, such as "1e3" or " 2.5 " with
					// surrounding whitespace.
					jniValue = new SaJNIValue(Double.parseDouble(fieldvalue.toString()));
					
				} else {
					// Only Double is accepted; Float or Integer values are rejected.
					if (fieldvalue instanceof Double) {
						jniValue = new SaJNIValue(((Double) fieldvalue).doubleValue(), saFieldType);
						
					} else {
						String message = reportInvalidFormatMessage(fieldName, fieldvalue);
						throw new SaSystemException(message);
					}
				}
				break;
			
			case 12 :
				if (fieldvalue instanceof String) {
					jniValue = new SaJNIValue(Double.parseDouble(fieldvalue.toString()));
					
				} else {
					if (fieldvalue instanceof Double) {
						jniValue = new SaJNIValue(((Double) fieldvalue).doubleValue(), saFieldType);
						
					} else {
						String message = reportInvalidFormatMessage(fieldName, fieldvalue);
						throw new SaSystemException(message);
					}
				}
				
				break;
				
			case 4 :
				// Each date type has a fixed pattern. String input must have exactly the pattern's
				// length, which is 10 characters for this one.
				String dateFormat = "yyyy-MM-dd";
				
				jniValue = SydadorDataType.getDateValue(fieldName, fieldvalue, saFieldType, jniValue, dateFormat);
				
				break;
				
			case 10 :			
				dateFormat = "yyyy-MM-dd HH:mm:ss";
				
				jniValue = SydadorDataType.getDateValue(fieldName, fieldvalue, saFieldType, jniValue, dateFormat);
				
				break;
				
			case 5 :				
				dateFormat = "HH:mm:ss";
				
				jniValue = SydadorDataType.getDateValue(fieldName, fieldvalue, saFieldType, jniValue, dateFormat);

				break;
				
			case 13 :
				// Six digits with a two-digit year, which SimpleDateFormat places within 80 years
				// before and 20 years after the current time.
				dateFormat = "ddMMyy";	
				
				jniValue = SydadorDataType.getDateValue(fieldName, fieldvalue, saFieldType, jniValue, dateFormat);

				break;
				
			case 6 :
				if (fieldvalue instanceof Boolean) {
					// Boolean.parseBoolean gives true only for "true" in any case. Any other
					// string, including "yes" or "1", gives false without an error.
					jniValue = new SaJNIValue(((Boolean) fieldvalue).booleanValue());
				} else {
					if (fieldvalue instanceof String) {
						jniValue = new SaJNIValue(Boolean.parseBoolean((String) fieldvalue));						
					} else {
						String message = reportInvalidFormatMessage(fieldName, fieldvalue);
						throw new SaSystemException(message);
					}
				}
				
				break;
				
			// Unknown type codes always fail for non-null values.
			default :
				String message = reportInvalidFormatMessage(fieldName, fieldvalue);
				throw new SaSystemException(message);
		}
		return jniValue;
	}


	/**
	 * @param fieldName the Sydador field name
	 * @param fieldvalue the field value
	 * @param saFieldType the field type
	 * @param jniValue SaJNIValue
	 * @param dateFormatString date format string
	 * @return SaJNIValue for data
	 * @throws SaSystemException exception
	 */
	private static SaJNIValue getDateValue(final String fieldName, final Object fieldvalue, final int saFieldType, 
		SaJNIValue jniValue, final String dateFormatString) throws SaSystemException {
		// Strings are parsed with the given pattern and Dates are taken as they are. Anything else
		// is rejected.
		try {
			if (fieldvalue instanceof String) { 
				String fValue = (String) fieldvalue;
				// A new instance per call, because SimpleDateFormat is not thread-safe and must
				// not be shared across callers.
				SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
				
				// Rejects input without zero padding, such as a single-digit day. It also rejects
				// trailing text, which parse would otherwise silently ignore.
				if (fValue.length() != dateFormatString.length()) {
					String message = reportInvalidFormatMessage(fieldName, fieldvalue) + ", "
					+ "expected format: " + dateFormatString;
					throw new SaSystemException(message);
				}
				
				Date dateValue = dateFormat.parse(fValue);
				
				jniValue = new SaJNIValue(dateValue, saFieldType);							
			} else {
				if (fieldvalue instanceof Date) {
					// No pattern is applied to a Date value, so any time part reaches SaJNIValue
					// unchanged.
					jniValue = new SaJNIValue((Date)fieldvalue, saFieldType);
				} else {
					String message = reportInvalidFormatMessage(fieldName, fieldvalue);
					throw new SaSystemException(message);
				}
			}
		} catch (ParseException e) {
			String message = reportInvalidFormatMessage(fieldName, fieldvalue) + ", "
			+ "expected format: " + dateFormatString;
			throw new SaSystemException(message);			
		}
		return jniValue;
	}

	
	/**
	 * Reports an invalid format used for a field.
	 * 
	 * @param fieldName the field name
	 * @param value the value
	 * @return Message
	 */
	private static String reportInvalidFormatMessage(final String fieldName, final Object value) {
		return "Invalid value format specified for field '" + fieldName + "', value: " + value;
	}
}
