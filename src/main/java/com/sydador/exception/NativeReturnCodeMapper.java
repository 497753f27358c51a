/*
 * Converts a native return code into an exception for the caller to throw. A null code is logged
 * and thrown, success yields null, and any other code is wrapped with the message.
 */
package com.sydador.exception;

import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.rmi.serverexception.NativeException;

public class NativeReturnCodeMapper {
	
	public static final Logger LOGGER = Logger.getLogger(NativeReturnCodeMapper.class);
	
	public static NativeException fromReturnCode (Returncodes returnCode, String message) {
		if (null == returnCode) {
			throw LOGGER.logThrow(new IllegalArgumentException("returnCode is null"));
		}
		if (returnCode == Returncodes.retOk) {
			// A null result means success, so callers must check for null before throwing.
			return null;
		}
		
		return new NativeException(message, returnCode);
	}
}
