/*
 * System exception for a failed native call that carries the native return code; both constructors
 * append that code to the message text.
 */
package com.sydador.rmi.serverexception;

import com.sydador.jna.applsrv.m2j.natives.Returncodes;

public class NativeException extends SaRMISystemException {
        
	private static final long serialVersionUID = 7591604741711122510L;
	
	private final Returncodes returnCode;
	
	public NativeException(String message, Returncodes returnCode) {
		super(createMessage(message, returnCode));
		this.returnCode = returnCode;
	}
	
	public NativeException(String message, Throwable cause, Returncodes returnCode) {
		super(createMessage(message, returnCode), cause);
		this.returnCode = returnCode;
	}
	
	/**
	 * Example: message "open failed" with a code whose toString is X gives "open failed -
	 * return-code : X"; a null code gives "open failed - return-code : not set".
	 */
	private static String createMessage(String message, Returncodes returnCode) {
		String retCodeString = "not set";
		if(returnCode != null) {
			retCodeString = returnCode.toString();
		}
		return message + " - return-code : " + retCodeString;
	}
	
	public Returncodes getReturnCode() {
		return this.returnCode;
	}
}
