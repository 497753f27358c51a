/*
 * Checked exception under SaJCRException, built from a message alone or a message plus a cause.
 */
package com.sydador.exception;

public class SaSetNodeException extends SaJCRException
{
	

	/**
	 * @param s
	 */
	public SaSetNodeException(String s)
	{
		super(s);
	}

	/**
	 * @param s
	 * @param cause
	 */
	public SaSetNodeException(String s, Throwable cause)
	{
		super(s, cause);
	}

	private static final long serialVersionUID = 5929256649871966974L;

}
