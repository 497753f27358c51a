package com.sydador.common.lang.conversion.primitive;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts any number (primitive or wrapper) to a Double, with Java's primitive narrowing or widening.
 *
 * @param <SourceType> the number type converted from.
 */
public class NumberDoubleConverter<SourceType extends Number> implements Converter<SourceType, Double> {

	@Override
	public Double convert(final SourceType source) {
		// Large longs lose precision, e.g. 9007199254740993L becomes 9.007199254740992E15.
		return source.doubleValue();
	}
}
