/*
 * Exception for a class a that cannot be assigned to type t. It keeps both classes for the getters
 * and names them in its message.
 */
package com.sydador.osgi.server.plugin.workflow.converter.exceptions;

public class UnassignableClassException extends Exception {
	private static final long serialVersionUID = 8592139303165190253L;

	private Class<?> type;
	private Class<?> toAssign;

	public UnassignableClassException(Class<?> t, Class<?> a) {
		super("cannot assign " + a.getCanonicalName() +" to " + t.getCanonicalName());
		this.type = t;
		this.toAssign = a;
	}

	public Class<?> getType() {
		return type;
	}

	public Class<?> getToAssign() {
		return toAssign;
	}

}
