package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;
import com.sydador.common.lang.conversion.array.factory.ArrayFactory;
import com.sydador.common.lang.unsafe.Unsafe;

import java.lang.reflect.Array;

/**
 * Converts an array element by element into an array made by a factory. The elements are read reflectively, so the
 * source may be a primitive array or an object array alike.
 *
 * @param <SourceType> the source array type (its primitive or wrapper form).
 * @param <TargetType> the target array type.
 */
public class ArrayToArrayConverter<SourceType, TargetType> implements Converter<Object, TargetType> {

	private final Converter<Object, ?> elementConverter;
	private final ArrayFactory<?> factory;

	/**
	 * @param elementConverter converts each element.
	 * @param factory makes the target array; its element type must match {@code TargetType}.
	 */
	public ArrayToArrayConverter(final Converter<?, ?> elementConverter, final ArrayFactory<?> factory) {
		// The element converter receives Object values, which are boxed for primitive sources.
		this.elementConverter = Unsafe.cast(elementConverter);
		this.factory = factory;
	}

	@Override
	public TargetType convert(final Object source) {
		// Throws IllegalArgumentException if source is not an array. Array.get boxes primitives,
		// e.g. int 5 becomes Integer 5.
		final int length = Array.getLength(source);
		final Object[] result = this.factory.create(length);
		for (int i = 0; i < length; i++) {
			result[i] = this.elementConverter.convert(Array.get(source, i));
		}
		// The array's runtime type is whatever the factory made, and it must fit TargetType at the
		// caller.
		return Unsafe.cast(result);
	}
}
