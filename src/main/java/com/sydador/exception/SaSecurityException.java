package com.sydador.exception;

/**
 * This exception is a generic exception for all security related problems.
 *
 */
public class SaSecurityException extends SaBasicException
{

	/**
	 * Fixed at 0. Changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 0L;
	
	/**
   * @param msg
   */
  public SaSecurityException(String msg)
  {
    super(msg);
  }

  public SaSecurityException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
