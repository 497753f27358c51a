package com.sydador.jni;

import com.sydador.jna.applsrv.m2j.natives.Returncodes;

/**
 * EXCEPTION class to provide the return codes.
 * 
 */
public class SaJNIException extends Exception {

	private static final long serialVersionUID = -9188212967802271847L;

	/**
	 * Native return code reported with the exception.
	 */
	private final int errorCode;
	
	/**
	 * Calling super constructor.
	 * @param msg Text for Exception
	 * @param errorCode jni error code
	 */	
	public SaJNIException(final String msg, final int errorCode) {
		super(msg);	
		this.errorCode = errorCode;
	}	


	/**
	 * Utility constructor calling super constructor.
	 * @param msg Text for Exception
	 */	
	private SaJNIException(final String msg) {
		// Without an explicit code, the exception reports Returncodes.retExcept.
		this(msg, (int) Returncodes.retExcept.toNative());
	}


	public int getErrorCode() {
		return errorCode;
	}

}
