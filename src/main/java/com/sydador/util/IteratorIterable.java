package com.sydador.util;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;

import java.util.Iterator;

/**
 * Makes an iterator usable as an Iterable, e.g. in for-each loops.
 * 
 * @param <Type>
 */
public class IteratorIterable<Type> implements Iterable<Type> {
	
	private final static Logger LOGGER = Logger.getLogger(IteratorIterable.class);
	
	/**
	 * Only this one iterator is held and never reset.
	 */
	private final Iterator<Type> iterator;

	/**
	 * constructor
	 * 
	 * @param iterator
	 *            the iterator to be iterated.
	 */
	public IteratorIterable(final Iterator<Type> iterator) {
		if (iterator == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("iterator is null")));
		}
		this.iterator = iterator;
	}

	@Override
	public Iterator<Type> iterator() {
		// Every call returns the same iterator. A second for-each over this Iterable finds it
		// already exhausted.
		return iterator;
	}

	/**
	 * creates an Iterable out of the given iterator
	 * 
	 * @param iterator
	 *            the iterator to be iterated.
	 * @return an Iterable for the given iterator.
	 */
	public static <Type> IteratorIterable<Type> create(final Iterator<Type> iterator) {
		return new IteratorIterable<Type>(iterator);
	}
}
