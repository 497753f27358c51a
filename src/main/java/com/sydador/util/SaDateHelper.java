package com.sydador.util;

import org.apache.jackrabbit.util.ISO8601;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Handling helper class for the Date conversion.
 */
public final class SaDateHelper {

    private SaDateHelper() {

    }

    /**
     * Get the Calendar for the date.
     * 
     * @param date
     *            the date
     * @return Calendar for the date.
     */
    public static Calendar getCalendar(Date date) {
        // Uses the default time zone and locale, so the ISO8601 text carries that zone's offset.
        Calendar result = new GregorianCalendar();
        result.setTime(date);
        return result;
    }

    /**
     * Get the String for the date.
     * 
     * @param date
     *            the date
     * @return String for the date.
     */
    public static String getDateString(Date date) {
        // Null and dates before the epoch (negative millis) both give "". Any instant in 1969
        // therefore gives an empty string.
        if (null != date && date.getTime() >= 0) {
            return ISO8601.format(getCalendar(date));
        } else {
            return "";
        }
    }

    /**
     * Get the String for the calendar.
     * 
     * @param cal
     *            the calendar
     * @return String for the calendar.
     */
    public static String getDateString(Calendar cal) {
        // The calendar's own time zone decides the offset in the output.
        return ISO8601.format(cal);
    }

    /**
     * Get the Calendar for the ISO pattern string.
     * 
     * @param isoString
     *            the isoString
     * @return Calendar for the ISO pattern string
     */
    public static Calendar parseCalendar(String isoString) {
        return ISO8601.parse(isoString);
    }

    /**
     * Get the Date for the ISO pattern string.
     * 
     * @param isoString
     *            the isoString
     * @return Date for the ISO pattern string
     */
    public static Date parseDate(String isoString) {
        // ISO8601.parse returns null for text it cannot parse, so this call then throws
        // NullPointerException.
        return parseCalendar(isoString).getTime();
    }
}
