package com.sydador.common.lang.conversion;

/**
 * Converts a value of one type into a value of another type.
 *
 * @param <SourceType> the type converted from.
 * @param <TargetType> the type converted to.
 */
public interface Converter<SourceType, TargetType> {

	/**
	 * @param source the value to convert.
	 * @return the converted value.
	 */
	TargetType convert(SourceType source);
}
