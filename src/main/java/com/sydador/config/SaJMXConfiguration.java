package com.sydador.config;

import com.sydador.config.SaJMXConstants.ConfigKey;
import com.sydador.config.SaJMXConstants.ConfigVariant;
import com.sydador.rmi.common.SaRMISystemCommand;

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
 * Singleton holding named configuration sections, each also shown as a read-only ObjectName
 * attribute of this DynamicMBean. The config directory, the config type and the log4j flag are
 * static, so every user of the instance shares them.
 */
public final class SaJMXConfiguration implements DynamicMBean {
	/** Logger **/
	private static final Logger LOGGER = Logger.getLogger(SaJMXConfiguration.class);

	/** singleton instance */
	private static SaJMXConfiguration instance;

	public static final String ROOT_TAG = "Sydador";
	public static final String CFG_TAG = "config";
	/**
	 * CONFIG_DIR is the full name "<system section>.sydador.config", which getProperty(String)
	 * answers with the resolved directory.
	 */
	public static final String SYSTEM_CONFIG = ConfigKey.SYSTEM.getName();
	public static final String CONFIG_DIR = SYSTEM_CONFIG + "." + "sydador.config";
	private final static String SEPARATOR = System.getProperty("file.separator");
	
	/**
	 * Empty means not yet resolved; getConfigDir, setConfigType and
	 * setConfigTypeAndConfigDirectory set it.
	 */
	private static String configDir = "";
	private static ConfigVariant configType = ConfigVariant.NONE;
	/**
	 * Once true, configureLog4j returns at once without configuring again.
	 */
	private static Boolean log4jConfigured = false;

	/** map of the given properties ( name, JMXAbstractProperties) **/
	private Map<String, SaAbstractJMXProperties> propertyList = new HashMap<String, SaAbstractJMXProperties>();

	// MBean properties
	private List<MBeanAttributeInfo> vAttributes = new ArrayList<MBeanAttributeInfo>();
	private String dClassName = this.getClass().getName();
	/**
	 * Both are empty: the MBean offers no constructors and no operations, and invoke returns null.
	 */
	private final MBeanConstructorInfo[] dConstructors = new MBeanConstructorInfo[0];
	private final MBeanOperationInfo[] dOperations = new MBeanOperationInfo[0];

	/**
	 * singleton method to get the instance
	 * 
	 * @return instance
	 */
	public static synchronized SaJMXConfiguration getInstance() {
		// Created on the first call; the constructor registers the SYSTEM section.
		if(null == instance)
		{
			synchronized (configType) {
				instance = new SaJMXConfiguration();
			}
		}
		return instance;
	}

	/**
	 * private constructor
	 **/
	private SaJMXConfiguration() { // initialize variables
		// The SYSTEM section exists from the start, so getConfigDir can look up sydador.config in
		// it.
		final SaJMXSystemProperties props = new SaJMXSystemProperties(SYSTEM_CONFIG);
		addNewProperties(SYSTEM_CONFIG, props);
	}
	
	/**
	 * Loads every section file the variant lists, from configDir. A file that cannot be read is
	 * skipped and logged only at debug level, and only when the root logger has appenders, so
	 * nothing is printed before log4j is set up.
	 */
	private void readFiles(ConfigVariant type, String mainFile) {

		ConfigKey[] keys = SaJMXConstants.getFileNames(type);

		for (ConfigKey key : keys) {
			String configFile = configDir + SEPARATOR + key.getFileName();

			// A non-empty mainFile replaces the path of the *_BASIC sections only; all other
			// sections still come from configDir.
			if (null != mainFile && mainFile.length() > 0) {
				switch (key) {
				case RMI_BASIC:
				case CC_BASIC:
				case SCR_BASIC:
					configFile = mainFile;
					break;
				}
			}

			// Key types without a case here are skipped.
			switch (key.getType()) {
			case FILEPROPERTY:
				try {
					newProperties(key.getName(), configFile);
				} catch (IOException e) {
					if (Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
						LOGGER.debug("Can't find default configuration." + e.getMessage());
					}
				}
				break;
			case FILELINK:
				try {
					newLink(key.getName(), configFile);
				} catch (IOException e) {
					if (Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
						LOGGER.debug("Can't find default configuration.", e);
					}
				}
				break;
			case XML:
				try {
					newXMLProperties(key.getName(), configFile);
				} catch (IOException e) {
					if (Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
						LOGGER.debug("Can't find default configuration.", e);
					}
				}
				break;
			}
		}
	}
	
