package com.sydador.jna.applsrv.m2j;

/**
 * Stand-in for the native binding's typed pointer {@code Reference}.
 */
public class Reference<T> {

	private final T target;

	/**
	 * @param target the value referred to.
	 */
	public Reference(final T target) {
		this.target = target;
	}

	/**
	 * @return the value referred to.
	 */
	public T dereference() {
		return target;
	}
}
