package com.sydador.common.lang.unsafe;

/**
 * Unchecked casts in one place, for generic types the compiler cannot check.
 */
public final class Unsafe {

	private Unsafe() {
	}

	/**
	 * Casts the value to the type the caller expects, without a check.
	 * @param value the value.
	 * @return the same value.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T cast(final Object value) {
		// A wrong T is not caught here; the ClassCastException comes later, where the result is
		// used as T.
		return (T) value;
	}
}
