package com.sydador.exception.wf;

import com.sydador.exception.SaBasicException;

/**
 * The Class SaWorkflowException.
 * Special Wf Exception subclass of BasicException.
 */
public class SaWorkflowException extends SaBasicException
{

	/** uuid.
	 */
	private static final long serialVersionUID = 1668790085679108019L;

	/**
	 * Instantiates a new sa workflow exception.
	 * 
	 * @param cause
	 *          the cause
	 */
	public SaWorkflowException(final Throwable cause)
	{
		// Extends SaBasicException directly, not SaJCRException. With only a cause, the message
		// becomes the cause's toString, or null when the cause is null.
		super(cause);
	}

	/**
	 * Instantiates a new sa workflow exception.
	 * 
	 * @param message
	 *          the message
	 */
	public SaWorkflowException(final String message)
	{
		super(message);
	}

	/**
	 * Instantiates a new sa workflow exception.
	 * 
	 * @param message
	 *          the message
	 * @param cause
	 *          the cause
	 */
	public SaWorkflowException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