	private String getConfigDir(){
		// This only resolves while configDir is empty, from the SYSTEM property sydador.config. A
		// directory is used as is; any other path, existing or not, gives its parent directory,
		// e.g. /etc/app/main.properties gives /etc/app.
		if(null == configDir || configDir.length()==0)
		{
			configDir = getProperty(ConfigKey.SYSTEM, "sydador.config");
			if(configDir != null) {
				File file = new File(configDir);
				
				if (file.isDirectory()) {
					configDir = file.getAbsolutePath();
				} else {
					configDir = file.getAbsoluteFile().getParentFile().getAbsolutePath();
				}
			}
		}
		return configDir;
	}

	/**
	 * This method creates the absoluteConfigPath for the given file name
	 * @param fileName
	 * @return 
	 */
	public String getAbsoluteConfigPath(String fileName) {
		if(SaJMXConfiguration.configDir == null || SaJMXConfiguration.configDir.length()==0){
			getConfigDir();
		}
		// Joins with the platform separator, e.g. /etc/app and a.xml give /etc/app/a.xml on Unix.
		return SaJMXConfiguration.configDir + SEPARATOR + fileName;
	}
	

	/**
	 * This method check if the section exists.
	 * @param section
	 * @return
	 */
	public boolean hasSection(final String section) {
		return this.propertyList.containsKey(section);
	}
	
	/**
	 * This method check if the section exists.
	 * @param key
	 * @return
	 */
	public boolean hasSection(final ConfigKey key) {
		return this.propertyList.containsKey(key.getName());
	}

	/**
	 * This method adds the given properties to the list.
	 * 
	 * @param name
	 *            the name of the properties
	 * @param props
	 *            the JMXAbstractProperties
	 **/
	public void addNewProperties(final String name, final SaAbstractJMXProperties props) {
		// Adding a name twice replaces the section in the map but adds a second attribute info
		// with the same name.
		this.propertyList.put(name, props);
		// The attribute is named "config=<name>"; getAttribute turns such names into ObjectNames.
		this.vAttributes.add(new MBeanAttributeInfo(CFG_TAG + "=" + name, "javax.management.ObjectName", "The " + name + " configuration.", true, true,
				false));
	}

	/**
	 * This method adds the given mbean to the list.
	 * 
	 * @param name
	 *            the name of the mbean
	 * @param bean
	 *            the MBean
	 **/
	public void registerBean(String name, final Object bean) {
		final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		try{
			// Registered as Sydador:config=<name>. A failure is only logged, and the attribute
			// info is still added below.
			server.registerMBean(bean, new ObjectName(ROOT_TAG, SaJMXConfiguration.CFG_TAG, name));
		} catch (Exception e) {
			LOGGER.error("Can't start JMX" + e.getMessage());
		}
		this.vAttributes.add(new MBeanAttributeInfo(CFG_TAG + "=" + name, "javax.management.ObjectName", "The " + name + " bean.", true, true, false));
	}
	
