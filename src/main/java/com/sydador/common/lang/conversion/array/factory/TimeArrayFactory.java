/*
 * Supplies java.sql.Time arrays; storing any other type into one throws ArrayStoreException.
 */
package com.sydador.common.lang.conversion.array.factory;

import java.sql.Time;

/**
 * Makes {@code Time} arrays.
 */
public class TimeArrayFactory implements ArrayFactory<Time> {

	@Override
	public Time[] create(final int length) {
		return new Time[length];
	}
}
