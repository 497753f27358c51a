/*
 * Exposes properties read from an InputStream as a read-only JMX MBean. The public constructor
 * loads the stream and registers the bean, while the protected constructor does neither. Every
 * entry is described as a String attribute that cannot be written, and keys containing pass cannot
 * be read either. The only operation, save, writes the current entries to a file whose name the
 * client passes.
 */
package com.sydador.config;

import com.sydador.util.SaStringHelper;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

/**
 * <p>
 * Provide a JMX MBean property loader for streams.
 * </p>
 */
public class SaJMXStreamProperties extends SaAbstractJMXProperties {

    private static final long serialVersionUID = 1269362320436076983L;
    
    /**
     * <p>
     * Constructor. Connection configuration and register the JMX bean.
     * </p>
     * 
     * @param configName the name of the connection
     * @param in the stream to read the properties from
     * @throws IOException if restoring the properties from the stream fails
     */
    public SaJMXStreamProperties(String configName, InputStream in) throws IOException {
       super(configName);
       // Properties.load reads the stream but does not close it, so the caller keeps ownership of
       // the stream. Loading happens before register so that the entries are in the map when the
       // bean is registered.
       load(in);
       register("SaJMXStreamProperties"); 
    }

    /**
     * <p>
     * Constructor.
     * </p>
     * 
     * @param configName name of the config set
     */
    protected SaJMXStreamProperties(String configName) {
        // Leaves the map empty and the bean unregistered; a subclass has to load entries and call
        // register itself.
        super(configName);
    }

    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructAttributes()
     */
    @Override
    protected MBeanAttributeInfo[] constructAttributes() {
       MBeanAttributeInfo[] attribInfoArray;
       // Sized to the current entry count, since the loop below adds exactly one attribute per
       // entry.
       attribInfoArray = new MBeanAttributeInfo[size()];
       int i=0;
       for (Map.Entry<Object, Object> entry : entrySet()) {
           boolean read = true;
           // Lowercased substring test: a key like Mail.Passwd becomes mail.passwd, which contains
           // pass, so its value is not readable.
           if (SaStringHelper.toLowerCaseUnicode((String) entry.getKey()).contains("pass")) {
               read = false;
           }
           // The write flag is always false, so no value can be changed over JMX.
           attribInfoArray[i++] = 
               new MBeanAttributeInfo((String)entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), read, false, false);
       }
       
       return attribInfoArray; 
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructConstructors()
     */
    @Override
    protected MBeanConstructorInfo[] constructConstructors() {
        MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
        MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[2];
        paramInfoArray[0] = new MBeanParameterInfo("configName", "java.lang.String", "Name of the configuration");
        paramInfoArray[1] = new MBeanParameterInfo("in", "java.io.InputStream", "Inputstream");
        consInfoArray[0] = new MBeanConstructorInfo("SaJMXStreamProperties", "Constructor", paramInfoArray);
        return consInfoArray;
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructOperations()
     */
    @Override
    protected MBeanOperationInfo[] constructOperations() {
        // Only save is offered, so the array has a single slot.
        MBeanOperationInfo[] opInfoArray = new MBeanOperationInfo[1];
        MBeanParameterInfo[] param = new MBeanParameterInfo[1];
        param[0] = new MBeanParameterInfo("filename", "java.lang.String", "Filename to store properties");
        opInfoArray[0] = new MBeanOperationInfo("save", "Save the properties to file", param, "void", MBeanOperationInfo.ACTION);
        return opInfoArray;
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#handleInvoke(java.lang.String, java.lang.Object[], java.lang.String[])
     */
    @Override
    protected Object handleInvoke(String actionName, Object[] params,
            String[] signature) throws MBeanException, ReflectionException {
        try {
            if ("save".equals(actionName)) {
                OutputStream out = null;
                try {
                    // The first parameter is cast to String and resolved through getConfigFile;
                    // the file is created or truncated when the stream opens.
                    out = new FileOutputStream(getConfigFile((String)params[0]));
                    store(out, "Saved by JMX");
                } finally {
                    // The stream is closed even if store throws; a failure on close goes to the
                    // IOException handler below.
                    if (out != null) {
                        out.close();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // Both I/O failures are wrapped in MBeanException so that the JMX client sees an
            // operation error.
            throw new MBeanException(e);
        } catch (IOException e) {
            throw new MBeanException(e);
        }
        // save is void, and unknown action names also fall through to null.
        return null;
    }
}
