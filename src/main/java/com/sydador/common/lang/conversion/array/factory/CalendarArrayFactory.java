/*
 * Supplies Calendar arrays; each slot starts null until ArrayToArrayConverter fills it in.
 */
package com.sydador.common.lang.conversion.array.factory;

import java.util.Calendar;

/**
 * Makes {@code Calendar} arrays.
 */
public class CalendarArrayFactory implements ArrayFactory<Calendar> {

	@Override
	public Calendar[] create(final int length) {
		return new Calendar[length];
	}
}
