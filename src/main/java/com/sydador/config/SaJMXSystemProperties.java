/*
 * Exposes the JVM system properties as read-only JMX string attributes. It takes a snapshot when
 * the object is built and registers afterwards. Unlike the other views, every key is readable,
 * including ones containing "pass". The bean declares no operations.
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
 * Read-only JMX view of the system properties.
 */
public class SaJMXSystemProperties extends SaAbstractJMXProperties {
    
   private static final long serialVersionUID = 99931446939839697L;
    
        
    public SaJMXSystemProperties(String configName) {
        super(configName);
        
        // Snapshot at construction: later System.setProperty calls are not reflected here.
        putAll(System.getProperties());
        
        register("SaJMXSystemProperties");
    }
    
    

    protected MBeanAttributeInfo[] constructAttributes() throws IllegalArgumentException{
        MBeanAttributeInfo[] attribInfoArray = new MBeanAttributeInfo[this.size()];
        
        int i=0;
        for(Map.Entry<Object, Object> entry : this.entrySet()){
            // Always readable; there is no "pass" filtering in this view.
            boolean read = true;            
            attribInfoArray[i++] = new MBeanAttributeInfo((String)entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), read, false, false);
        }
        
        return attribInfoArray;
    }
    
    
    @Override
    protected MBeanConstructorInfo[] constructConstructors() throws IllegalArgumentException{
            
        MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
        // One parameter only, because this constructor takes just the configuration name.
        MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[1];
        
        paramInfoArray[0] = new MBeanParameterInfo("configName", "java.lang.String", "Name of the configuration");
      
        consInfoArray[0] = new MBeanConstructorInfo("SaJMXSystemProperties", "Constructor", paramInfoArray);
        
        return consInfoArray;
    }
    
    @Override
    protected MBeanOperationInfo[] constructOperations() throws IllegalArgumentException{
        
       // Returns null rather than the empty array SaJMXLinkProperties uses for no operations.
       return null;
    }
    
    
    protected Object handleInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException{
        // No operations exist, so every action yields null.
        return null;
    }    
}
