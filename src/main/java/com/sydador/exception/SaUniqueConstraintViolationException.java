/*
 * SaSystemException subtype for unique-constraint violations, built from a message alone or from a
 * message with its cause.
 */
package com.sydador.exception;

public class SaUniqueConstraintViolationException extends SaSystemException {

	private static final long serialVersionUID = 511055766884211447L;

	public SaUniqueConstraintViolationException(String errorMessage) {
		super(errorMessage);
	}
	
	public SaUniqueConstraintViolationException(String message, Throwable ex) {
		super(message, ex);
	}
	

}
