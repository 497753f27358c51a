/*
 * Resolves a configuration name to an open input stream and loads Java properties from it. It
 * tries, in order, a file path, a URI, a URL and a context classpath resource. The first lookup
 * that yields a stream wins, so a local file shadows a classpath resource of the same name. Failed
 * attempts are only logged at debug level, and an IOException is thrown only when all four fail.
 */
package com.sydador.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * Class for Config Reader api by using properties files.
 * 
 * 
 */
public final class ConfigReader {

    /**
     * Private constructor; the class exposes only static methods.
     */
    private ConfigReader() {

    }

    private static final Logger LOGGER = Logger.getLogger(ConfigReader.class);

    /**
     * Load Properties from the File.
     * 
     * @param propertyFileName
     * @return Properties
     * @throws IOException
     *             Load the Properties from the File.
     */
    public static Properties loadProperties(String propertyFileName)
            throws IOException {
        Properties properties = new Properties();
        // The stream comes from getConfigStream and is closed by try-with-resources even if load
        // fails; load errors propagate as IOException.
        try (InputStream configStream = getConfigStream(propertyFileName)) {
            properties.load(configStream);
        }
        return properties;
    }

    /**
     * Config File
     * 
     * @param configuration
     * @throws IOException
     *             Read the FileInputStream for the File.
     * 
     */
    public static InputStream getConfigStream(String configuration)
            throws IOException {

        InputStream result = null;

        //
        // first try to read as a file
        //
        try {
            File file = new File(configuration);
            // A missing or unreadable file makes FileInputStream throw, and the catch below turns
            // that into a fallthrough to the URI attempt.
            result = new FileInputStream(file);
            if (result != null) {

                if (LOGGER.isInfoEnabled())
                    LOGGER.info("Configuration " + configuration
                            + " found as file.");

                return result;
            }
        } catch (Exception e) {

            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Configuration " + configuration
                        + " as file not found. Try classpath resource.");

        }

        //
        // now try to read as URI
        //
        try {
            URI uri = new URI(configuration);
            // A relative URI such as a bare file name makes toURL throw IllegalArgumentException,
            // which is caught below, so this branch only serves absolute URIs with a scheme.
            result = uri.toURL().openStream();
            if (result != null) {

                if (LOGGER.isInfoEnabled())
                    LOGGER.info("Configuration " + configuration
                            + " found as URI.");
                return result;
            }
        } catch (Exception e) {
            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Configuration " + configuration
                        + " as URI not found. Try URL.");
        }

        //
        // now try to read as URL
        //
        try {
            // Tried after the URI attempt, since URL parsing is less strict than URI parsing;
            // strings without a known protocol throw MalformedURLException here and fall through.
            URL url = new URL(configuration);
            result = url.openStream();

            if (result != null) {

                if (LOGGER.isInfoEnabled())
                    LOGGER.info("Configuration " + configuration
                            + " found as URL.");
                return result;
            }
        } catch (Exception e) {
            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Configuration " + configuration
                        + " as URL not found. Try file.");
        }

        //
        // now try to read as a classpath resource
        //
        result = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(configuration);

        // getResourceAsStream signals a missing resource with null rather than an exception, hence
        // the explicit check.
        if (result != null) {

            if (LOGGER.isInfoEnabled())
                LOGGER.info("Configuration " + configuration
                        + " found as classpath resource.");

            return result;
        }

        throw new IOException("Configuration " + configuration + " not found.");
    }
}
