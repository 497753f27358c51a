/*
 * Resolves config file descriptors to classpath resource paths under a shared, settable base path.
 * It checks that those resources exist, finds their absolute file paths, and loads them as
 * Properties, trying the XML format before the plain key=value format. Every lookup goes through
 * getPath, so setBasePath affects all later calls.
 */
package com.sydador.util.configuration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ConfigurationUtil {

  /**
   * Shared mutable static that getPath prepends with no separator; "/conf/" plus "a.xml" gives
   * "/conf/a.xml", but "/conf" would give "/confa.xml".
   */
  protected static String BASE_PATH = "/";

  private static final Logger LOGGER =
      Logger.getLogger(ConfigurationUtil.class.getName());

  private ConfigurationUtil() {
  }

  public static void setBasePath(String basepath) {
    BASE_PATH = basepath;
  }

  public static void checkConfigFiles(List<ConfigFileDescriptor> configs) throws Exception {
    for(ConfigFileDescriptor file : configs) {
      URL url = ConfigurationUtil.class.getResource(getPath(file));
      boolean success = true;
      try {
        // A file URL is checked on disk. A resource inside a jar makes File throw, and then the
        // URL being non-null counts as success. A missing resource leaves url null, toURI throws
        // NullPointerException, and success becomes false.
        success = new File(url.toURI()).exists();
      } catch (Exception exc) {
        success = url != null;
      }
      if (!success) {
        throw new Exception("The required configuration file '" + file.getFileName() + "' does not exist.");
      }
    }
  }

  public static String getPath(ConfigFileDescriptor config) {
    return BASE_PATH + config.getFileName();
  }

  public static String getPath(ConfigurationFileHolder holder) {
    return getPath(holder.getConfigFile());
  }

  public static Properties getProperties(ConfigFileDescriptor config) {
    return getProperties(getPath(config));
  }

  public static Properties getProperties(ConfigurationFileHolder holder) {
    return getProperties(holder.getConfigFile());
  }

  /**
   * This method integrates the old and the new property handling.
   * <p>
   * Tries to determine the correct way to read property file: XML first, then the plain properties format.
   *
   * @param config config
   * @return Properties
   */
  public static Properties getProperties(String config) {
    Properties configuration = new Properties();
    BufferedInputStream bufferedInputStream = null;
    try {
      // The XML format is tried first; a plain properties file makes loadFromXML throw
      // InvalidPropertiesFormatException, which selects the fallback below.
      bufferedInputStream = new BufferedInputStream(ConfigurationUtil.class.getResourceAsStream(config));
      configuration.loadFromXML(bufferedInputStream);
      return configuration;
    } catch (InvalidPropertiesFormatException e) {
      try {
        bufferedInputStream.close();
        // A fresh stream is needed because the XML attempt has already consumed the first one and,
        // per the Properties contract, closed it.
        bufferedInputStream = new BufferedInputStream(ConfigurationUtil.class.getResourceAsStream(config));
        configuration.load(bufferedInputStream);
        return configuration;
      } catch (Exception ex) {
        LOGGER.log(Level.SEVERE, "The property file '" + config + "' has the wrong format.", e);
        // Both formats failed; null is returned instead of an exception, so callers must check for
        // it.
        return null;
      } finally {
        try {
          bufferedInputStream.close();
        } catch (IOException ex) {
          LOGGER.log(Level.SEVERE, ex.getMessage(), e);
        }
      }
    } catch (IOException e) {
      LOGGER.log(Level.SEVERE, "Failure while reading '" + config + "'.", e);
      e.printStackTrace();
      // Read failures other than a format mismatch also return null.
      return null;
    }
  }

  public static String getAbsolutePath(ConfigFileDescriptor configFile) {
    URL resource = ConfigurationUtil.class.getResource(getPath(configFile));
    if (resource == null) {
      LOGGER.log(Level.SEVERE,
          "Resource couldn't be found for Path " + getPath(configFile));
      return null;
    }
    try {
      // Works only for resources on the file system; a jar URL makes the File constructor throw,
      // which is logged, and null is returned.
      return new File(resource.toURI()).getAbsolutePath();
    } catch (Exception e) {
      LOGGER.log(Level.SEVERE,
          "Failure while trying to determine absolute path of " + getPath(configFile),
          e);
    }
    return null;
  }

  public static String getAbsolutePath(ConfigurationFileHolder holder) {
    return getAbsolutePath(holder.getConfigFile());
  }
}
