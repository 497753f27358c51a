/*
 * Registers a view that holds a single entry, "configfilename", set to the given path; the file's
 * contents are not loaded into it. The constructor calls getConfigStream on the path but keeps
 * only the path itself. The only attribute is read-only, no operations are declared, and
 * handleInvoke returns null for every action.
 */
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
 * Read-only JMX view that only exposes the name of a linked configuration file.
 */
public class SaJMXLinkProperties extends SaAbstractJMXProperties {
    
    private static final long serialVersionUID = -2911776633450017471L;
    
        
    public SaJMXLinkProperties(String configName, String configFile) throws IOException {
        super(configName);
        
        getConfigStream(configFile);
        
        // The path is put before register, so the attribute built from it exists when the bean is
        // registered.
        put("configfilename", configFile);
        register("SaJMXLinkProperties");
    }

    
    protected MBeanAttributeInfo[] constructAttributes() throws IllegalArgumentException{
        // Every entry becomes a readable, non-writable String attribute, with no "pass" filtering;
        // here that is normally only the path.
        MBeanAttributeInfo[] attribInfoArray = new MBeanAttributeInfo[this.size()];
        
        int i=0;
        for(Map.Entry<Object, Object> entry : this.entrySet()){
            attribInfoArray[i++] = new MBeanAttributeInfo((String)entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), true, false, false);
        }
        
        return attribInfoArray;
    }
    
    @Override
    protected MBeanOperationInfo[] constructOperations() throws IllegalArgumentException{
        
        // An empty array rather than null, so the bean declares zero operations.
        return new MBeanOperationInfo[0];
    }
    
    
    @Override
    protected MBeanConstructorInfo[] constructConstructors() throws IllegalArgumentException{
            
        MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
        MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[2];
        
        paramInfoArray[0] = new MBeanParameterInfo("configName", "java.lang.String", "Name of the configuration");
        paramInfoArray[1] = new MBeanParameterInfo("configFile", "java.lang.String", "Filename");
      
        consInfoArray[0] = new MBeanConstructorInfo("SaJMXLinkProperties", "Constructor", paramInfoArray);
        
        return consInfoArray;
    }
    
    /**
     * Since no operations are declared, every action name simply yields null.
     */
    protected Object handleInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException{
        
        return null;
    }    
}
