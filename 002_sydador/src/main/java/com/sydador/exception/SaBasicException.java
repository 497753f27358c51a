package com.sydador.exception;

/**
 * The Class SaBasicException.
 */
public abstract class SaBasicException extends Exception
{

	/** uuid. */
	private static final long serialVersionUID = -9140051384939625012L;

	/**
	 * Instantiates a new sa basic exception.
	 * 
	 * @param cause
	 *          the cause
	 */
	public SaBasicException(final Throwable cause)
	{
		// Extends Exception, so this class and all its subclasses are checked. With only a cause,
		// the message becomes the cause's toString.
		super(cause);
	}

	/**
	 * Instantiates a new sa basic exception.
	 * 
	 * @param message
	 *          the message
	 */
	public SaBasicException(final String message)
	{
		super(message);
	}

	/**
	 * Instantiates a new sa basic exception.
	 * 
	 * @param message
	 *          the message
	 * @param cause
	 *          the cause
	 */
	public SaBasicException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
