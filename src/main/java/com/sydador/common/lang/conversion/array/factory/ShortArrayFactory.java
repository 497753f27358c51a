/*
 * Supplies Short arrays whose elements start null until ArrayToArrayConverter assigns them.
 */
package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes {@code Short} arrays.
 */
public class ShortArrayFactory implements ArrayFactory<Short> {

	@Override
	public Short[] create(final int length) {
		return new Short[length];
	}
}
