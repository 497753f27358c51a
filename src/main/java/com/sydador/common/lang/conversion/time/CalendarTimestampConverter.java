package com.sydador.common.lang.conversion.time;

import com.sydador.common.lang.conversion.Converter;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Converts a calendar to the SQL timestamp of its instant.
 */
public class CalendarTimestampConverter implements Converter<Calendar, Timestamp> {

	@Override
	public Timestamp convert(final Calendar source) {
		// Precision stays at milliseconds; the sub-millisecond nanos are zero.
		return new Timestamp(source.getTimeInMillis());
	}
}