	/**
	 * This method configure log4j if it is not configured.
	 * 
	 */
	public boolean configureLog4j(final String section){
		
		// Section properties win. Without that section, the file named by the SYSTEM property
		// log4j.configuration is used. When neither is available the method returns false and
		// writes to System.err, since log4j is not ready; the flag stays false, so a later call
		// can try again.
		synchronized (log4jConfigured) {
			
			if(log4jConfigured == true) {
				return true;
			} else {
				final Properties props = this.getProperties(section);
				if(null == props) {			
					final String log4jConfig = getProperty(ConfigKey.SYSTEM, "log4j.configuration");
					if(log4jConfig == null || log4jConfig.length()==0){
						System.err.println("Log4j properties file not set correctly.");
						return false;
					}
					
					final File file =  new File(log4jConfig);
					
					if(file.exists()) {			
						// This overload takes a file name and reads the file itself.
						PropertyConfigurator.configure(log4jConfig);
						LOGGER.info("log4j initialized using properties file [" + log4jConfig + "]");
					} else {
						System.err.println("You must set system property log4j.configuration");
						return false;
					}
					log4jConfigured = true;
				} else {
					PropertyConfigurator.configure(props);
					log4jConfigured = true;
				}
			}
		}
		return true;
	}
	
	/**
	 * This method checks if the log4j config was already done. 
	 */
	public boolean isLog4jConfigured() {
		synchronized (log4jConfigured) {
			return log4jConfigured;
		}
	}

	/**
	 * This method configure log4j if it is not configured.
	 * 
	 */
	public boolean configureLog4j(final SaJMXConstants.ConfigKey section) {
		return configureLog4j(section.getName());
	}

	/**
	 * This method sets the configurationtype.
	 * 
	 * @param var
	 *            type of configuration from the enum
	 * @param mainFile
	 *            the main configuration file or the configuration directory
	 * @throws FileNotFoundException 
	 **/
	public void setConfigType(final ConfigVariant var, final String mainFile) throws FileNotFoundException {
		// For RMI_SERVER and CC, configDir comes from sydador.config, or else from mainFile (a
		// directory, or a file's parent). That directory must exist, and then every section file
		// of the variant is read. For JCR no files are read. Any other variant only sets the type.
		synchronized (configType) {

			configType = var;
			// Tries the SYSTEM property first, so mainFile is only a fallback for these two
			// variants.
			getConfigDir();
			
			switch (var) {
			case RMI_SERVER:
			case CC:

				if (null == configDir || configDir.length() == 0) {
					// addFileIsNullException always throws, so new File(mainFile) never sees null.
					if (null == mainFile) {
						addFileIsNullException();
					}
					File file = new File(mainFile);
					if (!file.exists()) {
						addFileNotFoundException(file);
					}
					if (file.isDirectory()) {
						// A directory is kept exactly as given, relative or not; a file gives its
						// absolute parent.
						configDir = mainFile;
					} else {
						configDir = file.getAbsoluteFile().getParent();
					}
				}
				File file = new File(configDir);
				if (!file.exists()) {
					addFileNotFoundException(file);
				}
				// Reads with mainFile as well, so a given main file overrides the *_BASIC
				// sections.
				readFiles(configType, mainFile);
				break;
				
			case JCR:
				// Unlike the branch above, a non-null mainFile here replaces an already resolved
				// configDir.
				if (null == configDir || configDir.length() == 0 || null != mainFile) {
					
					if (null == mainFile) {
						addFileIsNullException();
					}
					File file2 = new File(mainFile);
					if (!file2.exists()) {
						addFileNotFoundException(file2);
					}
					if (file2.isDirectory()) {
						configDir = mainFile;
					} else {
						configDir = file2.getParent();
					}
				}
				File cfgDir = new File(configDir);
				if (!cfgDir.exists()) {
					addFileNotFoundException(cfgDir);
				}
				break;
				
				
			}
		}
	}

	/**
	 * Always throws; callers rely on this to leave setConfigType.
	 */
	private void addFileNotFoundException(File file) throws FileNotFoundException {
		throw new FileNotFoundException("Configuration file '" + file.getAbsolutePath() + "' doesn't exist.");
	}
	
	private void addFileIsNullException() throws FileNotFoundException {
		throw new FileNotFoundException("Configuration file is null.");
	}
	
