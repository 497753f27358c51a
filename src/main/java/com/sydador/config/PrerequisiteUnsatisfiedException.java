package com.sydador.config;

/**
 * This class is used to indicate, that a certain prerequisite is not satisfied
 * when starting a server.
 */
public class PrerequisiteUnsatisfiedException extends ConfigurationException {

	/**
	 * Creates a new instance of
	 * <code>PrerequisiteUnsatisfiedException</code> with the specified detail
	 * message.
	 * 
	 * @param message the detail message for this exception
	 */
	public PrerequisiteUnsatisfiedException(String message) {
		// Carries only the message; no cause is chained.
		super(message);
	}

	/**
	 * Constructs an instance of
	 * <code>PrerequisiteUnsatisfiedException</code> with the specified detail
	 * message.
	 * 
	 * @param message the detail message.
	 * @param cause the original Exception that caused this Exception
	 */
	public PrerequisiteUnsatisfiedException(String message, Exception cause) {
		// Keeps the cause so the underlying failure appears in the stack trace.
		super(message, cause);
	}
}
