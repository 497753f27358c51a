package com.sydador.common.lang.conversion;

/**
 * Returns its source unchanged.
 *
 * @param <Type> the type converted from and to.
 */
public class IdentityConverter<Type> implements Converter<Type, Type> {

	@Override
	public Type convert(final Type source) {
		// Returns the same reference, not a copy, so a mutable source stays shared.
		return source;
	}
}
