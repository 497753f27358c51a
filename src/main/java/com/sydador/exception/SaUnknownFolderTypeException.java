/*
 * Checked exception that extends Exception directly, outside the SaBasicException tree, and
 * carries only a message.
 */
package com.sydador.exception;

public class SaUnknownFolderTypeException extends Exception {

	private static final long serialVersionUID = 6932230605054003585L;

	public SaUnknownFolderTypeException(String msg) {
		super(msg);
	}
}
