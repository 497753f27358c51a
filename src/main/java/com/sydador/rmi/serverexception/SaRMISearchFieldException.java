/*
 * SaRMIBaseException subtype offering no no-argument constructor, so every instance is created
 * with a message.
 */
package com.sydador.rmi.serverexception;

public class SaRMISearchFieldException extends SaRMIBaseException {

	private static final long serialVersionUID = -4443408034123155970L;

    public SaRMISearchFieldException(String message) {
        super(message);
    }

    public SaRMISearchFieldException(String message, Throwable e) {
        super(message, e);
    }
}
