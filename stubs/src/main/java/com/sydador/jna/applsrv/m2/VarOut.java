package com.sydador.jna.applsrv.m2;

/**
 * Stand-in for the native binding's output parameter {@code VarOut}: the callee sets the value.
 */
public class VarOut<T> {

	private T value;

	/**
	 * @return the value the callee set, or null.
	 */
	public T getValue() {
		return value;
	}

	/**
	 * @param value the value to hand back to the caller.
	 */
	public void setValue(final T value) {
		this.value = value;
	}

	/**
	 * Frees the parameter (the stand-in holds no native memory).
	 */
	public void dispose() {
		value = null;
	}
}
