package com.sydador.exception;

/**
 * The Class SaSetACLException.
 *
  */
public class SaSetACLException extends SaBasicException
{

	/** uuid. */
	private static final long serialVersionUID = 4085620184815538006L;

	/**
	 * Instantiates a new sa set acl exception.
	 * 
	 * @param errorMessage
	 *          the error message
	 */
	public SaSetACLException(final String errorMessage)
	{
		// Extends SaBasicException directly, so catching SaJCRException does not cover ACL
		// failures. A message is always required.
		super(errorMessage);
	}

	/**
	 * Instantiates a new sa set acl exception.
	 * 
	 * @param errorMessage
	 *          the error message
	 * @param cause
	 *          the cause
	 */
	public SaSetACLException(final String errorMessage, final Throwable cause)
	{
		super(errorMessage, cause);
	}

}
