package com.sydador.common.lang.conversion.time;

import com.sydador.common.lang.conversion.Converter;

import java.util.Calendar;

/**
 * Converts a calendar to the SQL date of its instant.
 */
public class CalendarSqlDateConverter implements Converter<Calendar, java.sql.Date> {

	@Override
	public java.sql.Date convert(final Calendar source) {
		// Keeps the full milliseconds, so the time of day is not zeroed.
		return new java.sql.Date(source.getTimeInMillis());
	}
}
