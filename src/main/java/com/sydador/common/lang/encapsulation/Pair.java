package com.sydador.common.lang.encapsulation;

/**
 * An immutable pair of two values.
 */
public final class Pair<First, Second> {

	/**
	 * Only the references are final; the objects may be mutable. Without equals or hashCode, pairs
	 * compare by identity.
	 */
	private final First first;

	private final Second second;

	/**
	 * @param first the first value.
	 * @param second the second value.
	 */
	public Pair(final First first, final Second second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * @return the first value.
	 */
	public First getFirst() {
		return first;
	}

	/**
	 * @return the second value.
	 */
	public Second getSecond() {
		return second;
	}
}
