/*
 * Exception for an identifier that could not be resolved; the id is added to the message as an
 * "id" field through ExceptionFormatter and kept for getId.
 */
package com.sydador.rmi.serverexception;

import com.sydador.common.lang.format.ExceptionFormatter;

public class UnknownIdException extends SaRMIBaseException {

	private static final long serialVersionUID = 1L;
	
	private final String id;

	public UnknownIdException(String message, String id) {
		super(ExceptionFormatter.format(message, "id", id));
		this.id = id;
	}
	
	public UnknownIdException(String message, Throwable cause, String id) {
		super(ExceptionFormatter.format(message, "id", id), cause);
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
}
