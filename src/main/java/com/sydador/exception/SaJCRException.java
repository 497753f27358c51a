package com.sydador.exception;

/**
 * Base class for sydador jcr adapter exceptions.
 *
 */
public class SaJCRException extends SaBasicException
{

	private static final long serialVersionUID = 130443804258479778L;
	

	/**
	 * Common parent of the node, content, property, namespace and not-found exceptions. Catching
	 * it covers all of them.
	 */
	public SaJCRException(Throwable cause)
  {
    super(cause);
  }

  /**
   * @param msg
   */
  public SaJCRException(String msg)
  {
  	super(msg);
  }

  public SaJCRException(String msg, Throwable cause)
  {
  	super(msg, cause);
  }

}
