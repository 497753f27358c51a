package com.sydador.common.lang.format;

import java.util.Arrays;

/**
 * Builds <code>toString()</code> results of the form <code>SimpleName[super=..., key=value, ...]</code>.
 */
public final class ToStringFormatter {

	private ToStringFormatter() {
	}

	/**
	 * Formats an object's description.
	 * @param clazz the object's class.
	 * @param superToString the result of the super class's <code>toString()</code>, or null.
	 * @param keysAndValues alternating field names and values.
	 * @return the description.
	 */
	public static String format(final Class<?> clazz, final String superToString, final Object... keysAndValues) {
		final StringBuilder result = new StringBuilder(clazz.getSimpleName());
		if (superToString == null) {
			appendPairs(result, keysAndValues);
		} else {
			// The super part always comes first, e.g. "Foo[super=Bar[x=1], y=2]".
			final Object[] all = new Object[keysAndValues.length + 2];
			all[0] = "super";
			all[1] = superToString;
			System.arraycopy(keysAndValues, 0, all, 2, keysAndValues.length);
			appendPairs(result, all);
		}
		return result.toString();
	}

	/** Appends <code>[key=value, ...]</code>; arrays are shown by content, an unpaired last key with no value. */
	static void appendPairs(final StringBuilder result, final Object[] keysAndValues) {
		result.append('[');
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (i > 0) {
				result.append(", ");
			}
			// Keys are printed as given; only values get the array-by-content formatting.
			result.append(keysAndValues[i]);
			// With an odd count, the last key is printed without "=".
			if (i + 1 < keysAndValues.length) {
				result.append('=').append(valueOf(keysAndValues[i + 1]));
			}
		}
		result.append(']');
	}

	/** Formats a value; arrays (also nested or of primitives) by their content. */
	static String valueOf(final Object value) {
		if (value != null && value.getClass().isArray()) {
			// Wrapping the value in a one-element Object[] lets deepToString handle primitive and
			// nested arrays alike. The outer brackets are then cut off, e.g. "[[1, 2]]" becomes
			// "[1, 2]".
			final String wrapped = Arrays.deepToString(new Object[] {value});
			return wrapped.substring(1, wrapped.length() - 1);
		}
		return String.valueOf(value);
	}
}
