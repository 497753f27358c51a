/*
 * Stateless marker subtype of SaRMIBaseException; catching it separates this failure kind from
 * other RemoteExceptions.
 */
package com.sydador.rmi.serverexception;

public class SaRMIDDCException extends SaRMIBaseException {

	private static final long serialVersionUID = -2503348788680341772L;

    public SaRMIDDCException() {
        super();
    }

    public SaRMIDDCException(String message) {
        super(message);
    }

    /**
     * getMessage appends the cause's description.
     */
    public SaRMIDDCException(String message, Throwable e) {
        super(message, e);
    }
}
