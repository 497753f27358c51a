package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code double[]} to a {@code Double[]} of the same length, boxing each element.
 */
public class DoubleArrayDoubleWrapperConverter implements Converter<double[], Double[]> {

	@Override
	public Double[] convert(final double[] source) {
		final Double[] result = new Double[source.length];
		for (int i = 0; i < source.length; i++) {
			// Boxes each element into a new array; a null source throws NullPointerException.
			result[i] = source[i];
		}
		return result;
	}
}
