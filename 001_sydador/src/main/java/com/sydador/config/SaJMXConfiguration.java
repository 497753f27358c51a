/*
 * Keeps every named configuration section in one process-wide singleton and exposes the sections
 * through typed getters and as a JMX dynamic MBean. Each section is a Properties object stored by
 * name in propertyList, and each addition also records an attribute descriptor in vAttributes so
 * that getMBeanInfo can list it. The constructor creates the system section. setConfigType then
 * resolves the configuration directory from that section and, for the server variants, loads the
 * variant's files through readFiles, which can also set up log4j. Getters take either a ConfigKey
 * section or a dotted "section.key" name, and they fall back to defaults when a section is missing
 * or a value cannot be parsed.
 */
package com.sydador.config;

import com.sydador.common.lang.string.Strings;
import com.sydador.config.SaJMXConstants.ConfigKey;
import com.sydador.config.SaJMXConstants.ConfigVariant;
import com.sydador.rmi.common.SaRMISystemCommand;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * This provides a single interface to all Sydador configurations. Individual configurations can each be read from a
 * File, class path resource, an xml file, JMX or a stream.
 */
@SuppressFBWarnings(value = { "PATH_TRAVERSAL_IN" }, justification = "Constructed file pathes cannot be controlled by the user. File pathes are constants")
public final class SaJMXConfiguration implements DynamicMBean {
  private static final Logger LOGGER = Logger.getLogger(SaJMXConfiguration.class);

  // Volatile so that the unlocked first check in getInstance only ever sees a fully constructed
  // instance.
  private static volatile SaJMXConfiguration instance = null;

  public static final String ROOT_TAG = "Sydador";

  public static final String CFG_TAG = "config";

  // Name of the section created in the constructor, which is the source of the directory and log4j
  // fallback settings.
  public static final String SYSTEM_CONFIG = SaJMXConstants.ConfigKey.SYSTEM.getName();

  // Dotted name that both getProperty(String) overloads answer directly with configDir, without
  // any section lookup.
  public static final String CONFIG_DIR = SYSTEM_CONFIG + "." + "sydador.config";

  private static final String SEPARATOR = System.getProperty("file.separator");

  // Null or empty means unresolved; getConfigDir, getAbsoluteConfigPath and setConfigType then
  // resolve it lazily.
  private String configDir = "";

  private ConfigVariant configType = ConfigVariant.NONE;

  // Guards both the creation of the singleton and both setConfigType overloads, so a variant
  // switch cannot overlap first construction.
  private final static Object configTypeLock = new Object();

  // Once true, configureLog4j returns at once, so the first section that configures log4j wins.
  private static Boolean log4jConfigured = false;

  private final static Object configureLock = new Object();

  // Maps section name to section; adding a name that already exists replaces the old section.
  private Map<String, SaAbstractJMXProperties> propertyList = new HashMap<String, SaAbstractJMXProperties>();

  // One descriptor per addNewProperties or registerBean call, so re-adding a section name appends
  // a second descriptor.
  private List<MBeanAttributeInfo> vAttributes = new ArrayList<MBeanAttributeInfo>();

  private String dClassName = this.getClass().getName();

  // Empty arrays, so the MBean advertises no constructors or operations.
  private MBeanConstructorInfo[] dConstructors = new MBeanConstructorInfo[0];

  private MBeanOperationInfo[] dOperations = new MBeanOperationInfo[0];

  private SaJMXConfiguration() {
    // The system section must exist before any file is read, because getConfigDir and the
    // configureLog4j fallback both read from it.
    final SaJMXSystemProperties props = new SaJMXSystemProperties(SYSTEM_CONFIG);
    addNewProperties(SYSTEM_CONFIG, props);
  }

  // Double-checked locking: the lock is taken only while the instance is still null, and the
  // second check stops two threads from both constructing one.
  public static SaJMXConfiguration getInstance() {
    if (null == instance) {
      synchronized (configTypeLock) {
        if (null == instance) {
          instance = new SaJMXConfiguration();
        }
      }
    }
    return instance;
  }

