package com.sydador.jna.applsrv.m2j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the native binding's array of known length {@code Array}.
 */
public class Array<T> implements Iterable<T> {

	private final List<T> elements;

	/**
	 * @param elements the elements, copied.
	 */
	public Array(final List<T> elements) {
		this.elements = new ArrayList<>(elements);
	}

	@Override
	public Iterator<T> iterator() {
		return elements.iterator();
	}
}
