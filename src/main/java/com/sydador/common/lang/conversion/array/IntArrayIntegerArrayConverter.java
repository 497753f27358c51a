package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code int[]} to a {@code Integer[]} of the same length, boxing each element.
 */
public class IntArrayIntegerArrayConverter implements Converter<int[], Integer[]> {

	@Override
	public Integer[] convert(final int[] source) {
		final Integer[] result = new Integer[source.length];
		for (int i = 0; i < source.length; i++) {
			// Boxes via autoboxing, which reuses cached Integer objects for -128 to 127.
			result[i] = source[i];
		}
		return result;
	}
}
