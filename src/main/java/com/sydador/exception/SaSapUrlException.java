/*
 * SaSystemException that keeps the SapError taken from the wrapped SaRMISapException and passes
 * only the message to its superclass.
 */
package com.sydador.exception;

import com.sydador.rmi.serverexception.SaRMISapException;
import com.sydador.rmi.serverexception.SapError;

public class SaSapUrlException extends SaSystemException {

	private static final long serialVersionUID = -910179516151836008L;
	private final SapError error;

	public SaSapUrlException(String msg, SaRMISapException cause) {
		super(msg);
		// cause must be non-null, because getError is called on it here.
		error = cause.getError();
	}

	public SapError getError() {
		return error;
	}
}
