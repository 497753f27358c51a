package com.sydador.exception;

/**
 * Special exception thrown when an item could not be found.
 *
 */
public class SaItemNotFoundException extends SaJCRException
{

  /** The identifier of the item that could not be found. */
  private String identifier = null;

	private static final long serialVersionUID = -429838754850228714L;

  /**
   * Constructor which sets the identifier of the item that could not be found.
   *
   * @param msg The custom error message.
   * @param id  The identifier of the item that could not be found.
   */
  public SaItemNotFoundException(String msg, String id)
  {
    // Appends the id to the message. For example, msg "Node missing" and id "42" give "Node
    // missing, ID: 42". A null id prints as "null".
    super(msg + ", ID: " + id);
    identifier = id;
  }


  /**
   * Constructs a new exception.
   * @param msg The detail message.
   */
  public SaItemNotFoundException(String msg)
  {
    // Only the two-string constructor sets the identifier. After this and the constructors below,
    // getIdentifier returns null.
    super(msg);
  }

  /**
   * Constructs a new exception.
   * @param msg The detail message.
   * @param rootCause the root cause
   */
  public SaItemNotFoundException(String msg, Throwable rootCause)
  {
    super(msg, rootCause);
  }

  /**
   * Constructs a new exception.
   * @param rootCause the root cause
   */
  public SaItemNotFoundException(Throwable rootCause)
  {
    super(rootCause);
  }

  /**
   * Get the identifier of the item that could not be found.
   * @return The identifier as a string.
   */
  public String getIdentifier()
  {
    return identifier;
  }
}
