/*
 * Adds only a distinct type to SaRMIBaseException; message and cause are handed straight to
 * RemoteException.
 */
package com.sydador.rmi.serverexception;

public class SaRMISetNodeException extends SaRMIBaseException {

	private static final long serialVersionUID = 5929256649871966974L;

    public SaRMISetNodeException() {
        super();
    }

    public SaRMISetNodeException(String message) {
        super(message);
    }

    public SaRMISetNodeException(String message, Throwable e) {
        super(message, e);
    }
}
