package com.sydador.jni;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

/**
 * Abstract class providing some utility
 * methods that are used in both JNIWorkflow subclasses
 */
public abstract class AbstractJNIWorkflow {
	/**
	 * Generates a Java Date object from a date field value.
	 * 
	 * @param values
	 *            a short array of containing date and time values in the
	 *            following order: index 0: year index 1: month index 2: day of
	 *            month index 3: hour of day index 4: minute index5: second
	 *            index6: millisecond
	 * @return Date Java Date object that represents this date
	 */
	protected Date convertDateType(final short[] values) {
		// Calendar.getInstance() starts from the current time in the default time zone and locale,
		// so the same seven values can give a different instant on another machine. The calendar
		// is lenient: out-of-range values roll over (month 13 becomes January of the next year).
		// values needs at least 7 entries, or an ArrayIndexOutOfBoundsException is thrown.
		final Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, (int) values[0]);
		// Calendar months are zero-based while the incoming month is 1..12, e.g. 3 (March) is
		// stored as 2.
		cal.set(Calendar.MONTH, (int) values[1] - 1);
		cal.set(Calendar.DAY_OF_MONTH, (int) values[2]);
		cal.set(Calendar.HOUR_OF_DAY, (int) values[3]);
		cal.set(Calendar.MINUTE, (int) values[4]);
		cal.set(Calendar.SECOND, (int) values[5]);
		cal.set(Calendar.MILLISECOND, (int) values[6]);
		return cal.getTime();
	}

	/**
	 * Read the data values from Java Date object
	 * 
	 * @param value the date to split up
	 * @return an array of containing date and time values
	 */
	protected short[] setDateValues(final Date value) {
		short[] datevalues = new short[7];
		Calendar cal = Calendar.getInstance();
		cal.setTime(value);
		datevalues[0] = (short) cal.get(Calendar.YEAR);
		// Undo the zero-based month so the array matches what convertDateType expects, e.g. March
		// (2) becomes 3.
		datevalues[1] = (short) (cal.get(Calendar.MONTH) + 1);
		datevalues[2] = (short) cal.get(Calendar.DAY_OF_MONTH);
		datevalues[3] = (short) cal.get(Calendar.HOUR_OF_DAY);
		datevalues[4] = (short) cal.get(Calendar.MINUTE);
		datevalues[5] = (short) cal.get(Calendar.SECOND);
		datevalues[6] = (short) cal.get(Calendar.MILLISECOND);
		return datevalues;
	}

	/**
	 * Re-decodes the bytes of a string in the platform default charset as
	 * UTF-8.
	 * 
	 * @param source the string to convert
	 * @return (encoded) String, or an empty string if UTF-8 is unsupported
	 */
	protected String convert(final String source) {
		try {
			// source must not be null. getBytes() encodes with the platform default charset before
			// the bytes are decoded as UTF-8.
			return new String(source.getBytes(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
