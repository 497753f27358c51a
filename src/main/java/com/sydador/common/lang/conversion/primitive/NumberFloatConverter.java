package com.sydador.common.lang.conversion.primitive;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts any number (primitive or wrapper) to a Float, with Java's primitive narrowing or widening.
 *
 * @param <SourceType> the number type converted from.
 */
public class NumberFloatConverter<SourceType extends Number> implements Converter<SourceType, Float> {

	@Override
	public Float convert(final SourceType source) {
		// Large ints lose precision, e.g. 16777217 becomes 1.6777216E7.
		return source.floatValue();
	}
}
