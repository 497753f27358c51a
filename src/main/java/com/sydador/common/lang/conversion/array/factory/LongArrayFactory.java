/*
 * Returns a new Long array per call, never a shared instance.
 */
package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes {@code Long} arrays.
 */
public class LongArrayFactory implements ArrayFactory<Long> {

	@Override
	public Long[] create(final int length) {
		return new Long[length];
	}
}
