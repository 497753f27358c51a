/*
 * Locates a configuration by name and loads it as Java properties. getConfigStream tries four
 * readings of the same string in turn (local file, URI, URL, then context class loader resource),
 * returning the first stream it opens and throwing IOException when none works; loadProperties
 * reads that stream and closes it.
 */
package com.sydador.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * ConfigReader
 * 
 */
public final class ConfigReader {
	
	private ConfigReader() {
	}
	
	/**
	 * LOGGER
	 */
	private static final Logger LOGGER = Logger.getLogger(ConfigReader.class);
	
	public static Properties loadProperties(final String propertyFileName)
	        throws IOException {
		final Properties properties = new Properties();
		// Try-with-resources closes the stream after loading, so callers of loadProperties hold
		// nothing open; direct callers of getConfigStream must close the stream themselves.
		try (final InputStream configStream = getConfigStream(propertyFileName)) {
			properties.load(configStream);
		}
		return properties;
	}
	
	// the configuration file informations are from system/trusted source
	@SuppressFBWarnings(justification = "Config file, no user input.", value = "PATH_TRAVERSAL_IN")
	public static InputStream getConfigStream(final String configuration)
	        throws IOException {
		// the configuration file informations are from system/trusted source
		InputStream result = null;
		// first try to parse the configuration as file
		try {
			File file = new File(configuration);
			// FileInputStream throws when the path cannot be opened, which lands in the catch
			// below and moves on to the URI attempt.
			result = new FileInputStream(file);
			if (file.exists()) {
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Configuration " + configuration
					        + " found as file.");
				}
				// file exists
				return result;
			}
		} catch (Exception e) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Configuration " + configuration
				        + " as file not found. Try classpath resource.");
			}
		}
		try {
			// A relative name such as "app.properties" parses as a URI, but toURL throws for a
			// non-absolute URI, so it falls through; an absolute "file:" or "http:" name opens
			// here.
			URI uri = new URI(configuration);
			result = uri.toURL().openStream();
			if (result != null) {
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Configuration " + configuration
					        + " found as URI.");
				}
				// URI exists
				return result;
			}
		} catch (Exception e) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Configuration " + configuration
				        + " as URI not found. Try URL.");
			}
		}
		try {
			URL url = new URL(configuration);
			// try to open the usual way
			result = url.openStream();
			if (result != null) {
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Configuration " + configuration
					        + " found as URL.");
				}
				// URL exists
				return result;
			}
		} catch (Exception e) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Configuration " + configuration
				        + " as URL not found. Try file.");
			}
		}
		// get configuration from classloader.
		result = Thread.currentThread().getContextClassLoader()
		        .getResourceAsStream(configuration);
		// getResourceAsStream returns null instead of throwing when nothing is found, hence this
		// null test before the final IOException.
		if (result != null) {
			if (LOGGER.isInfoEnabled()) {
				LOGGER.info("Configuration " + configuration
				        + " found as classpath resource.");
			}
			// resource in classpath exists
			return result;
		}
		
		throw new IOException("Configuration " + configuration + " not found.");
	}
	
}
