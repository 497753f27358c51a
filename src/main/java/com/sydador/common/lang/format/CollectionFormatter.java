package com.sydador.common.lang.format;

import java.util.Collection;

/**
 * Formats the elements of a collection for messages.
 */
public final class CollectionFormatter {

	private CollectionFormatter() {
	}

	/**
	 * Formats a collection as <code>[a, b, ...]</code>, or with one element a line.
	 * @param collection the collection, may be null.
	 * @param multiLine whether each element goes on a line of its own.
	 * @return the formatted collection.
	 */
	public static String format(final Collection<?> collection, final boolean multiLine) {
		if (collection == null) {
			return "null";
		}
		// In multi-line mode each element sits on its own line indented by two spaces, e.g. "[", "
		// a,", "  b", "]".
		final String separator = multiLine ? "," + System.lineSeparator() + "  " : ", ";
		final StringBuilder result = new StringBuilder("[");
		// An empty collection stays "[]" on one line even in multi-line mode.
		if (multiLine && !collection.isEmpty()) {
			result.append(System.lineSeparator()).append("  ");
		}
		String before = "";
		for (final Object element : collection) {
			// Arrays are shown by their content rather than their identity hash.
			result.append(before).append(ToStringFormatter.valueOf(element));
			before = separator;
		}
		if (multiLine && !collection.isEmpty()) {
			result.append(System.lineSeparator());
		}
		return result.append(']').toString();
	}
}
