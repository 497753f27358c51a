/*
 * Checked exception extending SaBasicException directly, so catching SaJCRException does not catch
 * it; it carries a message and an optional cause.
 */
package com.sydador.exception;

public class SaLockException extends SaBasicException
{

	private static final long serialVersionUID = 2062077750032369573L;

	/**
	 * @param errorMessage
	 */
	public SaLockException(String errorMessage)
	{
		super(errorMessage);
	}

	/**
	 * @param errorMessage
	 * @param cause
	 */
	public SaLockException(String errorMessage, Throwable cause)
	{
		super(errorMessage, cause);
	}
}
