package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code long[]} to a {@code int[]} of the same length, narrowing each element as a Java cast does.
 */
public class LongArrayIntArrayConverter implements Converter<long[], int[]> {

	@Override
	public int[] convert(final long[] source) {
		final int[] result = new int[source.length];
		for (int i = 0; i < source.length; i++) {
			// Keeps the low 32 bits, so 4294967297L becomes 1.
			result[i] = (int) source[i];
		}
		return result;
	}
}
