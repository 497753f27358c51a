package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code double[]} to a {@code float[]} of the same length, narrowing each element as a Java cast does.
 */
public class DoubleArrayFloatArrayConverter implements Converter<double[], float[]> {

	@Override
	public float[] convert(final double[] source) {
		final float[] result = new float[source.length];
		for (int i = 0; i < source.length; i++) {
			// Values beyond float range become infinity, e.g. 1e40 gives Infinity; others lose
			// precision.
			result[i] = (float) source[i];
		}
		return result;
	}
}
