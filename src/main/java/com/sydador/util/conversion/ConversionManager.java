/*
 * Declares lookups for a converter by source and target class, or for a default converter given
 * only a source class.
 */
package com.sydador.util.conversion;

import com.sydador.common.lang.conversion.Converter;

public interface ConversionManager {
	public <SourceType, TargetType> Converter<SourceType, TargetType> getConverter(Class<SourceType> sourceClass,
			Class<TargetType> targetClass);

	public <SourceType> Converter<SourceType, ?> getDefaultConverterFrom(Class<SourceType> sourceClass);
}
