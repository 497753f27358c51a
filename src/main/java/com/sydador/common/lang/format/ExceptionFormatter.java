package com.sydador.common.lang.format;

/**
 * Builds exception messages of the form <code>message [key=value, ...]</code>.
 */
public final class ExceptionFormatter {

	private ExceptionFormatter() {
	}

	/**
	 * Formats a message followed by its details.
	 * @param message the message.
	 * @param keysAndValues alternating detail names and values.
	 * @return the formatted message.
	 */
	public static String format(final String message, final Object... keysAndValues) {
		// With no details the message comes back unchanged, with no trailing space and no empty
		// "[]".
		if (keysAndValues.length == 0) {
			return message;
		}
		// Details follow after one space, e.g. "failed [id=7, name=x]".
		final StringBuilder result = new StringBuilder(message).append(' ');
		ToStringFormatter.appendPairs(result, keysAndValues);
		return result.toString();
	}
}
