package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code float[]} to a {@code double[]} of the same length.
 */
public class FloatArrayDoubleArrayConverter implements Converter<float[], double[]> {

	@Override
	public double[] convert(final float[] source) {
		final double[] result = new double[source.length];
		for (int i = 0; i < source.length; i++) {
			// Widening is exact, but 0.1f reads back as 0.10000000149011612.
			result[i] = source[i];
		}
		return result;
	}
}
