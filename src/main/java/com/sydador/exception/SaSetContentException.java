/*
 * Checked exception under SaJCRException, so catching that base also handles it; it holds a
 * message and an optional cause.
 */
package com.sydador.exception;

public class SaSetContentException extends SaJCRException
{
	

	/**
	 * @param s
	 */
	public SaSetContentException(String s)
	{
		super(s);
	}

	/**
	 * @param s
	 * @param cause
	 */
	public SaSetContentException(String s, Throwable cause)
	{
		super(s, cause);
	}

	private static final long serialVersionUID = 4721133455097319509L;

}
