/*
 * Tests the configuration singleton in three ways: reading it through typed getters, and reaching
 * its "basic" and "backend" sections as beans on the platform MBean server, with each bean write
 * checked back through the same instance. The class setup points sydador.config at the directory
 * holding the test resource sydador.properties and then takes the shared instance. It selects the
 * CC variant and its log4j section only while no variant is set, so an instance that was already
 * set up in the same JVM keeps its variant. All three tests depend on this setup having run.
 */
package com.sydador.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sydador.config.SaJMXConstants.ConfigKey;
import com.sydador.config.SaJMXConstants.ConfigVariant;
import com.sydador.util.DesEncrypter;

/**
 * The client configuration read from the directory named by the system property {@code sydador.config}, and its
 * sections as MBeans on the platform MBean server.
 */
public class SaJMXConfigurationTest {

	/**
	 * One instance, shared by all tests; readClientConfiguration sets it once.
	 */
	private static SaJMXConfiguration config;

	@BeforeClass
	public static void readClientConfiguration() throws Exception {
		// Set before getInstance is called; getParent turns the resource's path into its
		// directory, the conf folder on the test class path.
		System.setProperty("sydador.config", new File(SaJMXConfigurationTest.class.getResource("/conf/sydador.properties").toURI()).getParent());
		config = SaJMXConfiguration.getInstance();
		// as the client does on its first connection
		if (config.getConfigType() == ConfigVariant.NONE) {
			config.setConfigType(ConfigVariant.CC, null);
			config.configureLog4j(ConfigKey.CC_LOG4J);
		}
	}

	@Test
	public void sectionsTypedGettersAndTokens() {
		assertTrue(config.hasSection(ConfigKey.CC_LOG4J));
		assertEquals("getEvents", config.getProperty("jmsjndi.topic.getEvents"));
		String broker = config.getProperty(ConfigKey.CC_BASIC, "brokerhost");
		// A brokerhost value of "localhost:1099" splits on ":" into two tokens.
		assertEquals(2, config.getNumberOfTokens(ConfigKey.CC_BASIC, "brokerhost", ":"));
		assertEquals("localhost", config.getFirstToken(broker, ":"));
		assertEquals(1099, config.getSecondIntToken(broker, ":", 1));
		// "localhost" has no second token, so the default argument 1099 is returned.
		assertEquals(1099, config.getSecondIntToken("localhost", ":", 1099));
		// The delimiter works as a regular expression here: a comma followed by any whitespace.
		assertArrayEquals(new String[] { "SCRconnectionFactory", "topicConnectionFactory" },
				config.getTokens(ConfigKey.CC_JMSJNDI, "connectionFactoryNames", ",\\s*"));
		assertEquals(1100, config.getIntProperty(ConfigKey.CC_BASIC, "replyport", 0));
		// A key absent from the file falls back to the default, 3.
		assertEquals(3, config.getIntProperty("basic.missing", 3));
		assertTrue(config.getBooleanProperty(ConfigKey.CC_BASIC, "switch.on", false));
	}

	@Test
	public void sectionBeanHidesPasswordAndStoresItEncrypted() throws Exception {
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		// This constructor builds the name Sydador:config=basic, with "config" as key and "basic"
		// as value.
		ObjectName basic = new ObjectName("Sydador", "config", "basic");
		assertEquals("localhost:1099", server.getAttribute(basic, "brokerhost"));
		// On read, the bean returns a mask instead of the stored password.
		assertEquals("*****", server.getAttribute(basic, "password"));
		server.setAttribute(basic, new Attribute("password", "s3cret"));
		// A write through the bean is stored encrypted, so the raw property differs from the plain
		// text and decrypts back to it.
		String stored = config.getProperty(ConfigKey.CC_BASIC, "password");
		assertNotEquals("s3cret", stored);
		assertEquals("s3cret", DesEncrypter.tryDecrypt(stored));
	}

	@Test
	public void backendBeanSavesAndReloadsOnlyInsideTheConfigurationDirectory() throws Exception {
		Properties settings = new Properties();
		settings.setProperty("Broker", "localhost");
		// Gives the backend section one setting before its bean is used.
		config.newBackendProperties(null, settings);
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		ObjectName backend = new ObjectName("Sydador", "config", "backend");
		// invoke finds an operation by name and parameter types, so this must match the
		// operations' single String parameter.
		String[] signature = { String.class.getName() };
		File saved = new File(config.getAbsoluteConfigPath("saved-backend.properties"));
		// The same file name one level above the configuration directory, where
		// "../saved-backend.properties" would land.
		File outside = new File(saved.getAbsoluteFile().getParentFile().getParentFile(), saved.getName());
		try {
			server.invoke(backend, "save", new Object[] { saved.getName() }, signature);
			assertTrue(saved.isFile());
			server.invoke(backend, "reload", new Object[] { saved.getAbsolutePath() }, signature);
			try {
				// A path that leaves the configuration directory must fail with an MBeanException
				// and must not create the file.
				server.invoke(backend, "save", new Object[] { "../" + saved.getName() }, signature);
				fail("saved outside the configuration directory");
			} catch (MBeanException e) {
				assertFalse(outside.exists());
			}
		} finally {
			// Both files are deleted in finally, so a failing run leaves nothing behind for the
			// next one.
			saved.delete();
			outside.delete();
		}
	}
}
