/*
 * Lists the configuration entries used by each deployment variant. Each ConfigKey pairs a short
 * key name with a file name and a handling kind (ConfigType). getFileNames maps a ConfigVariant to
 * one of three fixed key arrays. Keys from different variants can share both name and file:
 * RMI_JMSJNDI and CC_JMSJNDI both use "jmsjndi" and "jmsjndi.properties". So only the enum
 * constant tells such keys apart.
 */
package com.sydador.config;

public final class SaJMXConstants {

    private SaJMXConstants() {        
    }
    
    
    /**
     * Selects which key set getFileNames returns; NONE selects no set.
     */
    public enum ConfigVariant{
        NONE,
        RMI_SERVER,
        CC,
        JCR;
    }
    
    /**
     * Handling kind attached to each file-backed key; SYSTEM and BACKEND carry no kind at all
     * (null).
     */
    public enum ConfigType{
        FILEPROPERTY,
        FILELINK,
        XML;
    }
    
    public enum ConfigKey{
        /**
         * SYSTEM and BACKEND have an empty file name and a null type, and they appear in none of
         * the variant arrays, so getFileNames never returns them.
         */
        SYSTEM("system", "", null),
        BACKEND("backend", "", null),
        
        RMI_EHCACHE("ehcache", "ehcache.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_MAPPING("hibernate_mapping", "hibernate-mapping-3.0.dtd", ConfigType.FILELINK),
        RMI_HIBERNATE_CFG("hibernate_cfg", "hibernate.cfg.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_CONFIG("hibernate_config", "hibernateConfig.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_NAMED("hibernate_queries", "hibernateNamedQueries.properties", ConfigType.FILELINK),
        RMI_HIBERNATE_TEMPLATE("hibernate_template", "Template.hbm.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_XEVENT("hibernate_xevents", "XEvents.hbm.xml", ConfigType.FILELINK),
        RMI_HIBERNATE_XEVENT_CFG("hibernate_xevents_cfg", "XEventsHibernate.cfg.xml", ConfigType.FILELINK),
        RMI_JMSJNDI("jmsjndi", "jmsjndi.properties", ConfigType.FILEPROPERTY),
        RMI_BASIC("basic", "sydador.properties", ConfigType.FILEPROPERTY),
        RMI_LOG4J_RMI("log4j_rmi", "log4j_rmi.properties", ConfigType.FILEPROPERTY),     
        
        CC_JMSJNDI("jmsjndi", "jmsjndi.properties", ConfigType.FILEPROPERTY),
        CC_BASIC("basic", "sydador.properties", ConfigType.FILEPROPERTY),
        CC_LOG4J("log4j", "log4j.properties", ConfigType.FILEPROPERTY),
        
        SCR_BASIC("scrconfig", "scr-config.xml", ConfigType.XML),
        SCR_REPOSITORY_CFG("repository", "repository.properties", ConfigType.FILELINK),
        SCR_CUSTOM_NODETYPES("custom_nt", "custom_nodetypes.xml", ConfigType.FILELINK),  
        SCR_BUILDIN_CONTRAINTS("constraints", "buildin_constraints.xml", ConfigType.FILELINK),
        SCR_NS_REG_NAME("ns_reg", "ns_reg.properties", ConfigType.FILELINK),
        /**
         * Same name and file as CC_LOG4J, but typed FILELINK rather than FILEPROPERTY, so lookups
         * by name alone cannot tell which handling applies.
         */
        SCR_LOG4J("log4j", "log4j.properties", ConfigType.FILELINK),
        SCR_JMSJNDI("jmsjndi", "jmsjndi.properties", ConfigType.FILEPROPERTY); 
        
        /**
         * These defaults are always overwritten by the constructor; type stays null only where a
         * constant passes null.
         */
        private String name = "";
        private String file = "";
        private ConfigType type = null;
        
        ConfigKey(String keyName, String fileName, ConfigType configType){
            this.name = keyName;
            this.file = fileName;
            this.type = configType;
        }
        
        public String getName(){
            return this.name;
        }
        
        public ConfigType getType(){
            return this.type;
        }
        
        public String getFileName(){
            return this.file;
        }
        
        /**
         * Joins name, file and type with colons: RMI_BASIC gives
         * "basic:sydador.properties:FILEPROPERTY" and SYSTEM gives "system::null".
         */
        public String toString(){
            return this.name + ":"+file+":"+type;
        }
    }
    
    /**
     * Holds all 11 RMI_ keys, in an order that differs from their declaration order in the enum.
     */
    private static final ConfigKey[] RMI_KEYS = new ConfigKey[]{    ConfigKey.RMI_EHCACHE,
                                                                    ConfigKey.RMI_BASIC,
                                                                    ConfigKey.RMI_HIBERNATE_CFG,
                                                                    ConfigKey.RMI_HIBERNATE_CONFIG,
                                                                    ConfigKey.RMI_HIBERNATE_MAPPING,
                                                                    ConfigKey.RMI_HIBERNATE_NAMED,
                                                                    ConfigKey.RMI_HIBERNATE_TEMPLATE,
                                                                    ConfigKey.RMI_HIBERNATE_XEVENT,
                                                                    ConfigKey.RMI_HIBERNATE_XEVENT_CFG,
                                                                    ConfigKey.RMI_JMSJNDI,
                                                                    ConfigKey.RMI_LOG4J_RMI};
    
    private static final ConfigKey[] CC_KEYS = new ConfigKey[]{    ConfigKey.CC_BASIC,
                                                                    ConfigKey.CC_JMSJNDI,
                                                                    ConfigKey.CC_LOG4J};
    
    /**
     * Holds all 7 SCR_ keys, which getFileNames returns for the JCR variant.
     */
    private static final ConfigKey[] SCR_KEYS = new ConfigKey[]{   ConfigKey.SCR_BUILDIN_CONTRAINTS,
                                                                    ConfigKey.SCR_BASIC,
                                                                    ConfigKey.SCR_CUSTOM_NODETYPES,
                                                                    ConfigKey.SCR_JMSJNDI,
                                                                    ConfigKey.SCR_LOG4J,
                                                                    ConfigKey.SCR_NS_REG_NAME,
                                                                    ConfigKey.SCR_REPOSITORY_CFG};
    

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * what every later call sees for that variant. NONE returns null, which callers must check. A
     * null cfgVariant makes the switch throw NullPointerException.
     */
    public static ConfigKey[] getFileNames(ConfigVariant cfgVariant){
        switch(cfgVariant){
            case RMI_SERVER:
                return RMI_KEYS;
            case CC:
                return CC_KEYS;
            case JCR:
                return SCR_KEYS;
            case NONE:
            default:
                return null;
        }
    }
    
}
