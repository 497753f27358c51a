package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code int[]} to a {@code long[]} of the same length.
 */
public class IntArrayLongArrayConverter implements Converter<int[], long[]> {

	@Override
	public long[] convert(final int[] source) {
		final long[] result = new long[source.length];
		for (int i = 0; i < source.length; i++) {
			// Widening is exact for every int value.
			result[i] = source[i];
		}
		return result;
	}
}
