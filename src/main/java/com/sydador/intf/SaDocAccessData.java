/*
 * Exposes raw access flags alongside boolean index, read, remove and write checks.
 */
package com.sydador.intf;

public interface SaDocAccessData {

  int getAccessFlags();

  boolean isIndexable();

  boolean isReadable();

  boolean isRemovable();

  boolean isWriteable();

}
