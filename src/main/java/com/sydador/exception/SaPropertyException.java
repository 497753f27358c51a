package com.sydador.exception;

/**
 * This exception or subclasses of it will get thrown if some error occurs while accessing
 * properties.
 */
public class SaPropertyException extends SaJCRException
{

	private static final long serialVersionUID = -1005296704297488670L;
	

	/**
   * Constructs a new exception.
   *
   * @param msg The detail message.
   */
  public SaPropertyException(String msg)
  {
    // Only message-based constructors exist, so a property error always carries a message,
    // optionally with a cause.
    super(msg);
  }

  /**
   * Constructs a new exception.
   * @param msg The detail message.
   * @param rootCause the root cause
   */
  public SaPropertyException(String msg, Throwable rootCause)
  {
    super(msg, rootCause);
  }

}
