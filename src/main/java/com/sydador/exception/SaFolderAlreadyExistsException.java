/*
 * Exception for the folder-already-exists case. Each constructor passes the details text, the
 * cause, or both unchanged to SaSystemException.
 */
package com.sydador.exception;

public class SaFolderAlreadyExistsException extends SaSystemException {

	private static final long serialVersionUID = 2008256593612604274L;

	public SaFolderAlreadyExistsException(Throwable ex) {
		super(ex);
	}

	public SaFolderAlreadyExistsException(String details) {
		super(details);
	}

	public SaFolderAlreadyExistsException(String details, Throwable ex) {
		super(details, ex);
	}
}
