/*
 * Checked exception directly under SaBasicException.
 */
package com.sydador.exception;

public class SaSystemException extends SaBasicException
{
	private static final long serialVersionUID = -3476317622134819666L;

	public SaSystemException(String errorMessage)
	{
		super(errorMessage);
	}

	public SaSystemException(String errorMessage, Throwable cause)
	{
		super(errorMessage, cause);
	}

	/**
	 * With only a cause, Throwable takes the detail message from the cause's toString.
	 */
	public SaSystemException(Throwable cause)
	{
		super(cause);
	}	
}
