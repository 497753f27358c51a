/*
 * SaBasicException subtype that always needs both a message and the underlying cause.
 */
package com.sydador.exception;

public class SaImageConverterException extends SaBasicException {

	private static final long serialVersionUID = -1325708692953306388L;

	public SaImageConverterException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}

}
