package com.sydador.database;

import com.sydador.common.lang.format.ToStringFormatter;

import java.io.Serializable;

/**
 * Special object that may be used by document interfaces to indicate that a
 * property should be deleted.
 */
public final class DeleteDocumentProperty implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The single instance of {@link DeleteDocumentProperty}.
   */
  public static final DeleteDocumentProperty INSTANCE = new DeleteDocumentProperty();

  private DeleteDocumentProperty() {
    // prevent instantiation
  }

  /**
   * Returns the shared instance after deserialization, so identity checks against INSTANCE still
   * hold for deserialized copies.
   */
  protected Object readResolve() {
    return DeleteDocumentProperty.INSTANCE;
  }

  @Override
  public String toString() {
    return ToStringFormatter.format(this.getClass(), null);
  }

}
