/*
 * IOException subtype for a stream that fails verification, so it travels through ordinary
 * IOException handling; its four constructors mirror those of IOException.
 */
package com.sydador.exception;

import java.io.IOException;

/**
 * Thrown when a stream cannot be verified
 */
public class StreamVerificationException extends IOException {

	private static final long serialVersionUID = 3839985470776487125L;

	public StreamVerificationException() {
		super();
	}

	public StreamVerificationException(String message, Throwable cause) {
		super(message, cause);
	}

	public StreamVerificationException(String message) {
		super(message);
	}

	public StreamVerificationException(Throwable cause) {
		super(cause);
	}

}
