package com.sydador.common.lang.conversion.time;

import com.sydador.common.lang.conversion.Converter;

import java.util.Calendar;
import java.util.Date;

/**
 * Converts a date to a calendar of the default time zone set to its instant.
 */
public class DateCalendarConverter implements Converter<Date, Calendar> {

	@Override
	public Calendar convert(final Date source) {
		// Uses the default time zone and locale, and returns a new calendar on each call.
		final Calendar result = Calendar.getInstance();
		result.setTime(source);
		return result;
	}
}
