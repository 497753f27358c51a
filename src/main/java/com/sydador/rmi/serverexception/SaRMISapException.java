/*
 * Exception that pairs a message with a SapError category, readable through getError; the category
 * is stored without a check and may be null.
 */
package com.sydador.rmi.serverexception;

public class SaRMISapException extends SaRMIBaseException {
	
	private static final long serialVersionUID = 4666560433868137661L;

	private final SapError error;
	
	public SaRMISapException(String msg, SapError error) {
		super(msg);
		this.error = error;
	}

	public SaRMISapException(String msg, SapError error, Throwable t) {
		super(msg, t);
		this.error = error;
	}

	public SapError getError() {
		return error;
	}
}
