package com.sydador.jna.applsrv.m2j;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native binding's array of unknown length {@code UncheckedArray}: the length comes with
 * {@link #asCheckedArray(int)}.
 */
public class UncheckedArray<T> {

	private final List<T> elements;

	/**
	 * @param elements the elements, copied.
	 */
	public UncheckedArray(final List<T> elements) {
		this.elements = new ArrayList<>(elements);
	}

	/**
	 * @param length the number of elements the caller was told of.
	 * @return the first {@code length} elements.
	 * @throws IndexOutOfBoundsException if fewer elements are there.
	 */
	public Array<T> asCheckedArray(final int length) {
		if (length < 0 || length > elements.size()) {
			throw new IndexOutOfBoundsException("length " + length + " of an array with " + elements.size() + " elements");
		}
		return new Array<>(elements.subList(0, length));
	}
}
