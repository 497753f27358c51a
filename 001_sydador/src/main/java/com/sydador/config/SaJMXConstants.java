package com.sydador.config;

/**
 * Constants for JMX properties.
 */
public final class SaJMXConstants {

    /**
     * Holder for constants only, so it cannot be instantiated.
     */
    private SaJMXConstants() {}
    
    /**
     * <p>
     * Provides information about the variant of configuration properties.
     * </p>
     */
    public enum ConfigVariant { 
        /** None specific for a configuration*/
        NONE, 
        /** RMI server environment */
        RMI_SERVER, 
        /** CC environment */
        CC, 
        /** JCR environment */
        JCR 
    };
    
    /**
     * <p>
     * All types of configuration files are able to provide analytics for instance the type of property loading. There can be a generic loading from the
     * java way in a properties file (key=value\n). In other cases there could be only a link to a real access point. This link could be a path to a file
     * or a DB connection string. Here are the different variants covered by multivariant XML files.
     * </p>
     */
    public enum ConfigType {
        /** property store */
        FILEPROPERTY,
        /** link to location */
        FILELINK,
        /** multivariant XML file */
        XML
    };
    /**
     * <p>
     * The ConfigKey represent all possible JMX attributes for all configurations.
     * </p>
     */
    public enum ConfigKey {
        /** general keys without a file */
        SYSTEM("system", "", null), 
        /**
         * General keys have an empty file name and a null type, so callers reading getType() must
         * handle null.
         */
        BACKEND("backend", "", null), 
        FEATURES("features", "", null), 
        STARTMODE("startmode", "", null), 
        
