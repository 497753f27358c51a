package com.sydador.common.lang.conversion.primitive;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts any number (primitive or wrapper) to a Byte, with Java's primitive narrowing or widening.
 *
 * @param <SourceType> the number type converted from.
 */
public class NumberByteConverter<SourceType extends Number> implements Converter<SourceType, Byte> {

	@Override
	public Byte convert(final SourceType source) {
		// Keeps the low 8 bits for integers, so Integer 200 becomes -56. A null source throws
		// NullPointerException.
		return source.byteValue();
	}
}
