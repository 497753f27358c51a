package com.sydador.jna.typemapping;

import com.sydador.jna.applsrv.m2j.natives.DateTimeType;

import java.util.Calendar;
import java.util.Date;

/**
 * This utility class holds some convenient static default methods.
 * 
 * This utility conatins methods for <br>
 * <ul> 
 *   <li>converting between Dates and other date related types</li>
 * </ul>
 */
public final class NativeJavaDefaultTypeMappingUtility {

	/**
	 * Utility class
	 */
	private NativeJavaDefaultTypeMappingUtility() {
		// Utilty class
	}
	
	/**
	 * Converts the given <tt>DateTimeType</tt> to java <tt>java.util.Date</tt>.
	 * 
	 * @param dateTimeType <tt>DateTimeType</tt> to convert to java <tt>java.util.Date</tt>
	 * @return the passed <tt>DateTimeType</tt> as java <tt>java.util.Date</tt>
	 */
	public static Date dateTimeTypeToDate(final DateTimeType dateTimeType) {
		
		// Forward conversion and extract date part
		return NativeJavaDefaultTypeMappingUtility.dateTimeTypeToCalendar(dateTimeType).getTime();
	}

	/**
	 * Converts the given <tt>DateTimeType</tt> to <tt>java.util.Calendar</tt>.
	 * 
	 * @param dateTimeType <tt>DateTimeType</tt> to convert to <tt>java.util.Calendar</tt>
	 * @return the passed <tt>DateTimeType</tt> as <tt>java.util.Calendar</tt>
	 */
	public static Calendar dateTimeTypeToCalendar(final DateTimeType dateTimeType) {
		
		// Split into calendar fields
		Calendar c = Calendar.getInstance();
		// Calendar.set keeps the fields it is not given, so milliseconds stay as getInstance()
		// took them from the current time in the default time zone. The native month is 1 to 12
		// and Calendar's is 0-based, so a native 3 becomes Calendar.MARCH (2).
		c.set(
			dateTimeType.getDate_year().shortValue(),
			dateTimeType.getDate_month().intValue() - 1 + Calendar.JANUARY, // Month is 1 to 12
			dateTimeType.getDate_day().intValue(),
			dateTimeType.getTime_hour().intValue(),
			dateTimeType.getTime_minute().intValue(),
			dateTimeType.getTime_second().intValue()
		);
		// No further settings of MilliSeconds etc.
		
		return c;
	}
}
