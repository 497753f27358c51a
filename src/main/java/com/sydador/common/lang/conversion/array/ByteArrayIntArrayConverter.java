package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code byte[]} to a {@code int[]} of the same length.
 */
public class ByteArrayIntArrayConverter implements Converter<byte[], int[]> {

	@Override
	public int[] convert(final byte[] source) {
		final int[] result = new int[source.length];
		for (int i = 0; i < source.length; i++) {
			// Sign-extends each element, so byte -1 stays -1 rather than 255.
			result[i] = source[i];
		}
		return result;
	}
}
