package com.sydador.exception;

/**
 * Exception indicating an authentication failure.
 */
public class SaAuthenticationException extends SaBasicException
{

	/** uuid. */
	private static final long serialVersionUID = -2394740228036380056L;

	/**
	 * @param message
	 */
	public SaAuthenticationException(final String message)
	{
		// There is no cause-only constructor, so every authentication failure carries a message.
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public SaAuthenticationException(final String message,
			final Throwable cause)
	{
		super(message, cause);
	}
}
