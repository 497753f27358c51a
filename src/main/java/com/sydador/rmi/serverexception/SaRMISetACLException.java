/*
 * Stateless SaRMIBaseException subtype whose class alone separates it from other remote failures
 * in handlers.
 */
package com.sydador.rmi.serverexception;

public class SaRMISetACLException extends SaRMIBaseException {

	private static final long serialVersionUID = 8966030817078018980L;

	public SaRMISetACLException() {
		super();
	}

	public SaRMISetACLException(String message) {
		super(message);
	}

	public SaRMISetACLException(String message, Throwable e) {
		super(message, e);
	}
}
