package com.sydador.exception;

/**
 * This exception or subclasses of it will get thrown if some error occurs while accessing
 * namespaces.
 */
public class SaNamespaceException extends SaJCRException
{

	/**
	 * Fixed serialization version. Changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 3540461836492370251L;
	
	/** The identifier of the item that could not be found. */
  private String identifier = null ;

  /**
   * Special constructor which sets the identifier
   * of the item that could not be found.
   * @param msg The custom error message.
   * @param id The identifier of the item that
   *           could not be found.
   */
  public SaNamespaceException(String msg, String id)
  {
    // Appends the id to the message. For example, msg "Prefix unknown" and id "x" give "Prefix
    // unknown, ID: x". A null id prints as "null".
    super(msg + ", ID: " + id);
    identifier = id;
  }


  /**
   * Constructs a new exception.
   *
   * @param msg The detail message.
   */
  public SaNamespaceException(String msg)
  {
    // Only the two-string constructor sets the identifier. Here and below, getIdentifier returns
    // null.
    super(msg);
  }

  /**
   * Constructs a new exception.
   * @param msg The detail message.
   * @param rootCause the root cause
   */
  public SaNamespaceException(String msg, Throwable rootCause)
  {
    super(msg, rootCause);
  }

  /**
   * Constructs a new exception.
   * @param rootCause the root cause
   */
  public SaNamespaceException(Throwable rootCause)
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
