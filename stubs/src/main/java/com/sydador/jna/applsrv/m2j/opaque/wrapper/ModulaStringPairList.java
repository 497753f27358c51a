package com.sydador.jna.applsrv.m2j.opaque.wrapper;

import com.sydador.common.lang.encapsulation.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the native binding's wrapper of a Modula list of string pairs ({@code ModulaStringPairList}).
 */
public class ModulaStringPairList {

	private final ArrayList<Pair<String, String>> pairs = new ArrayList<>();

	/**
	 * @param capacity the number of pairs the list will hold.
	 */
	public void resize(final int capacity) {
		pairs.ensureCapacity(capacity);
	}

	/**
	 * @param pair the pair to append.
	 */
	public void add(final Pair<String, String> pair) {
		pairs.add(pair);
	}

	/**
	 * @return the wrapped list, as handed to the native calls.
	 */
	public List<Pair<String, String>> wrapped() {
		return Collections.unmodifiableList(pairs);
	}

	/**
	 * Frees the list (the stand-in holds no native memory).
	 */
	public void dispose() {
		pairs.clear();
	}
}
