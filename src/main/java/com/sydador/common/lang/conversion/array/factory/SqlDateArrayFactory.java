/*
 * Supplies java.sql.Date arrays, which as a subtype of java.util.Date also pass as Date[].
 */
package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes {@code java.sql.Date} arrays.
 */
public class SqlDateArrayFactory implements ArrayFactory<java.sql.Date> {

	@Override
	public java.sql.Date[] create(final int length) {
		return new java.sql.Date[length];
	}
}
