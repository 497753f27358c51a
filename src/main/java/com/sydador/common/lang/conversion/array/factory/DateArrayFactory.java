/*
 * Supplies java.util.Date arrays, which ArrayToArrayConverter fills with converted elements, index
 * by index.
 */
package com.sydador.common.lang.conversion.array.factory;

import java.util.Date;

/**
 * Makes {@code Date} arrays.
 */
public class DateArrayFactory implements ArrayFactory<Date> {

	@Override
	public Date[] create(final int length) {
		return new Date[length];
	}
}
