/*
 * SaSystemException subtype built only from an error message, without a cause.
 */
package com.sydador.exception;

public class SaFolderNameException extends SaSystemException {

	private static final long serialVersionUID = -6283168301072680980L;

	public SaFolderNameException(String errorMessage) {
		super(errorMessage);
	}

}
