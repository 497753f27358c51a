package com.sydador.common.lang.encapsulation;

/**
 * A mutable holder of one value, e.g. an object that is filled in after it was handed out.
 */
public final class Box<T> {

	/**
	 * Holds null until set is called; set replaces the value without any check.
	 */
	private T value;

	/**
	 * @return the value held, or null.
	 */
	public T get() {
		return value;
	}

	/**
	 * @param value the value to hold.
	 */
	public void set(final T value) {
		this.value = value;
	}
}
