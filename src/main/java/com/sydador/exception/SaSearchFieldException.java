/*
 * Checked exception extending SaBasicException directly, holding a message and, through the second
 * constructor, a chained cause.
 */
package com.sydador.exception;

/**
 * The Class SaSearchFieldException.
 *
 */
public class SaSearchFieldException extends SaBasicException
{

	private static final long serialVersionUID = 2062077750032369574L;

	/**
   * @param errorMessage
   */
  public SaSearchFieldException(String errorMessage)
  {
    super(errorMessage);
  }

  /**
   * @param errorMessage
   * @param cause
   */

  public SaSearchFieldException(String errorMessage, Throwable cause)
  {
    // Chains the cause so getCause and stack traces show it.
    super(errorMessage, cause);
  }
}
