package com.sydador.jni;

/**
 * The complete history of one workflow process (all its history entries) as
 * the native workflow layer delivers it.
 */
public class SaJNIWfCompleteHistory {

	private final SaJNIWfHistory[] history;

	/**
	 * Constructor.
	 * @param entries the history entries of the process, in order
	 */
	public SaJNIWfCompleteHistory(final SaJNIWfHistory[] entries) {
		// The array is stored as given, not copied, so later changes by the caller show through
		// getHistory.
		this.history = entries;
	}

	public SaJNIWfHistory[] getHistory() {
		return history;
	}
}