	/**
	 * This method sets the configuration type and the configuration directory.
	 * A relative directory is made absolute.
	 * 
	 * @param var
	 * @param configurationDir
	 */
	public void setConfigTypeAndConfigDirectory(final ConfigVariant var, String configurationDir) throws FileNotFoundException {
		// Neither checks that the directory exists nor reads any file. It just replaces both
		// static values, e.g. "conf" becomes "<working dir>/conf".
		configType = var;
		File configFile = new File(configurationDir);
		if(!configFile.isAbsolute()){
			configurationDir = configFile.getAbsolutePath();
		}
		configDir = configurationDir;
	}
	

	/**
	 * This method gets the configurationtype.
	 * 
	 * @return type of configuration
	 **/
	public ConfigVariant getConfigType() {
		synchronized (configType) {
			return configType;
		}
	}

	/**
	 * This method creates new Properties and add them to the list.
	 * 
	 * @param name
	 *            name of the new properties
	 * @param configFileName
	 * @throws IOException 
	 **/
	public void newProperties(final String name, String configFileName) throws IOException {
		// An absolute path is used as is. A relative one keeps only its last name and is looked up
		// in configDir, e.g. "sub/a.properties" becomes "<configDir>/a.properties".
		File file = new File(configFileName);
		if(!file.isAbsolute()){
			configFileName = configDir + SEPARATOR + file.getName();
		}
		final SaAbstractJMXProperties props = new SaJMXFileProperties(name, configFileName);
		addNewProperties(name, props);
	}
	
	/**
	 * This method creates new Properties and add them to the list. This should be used if the input file is located in JAR
	 * 
	 * @param name
	 *            name of the new properties
	 * @param configFileName
	 * @throws IOException 
	 **/
	public void newProperties(final String name, String configFileName, boolean isClassPathResource) throws IOException {
		// Class-path resources are passed on unchanged, with no configDir prefix.
		if(!isClassPathResource){
			newProperties(name, configFileName);
			return;
		}
		final SaAbstractJMXProperties props = new SaJMXFileProperties(name, configFileName);
		addNewProperties(name, props);
	}

	/**
	 * This method creates new Link to Properties and adds them to the list.
	 * 
	 * @param name
	 *            name of the new properties
	 * @param configFileName
	 * @throws IOException 
	 **/
	public void newLink(final String name, String configFileName) throws IOException {
		// Unlike newProperties, the whole relative path is kept, e.g. "sub/a" becomes
		// "<configDir>/sub/a".
		File file = new File(configFileName);
		if(!file.isAbsolute()){
			configFileName = configDir + SEPARATOR + configFileName;
		}
		final SaAbstractJMXProperties props = new SaJMXLinkProperties(name, configFileName);
		addNewProperties(name, props);
	}

	/**
	 * This method creates new Properties.
	 * 
	 * @param name
	 *            name of the new properties
	 * @param stream
	 * @throws IOException 
	 **/
	public void newProperties(final String name, final InputStream stream) throws IOException {
		final SaAbstractJMXProperties props = new SaJMXStreamProperties(name, stream);
		addNewProperties(name, props);
	}

	/**
	 * This method creates new XML Properties.
	 * 
	 * @param name
	 *            name of the new properties
	 * @param stream
	 * @throws IOException 
	 **/
	public void newXMLProperties(final String name, final InputStream stream) throws IOException {
		final SaAbstractJMXProperties props = new SaJMXXMLProperties(name, stream);
		addNewProperties(name, props);
	}

	/**
	 * This method creates new XML Properties.
	 * 
	 * @param name
	 *            name of the new properties
	 * @param configFileName
	 * @throws IOException 
	 **/
	public void newXMLProperties(final String name, String configFileName) throws IOException {
		File file = new File(configFileName);
		// The prefix is added only when configDir is non-empty; otherwise a relative path stays
		// relative to the working directory.
		if(!file.isAbsolute() && !configDir.equals("")){
			configFileName = configDir + SEPARATOR + file.getName();
		}
		final SaAbstractJMXProperties props = new SaJMXXMLProperties(name, configFileName);
		addNewProperties(name, props);
	}

