package com.sydador.common.lang.conversion.primitive;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts any number (primitive or wrapper) to a Long, with Java's primitive narrowing or widening.
 *
 * @param <SourceType> the number type converted from.
 */
public class NumberLongConverter<SourceType extends Number> implements Converter<SourceType, Long> {

	@Override
	public Long convert(final SourceType source) {
		// Doubles are truncated and saturate, so 1e20 becomes Long.MAX_VALUE.
		return source.longValue();
	}
}
