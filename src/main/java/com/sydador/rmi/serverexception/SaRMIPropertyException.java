/*
 * SaRMIBaseException subtype without extra fields; the class itself is what callers can match when
 * handling remote errors.
 */
package com.sydador.rmi.serverexception;

public class SaRMIPropertyException extends SaRMIBaseException {

	private static final long serialVersionUID = 2068814044555565932L;

	public SaRMIPropertyException() {
		super();
	}

	public SaRMIPropertyException(String message) {
		super(message);
	}

    public SaRMIPropertyException(String message, Throwable e) {
    	super(message, e);
	}
}
