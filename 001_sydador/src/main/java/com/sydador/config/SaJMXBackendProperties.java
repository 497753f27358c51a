/*
 * Exposes one backend settings section as a JMX dynamic MBean whose attributes are the entries of
 * a Properties set copied in at construction. The constructor fills the table and registers the
 * bean. When the base class asks for MBean info, the attribute, operation and constructor metadata
 * are rebuilt from the current entries. Attribute writes update the local table and forward the
 * value to the system command object under the section name. The save and reload operations write
 * or read the table through a file that must lie inside the configuration directory.
 */
package com.sydador.config;

import com.sydador.constants.SaConstants;
import com.sydador.rmi.common.SaRMISystemCommand;
import com.sydador.util.DesEncrypter;
import com.sydador.util.SaStringHelper;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

/**
 * Properties which handle system settings of system data
 */
@SuppressFBWarnings(value = "PATH_TRAVERSAL_IN", justification = "File pathes are constants or, when a management client names them, kept inside the configuration directory")
public class SaJMXBackendProperties extends SaAbstractJMXProperties {
	private static final long	serialVersionUID	= -7782339329765904894L;

	/**
	 * Receives every attribute write in setAttribute; no other method here uses it.
	 */
	private SaRMISystemCommand	sysCommands;

	private String              sectionName = "";

	public SaJMXBackendProperties(final SaRMISystemCommand systemCommands, final String section, final Properties properties) throws RemoteException {
		super("backend");
		this.sectionName = section;
		// A null or empty section falls back to "ApplicationServer", so setSetting always gets a
		// non-empty section name.
		if ((null == section) || (section.length() == 0)) {
			this.sectionName = "ApplicationServer";
		}
		sysCommands = systemCommands;
		final Properties sysProps = properties;
		// Entries are copied before register so the bean already holds them once JMX clients can
		// see it.
		putAll(sysProps);

		register("SaJMXBackendProperties");

	}

	/*
	 * @see com.sydador.config.SaAbstractJMXProperties#constructAttributes()
	 */
	@Override
	protected MBeanAttributeInfo[] constructAttributes() {
		// The array is sized from the current entry count, so attributes added later by
		// setAttribute or reload show up the next time the info is built. Each key is cast to
		// String, so a non-String key would throw ClassCastException. Every attribute is declared
		// as a readable and writable string.
		final MBeanAttributeInfo[] attribInfoArray = new MBeanAttributeInfo[size()];
		int i = 0;
		for (final Map.Entry<Object, Object> entry : entrySet()) {
			attribInfoArray[i++] = new MBeanAttributeInfo((String) entry.getKey(), "java.lang.String", "Property " + (String) entry.getKey(), true, true, false);
		}
		return attribInfoArray;
	}

	/*
	 * @see com.sydador.config.SaAbstractJMXProperties#constructConstructors()
	 */
	@Override
	protected MBeanConstructorInfo[] constructConstructors() {
		final MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
		final MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[1];
		paramInfoArray[0] = new MBeanParameterInfo("systemCommands", "com.sydador.rmi.common.SaRMISystemCommand", "System commands");
		consInfoArray[0] = new MBeanConstructorInfo("SaJMXBackendProperties", "Constructor", paramInfoArray);

		return consInfoArray;
	}

	/*
	 * @see com.sydador.config.SaAbstractJMXProperties#constructOperations()
	 */
	@Override
	protected MBeanOperationInfo[] constructOperations() {
		// Declares exactly two operations, save and reload, each taking one filename string;
		// handleInvoke dispatches on these same names.
		final MBeanOperationInfo[] opInfoArray = new MBeanOperationInfo[2];
		int counter = 0;
		MBeanParameterInfo[] param = { new MBeanParameterInfo("filename", "java.lang.String", "Filename to load properties") };
		opInfoArray[counter++] = new MBeanOperationInfo("save", "Save the properties to file", param, "void", MBeanOperationInfo.ACTION);

		param = new MBeanParameterInfo[] { new MBeanParameterInfo("filename", "java.lang.String", "Filename to load properties") };
		opInfoArray[counter] = new MBeanOperationInfo("reload", "Reload the properties from file", param, "void", MBeanOperationInfo.ACTION);

		return opInfoArray;
	}

	/*
	 * @see com.sydador.config.SaAbstractJMXProperties#handleInvoke(java.lang.String, java.lang.Object[], java.lang.String[])
	 */
	@Override
	protected Object handleInvoke(final String actionName, final Object[] params, final String[] signature) throws MBeanException, ReflectionException {

		InputStream in = null;

		try {
			// Any other action name falls through and returns null without error. params[0] must
			// be a String. getConfigFile rejects paths outside the configuration directory with an
			// IOException, which is rethrown wrapped in an MBeanException.
			if ("save".equals(actionName)) {
				OutputStream out = null;
				try {
					out = new FileOutputStream(getConfigFile((String) params[0]));
					// Writes every entry, and password entries are written in the encrypted form
					// in which setAttribute stored them.
					store(out, "Saved by JMX");
				} finally {
					if (out != null) {
						out.close();
					}
				}
			} else if ("reload".equals(actionName)) {
				try {
					in = new FileInputStream(getConfigFile((String) params[0]));
					load(in);
				} finally {
					if (in != null) {
						in.close();
					}
				}
			}
		} catch (final FileNotFoundException e) {
			throw new MBeanException(e);
		} catch (final IOException e) {
			throw new MBeanException(e);
		}
		return null;
	}

	/**
	 * Sets the attribute and saves the value in the backend configuration files.
	 * 
	 * @see com.sydador.config.SaAbstractJMXProperties#setAttribute(javax.management.Attribute)
	 */
	@Override
	public void setAttribute(final Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		// A value that is not a String throws ClassCastException here.
		String value = (String) attribute.getValue();
		final String attributeNormalized = SaStringHelper.toLowerCaseUnicode(attribute.getName());
		// Names containing "pass" in any case are treated as passwords. For example, setting
		// "DbPassword" to "*****" means unchanged and returns early, touching neither the table
		// nor the backend. Any other value is encrypted before it is stored.
		if (attributeNormalized.contains(PASSWORD_SUFFIX)) {
			final String pass = (String) attribute.getValue();
			if (pass.equals(PASSWORD_REPLACEMENT)) {
				return;
			} else {
				value = DesEncrypter.encrypt(pass);
			}
		}
		// The local put happens before the remote call, so after a RemoteException the table keeps
		// the new value while the backend does not. That failure is reported as an
		// InvalidAttributeValueException.
		put(attribute.getName(), value);
		try {
			sysCommands.setSetting(SaConstants.IniKind.INI_USER, sectionName, attribute.getName(), value);
		} catch (final RemoteException e) {
			throw new InvalidAttributeValueException(e.getMessage());
		}
	}
}
