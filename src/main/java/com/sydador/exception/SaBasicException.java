/*
 * Abstract checked base for several Sa exceptions. Because it is abstract, it is thrown only
 * through subclasses, and each constructor forwards to Exception.
 */
package com.sydador.exception;

public abstract class SaBasicException extends Exception {

	private static final long serialVersionUID = -9140051384939625012L;

	public SaBasicException() {
		super();
	}

	public SaBasicException(Throwable e) {
	    super(e);    
	}

	public SaBasicException(String msg) {
		super(msg);
	}

	public SaBasicException(String msg, Throwable e) {
		super(msg, e);
	}
}
