package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a {@code int[]} to a {@code short[]} of the same length, narrowing each element as a Java cast does.
 */
public class IntArrayShortArrayConverter implements Converter<int[], short[]> {

	@Override
	public short[] convert(final int[] source) {
		final short[] result = new short[source.length];
		for (int i = 0; i < source.length; i++) {
			// Keeps the low 16 bits, so 70000 becomes 4464.
			result[i] = (short) source[i];
		}
		return result;
	}
}
