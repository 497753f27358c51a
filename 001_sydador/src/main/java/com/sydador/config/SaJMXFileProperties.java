/*
 * Exposes a properties set loaded from a file as a JMX MBean. The constructor fills the map from
 * the given file, records the file name under the key configfilename when the set is writeable,
 * and registers the bean. The metadata methods describe one String attribute per entry, with
 * password-like values hidden and writing allowed only for writeable sets, and they offer store,
 * save and reload operations. handleInvoke runs those operations on the same map, taking
 * configfilename out while writing so that it is not written to the file.
 */
package com.sydador.config;

import com.sydador.util.SaStringHelper;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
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
 * <p>
 * Provide a JMX MBean property loader.
 * </p>
 */
@SuppressFBWarnings(value = "PATH_TRAVERSAL_IN", justification = "File pathes are constants or, when a management client names them, kept inside the configuration directory")
public class SaJMXFileProperties extends SaAbstractJMXProperties {

    private static final long serialVersionUID = -2911776633450017471L;
    
    /**
     * Number of operations a writeable set offers (store, save, reload); a read-only set has no
     * store and so one fewer.
     */
    private static final int OPERATIONS = 3;

    /**
     * <p>
     * Constructor. Connection configuration and register the JMX bean.
     * </p>
     * 
     * @param configName the name of the connection
     * @param configFile the description file
     * @throws IOException during loading of the file
     */
    public SaJMXFileProperties(String configName, String configFile) throws IOException {
       super(configName);
       // The file is read, and configfilename added, before register is called, so the loaded
       // entries and the file name are already in the map when the bean is registered.
       load(getConfigStream(configFile));
       if (isWriteable()) {
           // Only a writeable set records its own file name; store writes back to this path, and
           // save only puts the key back if it was present.
           put("configfilename", configFile);
       }
       register("SaJMXFileProperties"); 
    }

    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructAttributes()
     */
    @Override
    protected MBeanAttributeInfo[] constructAttributes() {
       MBeanAttributeInfo[] attribInfoArray;
       // One attribute per entry, so the array length equals the map size when the metadata is
       // built, and the loop fills each slot once.
       attribInfoArray = new MBeanAttributeInfo[size()];
       int i=0;
       for (Map.Entry<Object, Object> entry : entrySet()) {
           boolean read = true;
           boolean write = true;
           // Case-insensitive substring test: a key such as DB.Password lowers to db.password,
           // which contains pass, so its value is not readable over JMX.
           if (SaStringHelper.toLowerCaseUnicode((String) entry.getKey()).contains("pass")) {
               read = false;
           }
           // configfilename is never writable over JMX, so a client cannot change where store
           // writes; every other key follows isWriteable.
           write = isWriteable() & !((String)entry.getKey()).equals("configfilename");
           attribInfoArray[i++] = 
               new MBeanAttributeInfo((String)entry.getKey(), "java.lang.String", "Property " + (String)entry.getKey(), read, write, false);
       }
       
       return attribInfoArray; 
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#constructOperations()
     */
    @Override
    protected MBeanOperationInfo[] constructOperations() {
        MBeanOperationInfo[] opInfoArray = new MBeanOperationInfo[OPERATIONS];
        int counter = 0;
        MBeanParameterInfo[] param = null;
        // Read-only: shrink to two slots, so save goes to index 0 and reload to 1. Writeable:
        // store takes index 0, save 1 and reload 2, filling all three.
        if (!isWriteable()) {
            opInfoArray = new MBeanOperationInfo[OPERATIONS-1];
        } else {
            opInfoArray[counter++] = new MBeanOperationInfo("store", "Store the properties", null, "void", MBeanOperationInfo.ACTION);
        } 
        param = new MBeanParameterInfo[1];
        param[0] = new MBeanParameterInfo("filename", "java.lang.String", "Filename to store properties");
        opInfoArray[counter++] = new MBeanOperationInfo("save", "Save the properties to file", param, "void", MBeanOperationInfo.ACTION);
        
        param = new MBeanParameterInfo[1];
        param[0] = new MBeanParameterInfo("filename", "java.lang.String", "Filename to load properties");
        opInfoArray[counter++] = new MBeanOperationInfo("reload", "Reload the properties from file", param, "void", MBeanOperationInfo.ACTION);
        
        return opInfoArray; 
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
        consInfoArray[0] = new MBeanConstructorInfo("SaJMXProperties", "Constructor", paramInfoArray);
        return consInfoArray;
    }
    
    /* (non-Javadoc)
     * @see com.sydador.config.SaAbstractJMXProperties#handleInvoke(java.lang.String, java.lang.Object[], java.lang.String[])
     */
    @Override
    protected Object handleInvoke(String actionName, Object[] params,
            String[] signature) throws MBeanException, ReflectionException {
        // Shared by store and save so that the finally block closes whichever stream was opened.
        OutputStream out = null;
        try {
            if ("store".equals(actionName)) {
                // Writes back to the file name recorded at construction; opening the stream
                // creates or truncates the file before any entry is written.
                out = new FileOutputStream(new File(getProperty("configfilename")));
                String cfg = getProperty("configfilename");
                // Removed so that the written file holds only the properties themselves and not
                // this key, then put back so that later calls still find it.
                remove("configfilename");
                store(out, "Stored by JMX");
                put("configfilename", cfg);
            } else if ("save".equals(actionName)) {
                // The client's file name, which must arrive as a String in the first parameter, is
                // resolved through getConfigFile.
                out = new FileOutputStream(getConfigFile((String) params[0]));
                String cfg = getProperty("configfilename");
                remove("configfilename");
                store(out, "Saved by JMX");
                // configfilename exists only for writeable sets, so it is restored only if it was
                // there; a null value cannot be put into the map.
                if (cfg != null) {
                    put("configfilename", cfg);
                }
            } else if ("reload".equals(actionName)) {
                InputStream in = null;
                try {
                    in = new FileInputStream(getConfigFile((String) params[0]));
                    // Entries from the file are merged into the current map: keys in the file
                    // overwrite existing values, and keys missing from the file stay.
                    load(in);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // Checked I/O failures are wrapped in MBeanException so that the JMX client receives
            // them as operation errors.
            throw new MBeanException(e);
        } catch (IOException e) {
            throw new MBeanException(e);
        } finally {
            // A failure while closing is also reported as MBeanException, and it replaces any
            // exception already thrown in the try block.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    throw new MBeanException(e);
                }
            }
        }
        // All operations are void; an unknown action name matches no branch and also returns null.
        return null;
    }
}