        /** config key for the RMI environment */
        RMI_EHCACHE("ehcache", "ehcache.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_MAPPING("hibernate_mapping", "hibernate-mapping-3.0.dtd", ConfigType.FILELINK),
        RMI_HIBERNATE_CFG("hibernate_cfg", "hibernate.cfg.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_NAMED("hibernate_queries", "hibernateNamedQueries.properties", ConfigType.FILELINK),
        RMI_HIBERNATE_TEMPLATE_DEFAULT("hibernate_template_default", "Template.hbm.default.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_TEMPLATE_DEFAULT_DB2("hibernate_template_default_db2", "Template.hbm.default.db2.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_TEMPLATE_ADDITIONAL("hibernate_template_additional", "Template.hbm.additional.xml", ConfigType.FILELINK),
        RMI_BASIC("basic", "sydador.properties", ConfigType.FILEPROPERTY),
        /**
         * Only the three storage keys pass false here. Every key built with three arguments is
         * mandatory.
         */
        RMI_STORAGE("storage", "storage.properties", ConfigType.FILEPROPERTY, false),
        RMI_STORAGE_KEYSTORE("storage_keystore", "storage.keystore", ConfigType.FILELINK, false),
        /**
         * Same file as RMI_BASIC under another name. This key is not listed in RMI_KEYS, so
         * getFileNames never returns it.
         */
        RMI_STORAGE_STARTMGR("storage_startmgr", "sydador.properties", ConfigType.FILEPROPERTY, false),
        RMI_LOG4J_RMI("log4j_rmi", "log4j_rmi.properties", ConfigType.FILEPROPERTY),
                        
        /** config key for the CC environment */
        CC_BASIC("basic", "sydador.properties", ConfigType.FILEPROPERTY),
        CC_LOG4J("log4j", "log4j.properties", ConfigType.FILEPROPERTY),
        
        /** config key for the SCR environment */
        SCR_BASIC("scrconfig", "scr-config.xml", ConfigType.XML),
        SCR_REPOSITORY_CFG("repository", "repository.properties", ConfigType.FILELINK),
        SCR_CUSTOM_NODETYPES("custom_nt", "custom_nodetypes.xml", ConfigType.FILELINK),
        SCR_BUILDIN_CONTRAINTS("constraints", "buildin_constraints.xml", ConfigType.FILELINK),
        SCR_NS_REG_NAME("ns_reg", "ns_reg.properties", ConfigType.FILELINK),
        /**
         * Same name and file as CC_LOG4J, but loaded as FILELINK instead of FILEPROPERTY.
         */
        SCR_LOG4J("log4j", "log4j.properties", ConfigType.FILELINK),
        
        /** config key for the RMI environment */
        RMI_BPMN_TRANSFORMATION("bpmn.transformation", "transformation.bpmn.xml", ConfigType.FILELINK),
        RMI_BPMN_SCHEMA("bpmn.schema", "BPMN20.xsd", ConfigType.FILELINK);       
        
        private String name = ""; // config name
        private String file = ""; // file name for this config key
        private ConfigType type = null; // loading type
        private boolean mandatory = false; // if the file is mandatory

        /**
         * <p>
         * Constructor
         * </p>
         * 
         * @param name
         * @param file
         * @param type
         * @param mandatory
         */
        private ConfigKey(String name, String file, ConfigType type, boolean mandatory) {
            this.name = name;
            this.file = file;
            this.type = type;
            this.mandatory = mandatory;
        }
        
        /**
         * <p>
         * Constructor, mandatory flag set by default.
         * </p>
         * 
         * @param name
         * @param file
         * @param type
         */
        private ConfigKey(String name, String file, ConfigType type) {
            // Keys built with this constructor are mandatory.
            this(name, file, type, true);
        }
        
        /**
         * <p>
         * @return the name of the config key
         * </p>
         * 
         */
        public String getName() {
            return this.name;
        }

        /**
         * <p>
         * @return the loading type
         * </p>
         * 
         */
        public ConfigType getType() {
            return this.type;
        }

        /**
         * <p>
         * @return the file name
         * </p>
         * 
         */
        public String getFileName() {
            return this.file;
        }
        
        /**
         * False only for RMI_STORAGE, RMI_STORAGE_KEYSTORE and RMI_STORAGE_STARTMGR.
         */
        public boolean isMandatory( ) {
            return this.mandatory;
        }
        
        /**
         * <p>
         * @return String representation of the config key
         * </p>
         * 
         */
        @Override
        public String toString() {
            // For example, RMI_EHCACHE gives "ehcache:ehcache.xml:FILELINK" and SYSTEM gives
            // "system::null".
            return name + ":" + file + ":" + type;
        }
    }
    
    /** keys for server */
    private static final ConfigKey RMI_KEYS[] = {
        ConfigKey.RMI_LOG4J_RMI,
        ConfigKey.RMI_EHCACHE,
        ConfigKey.RMI_BASIC,
        ConfigKey.RMI_HIBERNATE_CFG, 
        ConfigKey.RMI_HIBERNATE_MAPPING,
        ConfigKey.RMI_HIBERNATE_NAMED,
        ConfigKey.RMI_HIBERNATE_TEMPLATE_DEFAULT,
        ConfigKey.RMI_HIBERNATE_TEMPLATE_DEFAULT_DB2,
        ConfigKey.RMI_HIBERNATE_TEMPLATE_ADDITIONAL,
        ConfigKey.RMI_STORAGE,
        ConfigKey.RMI_STORAGE_KEYSTORE,
        ConfigKey.RMI_BPMN_TRANSFORMATION,
        ConfigKey.RMI_BPMN_SCHEMA
    };
    
    /** keys for CC */
    private static final ConfigKey CC_KEYS[] = {
        ConfigKey.CC_LOG4J,
        ConfigKey.CC_BASIC
    };
    
    /** keys for SCR */
    private static final ConfigKey SCR_KEYS[] = {
        ConfigKey.SCR_LOG4J,
        ConfigKey.SCR_BUILDIN_CONTRAINTS,
        ConfigKey.SCR_BASIC,
        ConfigKey.SCR_CUSTOM_NODETYPES,
        ConfigKey.SCR_NS_REG_NAME,
        ConfigKey.SCR_REPOSITORY_CFG
    };

    /**
     * <p>
     * Provide a list with all available properties for the corresponding configuration type.
     * </p>
     * 
     * @param cfgVariant one of the configuration definition
     * @return a copy of the config keys of the variant
     */
    public static ConfigKey[] getFileNames(ConfigVariant cfgVariant) {
        ConfigKey[] configKey;
        // A null variant makes this switch throw NullPointerException. NONE and any unlisted
        // variant fall to default and get an empty array.
        switch (cfgVariant) {
        case RMI_SERVER:
            configKey = RMI_KEYS;
            break;
        case CC:
            configKey = CC_KEYS;
            break;
        case JCR:
            configKey = SCR_KEYS;
            break;
        default:
            configKey = new ConfigKey[0];
        }
        // The clone keeps callers from changing the shared static arrays. Keys come back in the
        // array order above, not in enum declaration order.
        return configKey.clone();
    }
}
