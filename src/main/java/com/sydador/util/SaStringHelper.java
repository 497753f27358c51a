package com.sydador.util;

import java.util.Locale;

/**
 * Case conversion of strings that gives the same result whatever the default locale is
 * (e.g. no dotless i under a Turkish locale).
 */
public final class SaStringHelper {

	/**
	 * Only static helpers live here; the private constructor keeps anyone from creating an
	 * instance.
	 */
	private SaStringHelper() {
	}

	/**
	 * @param value the string, may be null.
	 * @return the string in lower case by the Unicode rules of no particular locale, or null.
	 */
	public static String toLowerCaseUnicode(final String value) {
		return value == null ? null : value.toLowerCase(Locale.ROOT);
	}

	/**
	 * @param value the string, may be null.
	 * @return the string in upper case by the Unicode rules of no particular locale, or null.
	 */
	public static String toUpperCaseUnicode(final String value) {
		return value == null ? null : value.toUpperCase(Locale.ROOT);
	}
}
