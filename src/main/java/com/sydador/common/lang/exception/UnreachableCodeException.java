package com.sydador.common.lang.exception;

/**
 * Thrown where the code should never get to, e.g. the default of a switch over all values of an enum.
 */
public class UnreachableCodeException extends IllegalStateException {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception.
	 */
	public UnreachableCodeException() {
		// A fixed message; the stack trace shows where the branch that should never run was
		// reached.
		super("unreachable code reached");
	}
}
