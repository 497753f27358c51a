/*
 * Supplies Float arrays for ArrayToArrayConverter; every element starts as null.
 */
package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes {@code Float} arrays.
 */
public class FloatArrayFactory implements ArrayFactory<Float> {

	@Override
	public Float[] create(final int length) {
		return new Float[length];
	}
}
