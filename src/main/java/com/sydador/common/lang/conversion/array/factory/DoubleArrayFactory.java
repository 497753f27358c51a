/*
 * Supplies Double arrays of the requested length.
 */
package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes {@code Double} arrays.
 */
public class DoubleArrayFactory implements ArrayFactory<Double> {

	@Override
	public Double[] create(final int length) {
		// A negative length throws NegativeArraySizeException.
		return new Double[length];
	}
}
