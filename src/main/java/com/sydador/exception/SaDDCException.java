package com.sydador.exception;

/**
 * Exception indicating a DDC operation failure.
 */
public class SaDDCException extends SaBasicException
{

	/** uuid. */
	private static final long serialVersionUID = -2721671081135843650L;

	/**
	 * Instantiates a new sa ddc exception.
	 * 
	 * @param message
	 *          the message
	 */
	public SaDDCException(final String message)
	{
		// There is no cause-only constructor, so a DDC failure always comes with a message text.
		super(message);
	}

	/**
	 * Instantiates a new sa ddc exception.
	 * 
	 * @param message
	 *          the message
	 * @param cause
	 *          the cause
	 */
	public SaDDCException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
