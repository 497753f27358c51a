/*
 * Marker exception over SaRMIBaseException; three constructors pass through unchanged, so only the
 * class distinguishes it.
 */
package com.sydador.rmi.serverexception;

public class SaRMILockException extends SaRMIBaseException {

    private static final long serialVersionUID = 821710906932644746L;

    public SaRMILockException() {
        super();
    }

    public SaRMILockException(String message) {
        super(message);
    }

    public SaRMILockException(String message, Throwable e) {
        super(message, e);
    }
}
