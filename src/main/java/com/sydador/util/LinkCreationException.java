/*
 * Checked exception whose four constructors pass their message and cause unchanged to Exception,
 * so callers must catch or declare it.
 */
package com.sydador.util;

public class LinkCreationException extends Exception {
  
  private static final long serialVersionUID = 4283842452326194725L;

  public LinkCreationException() {
    super();
  }
  
  public LinkCreationException(String message, Throwable cause) {
    super(message, cause);
  }
  
  public LinkCreationException(String message) {
    super(message);
  }
  
  public LinkCreationException(Throwable cause) {
    super(cause);
  }

}
