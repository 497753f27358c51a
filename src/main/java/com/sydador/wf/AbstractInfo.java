package com.sydador.wf;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * common behaviour of dms workflow info classes
 */
public abstract class AbstractInfo {

	/**
	 * get a string value with a given name
	 * @param fieldName the field to get
	 * @param propertyList a list of all available fields
	 * @return the string value
	 */
	protected String getStringValue(final String fieldName, final Map<String, Object> propertyList) {
		// A missing key and a value that is not a String both give null.
		if (!propertyList.containsKey(fieldName)) {
			return null;
		}
		
		try {
			return (String) propertyList.get(fieldName);
		} catch (ClassCastException e) {
			return null;
		}
	}
	
	/**
	 * get a int (integer) value with a given name
	 * @param fieldName the field to get
	 * @param propertyList a list of all available fields
	 * @return the int value
	 */
	protected int getIntValue(final String fieldName, final Map<String, Object> propertyList) {
		// A missing key and a value that is not an Integer both give 0.
		if (!propertyList.containsKey(fieldName)) {
			return 0;
		}
		
		try {
			return ((Integer) propertyList.get(fieldName)).intValue();
		} catch (ClassCastException e)
		{
			return 0;
		}
	}
	
	/**
	 * get a date value with a given name
	 * @param fieldName the field to get
	 * @param propertyList a list of all available fields
	 * @return the date value
	 */
	protected Date getDateValue(final String fieldName, final Map<String, Object> propertyList) {
		if (!propertyList.containsKey(fieldName)) {
			return null;
		}
		
		try {
			Object object = propertyList.get(fieldName);
						
			// java.sql.Date values keep their millisecond value. Any other non-null type ends in a
			// ClassCastException and gives null.
			if (object instanceof java.sql.Date) {
				java.sql.Date date = (java.sql.Date) propertyList.get(fieldName);
				return new Date(date.getTime());
			} else {			
				Timestamp stamp = (Timestamp) object;
				
				SimpleDateFormat tsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
				java.util.Date date = null;
			
				try {
					// A key that is present but holds null gives the epoch, not null.
					if (stamp == null) {
						return new Date(0L);
					}
	
					// Parsing drops the fractional seconds; they are added back as whole
					// milliseconds. For example, 123456789 nanos adds 123 ms.
					date = tsFormat.parse(stamp.toString());
					date = new Date(date.getTime() + stamp.getNanos() / 1000000);
					return date;
				} catch (ParseException e) {
					//leave null value
				}
			}
		} catch (ClassCastException e) {
			return null;
		}
		
		return null;		
		
	}
}
