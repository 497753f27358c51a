/*
 * Converts between a Date and a seven-element short array ordered year, month, day, hour, minute,
 * second, millisecond, with month counted from 1; convertDateType and setDateValues use the same
 * layout, so each undoes the other.
 */
package com.sydador.jni;

import com.sydador.constants.SaConstants;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

/**
 * abstract class for the workflow sdk interface 
 */
public abstract class AbstractJNIWorkflow {

	/**
	 * Every field is set, milliseconds included, so no part of the current time from getInstance
	 * remains; month 3 becomes Calendar index 2.
	 */
	protected Date convertDateType(short[] datevalues) {
		Calendar cal = Calendar.getInstance();

	    cal.set(Calendar.YEAR, datevalues[0]);
	    cal.set(Calendar.MONTH, datevalues[1] - 1);
	    cal.set(Calendar.DAY_OF_MONTH, datevalues[2]);
	    cal.set(Calendar.HOUR_OF_DAY, datevalues[3]);
	    cal.set(Calendar.MINUTE, datevalues[4]);
	    cal.set(Calendar.SECOND, datevalues[5]);
	    cal.set(Calendar.MILLISECOND, datevalues[6]);		
		return cal.getTime();
	}
	
	protected short [] setDateValues(Date value) {
		short[] datevalues = new short[7];
		Calendar cal = Calendar.getInstance();
		cal.setTime(value);
		datevalues[0] = (short)cal.get(Calendar.YEAR);
		datevalues[1] = (short)(cal.get(Calendar.MONTH) + 1);
		datevalues[2] = (short)cal.get(Calendar.DAY_OF_MONTH);
		datevalues[3] = (short)cal.get(Calendar.HOUR_OF_DAY);
		datevalues[4] = (short)cal.get(Calendar.MINUTE);
		datevalues[5] = (short)cal.get(Calendar.SECOND);
		datevalues[6] = (short)cal.get(Calendar.MILLISECOND);
		
		return datevalues;
	}

	protected String convert(String source) {
		try {
			// Encodes with the default charset constant, then decodes those bytes as UTF-8; an
			// unsupported charset yields an empty string.
			return new String(source.getBytes(SaConstants.DEFAULT_CHARSET), "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			return "";
		}
	}	
	
	
}
