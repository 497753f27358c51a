/*
 * Copies a raw List into an Object array and hands it to the delegate. Element conversion and the
 * array's element type come entirely from that delegate.
 */
package com.sydador.util.conversion.array;

import com.sydador.common.lang.conversion.Converter;

import java.util.List;

public class ListTypedArrayConverter<Type> implements
		Converter<List, Type[]> {

	private final GenericArrayConverter<Object, Type> delegate;

	public ListTypedArrayConverter(final GenericArrayConverter<Object, Type> delegate) {
		this.delegate = delegate;
	}

	@Override
	public Type[] convert(List object) {
		return delegate.convert(object.toArray(new Object[object.size()]));
	}
}
