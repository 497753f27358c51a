/*
 * Authentication exception subtype for an expired password; its three constructors only pass the
 * message and cause to the parent.
 */
package com.sydador.rmi.serverexception;

public class SaRMIPasswordExpiredException extends SaRMIAuthenticationException {

	private static final long serialVersionUID = 1625217524082106071L;

	public SaRMIPasswordExpiredException() {
		super();
	}

	public SaRMIPasswordExpiredException(String msg) {
		super(msg);
	}

	public SaRMIPasswordExpiredException(String msg, Throwable t) {
		super(msg, t);
	}
	
}
