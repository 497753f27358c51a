/*
 * Adds nothing to SaRMIBaseException; its type alone lets RMI callers tell this failure apart.
 */
package com.sydador.rmi.serverexception;

public class SaRMIAuthenticationException extends SaRMIBaseException {

	private static final long serialVersionUID = -5205535760512245319L;

	public SaRMIAuthenticationException() {
		super();
	}

	public SaRMIAuthenticationException(String message) {
		super(message);
	}

    /**
     * Keeps the cause as the RemoteException detail.
     */
    public SaRMIAuthenticationException(String message, Throwable e) {
    	super(message, e);
	}
}