	/**
	 * This method creates new Properties.
	 * 
	 * @param config
	 * @param sysprops
	 * @throws RemoteException 
	 **/
	public void newBackendProperties(final SaRMISystemCommand config, final Properties sysprops) throws RemoteException {			
		final SaAbstractJMXProperties props = new SaJMXBackendProperties(config, "ApplicationServer", sysprops);
		addNewProperties(ConfigKey.BACKEND.getName(), props);
	}

	/**
	 * This method gets the Properties by the given name
	 * 
	 * @param name
	 *            the name of the Properties
	 * @return properties
	 **/
	public Properties getProperties(final String name) {
		// Returns null for an unknown name. The sections are Properties, so callers can read and
		// change them directly.
		return this.propertyList.get(name);
	}

	/**
	 * This method gets the Properties by the given key
	 * 
	 * @param key
	 *            the key of the Properties
	 * @return properties
	 **/
	public Properties getProperties(final ConfigKey key) {
		return getProperties(key.getName());
	}
	/**
	 * This method sets the Properties.
	 * 
	 * @param key
	 *            the Key
	 * @param properties
	 *            the properties that needed to be updated
	 **/
	public void setProperties(final ConfigKey key, final Properties properties) {
		// Merges into the existing section, overwriting equal keys; an unknown key causes a
		// NullPointerException.
		getProperties(key.getName()).putAll(properties);
	}

	/**
	 * This method gets the value of property key from the given ConfigKey name
	 * @param configKey
	 * @param key
	 * @return
	 */
	public String getProperty(final ConfigKey configKey, final String key)
	{
		// A missing section gives "", but a missing key in an existing section gives null, so
		// callers check for both.
		final Properties props = getProperties(configKey);
		
		if(null == props)
		{
			return "";
		} 
		else
		{
			return props.getProperty(key);
		}
	}
	
	/**
	 * This method checks if the provided property has been set locally
	 * @param configKey
	 * @param propertyName
	 * @return boolean
	 */
	public boolean hasProperty(final ConfigKey configKey, final String propertyName) {
		final Properties props = getProperties(configKey);
		
		return (props!=null && props.getProperty(propertyName)!=null);
	}

	
	/**
	 * This method gets the value of property key from the given ConfigKey name
	 * @param configKey
	 * @param key
	 * @param defaultValue
	 * @return 
	 */
	public String getProperty(final ConfigKey configKey, final String key, final String defaultValue) {
		final Properties props = getProperties(configKey);
		
		if(null == props) {
			return defaultValue;
		} else {
			return props.getProperty(key, defaultValue);
		}
	}
	

	/**
	 * This method gets value of the property name with given Properties name
	 * 
	 * @param fullPropertyName
	 *            the name of Properties that consist of <configName>.<propertyName>
	 * @return property
	 **/
	public String getProperty(final String fullPropertyName) {
		// A name without a dot gives "".
		if (!fullPropertyName.contains(".")) {
			return "";
		}
		
		// This is checked before the split, so the resolved directory wins over any stored value
		// under that name.
		if(fullPropertyName.equalsIgnoreCase(CONFIG_DIR)){
			return configDir;
		}

		// The name is split at the first dot, e.g. "system.a.b" gives section "system" and
		// property "a.b".
		final String section = fullPropertyName.substring(0, fullPropertyName.indexOf('.'));
		final String propertyName = fullPropertyName.substring(fullPropertyName.indexOf('.') + 1);
		final Properties props = getProperties(section);

		if (null != props) {
			return props.getProperty(propertyName);
		}
		
		return "";
	}

	/**
	 * This method gets value of the property name with given Properties name
	 * 
	 * @param fullPropertyName
	 *            the name of Properties that consist of <configName>.<propertyName>
	 * @param defaultValue
	 * @return property
	 **/
	public String getProperty(final String fullPropertyName, final String defaultValue) {
		if (!fullPropertyName.contains(".")) {
			return defaultValue;
		}
		
		// Returns configDir even if it is null or empty; defaultValue is not used here.
		if(fullPropertyName.equalsIgnoreCase(CONFIG_DIR)){
			return configDir;
		}

		final String section = fullPropertyName.substring(0, fullPropertyName.indexOf('.'));
		final String propertyName = fullPropertyName.substring(fullPropertyName.indexOf('.') + 1);
		final Properties props = getProperties(section);

		if (null != props) {
			return props.getProperty(propertyName, defaultValue);
		}
		return defaultValue;
	}

