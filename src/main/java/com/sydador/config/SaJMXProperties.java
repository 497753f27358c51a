/*
 * Exposes a caller-supplied set of properties as a JMX MBean with one read-only string attribute
 * per key and a single "save" operation. The public constructor copies the entries with putAll and
 * then calls register, while the protected constructor does neither, leaving entries to
 * subclasses. handleInvoke carries out "save" by resolving the given name through getConfigFile
 * and storing every current entry in that file.
 */
package com.sydador.config;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

/**
 * Read-only JMX view of a given set of properties, which can be saved to a file.
 */
public class SaJMXProperties extends SaAbstractJMXProperties {
    
    private static final long serialVersionUID = 1269362320436076983L;
    
        
    public SaJMXProperties(String configName, Properties props) {
        super(configName);
        
        putAll(props);
        
        // Registration follows putAll, so the instance already holds its entries when it is
        // registered.
        register("SaJMXProperties");
    }
    
    /**
     * Constructor for derived classes.
     */
    protected SaJMXProperties(String configName) {
        super(configName);
    }
    
    

    protected MBeanAttributeInfo[] constructAttributes() throws IllegalArgumentException{
        MBeanAttributeInfo[] attribInfoArray = new MBeanAttributeInfo[this.size()];
        
        int i=0;
        for(Map.Entry<Object, Object> entry : this.entrySet()){
            
            boolean read = true;
            // A key containing "pass" in any letter case, e.g. "adminPassword" becoming
            // "adminpassword", is listed but unreadable; every key must be a String or the cast
            // fails.
            if(((String)entry.getKey()).toLowerCase().contains("pass"))
                read = false;
            // The write flag is fixed to false, so no attribute can be set through JMX.
            attribInfoArray[i++] = new MBeanAttributeInfo((String)entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), read, false, false);
        }
        
        return attribInfoArray;
    }
    
    
    @Override
    protected MBeanConstructorInfo[] constructConstructors() throws IllegalArgumentException{
            
        MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
        MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[2];
        
        paramInfoArray[0] = new MBeanParameterInfo("configName", "java.lang.String", "Name of the configuration");
        paramInfoArray[1] = new MBeanParameterInfo("props", "java.util.Properties", "Properties");
      
        consInfoArray[0] = new MBeanConstructorInfo("SaJMXProperties", "Constructor", paramInfoArray);
        
        return consInfoArray;
    }
    
    @Override
    protected MBeanOperationInfo[] constructOperations() throws IllegalArgumentException{
        
        // Save is the only operation, so the array has exactly one slot.
        MBeanOperationInfo[] opInfoArray = new MBeanOperationInfo[1];
                
        //operation save
        MBeanParameterInfo[] param = new  MBeanParameterInfo[1];
        param[0] = new MBeanParameterInfo("filename", "java.lang.String", "Filename to store properties");
        opInfoArray[0] = new MBeanOperationInfo("save", 
                "Save the properties to file", 
                param, 
                "void", 
                MBeanOperationInfo.ACTION);
        
        return opInfoArray;
    }
    
    
    protected Object handleInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException{
        try{
                    
            if (actionName.equals("save")){
                // The file name arrives in params[0] and must be a String; getConfigFile turns it
                // into the path that is opened.
                OutputStream out = new FileOutputStream(getConfigFile((String)params[0]));
                try {
                    store(out, "Saved by JMX");
                } finally {
                    // The stream is closed whether or not store succeeds.
                    out.close();
                }
            }

            // Names other than "save" fall through and return null without effect.
            return null;
        }
        catch(FileNotFoundException e){
            // FileNotFoundException and any other IOException are both wrapped in an
            // MBeanException for the JMX caller.
            throw new MBeanException(e);
        }
        catch(IOException e){
            throw new MBeanException(e);
        }
    }    
}
