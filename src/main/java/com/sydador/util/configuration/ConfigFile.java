/*
 * Holds one fixed file name and hands it out as a config file descriptor.
 */
package com.sydador.util.configuration;

public class ConfigFile implements ConfigFileDescriptor {

  private final String fileName;

  public ConfigFile(String file) {
    this.fileName = file;
  }

  @Override
  public String getFileName() {
    return fileName;
  }

}
