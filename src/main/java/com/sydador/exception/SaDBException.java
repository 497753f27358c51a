package com.sydador.exception;

/**
 * Exception indicating a DB operation failure.
 */
public class SaDBException extends SaBasicException
{

	/** uuid. */
	private static final long serialVersionUID = 709343250955204295L;

	/**
	 * Instantiates a new sa db exception.
	 * 
	 * @param cause
	 *          the cause
	 */
	public SaDBException(final Throwable cause)
	{
		// The message becomes the cause's toString, or null when the cause is null.
		super(cause);
	}

	/**
	 * Instantiates a new sa db exception.
	 * 
	 * @param message
	 *          the message
	 */
	public SaDBException(final String message)
	{
		super(message);
	}

	/**
	 * Instantiates a new sa db exception.
	 * 
	 * @param message
	 *          the message
	 * @param cause
	 *          the cause
	 */
	public SaDBException(final String message, final Throwable cause)
	{
		// Keeps both the text and the original failure, so the stack trace shows both.
		super(message, cause);
	}
}
