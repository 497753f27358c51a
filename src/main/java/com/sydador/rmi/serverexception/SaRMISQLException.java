/*
 * Message-and-cause RemoteException subtype via SaRMIBaseException, distinguishable from sibling
 * failures solely by its class.
 */
package com.sydador.rmi.serverexception;

public class SaRMISQLException extends SaRMIBaseException {

	private static final long serialVersionUID = -2874660596189453751L;

    public SaRMISQLException() {
        super();
    }

    public SaRMISQLException(String message) {
        super(message);
    }

    /**
     * Cause becomes the RemoteException detail.
     */
    public SaRMISQLException(String message, Throwable e) {
    	super(message, e);
    }
}
