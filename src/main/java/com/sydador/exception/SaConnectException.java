package com.sydador.exception;

/**
 * The Class SaConnectException.
 */
public class SaConnectException extends SaBasicException
{

	/** uuid. */
	private static final long serialVersionUID = 5793703554902649454L;

	/**
	 * Instantiates a new sa connect exception.
	 * 
	 * @param cause
	 *          the cause
	 */
	public SaConnectException(final Throwable cause)
	{
		// The message becomes the cause's toString, or null when the cause is null.
		super(cause);
	}

	/**
	 * Instantiates a new sa connect exception.
	 * 
	 * @param message
	 *          the message
	 */
	public SaConnectException(final String message)
	{
		super(message);
	}

	/**
	 * Instantiates a new sa connect exception.
	 * 
	 * @param message
	 *          the message
	 * @param cause
	 *          the cause
	 */
	public SaConnectException(final String message, final Throwable cause)
	{
		// Use this form to keep both a readable text and the underlying failure in the chain.
		super(message, cause);
	}

}
