/*
 * Exposes a snapshot of the JVM system properties, taken at construction, as read-only MBean
 * attributes with no operations. Every key is readable, including any whose name contains "pass",
 * and none is writable. Later changes to the system properties are not reflected, since putAll
 * copies the entries once.
 */
package com.sydador.config;

import java.util.Map;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

/**
 * <p>
 * Provides all system properties over JMX.
 * </p>
 */
public class SaJMXSystemProperties extends SaAbstractJMXProperties {

    private static final long serialVersionUID = 99931446939839697L;
    
    /**
     * <p>
     * Loads the system properties in JMX.
     * </p>
     * 
     * @param configName name of the config set
     */
    public SaJMXSystemProperties(String configName) {
       super(configName);
       // putAll copies the current map entries; defaults behind the system Properties object are
       // not included.
       putAll(System.getProperties());
       register("SaJMXSystemProperties"); 
    }

    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructAttributes()
     */
    @Override
    protected MBeanAttributeInfo[] constructAttributes() {
       MBeanAttributeInfo[] attribInfoArray;
       // One attribute per copied entry, sized before the loop.
       attribInfoArray = new MBeanAttributeInfo[size()];
       int i=0;
       for (Map.Entry<Object, Object> entry : entrySet()) {
           // Keys are cast to String, so a non-String key would throw ClassCastException.
           attribInfoArray[i++] = 
               new MBeanAttributeInfo((String)entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), true, false, false);
       }
       
       return attribInfoArray; 
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructConstructors()
     */
    @Override
    protected MBeanConstructorInfo[] constructConstructors() {
        MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
        MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[1];
        // Only configName is advertised, matching the single-argument constructor.
        paramInfoArray[0] = new MBeanParameterInfo("configName", "java.lang.String", "Name of the configuration");
        consInfoArray[0] = new MBeanConstructorInfo("SaJMXSystemProperties", "Constructor", paramInfoArray);
        return consInfoArray;
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructOperations()
     */
    @Override
    protected MBeanOperationInfo[] constructOperations() {
        // Returns null rather than an empty array; no operation is offered.
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#handleInvoke(java.lang.String, java.lang.Object[], java.lang.String[])
     */
    @Override
    protected Object handleInvoke(final String actionName, final Object[] params,
            final String[] signature) throws MBeanException, ReflectionException {
        // With no operations declared, every action name returns null.
        return null;
    }
}
