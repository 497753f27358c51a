package com.sydador.common.lang.string;

/**
 * Null-safe string tests.
 */
public final class Strings {

	private Strings() {
	}

	/**
	 * @param value the string, may be null.
	 * @return whether the string is null or has no characters.
	 */
	public static boolean isNullOrEmpty(final String value) {
		return value == null || value.isEmpty();
	}

	/**
	 * @param value the string, may be null.
	 * @return whether the string is null or has only white space.
	 */
	public static boolean isBlank(final String value) {
		// trim removes only characters up to U+0020, so a string of other Unicode spaces, e.g.
		// U+00A0, does not count as blank.
		return value == null || value.trim().isEmpty();
	}
}
