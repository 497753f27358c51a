package com.sydador.config;

import com.sydador.util.DesEncrypter;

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

public abstract class SaAbstractJMXProperties extends Properties implements DynamicMBean
{
	/** serialVersionUID */
	private static final long serialVersionUID = 8131730967248880993L;

	/** Logger instance */
	private static final Logger LOGGER = Logger.getLogger(SaAbstractJMXProperties.class);
	
	/** The name */
	private String name = "";
	private MBeanAttributeInfo[] attribInfoArray = null;
	private MBeanOperationInfo[] opInfoArray = null;
	private MBeanConstructorInfo[] consInfoArray = null;
	
	protected boolean isWriteable = true;

	protected abstract MBeanAttributeInfo[] constructAttributes() throws IllegalArgumentException;

	/**
     * Constructs and returns a list of MBeanOperationInfo objects containing
	 * management operation descriptions.
	 * @return a list of management operation descriptions.
	 */
	protected abstract MBeanOperationInfo[] constructOperations() throws IllegalArgumentException;

	/**
     * Constructs and returns a list of MBeanConstructorInfo objects containing
	 * constructor descriptions for this mgmt bean.
	 * @return  a list of constructor descriptions for this mgmt bean.
	 */
	protected abstract MBeanConstructorInfo[] constructConstructors() throws IllegalArgumentException;


    /**
     * Called by invoke method. This concrete property bean class must implement
     * this and take the appropriate action based on parameter values.
     */
    protected abstract Object handleInvoke(String actString, Object[] params,
            String[] sigs) throws MBeanException, ReflectionException;

    
    public static final String CFG_FILE = "configfilename";
	
	/**
	 * Open configuration stream.
	 * @param configuration config filename / URI / URL
	 * @return Not null if success.
	 * @throws IOException
	 */
	protected InputStream getConfigStream(String configuration) throws IOException
	{
		InputStream result = null;
		// try as file
		try
		{
			File file = new File(configuration);
			result = new FileInputStream(file);
			if (result != null)
			{
				if (Logger.getRootLogger().getAllAppenders().hasMoreElements() && LOGGER.isInfoEnabled())
					LOGGER.info("Configuration " + configuration + " found as file.");
				return result;
			}
		}
		catch (Exception e1)
		{
			if (Logger.getRootLogger().getAllAppenders().hasMoreElements() && LOGGER.isDebugEnabled())
				LOGGER.debug("Configuration " + configuration + " as file not found. Try URI resource.");			
		}

		// try as classloader resource
		try
		{
			result = Thread.currentThread().getContextClassLoader().getResourceAsStream(configuration);
			if (result != null)
			{
				if (Logger.getRootLogger().getAllAppenders().hasMoreElements() && LOGGER.isInfoEnabled())
					LOGGER.info("Configuration " + configuration + " found as classpath resource.");
				return result;
			}
		}
		catch (Exception e1)
		{
			if (Logger.getRootLogger().getAllAppenders().hasMoreElements() && LOGGER.isDebugEnabled())
				LOGGER.debug("Configuration " + configuration + " as classpath resource not found. Try URI resource.");			
		}

		// resource is not writeable, as java can't get a file stream on a resource URI
		isWriteable = false;
				
		// try as URI resource
		try
		{
			URI uri = new URI(configuration);
			result = uri.toURL().openStream();
			if (result != null)
			{
				if (Logger.getRootLogger().getAllAppenders().hasMoreElements() && LOGGER.isInfoEnabled())
					LOGGER.info("Configuration " + configuration + " found as URI.");
				return result;
			}
		}
		catch (Exception e)
		{
			if (Logger.getRootLogger().getAllAppenders().hasMoreElements() && LOGGER.isDebugEnabled())
				LOGGER.debug("Configuration " + configuration + " as URI not found. Try URL.");
		}	
		
		// try as URL
		URL url = new URL(configuration);
		result = url.openStream();
		if (result != null)
		{
			if (Logger.getRootLogger().getAllAppenders().hasMoreElements() && LOGGER.isInfoEnabled())
				LOGGER.info("Configuration " + configuration + " found as URL.");
			return result;
		}
		return result;
	}

	/**
	 * The file that a management client names to save or reload the properties. A relative name is taken from the
	 * configuration directory, and the file must lie inside that directory.
	 * @param fileName file name given by the client
	 * @return the file
	 * @throws IOException if the file lies outside the configuration directory
	 */
	protected File getConfigFile(String fileName) throws IOException
	{
		File dir = new File(SaJMXConfiguration.getInstance().getAbsoluteConfigPath("")).getCanonicalFile();
		File file = new File(fileName);
		if (!file.isAbsolute())
			file = new File(dir, fileName);
		if (!file.getCanonicalPath().startsWith(dir.getPath() + File.separator))
			throw new IOException("File " + fileName + " lies outside the configuration directory " + dir);
		return file;
	}

	protected void register(String className)
	{
		final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		try
		{
			// Register bean for JMX
			ObjectName objectName = new ObjectName("Sydador", "config", name);
			if (!server.isRegistered(objectName))
			{
				server.registerMBean(this, objectName);
			}
		}
		catch (InstanceAlreadyExistsException e)
		{
			LOGGER.debug("instance already exists: " + e.getMessage());
		}
		catch (final Exception e)
		{
			LOGGER.error("Can't start JMX due to: " + e.getMessage());
		}
	}

    /**
     * Constructor for extending classes.
     * @param configName name used for the MBean and its object name
     */
    public SaAbstractJMXProperties(String configName)
    {
        super();
        this.name = configName;
    }

    @Override
	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException
	{
    	if (attribute.toLowerCase().contains("pass"))
    		return "*****";
    	return get(attribute);
	}

	@Override
	public AttributeList getAttributes(String[] attributes)
	{
		AttributeList result = new AttributeList();
		for (String attName : attributes)
		{
			try
			{
				result.add(new Attribute(attName, getAttribute(attName)));
			}
			catch (Exception e)
			{
				LOGGER.error("Can't get attribute.", e);
			}
		}
		return result;
	}

	@Override
	public MBeanInfo getMBeanInfo()
	{
        MBeanInfo minfo = null;
        try
        {
            consInfoArray = constructConstructors();
            attribInfoArray = constructAttributes();
            opInfoArray = constructOperations();
            minfo = new MBeanInfo(name, "Dynamic MBean for managing property files",
                                  attribInfoArray, consInfoArray, opInfoArray, null);    
        }
        catch (IllegalArgumentException ex)
        {
        	ex.printStackTrace();
        }
		return minfo;
	}

	@Override
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException
	{
        return handleInvoke(actionName, params, signature);
	}

	@Override
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		if (attribute.getName().toLowerCase().contains("pass"))
		{
			String pass = (String)attribute.getValue();
			put(attribute.getName(), DesEncrypter.encrypt(pass));
		}
		else
			put(attribute.getName(), attribute.getValue());
	}

	@Override
	public AttributeList setAttributes(AttributeList attributes)
	{
		for (Object value : attributes)
		{
			try
			{
				setAttribute((Attribute) value);
			}
			catch (Exception e)
			{
				LOGGER.error("Can't set attribute.", e);
			}
		}
		return attributes;
	}	
}
