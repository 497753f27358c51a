package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native UID hex string record {@code UIDString}.
 */
public class UIDString {

	private String value;

	/**
	 * @return the hex string, or null if unset.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the hex string.
	 */
	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * Frees the record (the stand-in holds no native memory).
	 */
	public void dispose() {
		value = null;
	}
}
