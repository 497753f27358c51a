/*
 * A checked barcode exception whose three constructors pass the message and cause straight to
 * SaBasicException.
 */
package com.sydador.exception;

public class SaBarcodeException extends SaBasicException {
	private static final long serialVersionUID = -5769695840640255225L;

	public SaBarcodeException(Throwable e) {
	    super(e);    
	}

	public SaBarcodeException(String msg) {
		super(msg);
	}

	public SaBarcodeException(String msg, Throwable e) {
		super(msg, e);
	}
}
