package com.sydador.jna.applsrv.m2j;

/**
 * Stand-in for the native binding's factory of native records ({@code RecordFactory}): creates an empty record.
 */
public class RecordFactory {

	/**
	 * @param type the record type, which has a public no-argument constructor.
	 * @return a new empty record.
	 */
	public <T> T create(final Class<T> type) {
		try {
			return type.getConstructor().newInstance();
		} catch (final ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot create a record of " + type, e);
		}
	}
}
