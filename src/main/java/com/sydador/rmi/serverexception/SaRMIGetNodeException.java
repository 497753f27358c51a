/*
 * Typed RemoteException from SaRMIBaseException carrying only a message and optional cause, so
 * handlers can branch on its class.
 */
package com.sydador.rmi.serverexception;

public class SaRMIGetNodeException extends SaRMIBaseException {

    private static final long serialVersionUID = 8966030817078018980L;

    public SaRMIGetNodeException() {
        super();
    }

    public SaRMIGetNodeException(String message) {
        super(message);
    }

    public SaRMIGetNodeException(String message, Throwable e) {
        super(message, e);
    }
}
