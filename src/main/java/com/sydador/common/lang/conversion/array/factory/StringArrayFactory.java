/*
 * Supplies String arrays for ArrayToArrayConverter, which stores each converted element into them.
 */
package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes {@code String} arrays.
 */
public class StringArrayFactory implements ArrayFactory<String> {

	@Override
	public String[] create(final int length) {
		return new String[length];
	}
}
