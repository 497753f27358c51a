/*
 * Stateless SaRMIBaseException subtype that clients can catch apart from other remote failures.
 */
package com.sydador.rmi.serverexception;

public class SaRMIDBException extends SaRMIBaseException {

	/**
	 * Fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 3257984579940490856L;

    public SaRMIDBException() {
        super();
    }

    public SaRMIDBException(String message) {
        super(message);
    }

    public SaRMIDBException(String message, Throwable e) {
    	super(message, e);
    }
}
