package com.sydador.jna.applsrv.factories;

import com.sydador.jna.applsrv.m2j.RecordFactory;

/**
 * Stand-in for the native binding's factory of Modula value types ({@code NativeTypeFactory}).
 */
public class NativeTypeFactory {

	private final RecordFactory records = new RecordFactory();

	/**
	 * @param type the value type, which has a public no-argument constructor.
	 * @return a new empty value.
	 */
	public <T> T createModulaType(final Class<T> type) {
		return records.create(type);
	}
}
