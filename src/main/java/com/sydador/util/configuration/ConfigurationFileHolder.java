/*
 * Supplies the primary config file descriptor and the full list of descriptors.
 */
package com.sydador.util.configuration;

import java.util.List;

public interface ConfigurationFileHolder {

  ConfigFileDescriptor getConfigFile();

  List<ConfigFileDescriptor> getAllConfigFiles();

}
