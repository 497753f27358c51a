package com.sydador.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.joda.time.DateTimeZone;

/**
 * Utility-class which provides methods for converting date/time-string
 * to different types (Date, Calendar).
 * 
 */
public final class SaDateHelper {
    
    private SaDateHelper() {
    }

    /**
     * Returns the calendar with the specified date-time.  
     * 
     * @param date
     *          The date to set on the calendar.
     * @return A {@link GregorianCalendar} set to the given date.
     */
    public static Calendar getCalendar(final Date date) {
        Calendar result = new GregorianCalendar();
        result.setTime(date);
        return result;
    }
    
    /**
     * Formats the date as a string according to ISO 8601.
     * example: "1997-07-16T19:20:30.451+05:00"
     * 
     * @param date
     *          The date which should be formatted into ISO format.
     * @return The ISO format of the date-time.
     */
    public static String getDateString(final Date date) {
        // Null and pre-epoch dates (negative millis) both yield "", so a caller cannot tell them
        // apart from the result.
        if (null == date) {
            return "";
        } else if (date.getTime() < 0) {
            return ""; // return empty string if time is invalid (before epoch).  
        } else {
            return ISO8601.format(getCalendar(date));
        }
    }

    /**
     * Formats the calendar-attribute as a string according to ISO 8601.
     * example: "1997-07-16T19:20:30.451+05:00"
     * 
     * @param cal
     *          The calendar which should be formatted into ISO format.
     * @return The ISO format of the date-time.
     */
    public static String getDateString(final Calendar cal) {
        return ISO8601.format(cal);
    }

    /**
     * This method parses a date-string in the format of the ISO8601-Helper.
     * 
     * @param date
     *          Formatted date as string.
     * @return The parsed date as {@link Calendar}-attribute.
     */
    public static Calendar parseCalendar(final String date) {
        return ISO8601.parse(date);
    }

    public static Date parseDate(final String date) {
        return parseCalendar(date).getTime();
    }

    /**
     * Returns current date and time in UTC. 
     * 
     * @return The current date and time converted to UTC.
     */
    public static Date getUTCDateTime() {
        // The returned Date is "now" moved by the default zone's offset, not the current instant
        // itself.
        return convertLocalToUTC(new Date());
    }

    /**
     * Converts the date in the system specific timezone to UTC.
     * 
     * @param date
     *          The system specific date.
     * @return The system date in UTC.
     */
    public static Date convertLocalToUTC(final Date date) {
        // Reads the instant's millis as wall-clock time in the default zone and shifts them by
        // that zone's offset. With zone UTC+2, 12:00 becomes 10:00. Passing false means a local
        // time falling in a daylight-saving gap does not throw.
        return new Date(DateTimeZone.getDefault().convertLocalToUTC(date.getTime(), false));
    }
    
}
