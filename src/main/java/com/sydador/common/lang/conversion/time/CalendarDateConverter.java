package com.sydador.common.lang.conversion.time;

import com.sydador.common.lang.conversion.Converter;

import java.util.Calendar;
import java.util.Date;

/**
 * Converts a calendar to the date of its instant.
 */
public class CalendarDateConverter implements Converter<Calendar, Date> {

	@Override
	public Date convert(final Calendar source) {
		// Yields only the instant; the calendar's time zone is not carried over.
		return source.getTime();
	}
}
