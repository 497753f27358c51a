package com.sydador.common.lang.collection;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Factories for maps the JDK's {@link java.util.Collections} does not offer.
 */
public final class Collections {

	private Collections() {
	}

	/**
	 * Creates a serializable map whose string keys compare without regard to case.
	 * @param expectedSize the number of entries expected (a sorted map needs no presizing).
	 * @return an empty map.
	 */
	public static <V> Map<String, V> newCaseInsensitiveMap(final int expectedSize) {
		// Keys differing only in case share one entry, e.g. "Id" and "ID".
		return new TreeMap<String, V>(String.CASE_INSENSITIVE_ORDER);
	}

	/**
	 * Creates a linked hash map that holds the given number of entries without rehashing.
	 * @param expectedSize the number of entries expected.
	 * @return an empty map.
	 */
	public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(final int expectedSize) {
		// Sized so expectedSize entries stay under the 0.75 load factor: 100 gives 134, and
		// anything below 12 gives 16.
		return new LinkedHashMap<K, V>(Math.max(16, (int) (expectedSize / 0.75f) + 1));
	}
}
