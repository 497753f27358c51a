package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native document UID type {@code DocUIDType} (here the document's hdoc).
 */
public class DocUIDType {

	private String value;

	/**
	 * @return the hdoc, or null if unset.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the hdoc.
	 */
	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * Frees the value (the stand-in holds no native memory).
	 */
	public void dispose() {
		value = null;
	}
}
