package com.sydador.common.lang.conversion.primitive;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts any number (primitive or wrapper) to a Short, with Java's primitive narrowing or widening.
 *
 * @param <SourceType> the number type converted from.
 */
public class NumberShortConverter<SourceType extends Number> implements Converter<SourceType, Short> {

	@Override
	public Short convert(final SourceType source) {
		// Keeps the low 16 bits for integers, so Integer 40000 becomes -25536.
		return source.shortValue();
	}
}
