/*
 * Publishes the entries of a configuration file as a JMX MBean whose attributes are the property
 * keys and whose operations write the entries out or read them back in. The constructor loads the
 * file, records its name under the reserved key "configfilename" when the instance is writeable,
 * and then calls register. The isWriteable flag is read by both constructAttributes and
 * constructOperations, so it decides whether attributes can be set and whether "store" is offered;
 * handleInvoke carries out the operations that constructOperations lists.
 */
package com.sydador.config;

import java.io.FileInputStream;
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
 * JMX view of properties loaded from a configuration file. When writeable,
 * the entries can be edited and stored back to that file.
 */
public class SaJMXFileProperties extends SaAbstractJMXProperties {
    
    private static final long serialVersionUID = -2911776633450017471L;
    
    /**
     * Operation count when writeable (store, save and reload); read-only instances offer one
     * fewer.
     */
    private static final int OPERATIONS = 3;
        
    public SaJMXFileProperties(String configName, String configFile) throws IOException {
        super(configName);
        
        load(getConfigStream(configFile));
        // The reserved key lets "store" find the source file later; it is added after load, so it
        // replaces any same-named entry read from the file.
        if (this.isWriteable)
            put("configfilename", configFile);
        
        register("SaJMXFileProperties");
    }

    
    protected MBeanAttributeInfo[] constructAttributes() throws IllegalArgumentException{
            
        // One slot per entry, filled in entrySet order by the running index i.
        MBeanAttributeInfo[] attribInfoArray = new MBeanAttributeInfo[this.size()];
        
        int i=0;
        for(Map.Entry<Object, Object> entry : this.entrySet()){
            
            boolean read = true, write = true;
            // Keys holding "pass" in any letter case are hidden from reading, e.g. "DbPassword"
            // lowercases to "dbpassword" and gets read false; every key must be a String or the
            // cast throws ClassCastException.
            if(((String)entry.getKey()).toLowerCase().contains("pass"))
                read = false;
            // The reserved file-name key stays read-only even on a writeable instance, and nothing
            // is writable when isWriteable is false.
            write = this.isWriteable & !((String)entry.getKey()).equals("configfilename"); 
            
            attribInfoArray[i++] = new MBeanAttributeInfo((String)entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), read, write, false);
        }
        
        return attribInfoArray;
    }
    
    @Override
    protected MBeanOperationInfo[] constructOperations() throws IllegalArgumentException{
        
        MBeanOperationInfo[] opInfoArray = new MBeanOperationInfo[OPERATIONS];
        
        int counter = 0;
        //operation store
        MBeanParameterInfo[] param = null;
        // A read-only instance gets a two-slot array with save at index 0 and reload at index 1; a
        // writeable one puts store first, so counter ends at 3.
        if (!isWriteable){
            opInfoArray = new MBeanOperationInfo[OPERATIONS-1];
        }else{
            opInfoArray[counter++] = new MBeanOperationInfo("store", 
                    "Store the properties", 
                    null, 
                    "void", 
                    MBeanOperationInfo.ACTION);
        }
        param = new  MBeanParameterInfo[1];
        param[0] = new MBeanParameterInfo("filename", "java.lang.String", "Filename to store properties");
        
                
        //operation save
        opInfoArray[counter++] = new MBeanOperationInfo("save", 
                "Save the properties to file", 
                param, 
                "void", 
                MBeanOperationInfo.ACTION);
        // A fresh array gives reload its own parameter description instead of sharing the one
        // handed to save.
        param = new  MBeanParameterInfo[1];
        param[0] = new MBeanParameterInfo("filename", "java.lang.String", "Filename to load properties");
        
        // operation reload
        opInfoArray[counter++] = new MBeanOperationInfo("reload", 
                "Reload the properties from file", 
                param, 
                "void", 
                MBeanOperationInfo.ACTION);
        
        return opInfoArray;
    }
    
    
    @Override
    protected MBeanConstructorInfo[] constructConstructors() throws IllegalArgumentException{
            
        MBeanConstructorInfo[] consInfoArray = new MBeanConstructorInfo[1];
        MBeanParameterInfo[] paramInfoArray = new MBeanParameterInfo[2];
        
        paramInfoArray[0] = new MBeanParameterInfo("configName", "java.lang.String", "Name of the configuration");
        paramInfoArray[1] = new MBeanParameterInfo("configFile", "java.lang.String", "Filename");
      
        consInfoArray[0] = new MBeanConstructorInfo("SaJMXProperties", "Constructor", paramInfoArray);
        
        return consInfoArray;
    }
    
    protected Object handleInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException{
        try{

            if (actionName.equals("store")){
                // Writes to the recorded path as it stands, without passing it through
                // getConfigFile as save and reload do.
                OutputStream out = new FileOutputStream(getProperty("configfilename"));
                String cfg = getProperty("configfilename");
                // The reserved key is taken out so it is not written into the file, then put back
                // after the stream closes; if store throws, the put below is not reached.
                remove("configfilename");
                try {
                    store(out, "Stored by JMX");
                } finally {
                    out.close();
                }
                put("configfilename", cfg);
            }
                
            if (actionName.equals("save")){
                // The caller's file name from params[0] must be a String and is resolved through
                // getConfigFile before opening.
                OutputStream out = new FileOutputStream(getConfigFile((String)params[0]));
                // On a read-only instance the key was never set, so cfg is null here and the check
                // below keeps a null from being put back.
                String cfg = getProperty("configfilename");
                remove("configfilename");
                try {
                    store(out, "Saved by JMX");
                } finally {
                    out.close();
                }
                if (cfg != null)
                    put("configfilename", cfg);  
            }
            
            if (actionName.equals("reload")){
            	// The named file is read with load, and the finally block closes the stream even
            	// when load fails.
            	InputStream in = new FileInputStream(getConfigFile((String)params[0]));
            	try {
            	    load(in);
            	} finally {
            	    in.close();
            	}
            }

            // Every action returns null; a name other than store, save or reload matches no branch
            // and does nothing.
            return null;
        }
        catch(FileNotFoundException e){
            // Both catches wrap the I/O failure in an MBeanException, so a missing file and any
            // other read or write error reach the JMX client the same way.
            throw new MBeanException(e);
        }
        catch(IOException e){
            throw new MBeanException(e);
        }
    }    
}
