package com.sydador.common.lang.conversion.time;

import com.sydador.common.lang.conversion.Converter;

import java.sql.Time;
import java.util.Calendar;

/**
 * Converts a calendar to the SQL time of its instant.
 */
public class CalendarTimeConverter implements Converter<Calendar, Time> {

	@Override
	public Time convert(final Calendar source) {
		// Keeps the full milliseconds, so the date part is not zeroed.
		return new Time(source.getTimeInMillis());
	}
}
