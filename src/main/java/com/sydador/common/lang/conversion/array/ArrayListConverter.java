package com.sydador.common.lang.conversion.array;

import com.sydador.common.lang.conversion.Converter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converts an array to a modifiable list of its elements, in order.
 *
 * @param <Type> the element type.
 */
public class ArrayListConverter<Type> implements Converter<Type[], List<?>> {

	@Override
	public List<?> convert(final Type[] source) {
		// Copying out of Arrays.asList makes the list resizable and independent of the source
		// array.
		return new ArrayList<Type>(Arrays.asList(source));
	}
}
