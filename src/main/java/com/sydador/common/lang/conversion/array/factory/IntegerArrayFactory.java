/*
 * Supplies Integer arrays; length zero gives an empty array, a negative length throws.
 */
package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes {@code Integer} arrays.
 */
public class IntegerArrayFactory implements ArrayFactory<Integer> {

	@Override
	public Integer[] create(final int length) {
		return new Integer[length];
	}
}
