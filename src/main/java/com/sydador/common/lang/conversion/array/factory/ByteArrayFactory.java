/*
 * Supplies Byte arrays for ArrayToArrayConverter to fill element by element.
 */
package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes {@code Byte} arrays.
 */
public class ByteArrayFactory implements ArrayFactory<Byte> {

	@Override
	public Byte[] create(final int length) {
		return new Byte[length];
	}
}
