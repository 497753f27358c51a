/*
 * Checked folder exception derived directly from SaBasicException, built from a cause, a details
 * message, or both.
 */
package com.sydador.exception;

public class SaFolderException extends SaBasicException {


	private static final long serialVersionUID = -5810147247913162592L;

	public SaFolderException(Throwable ex) {
		super(ex);
	}

	public SaFolderException(String details) {
		super(details);
	}

	public SaFolderException(String details, Throwable ex) {
		super(details, ex);
	}
}
