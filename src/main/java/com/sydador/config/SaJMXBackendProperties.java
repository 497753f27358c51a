/*
 * Exposes a set of backend properties as a JMX dynamic MBean that management clients can read,
 * edit, save and reload. The constructor copies the given properties and registers the bean, and
 * each getMBeanInfo call builds the attribute list from the keys present at that moment. Attribute
 * writes update the local map and then forward the value to the remote system commands under one
 * INI section. Values whose names contain "pass" are encrypted before they are stored or
 * forwarded. The save and reload operations write this map to a file in the configuration
 * directory or read it back from one.
 */
package com.sydador.config;

import com.sydador.constants.SaConstants;
import com.sydador.rmi.common.SaRMISystemCommand;
import com.sydador.util.DesEncrypter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

public class SaJMXBackendProperties extends SaAbstractJMXProperties
{
	/** serialVersionUID */
	private static final long serialVersionUID = -7782339329765904894L;

	private SaRMISystemCommand sysCommands;
	private String sectionName = "";
	
    @SuppressWarnings("boxing")
	public SaJMXBackendProperties(SaRMISystemCommand systemCommands, String section, Properties properties) throws RemoteException
    {
    	super("backend");
    	sectionName = section;
    	// A null or empty section falls back to ApplicationServer, which is the section used for
    	// every remote setSetting call.
    	if (null == section || section.length() == 0)
    		sectionName = "ApplicationServer";
    	sysCommands = systemCommands;
		Properties sysProps = properties;
		// Entries are copied once, so later changes to the caller's Properties object do not reach
		// this bean.
		putAll(sysProps);
		// The object name is built from "backend", so once one instance is registered, a second
		// one finds the name taken and is not registered.
		register(SaJMXBackendProperties.class.getSimpleName());
	}
	

	@Override
	protected MBeanAttributeInfo[] constructAttributes() throws IllegalArgumentException
	{
		// This runs on every getMBeanInfo call, so keys added by reload show up as new attributes.
		// Every key must be a String, or the cast below fails.
		MBeanAttributeInfo[] attribInfoArray = new MBeanAttributeInfo[size()];
		int i = 0;
		for (Map.Entry<Object, Object> entry : entrySet())
		{
			attribInfoArray[i++] =  new MBeanAttributeInfo((String) entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), true, true, false);
		}
		return attribInfoArray;
	}
	
	@SuppressWarnings("all")
	@Override
    protected MBeanConstructorInfo[] constructConstructors() throws IllegalArgumentException
    {
        MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
        MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[2];
        paramInfoArray[0] =  new MBeanParameterInfo("systemCommands", "com.sydador.rmi.common.SaRMISystemCommand", "System commands");
        consInfoArray[0] =  new MBeanConstructorInfo("SaJMXBackendProperties", "Constructor", paramInfoArray);
        return consInfoArray;
    }

	@Override
	protected MBeanOperationInfo[] constructOperations() throws IllegalArgumentException
	{
        MBeanOperationInfo[] opInfoArray = new MBeanOperationInfo[2];
		int counter = 0;
        MBeanParameterInfo[] param = {new MBeanParameterInfo("filename", "java.lang.String", "Filename to load properties") };
        opInfoArray[counter++] =  new MBeanOperationInfo("save", "Save the properties to file", param, "void", MBeanOperationInfo.ACTION);
        param = new MBeanParameterInfo[]{new MBeanParameterInfo("filename", "java.lang.String", "Filename to load properties") };
        opInfoArray[counter++] =  new MBeanOperationInfo("reload", "Reload the properties from file", param, "void", MBeanOperationInfo.ACTION);
        return opInfoArray;
	}

	@Override
	protected Object handleInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException
	{
        try
        {
        	// Any other action name does nothing and returns null. params[0] is the file name, and
        	// getConfigFile rejects a file outside the configuration directory with an
        	// IOException, which is rethrown as an MBeanException.
        	if (actionName.equals("save"))
            {
                try (OutputStream out = new FileOutputStream(getConfigFile((String)params[0])))
                {
                    store(out, "Saved by JMX");
                }
            }
            else if (actionName.equals("reload"))
            {
                try (InputStream in = new FileInputStream(getConfigFile((String)params[0])))
                {
                    // load adds or overwrites keys but removes none, and reloaded values are not
                    // sent to the remote settings.
                    load(in);
                }
            }

            return null;
        }
        catch (FileNotFoundException e)
        {
            throw new MBeanException(e);
        }
        catch (IOException e)
        {
            throw new MBeanException(e);
        }
	}

	@Override
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		String value = (String) attribute.getValue();
		if (attribute.getName().toLowerCase().contains("pass"))
		{
			String pass = (String)attribute.getValue();
			// The encrypted form is the one kept locally and the one sent remotely.
			value = DesEncrypter.encrypt(pass);
		}
		// The local map changes before the remote call, so if that call throws, the bean keeps the
		// new value while the remote setting does not.
		put(attribute.getName(), value);
		try
		{
			sysCommands.setSetting(SaConstants.IniKind.INI_USER, sectionName, attribute.getName(), value);
		}
		catch (RemoteException e)
		{
			throw new InvalidAttributeValueException(e.getMessage());
		}
	}
}
