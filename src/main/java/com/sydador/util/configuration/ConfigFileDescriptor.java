package com.sydador.util.configuration;

import java.io.Serializable;

/**
 * A config file is wrapped by this descriptor.
 * <p>
 */
public interface ConfigFileDescriptor extends Serializable {

  /**
   * Returns the name of the wrapped config file.
   */
  String getFileName();

}
