package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code Double[]} to a {@code double[]} of the same length, unboxing each element.
 */
public class DoubleWrapperArrayDoubleConverter implements Converter<Double[], double[]> {

	@Override
	public double[] convert(final Double[] source) {
		final double[] result = new double[source.length];
		for (int i = 0; i < source.length; i++) {
			// Unboxing throws NullPointerException at the first null element.
			result[i] = source[i];
		}
		return result;
	}
}
