/*
 * Supplies java.sql.Timestamp arrays, whose elements start null until a converter fills them in.
 */
package com.sydador.common.lang.conversion.array.factory;

import java.sql.Timestamp;

/**
 * Makes {@code Timestamp} arrays.
 */
public class TimestampArrayFactory implements ArrayFactory<Timestamp> {

	@Override
	public Timestamp[] create(final int length) {
		return new Timestamp[length];
	}
}
