package com.sydador.common.lang.conversion.primitive;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts any number (primitive or wrapper) to a Integer, with Java's primitive narrowing or widening.
 *
 * @param <SourceType> the number type converted from.
 */
public class NumberIntegerConverter<SourceType extends Number> implements Converter<SourceType, Integer> {

	@Override
	public Integer convert(final SourceType source) {
		// Fractions are truncated toward zero, so Double 3.9 becomes 3, and out-of-range longs
		// wrap.
		return source.intValue();
	}
}
