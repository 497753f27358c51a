package com.sydador.util;

/**
 * Ordinals follow declaration order, so reordering changes each constant's position.
 */
public enum MatchKind {
	/** exact search */
	MKEXACT,
	/** one of the search */
	MKONEOF,
	/** near search */
	MKATLEAST
}
