/*
 * Subtype of SaRMIBaseException, so remote interfaces declaring RemoteException may throw it; it
 * stores nothing beyond message and cause.
 */
package com.sydador.rmi.serverexception;

public class SaRMISystemException extends SaRMIBaseException {

	private static final long serialVersionUID = -5197108287729887338L;

    public SaRMISystemException() {
        super();
    }

    public SaRMISystemException(String message) {
        super(message);
    }

    public SaRMISystemException(String message, Throwable e) {
    	super(message, e);
    }
}