  /**
   * Reads all files configured for the given configType.
   *
   * @param type
   *          the {@link ConfigVariant} to read.
   */
  private void readFiles(final ConfigVariant type, final String mainFile) {
    // Keys are handled in the order SaJMXConstants returns them. Every path is built from
    // configDir, so the directory must be resolved first, as setConfigType does.
    final ConfigKey[] keys = SaJMXConstants.getFileNames(type);

    for (int i = 0; i < keys.length; i++) {
      final ConfigKey key = keys[i];
      String _configFile = configDir + SEPARATOR + key.getFileName();
      final File file = new File(_configFile);
      // A missing mandatory file is logged as an error. Only the RMI_SERVER variant ends the
      // process with status -1; other variants carry on with the next key.
      if (!file.exists()) {
        if (key.isMandatory()) {
          LOGGER.error("Config file '" + _configFile + " does not exist.");
          // if we can't find configuration for RMI server, that we have to
          // stop
          if (type == ConfigVariant.RMI_SERVER) System.exit(-1);
        } else {
          if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Config file '" + _configFile + " does not exist.");
          }
        }
      } else {
        // The main file replaces the path only for the three basic keys, and only after the
        // default path has passed the existence check above.
        if ((null != mainFile) && (mainFile.length() > 0)) {
          switch (key) {
          case RMI_BASIC:
          case CC_BASIC:
          case SCR_BASIC:
            _configFile = mainFile; // use the given main file instead
            break;
          default:
            break;
          }
        }
        // Load failures are swallowed. They are logged at debug only when the root logger already
        // has appenders, that is, once log4j is set up, and are otherwise silent.
        switch (key.getType()) {
        case FILEPROPERTY:
          try {
            newProperties(key.getName(), _configFile);
          } catch (final IOException e) {
            if (Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
              LOGGER.debug("Can't find default configuration." + e.getMessage());
            }
          }
          break;
        case FILELINK:
          try {
            newLink(key.getName(), _configFile);
          } catch (final IOException e) {
            if (Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
              LOGGER.debug("Can't find default configuration.", e);
            }
          }
          break;
        case XML:
          try {
            newXMLProperties(key.getName(), _configFile);
          } catch (final IOException e) {
            if (Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
              LOGGER.debug("Can't find default configuration.", e);
            }
          }
          break;
        default:
          break;
        }
        // Configures log4j from the section just loaded. Because configureLog4j returns true when
        // already configured, a later log4j key has no effect.
        if (key == ConfigKey.RMI_LOG4J_RMI
            || key == ConfigKey.CC_LOG4J || key == ConfigKey.SCR_LOG4J) {
          if (!configureLog4j(key)) {
            System.err
                .println("Log4J configuration not found. Log4j was not configured.");
          }
        }
      }
    }
  }

  // Reads "sydador.config" from the system section. A directory is used as is; a file yields its
  // parent, so "/opt/sa/conf/server.properties" gives "/opt/sa/conf". When the key is absent,
  // getProperty returns null and configDir stays null.
  private String getConfigDir() {
    if ((null == configDir) || (configDir.length() == 0)) {
      configDir = getProperty(ConfigKey.SYSTEM, "sydador.config");
      if (configDir != null) {
        final File file = new File(configDir);
        if (file.isDirectory()) {
          configDir = file.getAbsolutePath();
        } else {
          configDir = file.getParentFile().getAbsolutePath();
        }
      }
    }

    return configDir;
  }

  // With configDir "/opt/sa/conf" and "x.xml" on a Unix-like system, the result is
  // "/opt/sa/conf/x.xml".
  public String getAbsoluteConfigPath(final String fileName) {
    if ((configDir == null) || (configDir.length() == 0)) {
      getConfigDir();
    }
    return configDir + SEPARATOR + fileName;
  }

  public boolean hasSection(final String section) {
    return propertyList.containsKey(section);
  }

  // Same test as the String overload, using the key's section name.
  public boolean hasSection(final ConfigKey key) {
    return propertyList.containsKey(key.getName());
  }

  /**
   * Adds a new named section.
   *
   * @param name
   *          the new section.
   * @param props
   *          the set of properties to add.
   */
  public void addNewProperties(final String name, final SaAbstractJMXProperties props) {
    // Replaces any section with the same name, while the descriptor below is always appended.
    propertyList.put(name, props);
    // Attribute name "config=<name>", typed as ObjectName, readable and writable; getAttribute
    // turns it into "Sydador:config=<name>".
    vAttributes.add(new MBeanAttributeInfo(CFG_TAG + "=" + name, "javax.management.ObjectName",
        "The " + name + " configuration.", true, true, false));
  }

  // Registers the bean with the platform MBean server as "Sydador:config=<name>". A failure is
  // only logged, and the descriptor is added either way.
  public void registerBean(final String name, final Object bean) {
    final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
    try {
      server.registerMBean(bean, new ObjectName(ROOT_TAG, CFG_TAG, name));
    } catch (final Exception e) {
      LOGGER.error("Can't start JMX" + e.getMessage());
    }
    vAttributes.add(new MBeanAttributeInfo(CFG_TAG + "=" + name, "javax.management.ObjectName",
        "The " + name + " bean.", true, true, false));
  }

  // Prefers the named section's properties. When that section is absent, it falls back to the file
  // named by the system key "log4j.configuration". It returns false only when that key is empty or
  // the file does not exist. Holding configureLock makes concurrent callers configure only once.
  public boolean configureLog4j(final String section) {
    synchronized (configureLock) {
      if (log4jConfigured) return true;
      final Properties props = getProperties(section);
      if (null == props) {
        final String log4jConfig = getProperty(ConfigKey.SYSTEM, "log4j.configuration");
        if ((log4jConfig == null) || (log4jConfig.length() == 0)) {
          System.err.println("Log4j properties file not set correctly.");
          return false;
        }
        final File file = new File(log4jConfig);
        if (!file.exists()) {
          System.err.println("You must set system property log4j.configuration");
          return false;
        } else {
          PropertyConfigurator.configure(log4jConfig);
          LOGGER.info("log4j initialized using properties file [" + log4jConfig + "]");
          setLog4jConfigured(true);
        }
      } else {
        PropertyConfigurator.configure(props);
        setLog4jConfigured(true);
      }
      return true;
    }
  }

  // Called only while configureLock is held.
  private static void setLog4jConfigured(final boolean isConfigured) {
    log4jConfigured = isConfigured;
  }

  public boolean isLog4jConfigured() {
    synchronized (configureLock) {
      return log4jConfigured;
    }
  }

  // Delegates with the key's section name.
  public boolean configureLog4j(final ConfigKey section) {
    return configureLog4j(section.getName());
  }

  // For RMI_SERVER and CC, mainFile sets the directory only if the system section did not, and
  // then the variant's files are read. For JCR, a non-null mainFile always overrides the
  // directory, but no files are read. Any other variant only records the type.
  public void setConfigType(final ConfigVariant type,
                            final String mainFile) throws FileNotFoundException {
    synchronized (configTypeLock) {
      this.configType = type;
      getConfigDir();
      switch (type) {
      case RMI_SERVER:
      case CC:
        if ((null == configDir) || (configDir.length() == 0)) {
          File file;
          if (null == mainFile) {
            // Always throws, so a null mainFile never reaches the File constructor below.
            addFileIsNullException();
          }
          file = new File(mainFile);
          if (file.isDirectory()) {
            // A directory argument becomes the config directory; for a file argument, the parent
            // directory is used instead.
            this.configDir = mainFile;
          } else {
            this.configDir = file.getParent();
          }
        }
        readFiles(configType, mainFile);
        break;
      case JCR:
        if ((null == configDir) || (configDir.length() == 0) || (null != mainFile)) {
          File file;
          if (null == mainFile) {
            addFileIsNullException();
          }
          file = new File(mainFile);
          if (file.isDirectory()) {
            this.configDir = mainFile;
          } else {
            this.configDir = file.getParent();
          }
        }
        break;
      default:
        break;
      }
    }
  }

  // Builds one section per key of the variant, all from the same Properties, instead of reading
  // files; configDir is left untouched.
  public void setConfigType(final ConfigVariant type,
                            final Properties configuration) {
    synchronized (configTypeLock) {
      this.configType = type;
      final ConfigKey[] keys = SaJMXConstants.getFileNames(type);
      for (int i = 0; i < keys.length; i++) {
        final ConfigKey key = keys[i];
        addNewProperties(key.getName(), new SaJMXProperties(key.getName(), configuration));
      }
    }
  }

  private void addFileIsNullException() throws FileNotFoundException {
    throw new FileNotFoundException("Configuration file is null.");
  }

  // Sets type and directory without taking configTypeLock and without reading any files. A
  // relative directory is resolved against the process working directory.
  public void setConfigTypeAndConfigDirectory(final ConfigVariant type,
                                              final String configurationDir) throws FileNotFoundException {
    this.configType = type;
    final File configFile = new File(configurationDir);
    String _configurationDir = configurationDir;
    if (!configFile.isAbsolute()) {
      _configurationDir = configFile.getAbsolutePath();
    }
    this.configDir = _configurationDir;
  }

  public ConfigVariant getConfigType() {
    synchronized (configType) {
      return this.configType;
    }
  }

  // A relative path is cut down to its file name and placed under configDir, so "sub/a.properties"
  // becomes configDir + separator + "a.properties".
  public void newProperties(final String name, final String configFile) throws IOException {
    File file;
    String _configFile = configFile;
    file = new File(configFile);
    if (!file.isAbsolute()) {
      _configFile = configDir + SEPARATOR + file.getName();
    }
    final SaJMXFileProperties props = new SaJMXFileProperties(name, _configFile);
    addNewProperties(name, props);
  }

  /**
   * Loads a properties file into Sydador Config. <br>
   * <br>
   *
   * An absolute path parameter file always means a file on the local file system.<br>
   * <br>
   *
   * @see {@link #getAbsoluteConfigPath(String)}, {@link #getLinkProperty(ConfigKey)} for example implementations and
   *      {@link #getFileProperty(ConfigKey, String)} for a default implementation.
   * @param name
   *          a name for the configuration
   * @param configFile
   *          the {@link String} path to the file. Can either be absolute or a classpath file, depending on how the
   *          next parameter is set.
   * @param isClassPathResource
   *          true means that file should be considered as a classpath resource. False means that an absolute path
   *          parameter should be passed!
   * @throws IOException
   *           if the file can't be found or the content can't be loaded from this location.
   */
  public void newProperties(final String name, final String configFile, final boolean isClassPathResource) throws IOException {
    // When isClassPathResource is true, the path is passed on unchanged, with no directory
    // resolution.
    if (!isClassPathResource) {
      newProperties(name, configFile);
    } else {
      final SaJMXFileProperties props = new SaJMXFileProperties(name, configFile);
      addNewProperties(name, props);
    }
  }

  // Unlike newProperties, the whole relative path is kept, so "sub/a.link" becomes configDir +
  // separator + "sub/a.link".
  public void newLink(final String name, final String configFile) throws IOException {
    File file;
    String _configFile = configFile;
    file = new File(configFile);
    if (!file.isAbsolute()) {
      _configFile = configDir + SEPARATOR + configFile;
    }
    final SaJMXLinkProperties props = new SaJMXLinkProperties(name, _configFile);
    addNewProperties(name, props);
  }

  // Stream sections skip path handling and are registered directly.
  public void newProperties(final String name, final InputStream in) throws IOException {
    final SaJMXStreamProperties props = new SaJMXStreamProperties(name, in);
    addNewProperties(name, props);
  }

  public void newXMLProperties(final String name, final InputStream in) throws IOException {
    final SaJMXXMLProperties props = new SaJMXXMLProperties(name, in);
    addNewProperties(name, props);
  }

  // Same reduction to the file name as newProperties, but only when configDir is not empty;
  // otherwise the relative path is used as given.
  public void newXMLProperties(final String name, final String configFile) throws IOException {
    File file;
    String _configFile = configFile;
    file = new File(configFile);
    if (!file.isAbsolute() && !"".equals(configDir)) {
      _configFile = configDir + SEPARATOR + file.getName();
    }
    final SaJMXXMLProperties props = new SaJMXXMLProperties(name, _configFile);
    addNewProperties(name, props);
  }

  // Stores the backend section built from the remote command under the BACKEND name; remote
  // failures surface as RemoteException.
  public void newBackendProperties(final SaRMISystemCommand cmd, final Properties sysprops) throws RemoteException {
    final SaJMXBackendProperties props = new SaJMXBackendProperties(cmd, "ApplicationServer", sysprops);
    addNewProperties(ConfigKey.BACKEND.getName(), props);
  }

  // Fetches the named feature list over the remote command and stores it under the FEATURES name.
  public void newFeatureProperties(final SaRMISystemCommand cmd) throws RemoteException {
    final Properties features = cmd.getFeatures().getNamedList();
    final SaJMXProperties props = new SaJMXProperties(ConfigKey.FEATURES.getName(), features);
    addNewProperties(ConfigKey.FEATURES.getName(), props);
  }

  // Returns null for an unknown section name.
  public Properties getProperties(final String name) {
    return propertyList.get(name);
  }

  public Properties getProperties(final ConfigKey key) {
    return getProperties(key.getName());
  }

  // Merges the given values into the existing section, so the section must already have been
  // added.
  public void setProperties(final ConfigKey key, final Properties props) {
    getProperties(key.getName()).putAll(props);
  }

  // Returns "" when the section is missing but null when only the key is missing.
  public String getProperty(final ConfigKey configKey, final String key) {
    final Properties props = getProperties(configKey);
    if (null == props) return "";
    return props.getProperty(key);
  }

  // A blank value counts as absent, as does a missing section.
  public boolean hasProperty(final ConfigKey configKey, final String propertyName) {
    final Properties props = getProperties(configKey);
    return props != null && !Strings.isBlank(props.getProperty(propertyName));
  }

  public String getProperty(final ConfigKey configKey, final String key, final String defaultValue) {
    final Properties props = getProperties(configKey);
    if (null == props) return defaultValue;
    return props.getProperty(key, defaultValue);
  }

  // Splits at the first dot: "rmi.server.port" gives section "rmi" and key "server.port". A name
  // without a dot yields "". CONFIG_DIR is matched case-insensitively before the split.
  public String getProperty(String name) {
    String section;
    if (!name.contains(".")) return "";
    if (name.equalsIgnoreCase(CONFIG_DIR)) return configDir;
    section = name.substring(0, name.indexOf('.'));
    name = name.substring(name.indexOf('.') + 1);
    final Properties props = getProperties(section);
    if (null == props) return "";
    return props.getProperty(name);
  }

  // Same split as the one-argument form, but the default replaces "" for a dotless name or a
  // missing section.
  public String getProperty(String name, final String defaultValue) {
    String section;
    if (!name.contains(".")) return defaultValue;
    if (name.equalsIgnoreCase(CONFIG_DIR)) return configDir;
    section = name.substring(0, name.indexOf('.'));
    name = name.substring(name.indexOf('.') + 1);
    final Properties props = getProperties(section);
    if (null == props) return defaultValue;
    return props.getProperty(name, defaultValue);
  }

  // The default is passed in as a string, so a missing key parses straight back to it. An
  // unparsable value such as "12a" also yields the default.
  public int getIntProperty(final String name, final int defaultValue) {
    final String prop = getProperty(name, String.valueOf(defaultValue));
    try {
      final int result = Integer.parseInt(prop);
      return result;
    } catch (final NumberFormatException e) {
      // do nothing
    }
    return defaultValue;
  }

  // Section-based variant: 7 for a missing key, 7 for "x", 42 for "42" when the default is 7.
  public int getIntProperty(final ConfigKey configKey,
                            final String name,
                            final int defaultValue) {
    final String prop = getProperty(configKey, name, String.valueOf(defaultValue));
    try {
      final int result = Integer.parseInt(prop);
      return result;
    } catch (final NumberFormatException e) {
      // do nothing
    }
    return defaultValue;
  }

  // Same fallback as getIntProperty, using Double.parseDouble; "1e3" gives 1000.0.
  public double getDoubleProperty(final String name, final double defaultValue) {
    final String prop = getProperty(name, String.valueOf(defaultValue));
    try {
      final double result = Double.parseDouble(prop);
      return result;
    } catch (final NumberFormatException e) {
      // do nothing
    }
    return defaultValue;
  }

  public double getDoubleProperty(final ConfigKey configKey,
                                  final String name,
                                  final double defaultValue) {
    final String prop = getProperty(configKey, name, String.valueOf(defaultValue));
    try {
      final double result = Double.parseDouble(prop);
      return result;
    } catch (final NumberFormatException e) {
      // do nothing
    }
    return defaultValue;
  }

  // "on" counts as true. Any other value is passed to Boolean.parseBoolean, which is true only for
  // "true" ignoring case, so "yes" gives false rather than the default.
  public boolean getBooleanProperty(final String name, final boolean defaultValue) {
    final String prop = getProperty(name, String.valueOf(defaultValue));
    if ("on".equals(prop)) return true;
    try {
      final boolean result = Boolean.parseBoolean(prop);
      return result;
    } catch (final NumberFormatException e) {
      // do nothing
    }
    return defaultValue;
  }

  // Section-based variant with the same "on" and parseBoolean rules; a missing key parses the
  // stringified default.
  public boolean getBooleanProperty(final ConfigKey configKey,
                                    final String name,
                                    final boolean defaultValue) {
    final String prop = getProperty(configKey, name, String.valueOf(defaultValue));
    if ("on".equals(prop)) return true;
    try {
      final boolean result = Boolean.parseBoolean(prop);
      return result;
    } catch (final NumberFormatException e) {
      // do nothing
    }
    return defaultValue;
  }

  // The value must be non-empty and name an existing path. A relative path is checked against the
  // process working directory.
  public File getFileProperty(final ConfigKey configKey, final String name) throws FileNotFoundException {
    File file;
    final String prop = getProperty(configKey, name);
    if (null == prop || prop.length() <= 0) {
      throw new FileNotFoundException("File " + name + " not found.");
    }
    file = new File(prop);
    if (!file.exists()) {
      throw new FileNotFoundException("File " + prop + " not found.");
    }
    return new File(prop);
  }

  // Same checks as getFileProperty, applied to the section's "configfilename" key.
  public File getLinkProperty(final ConfigKey configKey) throws FileNotFoundException {
    File file;
    final String prop = getProperty(configKey, "configfilename");
    if (null == prop || prop.length() <= 0) {
      throw new FileNotFoundException("File " + "configfilename" + " not found.");
    }
    file = new File(prop);
    if (!file.exists()) {
      throw new FileNotFoundException("File " + prop + " not found.");
    }
    return new File(prop);
  }

  // The delimiter is a regular expression. "a,b,,c" split on "," counts 4 tokens, because interior
  // empty tokens are kept. A null or empty value counts 0.
  public int getNumberOfTokens(final ConfigKey configKey, final String propertyName, final String delimiter) {
    final Pattern splitHosts = Pattern.compile(delimiter);
    final String prop = getProperty(configKey, propertyName);
    if (!Strings.isNullOrEmpty(prop)) return splitHosts.split(prop).length;
    return 0;
  }

  // Same split as getNumberOfTokens, returning the tokens; a null or empty value gives an empty
  // array.
  public String[] getTokens(final ConfigKey configKey, final String propertyName, final String delimiter) {
    final Pattern splitHosts = Pattern.compile(delimiter);
    final String prop = getProperty(configKey, propertyName);
    if (!Strings.isNullOrEmpty(prop)) return splitHosts.split(prop);
    return new String[0];
  }

  // All whitespace is removed before splitting, so " host : 80 " with ":" gives "host". The value
  // must not be null.
  public String getFirstToken(final String value, final String delimiter) {
    final Pattern tokens = Pattern.compile(delimiter);
    final String[] values = tokens.split(value.replaceAll("\\s", ""));
    return values[0];
  }

  // "host:8080" with ":" gives 8080. "host" logs a warning and returns the default, as does
  // "host:x". Null or blank input returns the default silently.
  public int getSecondIntToken(final String value,
                               final String delimiter,
                               final int defaultValue) {
    if (null == value || value.trim().length() <= 0) return defaultValue;
    final Pattern tokens = Pattern.compile(delimiter);
    final String[] values = tokens.split(value.replaceAll("\\s", ""));
    if (values.length <= 1) {
      LOGGER.warn("No second token found after split: value to split was: '" + value + "'; it will be ignored, and the default value '" + defaultValue + "' is used.");
      return defaultValue;
    }

    try {
      return Integer.parseInt(values[1]);
    } catch (final NumberFormatException e) {
      LOGGER.warn("Invalid format of second token - int expected, but was: '" + values[1] + "'; it will be ignored, and the default value '" + defaultValue + "' is used.");
      return defaultValue;
    }
  }

  // Only names starting with "config" are served. The first "%3D" (URL-encoded '=') is decoded,
  // and k + 3 skips its three characters, so "config%3Drmi" becomes the ObjectName
  // "Sydador:config=rmi". A malformed name is logged and ends in AttributeNotFoundException.
  @Override
  public Object getAttribute(final String attributeName) throws AttributeNotFoundException, MBeanException, ReflectionException {
    if (attributeName.startsWith(CFG_TAG)) {
      final int k = attributeName.indexOf("%3D");
      String val = attributeName;
      if (k > 0) {
        val = attributeName.substring(0, k) + '=' + attributeName.substring(k + 2 + 1);
      }
      try {
        return new ObjectName(ROOT_TAG + ":" + val);
      } catch (final Exception e) {
        LOGGER.error("Could not create ObjectName" + val);
      }
    }
    throw new AttributeNotFoundException("Cannot find " + attributeName + " attribute.");
  }

  // Each failing name is printed and skipped, so the result can be shorter than the request.
  @Override
  public AttributeList getAttributes(final String[] attributeNames) {
    final AttributeList resultList = new AttributeList();
    if (attributeNames.length == 0) return resultList;
    for (final String name : attributeNames) {
      try {
        resultList.add(new Attribute(name, getAttribute(name)));
      } catch (final Exception e) {
        e.printStackTrace();
      }
    }
    return resultList;
  }
  
  

  @Override
  public AttributeList setAttributes(AttributeList attributes) {
		return null;
	}

	@Override
	public void setAttribute(Attribute attribute)
			throws AttributeNotFoundException, InvalidAttributeValueException,
			MBeanException, ReflectionException {
	}

	// Copies vAttributes on every call, so sections added later appear in the next query.
	@Override
  public MBeanInfo getMBeanInfo() {
	MBeanAttributeInfo[] attribs = new MBeanAttributeInfo[vAttributes.size()];
    vAttributes.toArray(attribs);
    return new MBeanInfo(dClassName, "Sydador configurations", attribs, dConstructors, dOperations, new MBeanNotificationInfo[0]);
  }

	@Override
	public Object invoke(String actionName, Object[] params, String[] signature)
			throws MBeanException, ReflectionException {
		return null;
	}
}
