/*
 * Checked exception in the SaJCRException family, carrying only a message and an optional cause.
 */
package com.sydador.exception;

public class SaGetNodeException extends SaJCRException
{

	private static final long serialVersionUID = -4881464965291753194L;

	/**
	 * @param msg
	 */
	public SaGetNodeException(String msg)
	{
		super(msg);
	}

	public SaGetNodeException(String msg, Throwable cause)
	{
		super(msg, cause);
	}

}
