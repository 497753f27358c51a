package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code int[]} to a {@code byte[]} of the same length, narrowing each element as a Java cast does.
 */
public class IntArrayByteArrayConverter implements Converter<int[], byte[]> {

	@Override
	public byte[] convert(final int[] source) {
		final byte[] result = new byte[source.length];
		for (int i = 0; i < source.length; i++) {
			// Keeps the low 8 bits, so 300 becomes 44 and 128 becomes -128.
			result[i] = (byte) source[i];
		}
		return result;
	}
}
