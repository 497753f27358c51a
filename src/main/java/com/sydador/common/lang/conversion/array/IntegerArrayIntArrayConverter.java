package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code Integer[]} to a {@code int[]} of the same length, unboxing each element.
 */
public class IntegerArrayIntArrayConverter implements Converter<Integer[], int[]> {

	@Override
	public int[] convert(final Integer[] source) {
		final int[] result = new int[source.length];
		for (int i = 0; i < source.length; i++) {
			// Unboxing throws NullPointerException at the first null element.
			result[i] = source[i];
		}
		return result;
	}
}
