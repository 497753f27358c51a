package com.sydador.config;

import com.sydador.util.DesEncrypter;
import com.sydador.util.SaStringHelper;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.apache.log4j.Logger;

/**
 * Base class for properties to support mgmt interface for JMX console
 */
@SuppressFBWarnings(value = "PATH_TRAVERSAL_IN", justification = "Constructed file pathes cannot be controlled by the user. File pathes are constants")
public abstract class SaAbstractJMXProperties extends Properties implements DynamicMBean {
	/**
	 * Attribute names containing this text are treated as passwords.
	 */
	public static final String	PASSWORD_SUFFIX	= "pass";
	/**
	 * Value shown instead of a password.
	 */
	public static final String	PASSWORD_REPLACEMENT	= "*****";
	private static final long serialVersionUID = 8131730967248880993L;
	private static final Logger LOGGER = Logger.getLogger(SaAbstractJMXProperties.class);
	private String name = "";
	/**
	 * Array of attributes.
	 * 
	 */
	private MBeanAttributeInfo[] attribInfoArray = null;
	/**
	 * Array of operations.
	 * 
	 */
	private MBeanOperationInfo[] opInfoArray = null;
	/**
	 * Array of constructors.
	 * 
	 */
	private MBeanConstructorInfo[] consInfoArray = null;

	private boolean                writeable = true;

	public static final String CFG_FILE = "configfilename";

	protected boolean isWriteable() {
		return writeable;
	}

	protected void setWriteable(boolean writeable) {
		this.writeable = writeable;
	}

	/**
	 * The file that a management client names to save or reload the properties. A relative name is taken from the
	 * configuration directory, and the file must lie inside that directory.
	 * 
	 * @param fileName file name given by the client
	 * @return the file
	 * @throws IOException if the file lies outside the configuration directory
	 */
	protected File getConfigFile(final String fileName) throws IOException {
		final File dir = new File(SaJMXConfiguration.getInstance().getAbsoluteConfigPath("")).getCanonicalFile();
		File file = new File(fileName);
		if (!file.isAbsolute()) {
			file = new File(dir, fileName);
		}
		if (!file.getCanonicalPath().startsWith(dir.getPath() + File.separator)) {
			throw new IOException("File " + fileName + " lies outside the configuration directory " + dir);
		}
		return file;
	}

	protected InputStream getConfigStream(final String configuration) throws IOException {
		InputStream result = null;
		try {
			final File file = new File(configuration);
			result = new FileInputStream(file);
			if (file.exists()) {
				if ((Logger.getRootLogger().getAllAppenders().hasMoreElements()) && (LOGGER.isInfoEnabled())) {
					LOGGER.info("Configuration " + configuration + " found as file.");
				}
				return result;
			}
		} catch (final Exception e) {
			if ((Logger.getRootLogger().getAllAppenders().hasMoreElements()) && (LOGGER.isDebugEnabled())) {
				LOGGER.debug("Configuration " + configuration + " as file not found. Try URI resource.");
			}
		}

		try {
			result = Thread.currentThread().getContextClassLoader().getResourceAsStream(configuration);
			if (result != null) {
				if ((Logger.getRootLogger().getAllAppenders().hasMoreElements()) && (LOGGER.isInfoEnabled())) {
					LOGGER.info("Configuration " + configuration + " found as classpath resource.");
				}
				return result;
			}
		} catch (final Exception e) {
			if ((Logger.getRootLogger().getAllAppenders().hasMoreElements()) && (LOGGER.isDebugEnabled())) {
				LOGGER.debug("Configuration " + configuration + " as classpath resource not found. Try URI resource.");
			}
		}

		setWriteable(false);
		try {
			final URI uri = new URI(configuration);
			result = uri.toURL().openStream();
			if (result != null) {
				if ((Logger.getRootLogger().getAllAppenders().hasMoreElements()) && (LOGGER.isInfoEnabled())) {
					LOGGER.info("Configuration " + configuration + " found as URI.");
				}
				return result;
			}
		} catch (final Exception e) {
			if ((Logger.getRootLogger().getAllAppenders().hasMoreElements()) && (LOGGER.isDebugEnabled())) {
				LOGGER.debug("Configuration " + configuration + " as URI not found. Try URL.");
			}
		}

		try {
			final URL url = new URL(configuration);
			result = url.openStream();
			if (result != null) {
				if ((Logger.getRootLogger().getAllAppenders().hasMoreElements()) && (LOGGER.isInfoEnabled())) {
					LOGGER.info("Configuration " + configuration + " found as URL.");
				}
				return result;
			}
		} catch (final Exception e) {
			if ((Logger.getRootLogger().getAllAppenders().hasMoreElements()) && (LOGGER.isDebugEnabled())) {
				LOGGER.debug("Configuration " + configuration + " as URL not found. ");
			}
		}
		if (result == null) {
			LOGGER.debug(" Configuration was not found: " + configuration);
		}
		return result;
	}

	protected void register(final String className) {
		final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		try {

			final ObjectName objectName = new ObjectName("Sydador", "config", name);
			if (!server.isRegistered(objectName)) {
				server.registerMBean(this, objectName);
			}
		} catch (final InstanceAlreadyExistsException e) {
			LOGGER.debug("instance already exists: " + e.getMessage());
		} catch (final Exception e) {
			LOGGER.error("Can't start JMX due to: " + e.getMessage());
		}
	}

	protected abstract MBeanAttributeInfo[]     constructAttributes();

