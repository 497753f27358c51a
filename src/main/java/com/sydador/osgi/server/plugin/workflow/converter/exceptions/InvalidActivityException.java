/*
 * Exception whose message gives the canonical name of a class that is not suitable as an activity.
 */
package com.sydador.osgi.server.plugin.workflow.converter.exceptions;

public class InvalidActivityException extends Exception {

	private static final long serialVersionUID = 2075709610404282775L;

	public InvalidActivityException(Class<?> clazz) {
		super(clazz.getCanonicalName() + " is not suitable as Sydador activity");
	}

}
