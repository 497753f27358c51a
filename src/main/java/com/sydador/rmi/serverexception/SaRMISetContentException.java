/*
 * Pass-through subtype of SaRMIBaseException with no added state; callers catch it by class to
 * isolate this failure.
 */
package com.sydador.rmi.serverexception;

public class SaRMISetContentException extends SaRMIBaseException {

	private static final long serialVersionUID = 946301617424678069L;

    public SaRMISetContentException() {
        super();
    }

    public SaRMISetContentException(String message) {
        super(message);
    }

    public SaRMISetContentException(String message, Throwable e) {
    	super(message, e);
	}
}