	/**
	 * This method gets int value of the property name with given Properties name
	 * 
	 * @param fullPropertyName
	 *            the name of Properties that consist of <configName>.<propertyName>
	 * @param defaultValue
	 *            if not found
	 * @return int property
	 **/
	public int getIntProperty(final String fullPropertyName, final int defaultValue) {
		// The default goes in as a string, so a missing key and an unparsable value both give
		// defaultValue. parseInt does not trim, so " 5" also gives the default.
		final String prop = getProperty(fullPropertyName, String.valueOf(defaultValue));
		try {
			return Integer.parseInt(prop);

		} catch (final NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * This method gets int value of the property name with given Properties name
	 * 
	 * @param configKey
	 *            name of the section
	 * @param propertyName
	 *            the name of the property from section
	 * @param defaultValue
	 *            if not found
	 * @return int property
	 **/
	public int getIntProperty(final ConfigKey configKey, final String propertyName, final int defaultValue) {
		final String prop = getProperty(configKey, propertyName, String.valueOf(defaultValue));
		try {
			return Integer.parseInt(prop);

		} catch (final NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * This method gets double value of the property name with given Properties name
	 * 
	 * @param fullPropertyName
	 *            the name of Properties that consist of <configName>.<propertyName>
	 * @param defaultValue
	 *            if not found
	 * @return double property
	 **/
	public double getDoubleProperty(final String fullPropertyName, final double defaultValue) {
		// parseDouble trims surrounding white space, so " 1.5" gives 1.5, unlike the int variants.
		final String prop = getProperty(fullPropertyName, String.valueOf(defaultValue));
		try {
			return Double.parseDouble(prop);

		} catch (final NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * This method gets double value of the property name with given Properties name
	 * 
	 * @param configKey
	 *            name of the section
	 * @param propertyName
	 *            the name of the property from section
	 * @param defaultValue
	 *            if not found
	 * @return double property
	 **/
	public double getDoubleProperty(final ConfigKey configKey, final String propertyName, final double defaultValue) {
		final String prop = getProperty(configKey, propertyName, String.valueOf(defaultValue));
		try {
			return Double.parseDouble(prop);

		} catch (final NumberFormatException e) {
			return defaultValue;
		}
	}
	
	/**
	 * This method gets boolean value of the property name with given Properties name
	 * 
	 * @param fullPropertyName
	 *            the name of Properties that consist of <configName>.<propertyName>
	 * @param defaultValue
	 *            if not found
	 * @return boolean property
	 **/
	public boolean getBooleanProperty(final String fullPropertyName, final boolean defaultValue)
	{
		final String prop = getProperty(fullPropertyName, String.valueOf(defaultValue));

		// "on" (lower case only) means true. Any other value except "true" in any case gives
		// false, never the default, e.g. "yes" or "ON" give false. The default is used only when
		// the key is missing.
		if( prop.equals("on") ){

		return true;
		} else{
			try {
			return Boolean.parseBoolean(prop);

			} catch (final NumberFormatException e) {
				return defaultValue;
			}
		}
	}
	
	/**
	 * This method gets boolean value of the property name with given Properties name
	 * 
	 * @param configKey
	 *            name of the section
	 * @param propertyName
	 *            the name of the property from section
	 * @param defaultValue
	 *            if not found
	 * @return boolean property
	 **/
	public boolean getBooleanProperty(final ConfigKey configKey, final String propertyName, final boolean defaultValue) {
		final String prop = getProperty(configKey, propertyName, String.valueOf(defaultValue));
		
		if( prop.equals("on") ){
			return true;
		} else{
			try {
				return Boolean.parseBoolean(prop);
			} catch (final NumberFormatException e) {
				return defaultValue;
			}
		}
	}

	/**
	 * This method gets filename value of the property name
	 * 
	 * @param configKey
	 * @param key
	 * @return file property
	 **/
	public File getFileProperty(final ConfigKey configKey, final String key) throws FileNotFoundException {

		// The path must exist, whether file or directory. An empty or missing value gives
		// FileNotFoundException naming the key.
		final String prop = getProperty(configKey, key);
		
		if( null != prop && prop.length()>0 ){
			File file = new File(prop);
			if(!file.exists()){
	        	throw new FileNotFoundException("File " + prop + " not found.");
			}
			return new File(prop);
		}
        throw new FileNotFoundException("File " + key + " not found.");
	}
	
	/**
	 * Gets filename from the link in configfilename
	 * 
	 * @param configKey
	 * @return file property
	 * @throws FileNotFoundException 
	 **/
	public File getLinkProperty(final ConfigKey configKey) throws FileNotFoundException {

		// The path is read from the section's "configfilename" key.
		final String prop = getProperty(configKey, "configfilename");
		
		if( null != prop && prop.length()>0 ){
			File file = new File(prop);
			if(!file.exists()){
	        	throw new FileNotFoundException("File " + prop + " not found.");
			}
			return new File(prop);
		}
        throw new FileNotFoundException("File configfilename not found.");
	}
	
	/**
	 * Returns number of tokens in property
	 * @param configKey
	 * @param propertyName
	 * @param delimiter
	 * @return
	 */
	public int getNumberOfTokens(final ConfigKey configKey, final String propertyName, final String delimiter) {
		// The delimiter is a regex, so "." or "|" must be escaped. Trailing empty tokens are
		// dropped, e.g. "a,b,," with "," counts 2.
		final Pattern splitHosts = Pattern.compile(delimiter);
		final String prop = getProperty(configKey, propertyName);
		if (prop != null && prop.length() > 0) {
			return splitHosts.split(prop).length;
		}
		return 0;
	}
	
	/**
	 * This method returns array of parsed properties
	 * @param configKey
	 * @param propertyName
	 * @param delimiter
	 * @return
	 */
	public String[] getTokens(final ConfigKey configKey, final String propertyName, final String delimiter) {
		// Same regex and trailing-empty rules as getNumberOfTokens; a missing or empty value gives
		// an empty array.
		final Pattern splitHosts = Pattern.compile(delimiter);
		final String prop = getProperty(configKey, propertyName);
		if (prop != null && prop.length() > 0) {
			return splitHosts.split(prop);
		}
		return new String[0];
	}

	/**
	 * This method parses the string and returns first members of tokens. These tokens are separated depending on set delimiter and at the
	 * beginning all whitespaces are removed. If we have string like this:
	 * 
	 * execution_driver, execution_driver.exe,
	 * 
	 * after execution of this method value = execution_driver will be returned.
	 * 
	 * @param value
	 * @param delimiter
	 * @return
	 */
	public String getFirstToken(final String value, final String delimiter) {
		final Pattern tokens = Pattern.compile(delimiter);
		// All white space is removed before splitting, e.g. " a b , c" with "," gives "ab". value
		// must not be null.
		return tokens.split(value.replaceAll("\\s", ""))[0];
	}

	/**
	 * This method parses the string and returns second members of tokens. These tokens are separated depending on set delimiter and at the
	 * beginning all whitespaces are removed. If we have string like this:
	 * 
	 * 2:ACCESSPARAMETER,SLOT[num]
	 * 
	 * after execution of this method value of 2 will be returned.
	 * 
	 * @param value
	 * @param delimiter
	 * @param defaultValue
	 * @return
	 */
	public int getSecondIntToken(final String value, final String delimiter, final int defaultValue) {

		// Null or blank input gives the default without a warning; every other failure below logs
		// a warning.
		if (value == null || value.trim().length() <= 0) {
			return defaultValue;
		}

		final Pattern tokens = Pattern.compile(delimiter);
		// Token 1 is parsed after white space is removed, e.g. "x : 12" with ":" gives 12.
		final String[] values = tokens.split(value.replaceAll("\\s", ""));

		if (values.length > 1) {
			try {
				return Integer.parseInt(values[1]);
			} catch (final NumberFormatException e) {
				LOGGER.warn("Invalid format of second token - int expected, but was: '" + values[1] + "'; it will be ignored, "
						+ "and the default value '" + defaultValue + "' is used.");
				return defaultValue;
			}
		} else {
			LOGGER.warn("No second token found after split: value to split was: '" + value + "'; it will be ignored, and the default value '"
					+ defaultValue + "' is used.");
		}
		return defaultValue;
	}

	/**
	 * This method returns the value of the attribute corresponding to the given name.
	 * 
	 * @param attributeName
	 *            the given name of the attribute
	 * @return the attribute value
	 **/
	public Object getAttribute(final String attributeName) throws AttributeNotFoundException, MBeanException, ReflectionException {

		if (attributeName.startsWith(CFG_TAG)) {
			// Clients may send the "=" URL-encoded as %3D, so it is turned back, e.g.
			// "config%3Dsystem" gives "config=system". k + 3 skips the three characters of "%3D";
			// only the first one is replaced.
			final int k = attributeName.indexOf("%3D");
			String val = attributeName;
			if (k > 0) {
				val = attributeName.substring(0, k) + '=' + attributeName.substring(k + 2 + 1);
			}
			try {
				// Any name starting with "config" that parses gives an ObjectName, whether or not
				// such a section exists. A parse failure is logged and ends in
				// AttributeNotFoundException.
				return new ObjectName(ROOT_TAG + ":" + val);
			} catch (Exception e) {
				LOGGER.error("Could not create ObjectName" + val);
			}
		}
		throw new AttributeNotFoundException("Cannot find " + attributeName + " attribute.");
	}

	/**
	 * Setting attributes is not supported; this method does nothing.
	 * 
	 * @param attribute
	 *            the attribute object containing the name and the value to be set
	 **/
	public void setAttribute(final Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
			ReflectionException {
	}

	/**
	 * This method returns the values of the specified attributes.
	 * 
	 * @param attributeNames
	 *            a String[] containing the names of the attributes to be retrieved
	 * @return an AttributeList object of the attribute values retrieved.
	 **/
	public AttributeList getAttributes(final String[] attributeNames) {
		final AttributeList resultList = new AttributeList();

		if (attributeNames.length == 0) {
			return resultList;
		}
		// Names that fail are left out, so the list can be shorter than the request.
		for (final String name : attributeNames) {
			try {
				resultList.add(new Attribute(name, getAttribute(name)));
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}

		return resultList;
	}

	/**
	 * Setting attributes is not supported; this method always returns null.
	 * 
	 * @param attributes
	 *            a AttributeList object containing names and values of attributes to be set.
	 * @return null
	 **/
	public AttributeList setAttributes(final AttributeList attributes) {
		return null;
	}

	/**
	 * Operations are not supported; this method always returns null.
	 * 
	 * @param actionName
	 *            of the action
	 * @param params
	 *            of the action
	 * @param signature
	 *            of the action
	 * @return null
	 **/
	public Object invoke(final String actionName, final Object[] params, final String[] signature) throws MBeanException, ReflectionException {
		return null;
	}

	/**
	 * This method returns information about the MBean.
	 * 
	 * @return MBeanInfo information about the MBean
	 **/
	public MBeanInfo getMBeanInfo() {
		// Built anew on each call, so sections added later show up.
		MBeanAttributeInfo[] attribs = new MBeanAttributeInfo[this.vAttributes.size()];
		this.vAttributes.toArray(attribs);

		return new MBeanInfo(this.dClassName, "Sydador configurations", attribs, this.dConstructors, this.dOperations,
				new MBeanNotificationInfo[0]);
	}

}
