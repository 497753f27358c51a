package com.sydador.util;

import com.sydador.common.lang.encapsulation.Pair;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over two iterators of equal length in parallel, yielding pairs.
 */
public class ParallelIterator<Type1, Type2> implements Iterator<Pair<Type1, Type2>> {
	
	private final static Logger LOGGER = Logger.getLogger(ParallelIterator.class);
	
	private final Iterator<Type1> iterator1;
	private final Iterator<Type2> iterator2;

	/**
	 * constructor.
	 * 
	 * @param iterator1
	 *            the first iterator.
	 * @param iterator2
	 *            the second iterator.
	 */
	public ParallelIterator(final Iterator<Type1> iterator1, final Iterator<Type2> iterator2) {
		if (iterator1 == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("iterator1 is null")));
		}
		if (iterator2 == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("iterator2 is null")));
		}
		this.iterator1 = iterator1;
		this.iterator2 = iterator2;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasNext() {
		// Both sides are queried before comparing, so a length mismatch shows only when one runs
		// out. Lists of 2 and 3 elements yield two pairs before hasNext throws.
		final boolean hasNext1 = iterator1.hasNext();
		final boolean hasNext2 = iterator2.hasNext();
		if (hasNext1 != hasNext2) {
			throw LOGGER.logThrow(new IllegalStateException(ExceptionFormatter.format("parallel iteration over iterators of different length")));
		}
		return hasNext1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Pair<Type1, Type2> next() {
		// A length mismatch surfaces here as IllegalStateException from hasNext, not as
		// NoSuchElementException.
		if (!hasNext()) {
			throw LOGGER.logThrow(new NoSuchElementException());
		}
		// iterator1 is advanced before iterator2.
		return new Pair<Type1, Type2>(iterator1.next(), iterator2.next());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove() {
		// Neither underlying iterator is ever changed through this iterator.
		throw LOGGER.logThrow(new UnsupportedOperationException());
	}

	/**
	 * creates a parallel iterator over the two given iterators
	 * 
	 * @param iterator1
	 *            first iterator
	 * @param iterator2
	 *            second iterator
	 * 
	 * @return the new parallel iterator
	 */
	public static <Type1, Type2> ParallelIterator<Type1, Type2> create(final Iterator<Type1> iterator1, final Iterator<Type2> iterator2) {
		return new ParallelIterator<Type1, Type2>(iterator1, iterator2);
	}
	
	/**
	 * creates a parallel iteration over the two given iterables.
	 * 
	 * @param <Type1>
	 *            the static type of the first iterable.
	 * @param <Type2>
	 *            the static type of the second iterable.
	 * @param iterable1
	 *            the first iterable.
	 * @param iterable2
	 *            the second iterable.
	 * @return an iterable which iterates over the given both iterables in parallel.
	 */
	public static <Type1, Type2> Iterable<Pair<Type1, Type2>> parallel(final Iterable<Type1> iterable1, final Iterable<Type2> iterable2) {
		// Both iterators are taken right here, and a null iterable throws NullPointerException
		// before the constructor's checks. The result wraps one iterator, so it can be traversed
		// only once.
		return IteratorIterable.create(create(iterable1.iterator(), iterable2.iterator()));
	}
	
	
}
