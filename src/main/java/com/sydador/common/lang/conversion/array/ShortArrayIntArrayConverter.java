package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code short[]} to a {@code int[]} of the same length.
 */
public class ShortArrayIntArrayConverter implements Converter<short[], int[]> {

	@Override
	public int[] convert(final short[] source) {
		final int[] result = new int[source.length];
		for (int i = 0; i < source.length; i++) {
			// Sign-extends each element, so short -1 stays -1.
			result[i] = source[i];
		}
		return result;
	}
}
