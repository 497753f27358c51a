package com.sydador.config;

import java.io.IOException;
import java.io.InputStream;

/**
 * Read-only JMX view of properties read in the XML properties format, from a stream or a configuration file.
 */
public class SaJMXXMLProperties extends SaJMXStreamProperties {

    private static final long serialVersionUID = -4468104218312702381L;

    public SaJMXXMLProperties(String configName, InputStream in) throws IOException {
        // The protected constructor skips the plain-format load, so the stream is read only as XML
        // properties.
        super(configName);

        loadFromXML(in);
        register("SaJMXXMLProperties");
    }

    public SaJMXXMLProperties(String configName, String configFile) throws IOException {
        super(configName);

        // loadFromXML closes the stream once it has been read.
        loadFromXML(getConfigStream(configFile));
        register("SaJMXXMLProperties");
    }
}
