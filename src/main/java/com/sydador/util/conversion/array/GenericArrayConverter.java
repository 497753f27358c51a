/*
 * Converts an array element by element into an array of one fixed target element type. The target
 * array comes from the ArrayFactory and has the same length as the input. For each element, a
 * converter is looked up in the ConversionManager by the element's runtime class and the target
 * type. Output positions match input positions.
 */
package com.sydador.util.conversion.array;

import com.sydador.common.lang.conversion.Converter;
import com.sydador.common.lang.conversion.array.factory.ArrayFactory;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.unsafe.Unsafe;
import com.sydador.common.logging.Logger;
import com.sydador.util.conversion.ConversionManager;

public class GenericArrayConverter<SourceType, TargetType> implements
		Converter<SourceType[], TargetType[]> {

	private static final Logger LOGGER = Logger
			.getLogger(GenericArrayConverter.class);

	private final ArrayFactory<TargetType> factory;
	private final ConversionManager conversionManager;
	private final Class<TargetType> targetElementType;

	public GenericArrayConverter(final ArrayFactory<TargetType> factory,
			final ConversionManager conversionManager,
			Class<TargetType> targetElementType) {
		this.factory = factory;
		this.conversionManager = conversionManager;
		this.targetElementType = targetElementType;
	}

	@Override
	public TargetType[] convert(final SourceType[] list) {
		// The index runs alongside the for-each loop, so result[i] always holds the converted form
		// of list[i].
		TargetType[] result = factory.create(list.length);
		int index = 0;

		for (final SourceType element : list) {
			// The lookup uses the element's runtime class, so subclasses mixed in one array may
			// each get a different converter. A null element throws NullPointerException at
			// getClass.
			final Converter<Object, TargetType> converter = Unsafe
					.cast(conversionManager.getConverter(element.getClass(),
							this.targetElementType));

			// With no converter for the element's class, an IllegalStateException is logged and
			// thrown, and the partly filled result is discarded.
			if (converter == null) {
				throw LOGGER
						.logThrow(new IllegalStateException(ExceptionFormatter
								.format("cannot map list element", "element",
										element, "class", element.getClass())));
			}
			result[index++] = converter.convert(element);
		}

		return result;
	}
}
