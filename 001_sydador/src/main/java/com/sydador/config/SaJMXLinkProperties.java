package com.sydador.config;

import java.io.IOException;
import java.util.Map;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

/**
 * <p>
 * Provide a small interface for getting the real properties over JMX bean. This means that the
 * file is also loaded to check the existance.
 * </p>
 */
public class SaJMXLinkProperties extends SaAbstractJMXProperties {

    private static final long serialVersionUID = -2911776633450017471L;

    /**
     * <p>
     * Constructor. Connection configuration and register the JMX bean.
     * </p>
     * 
     * @param configName the name of the connection
     * @param configFile the description file
     * @throws IOException during loading of the file
     */
    public SaJMXLinkProperties(String configName, String configFile) throws IOException {
        super(configName);
        // The stream is opened only to check that the file exists. Its content is not loaded, so
        // configfilename is the only property.
        getConfigStream(configFile);
        put("configfilename", configFile);
        register("SaJMXLinkProperties");
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructAttributes()
     */
    @Override
    protected MBeanAttributeInfo[] constructAttributes() {
       MBeanAttributeInfo[] attribInfoArray;
       attribInfoArray = new MBeanAttributeInfo[size()];
       int i=0;
       for (Map.Entry<Object, Object> entry : entrySet()) {
           // All attributes are read-only. There is no "pass" hiding here, unlike in the other
           // property beans.
           attribInfoArray[i++] = 
               new MBeanAttributeInfo((String)entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), true, false, false);
       }
       
       return attribInfoArray; 
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructOperations()
     */
    @Override
    protected MBeanOperationInfo[] constructOperations() {
        // Empty array: this bean offers no operations.
        return new MBeanOperationInfo[0]; 
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructConstructors()
     */
    @Override
    protected MBeanConstructorInfo[] constructConstructors() {
        MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
        MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[2];
        paramInfoArray[0] = new MBeanParameterInfo("configName", "java.lang.String", "Name of the configuration");
        paramInfoArray[1] = new MBeanParameterInfo("configFile", "java.lang.String", "Filename");
        consInfoArray[0] = new MBeanConstructorInfo("SaJMXLinkProperties", "Constructor", paramInfoArray);
        return consInfoArray;
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#handleInvoke(java.lang.String, java.lang.Object[], java.lang.String[])
     */
    @Override
    protected Object handleInvoke(String actionName, Object[] params,
            String[] signature) throws MBeanException, ReflectionException {
        // No operations are offered, so every invocation returns null.
        return null;
    }
}