	protected abstract MBeanOperationInfo[]     constructOperations();

	protected abstract MBeanConstructorInfo[]   constructConstructors();

	/**
	 * Method to run commands in derived classes
	 * 
	 * @param actionName name of the command
	 * @param params parameters of the command
	 * @param signature signature of the method
	 * @return result of the method invocation
	 * @throws MBeanException
	 * @throws ReflectionException
	 * @see javax.management.DynamicMBean#invoke(java.lang.String, java.lang.Object[], java.lang.String[])
	 */
	protected abstract Object handleInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException;

	public SaAbstractJMXProperties(final String configName) {
		super();
		name = configName;

	}

	/**
	 * Get the value of a specific attribute of the Dynamic MBean.
	 * 
	 * @param attribute The identifier of the attribute for which the value is to be returned as a string.
	 * @throws AttributeNotFoundException
	 * @throws MBeanException Wraps a <CODE>java.lang.Exception</CODE> thrown by the MBean's getter.
	 * @throws ReflectionException Wraps a <CODE>java.lang.Exception</CODE> thrown while trying to invoke the setter.
	 * @return The value of the requested attribute.
	 * @see javax.management.DynamicMBean#getAttribute(java.lang.String)
	 */
	@Override
	public Object getAttribute(final String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		final String attributeNormalized = SaStringHelper.toLowerCaseUnicode(attribute);
		if (attributeNormalized.contains(PASSWORD_SUFFIX)) {

			return PASSWORD_REPLACEMENT;
		} else {
			return get(attribute);
		}

	}

	/**
	 * Get the values of several attributes of the Dynamic MBean.
	 * 
	 * @param attributes
	 * @return The AttributeList of the requested attribute.
	 * @see javax.management.DynamicMBean#getAttributes(java.lang.String [])
	 */
	@Override
	public AttributeList getAttributes(final String[] attributes) {
		final javax.management.AttributeList result = new javax.management.AttributeList();
		for (final String attName : attributes) {
			try {
				result.add(new javax.management.Attribute(attName, getAttribute(attName)));
			} catch (final Exception e) {
				LOGGER.error("Can't get attribute.", e);

			}
		}
		return result;
	}

	/**
	 * Provide the exposed attributes and actions of the Dynamic MBean using an MBeanInfo object.
	 * 
	 * 
	 * @see javax.management.DynamicMBean#getMBeanInfo()
	 */
	@Override
	public MBeanInfo getMBeanInfo() {

		MBeanInfo minfo = null;

		try {

			this.consInfoArray = constructConstructors();
			this.attribInfoArray = constructAttributes();
			this.opInfoArray = constructOperations();
			minfo = new MBeanInfo(name, "Dynamic MBean for managing property files", this.attribInfoArray, this.consInfoArray, this.opInfoArray, null);
		} catch (final IllegalArgumentException ex) {
			LOGGER.error("Illegal argument.", ex);
		}

		return minfo;
	}

	/**
	 * Allows an action to be invoked on the Dynamic MBean.
	 * 
	 * @param actionName The name of the action to be invoked.
	 * @param params An array containing the parameters to be set when the action is invoked.
	 * @param signature An array containing the signature of the action. The class objects will be loaded through the same class loader as the one used for loading
	 * the MBean on which the action is invoked.
	 * @throws MBeanException Wraps a <CODE>java.lang.Exception</CODE> thrown by the MBean's invoked method.
	 * @throws ReflectionException Wraps a <CODE>java.lang.Exception</CODE> thrown while trying to invoke the method
	 * @return Object The object returned by the action, which represents the result of invoking the action on the MBean specified.
	 * @see javax.management.DynamicMBean#invoke(java.lang.String, java.lang.Object[], java.lang.String[])
	 */
	@Override
	public Object invoke(final String actionName, final Object[] params, final String[] signature) throws MBeanException, ReflectionException {

		return handleInvoke(actionName, params, signature);

	}

	/**
	 * Set the value of a specific attribute of the Dynamic MBean.
	 * 
	 * @param attribute The identification of the attribute to be set and the new value.
	 * @throws AttributeNotFoundException
	 * @throws InvalidAttributeValueException
	 * @throws MBeanException Wraps a <CODE>java.lang.Exception</CODE> thrown by the MBean's setter.
	 * @throws ReflectionException Wraps a <CODE>java.lang.Exception</CODE> thrown while trying to invoke the MBean's setter.
	 * @see javax.management.DynamicMBean#setAttribute(javax.management.Attribute)
	 */
	@Override
	public void setAttribute(final Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		final String attributeNormalized = SaStringHelper.toLowerCaseUnicode(attribute.getName());
		if (attributeNormalized.contains(PASSWORD_SUFFIX)) {
			final String pass = (String) attribute.getValue();
			if (!pass.equals(PASSWORD_REPLACEMENT)) {
				put(attribute.getName(), DesEncrypter.encrypt(pass));
			}
		} else {
			put(attribute.getName(), attribute.getValue());
		}

	}

	/**
	 * Set the values of several attribute of the Dynamic MBean.
	 * 
	 * @param attributes
	 * @return the list of attribute that her have been set.
	 * @see javax.management.DynamicMBean#setAttributes(javax.management.AttributeList)
	 */
	@Override
	public AttributeList setAttributes(final AttributeList attributes) {
		for (final Object value : attributes) {
			try {
				setAttribute((Attribute) value);
			} catch (final Exception e) {
				LOGGER.error("Can't set attribute.", e);
			}
		}
		return attributes;
	}

}
