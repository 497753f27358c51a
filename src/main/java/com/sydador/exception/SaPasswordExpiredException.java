package com.sydador.exception;

/**
 * Special exception for login fails where the password is expired
 */
public class SaPasswordExpiredException extends SaAuthenticationException {

	private static final long serialVersionUID = -1852615620074302115L;

	/**
	 * Extends SaAuthenticationException, so handlers that catch authentication failures also catch
	 * an expired password.
	 */
	public SaPasswordExpiredException(String errorMessage) {
		super(errorMessage);
	}

	public SaPasswordExpiredException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}

}
