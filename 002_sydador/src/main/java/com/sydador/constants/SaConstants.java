package com.sydador.constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Class SaConstants is a file containing constants for Sydador system. The
 * base functionality must be supported by projects that want to use one of the
 * Sydador products.
 * </p>
 * 
 */
public final class SaConstants
{
	/**
	 * The class only holds constants and is never instantiated. The String and int fields are
	 * compile-time constants that the compiler copies into every class using them, so changing a
	 * value needs those classes rebuilt too. The list, map and array fields are read at run time.
	 */
	private SaConstants() {}
	

	/** General field indices for an Sydador date field */
	/** Year field index for an Sydador date field */
	public static final int DATE_YEAR = 0;
	/** Month field index for an Sydador date field */
	public static final int DATE_MONTH = 1;
	/** Day field index for an Sydador date field */
	public static final int DATE_DAY = 2;
	/** Hour field index for an Sydador date field */
	public static final int DATE_HOUR = 3;
	/** Minute field index for an Sydador date field */
	public static final int DATE_MINUTE = 4;
	/** Second field index for an Sydador date field */
	public static final int DATE_SECOND = 5;
	/** Millisecond field index for an Sydador date field */
	public static final int DATE_MSEC = 6;

	/** Max length od the DB free text field index tables in ORACLE DB */	
	public static final int ORACLE_TAB_NAME_MAX_LENGTH = 30;
	
	/** The Revision value for sysindexstate fields in Sydador */
	public static final int SYSINDEXSTATE_REVISION_VALUE = 55001;

	/** The maximum number of workflow search results */
	public static final int WORKFLOW_MAX_RESULT = 501;

	/** The precomposed Sydador field "XHDOC" */
	public static final String FIELD_XHDOC = "XHDOC";
	
	/** Sydador special field indices */
	/** The field where a framedocument is saved in the database */
	public static final String FIELD_HDOC = "$HDOC";
	/** The field where a framedocument is saved in the database */
	public static final String FIELD_MV_HDOC = "HDOC";
	
	/** The DB field where sydador saves JCR versions list */
	public static final String FIELD_SYSJCRVERSIONS = "SYSJCRVERSIONS";
	
	/** The DB field where the sydador folder level permissions are saved */
	public static final String FIELD_SYSACLUSERLIST = "SYSACLUSERLIST";
	
	/** The ServerName for a multivalue entry */
	public static final String FIELD_MV = "MULTIVAL";
	
	/**
	 * Also entered in lower case in SYSFIELDS, so changing this value changes that entry.
	 */
	public static final String FIELD_SYSBACKREF = "SYSBACKREF";
	
	/**
	 * Used in lower case in SYSFIELDS and also as a key in UPPERVSLOWER.
	 */
	public static final String FIELD_LINKID = "LINKID";

    /**
     * Also entered in lower case in SYSFIELDS.
     */
    public static final String FIELD_SYSINDEXSTATE = "SYSINDEXSTATE";

	/* community document stuff */
	/** The sydador/community specific document identifier (also database row id) */
	public static final String FIELD_PARENTID    = "ParentId";
	/** The sydador/community specific document identifier (also database row id) */
	public static final String FIELD_SYSROWID    = "SYSROWID";
	/** The sydador/community specific date and time of last modification  */
	public static final String FIELD_SYSTIMESTAMP= "SYSTIMESTAMP";
	/**
	 * SYSPAGES appears in both SYSFIELDS and UPPERVSLOWER; SYSORDERKEY below appears only in
	 * UPPERVSLOWER.
	 */
	public static final String FIELD_SYSPAGES    = "SYSPAGES";
	public static final String FIELD_SYSORDERKEY = "SYSORDERKEY";	

	/**
	 * Mixed case; SYSFIELDS holds it as "sysbinpropname".
	 */
	public static final String FIELD_SYSBINPROPNAME  = "SysBinPropName";
	
	/** The DB field where sydador saves JCR properties */
	public static final String FIELD_SYSDOCPROPERTIES = "SYSDOCPROPERTIES";

	/** The DB field where sydador saves Workflow Process states */
	public static final String FIELD_SYSDOCFLOWDATA	  = "SYSDOCFLOWDATA";


	public static final String DB_FIELD_JCRXNAME = "JCRXNAME";
	
	/** Sydador Prefix Constants */
	/** Prefix added to all JCR fields */
	public static final String PREFIX_JCR = "jcr:";
	/** Suffix for node database tables */
	public static final String NODES_SUFFIX = "_nodes";
	/** Suffix for workflow database tables */
	public static final String WORKFLOW_SUFFIX = "_workflow";
	/** The JCR representation of the FIELD_SYSPAGES attachment field */
	public static final String FIELD_WORKFLOW_ATTACHMENTS = "ATTACHMENTS";

	/** Pre-defined JCR field names */
	/** JCR representation of name */
	public static final String FIELD_JCR_NAME		   = PREFIX_JCR + "name";
	/** JCR representation of primaryType field */
	public static final String FIELD_JCR_PRIMARYTYPE   = PREFIX_JCR + "primaryType";
	/** JCR representation of mixinTypes */
	public static final String FIELD_JCR_MIXINTYPES    = PREFIX_JCR + "mixinTypes";
	/** JCR representation of a path */
	public static final String FIELD_JCR_PATH		   = PREFIX_JCR + "path";
	/** Special reference prefixes */
	public static final String MARK_JCR_PREDECESSORS   = PREFIX_JCR + "predecessors";
	public static final String MARK_JCR_SUCCESSORS     = PREFIX_JCR + "successors";
	public static final String MARK_JCR_BASEVERSION    = PREFIX_JCR + "baseVersion";
	public static final String MARK_JCR_ROOTVERSION    = PREFIX_JCR + "rootVersion";

	/** SYDADOR Prefix Constants are fields that are not part of the specified
	 * property and node names: */
	public static final String PREFIX_SA = "sa:";

	/** The fields that cannot be mapped to the JCR API (no namespace): */
	public static final String FIELD_DYN_PROP = PREFIX_SA + "properties";
	/**
	 * FIELD_DYN_PROP and FIELD_DYN_TYPE resolve to "sa:properties" and "sa:types"; PREFIX_SA
	 * already ends in the colon.
	 */
	public static final String FIELD_DYN_TYPE = PREFIX_SA + "types";

	/**
	 * Static initializers run in textual order, so this declaration must stay above the block that
	 * fills it.
	 */
	public static final List<String> SYSFIELDS = new ArrayList<String>();

	static {
		// Entries are stored lower-cased, so a name must be lower-cased the same way before
		// contains() can match it; "SYSROWID" is stored as "sysrowid". String.toLowerCase()
		// without a Locale follows the JVM default locale, so lookups should use the same call.
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_SYSROWID.toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_SYSTIMESTAMP.toLowerCase());
		// Literal names such as "SysDocTypes" have no constant of their own and are lower-cased
		// here like the rest.
		SYSFIELDS.add("SysDocTypes".toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_LINKID.toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_HDOC.toLowerCase());
		SYSFIELDS.add("SysAclList".toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_SYSACLUSERLIST.toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_SYSDOCFLOWDATA.toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_SYSINDEXSTATE.toLowerCase());
		SYSFIELDS.add("SysLoadImageFiles".toLowerCase());
		SYSFIELDS.add("SysLoadAppFiles".toLowerCase());
		SYSFIELDS.add("SysOutlinerData".toLowerCase());
		SYSFIELDS.add("SysModifyUser".toLowerCase());
		SYSFIELDS.add("SysDocState".toLowerCase());
		SYSFIELDS.add("SysQAStatus".toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_SYSBACKREF.toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_SYSBINPROPNAME.toLowerCase());
		SYSFIELDS.add(com.sydador.constants.SaConstants.FIELD_SYSPAGES.toLowerCase());
		SYSFIELDS.add("SYSSUBDOCUMENTID".toLowerCase());
	}

	/**
	 * Maps each field name in its declared spelling to its lower-case form, e.g. "ParentId" to
	 * "parentid" and "$HDOC" to "$hdoc". HashMap keys are case-sensitive, so a lookup must use the
	 * exact spelling of the constant; "PARENTID" finds nothing and get() returns null. It is
	 * declared above its static block for the same ordering reason as SYSFIELDS.
	 */
	public static final Map<String, String> UPPERVSLOWER = new HashMap<String, String>();

	static {
		UPPERVSLOWER.put(com.sydador.constants.SaConstants.FIELD_HDOC, com.sydador.constants.SaConstants.FIELD_HDOC.toLowerCase());
		UPPERVSLOWER.put(com.sydador.constants.SaConstants.FIELD_SYSPAGES, com.sydador.constants.SaConstants.FIELD_SYSPAGES.toLowerCase());
		UPPERVSLOWER.put(com.sydador.constants.SaConstants.FIELD_SYSDOCPROPERTIES, com.sydador.constants.SaConstants.FIELD_SYSDOCPROPERTIES.toLowerCase());
		UPPERVSLOWER.put(com.sydador.constants.SaConstants.FIELD_PARENTID, com.sydador.constants.SaConstants.FIELD_PARENTID.toLowerCase());
		UPPERVSLOWER.put(com.sydador.constants.SaConstants.FIELD_SYSROWID, com.sydador.constants.SaConstants.FIELD_SYSROWID.toLowerCase());
		UPPERVSLOWER.put(com.sydador.constants.SaConstants.FIELD_SYSORDERKEY, com.sydador.constants.SaConstants.FIELD_SYSORDERKEY.toLowerCase());
		UPPERVSLOWER.put(com.sydador.constants.SaConstants.FIELD_LINKID, com.sydador.constants.SaConstants.FIELD_LINKID.toLowerCase());
	}

	/** Sydador property names */
	/** Keys for the important properties of any connection: */
	public static final String PROP_LOADBALANCING_SERVERS = "loadbalancing.servers"; 
	public static final String PROP_LOADBALANCING_THRESHOLD = "loadbalancing.threshold";
	public static final String PROP_LOADBALANCING_ACTIVATED = "loadbalancing.activated";
	public static final String PROP_BROKERHOST    = "brokerhost"; 
	public static final String PROP_BROKERPORT    = "brokerport"; 
	public static final String PROP_DELIMITER_DEFAULT = ",";
	public static final String HOST_DELIMITER = ":";
	/**
	 * 1099 is the default port of the Java RMI registry.
	 */
	public static final int DEFAULT_BROKER_PORT = 1099;
	
	
	public static final String PROP_REPLYPORT     = "replyport";
	public static final String PROP_SERVER_DLL 	  = "serverdll";
	
	public static final String PROP_SERVER_TO     = "starttimeout";
	public static final String PROP_MANDANT       = "mandant";
	public static final String PROP_USER          = "user";
	public static final String PROP_CONFIG_FILE 	= "sydador.properties";	
	public static final String PROP_CONFIG_FILE_CLASSIC = "classicconnector.properties";
	public static final String PROP_CONFIG_LOG4J 	= "log4j.configuration";	
	
	public static final String RMI_SERVER_APPLICATION_NAME = "SaRMIServer";	
	public static final String RMI_SYSTEM_APPLICATION_NAME = "SaRMISystem";	
	public static final String RMI_REPLY_APPLICATION_NAME = "SaRMIReply";
	public static final String RMI_CONNECTOR_SERVER_NAME = "StdConnectorServer";		
	public static final String RMI_SYSCONNECTOR_NAME = "StdSysConnector";		
	public static final String RMI_STD_REPLY = "StdConnectorReply";
	public static final int RMI_TIMEOUT = 200;
	public static final long RMI_SCHEDULER_TIME = 100000;
	public static final int RMI_STOP_TIME = 1000;
	public static final int TOKEN_ALIVE = 10000;
	public static final int BUFFER_LEN = 200;
	public static final String PROP_STD_CONNECTOR_RMI_HOST = "stdconnectorrmihost";
	public static final String PROP_STD_CONNECTOR_RMI_PORT = "stdconnectorrmiport";

	/** Sydador property names */
	/** Prop for the completed custom config path */
	public static final String CONFIGPATH = "ConfigPath";
	/** Prop for the custom node file path */
	public static final String CUSTOM_NODE_FILEPATH = "CustomNodeFilePath";
	/** Prop for the buildin constraint file path */
	public static final String CONSTRAINT_FILEPATH = "BuildinConstraintFilePath";
	/** Filter Sysrecords from Core */
	public static final String FILTER_LARIX_EVENTS = "filterSCRCoreEvents";
	public static final String JCR_VERSION = "jcrversion";
	public static final String JCR_NEW_VERSION = "283";
	public static final String MAX_IDLETIME = "maxidletime";
	public static final String EVENT_USERTRANS = "UserTransaction";
	public static final String VIEW_PATH = "pathview_";
	public static final String EVENTS_MAPPING_MSSQL = "XEvents.hbm.xml";
	public static final String EVENTS_SESSION_CONFIG = "XEventsHibernate.cfg.xml";
	/** Retrieve text fields */
	public static final int FT_TEXT_RETR 	 = 0;
	/** Integer value field */
	public static final int FT_INTEGER   	 = 1;
	/** Double value field */
	public static final int FT_DOUBLE    	 = 2;
	/** String value field */
	public static final int FT_STRING    	 = 3;
	/** Date value field */
	public static final int FT_DATE      	 = 4;
	/** Time value field */
	public static final int FT_TIME      	 = 5;
	/** Boolean value field */
	public static final int FT_BOOLEAN   	 = 6;
	/** Counter value field */
	public static final int FT_COUNTER   	 = 7;
	/** Thumbnail value field */
	public static final int FT_THUMBNAIL 	 = 8;
	/** Key value field */
	public static final int FT_KEY       	 = 9;
	/** DateTime value field */
	public static final int FT_DATETIME  	 = 10;
	/** Binary value field */
	public static final int FT_BINARY    	 = 11;
	/** Currency value field */
	public static final int FT_CURRENCY  	 = 12;
	/** HijriDate value field */
	public static final int FT_HIJRIDATE  	 = 13;
	/** DocRepresentation value field */
	public static final int FT_DOCREPR  	 = 14;		
	/**
	 * These values must equal the numbers given to the SaFieldType constants of the same names,
	 * since getFromInt and toString use them as case labels.
	 */
	public static final int FT_UNI_TEXT      = 15;	
	public static final int FT_UNI_RET       = 16;	
	public static final int FT_JCR_NAME      = 17;
	public static final int FT_JCR_PATH      = 18;
	public static final int FT_JCR_REF       = 19;
	public static final int FT_JCR_URI       = 20;
	public static final int FT_JCR_WEAK_REF  = 21;
	public static final int FT_JCR_BACK_LINK = 22;
	public static final int FT_JCR_XML_RETR  = 23;
	/** Wrong Type */
	public static final int FT_WRONG_TYPE    = 24;
	
	/**
	 * Each constant carries the same number as the int FT_ constant of the same name. They are
	 * declared in ascending order, so getType() also equals ordinal(). A new type needs four
	 * matching edits: the int constant, the enum constant, a case in getFromInt and a case in
	 * toString.
	 */
	public enum SaFieldType
	{
		FT_TEXT_RETR(0),
		FT_INTEGER(1),
		FT_DOUBLE(2),
		FT_STRING(3),
		FT_DATE(4),
		FT_TIME(5),
		FT_BOOLEAN(6),
		FT_COUNTER(7),
		FT_THUMBNAIL(8),
		FT_KEY(9),
		FT_DATETIME(10),
		FT_BINARY(11),
		FT_CURRENCY(12),
		FT_HIJRIDATE(13),
		FT_DOCREPR(14),
		FT_UNI_TEXT(15),
		FT_UNI_RET(16),
		FT_JCR_NAME(17),
		FT_JCR_PATH(18),
		FT_JCR_REF(19),
		FT_JCR_URI(20),
		FT_JCR_WEAK_REF(21),
		FT_JCR_BACK_LINK(22),
		FT_JCR_XML_RETR(23),
		FT_WRONG_TYPE(24);

		/**
		 * Java type to internally save date from the access functions
		 */
		private final int type;

		/**
		 * Constructor of the enumeration constants
		 * 
		 * @param f
		 *            SA field type
		 */
		private SaFieldType(int f)
		{
			this.type = f;
		}

		/**
		 * Returns the integer value of the field type
		 * 
		 * @return int field type value
		 */
		public int getType()
		{
			return this.type;
		}

		/**
		 * Returns the SA field type corresponding to the given integer value
		 * 
		 * @param f
		 *            The field type as integer
		 * @return SA field type corresponding to f
		 * @throws NumberFormatException
		 *             for nonsense integer values
		 */
		public static SaFieldType getFromInt(int f) throws NumberFormatException
		{
			// Case labels are the int FT_ constants, which are compile-time constants, so each
			// label must stay a plain constant and return the enum constant carrying that same
			// number. Only 0 to 23 are mapped here. Every other value, negative ones included,
			// reaches the NumberFormatException below.
			switch (f)
			{
				case SaConstants.FT_TEXT_RETR:
					return FT_TEXT_RETR;

				case SaConstants.FT_INTEGER:
					return FT_INTEGER;

				case SaConstants.FT_DOUBLE:
					return FT_DOUBLE;

				case SaConstants.FT_STRING:
					return FT_STRING;

				case SaConstants.FT_DATE:
					return FT_DATE;

				case SaConstants.FT_TIME:
					return FT_TIME;

				case SaConstants.FT_BOOLEAN:
					return FT_BOOLEAN;

				case SaConstants.FT_COUNTER:
					return FT_COUNTER;

				case SaConstants.FT_THUMBNAIL:
					return FT_THUMBNAIL;

				case SaConstants.FT_KEY:
					return FT_KEY;
					
                case SaConstants.FT_DATETIME:
					return FT_DATETIME;
					
                case SaConstants.FT_BINARY:
                	return FT_BINARY;
                	
                case SaConstants.FT_CURRENCY:
                	return FT_CURRENCY;
                	
                case SaConstants.FT_HIJRIDATE:
                	return FT_HIJRIDATE;
                	
                case SaConstants.FT_DOCREPR:
                	return FT_DOCREPR;
                	
                case SaConstants.FT_UNI_TEXT:
                	return FT_UNI_TEXT;
                	
                case SaConstants.FT_UNI_RET:
                	return FT_UNI_RET;
                	
                case SaConstants.FT_JCR_NAME:
                	return FT_JCR_NAME;
                	
                case SaConstants.FT_JCR_PATH:
                	return FT_JCR_PATH;
                	
                case SaConstants.FT_JCR_REF:
                	return FT_JCR_REF;
                	
                case SaConstants.FT_JCR_URI:
                	return FT_JCR_URI;
                	
                case SaConstants.FT_JCR_WEAK_REF:
                	return FT_JCR_WEAK_REF;
                	
                case SaConstants.FT_JCR_BACK_LINK:
                	return FT_JCR_BACK_LINK;
                	
                case SaConstants.FT_JCR_XML_RETR:
                	return FT_JCR_XML_RETR;

				default:
					throw new NumberFormatException("Type " + f
							+ " not supported.");
			}
		}

		/**
		 * Returns a string representation of this Field-Type
		 * 
		 * @return the string representation
		 */
		public String toString()
		{
			// The switch is on the stored int, not on this, so the text follows the number given
			// to the constructor rather than the constant's name. A value without a case, such as
			// 24 for FT_WRONG_TYPE, falls to "wrong fields". Because toString is overridden,
			// Enum.valueOf(toString()) does not round-trip; use name() for that.
			switch (this.type)
			{
				case SaConstants.FT_TEXT_RETR:
					return "Text-Retrieval fields";

				case SaConstants.FT_INTEGER:
					return "integer fields";

				case SaConstants.FT_DOUBLE:
					return "double fields";

				case SaConstants.FT_STRING:
					return "string fields";

				case SaConstants.FT_DATE:
					return "date fields";

				case SaConstants.FT_TIME:
					return "time fields";

				case SaConstants.FT_BOOLEAN:
					return "boolean fields";

				case SaConstants.FT_COUNTER:
					return "counter fields";

				case SaConstants.FT_THUMBNAIL:
					return "thumbnail fields";

				case SaConstants.FT_KEY:
					return "key fields";
					
                case SaConstants.FT_DATETIME:
					return "datetime fields";
					
                case SaConstants.FT_BINARY:
                	return "binary fields";
                	
                case SaConstants.FT_CURRENCY:
                	return "currency fields";
                	
                case SaConstants.FT_HIJRIDATE:
                	return "hijri date fields";
                	
                case SaConstants.FT_DOCREPR:
                	return "document representation fields";
                	
                case SaConstants.FT_UNI_TEXT:
                	return "unicode text";
                	
                case SaConstants.FT_UNI_RET:
                	return "unicode retrieval";
                	
                case SaConstants.FT_JCR_NAME:
                	return "JCR name";
                	
                case SaConstants.FT_JCR_PATH:
                	return "JCR path";
                	
                case SaConstants.FT_JCR_REF:
                	return "JCR reference";
                	
                case SaConstants.FT_JCR_URI:
                	return "JCR URI";
                	
                case SaConstants.FT_JCR_WEAK_REF:
                	return "JCR weak reference";
                	
                case SaConstants.FT_JCR_BACK_LINK:
                	return "node's back links";
                	
                 	
                case SaConstants.FT_JCR_XML_RETR:
                	return "XML retrieval";
                	
				default:
					return "wrong fields";
			}
		}
	}
	
	/**
	 * Holds boxed copies of FT_ values, which suits Arrays.asList(...).contains(Integer) checks.
	 * The elements are not sorted, so Arrays.binarySearch would need a sorted copy.
	 */
	public static final Integer[] FT_NO_DB_FIELDS = {FT_BINARY,FT_DOCREPR,FT_JCR_XML_RETR,FT_KEY,FT_TEXT_RETR, FT_UNI_RET};
		
	/** Sell definition for a permission value */
	public static final int ACC_READ         	= 1;
	/**
	 * Each ACC_ value is a distinct power of two, so rights combine with | and are tested with &.
	 * Read plus write is 1 | 2 = 3, and all rights from ACC_READ to ACC_SAVEBLACKMARKERS together
	 * give 2047. ACC_WRONG_TYPE takes the next bit, 2048, so it never overlaps a valid
	 * combination.
	 */
	public static final int ACC_WRITE        	= 2;
	public static final int ACC_DELETE       	= 4;
	public static final int ACC_PERMISSIONS   	= 8;
	public static final int ACC_VISIBLE       	= 16;
	public static final int ACC_ANNOTATE      	= 32;
	public static final int ACC_INDEX         	= 64;
	public static final int ACC_EXPANDINDEX   	= 128;
	public static final int ACC_MODIFYDOC     	= 256;
	public static final int ACC_BLACKMARKER     = 512;
	public static final int ACC_SAVEBLACKMARKERS	= 1024;
	public static final int ACC_WRONG_TYPE   	= 2048;
	
	// Any mandant
    public static final int ANY_MANDANT		= 4 << 26;	//0x10000000;
    
	/** DBType defined by a tag or value in the DBTYPE field for the connection 
	 * to a certain DataBase System */
	public static final String MSSQL = "MSSQL";
	public static final String ORACLE = "ORACLE";
	public static final String DB2 = "DB2";
	public static final String MYSQL = "MYSQL";
	
	/** DBTimeout in seconds for the connection to the database */	
	public static final int DB_CP_REAPER_TIME = 300;

	/** DBDriver field in sydador.ini plug the db driver in*/	
	public static final String DB_DRIVER = "dbdriver";
	/** DB Type - WARNING: not strange name! IS used to Switch between MSSQL and 
	 * Oracle  */	
	public static final String DB_TYPE		 	= "dbtype";
	/** DBPoolUser field name in sydador.ini */	
	public static final String DB_POOL_USER 	= "dbpooluser";
	/** DB Password field in sydador.ini  */	
	public static final String DB_POOL_PASS 	= "dbpoolpass";
	/** DB Schema field in sydador.ini  */	
	public static final String DB_SCHEMA       	= "schema";
	/** DB JNDI URL field in sydador.ini  */	
	public static final String DB_POOL_URL 	 	= "dbpoolurl";	
	/** DB Pool Size field in sydador.ini */	
	public static final String DB_POOL_SIZE 	= "dbpoolsize";	
	/** DB Timeout field in sydador.ini  */	
	public static final String DB_POOL_TIMEOUT 	= "dbpooltimeout";
	/** DB Isolation level for the connections (COMMITED READ, REPEATABLE READ...) */
	public static final String DB_ISOLATION_LEVEL = "dbisolationlevel";	
	/** DB name for Events table  */
	public static final String DB_EVENT_TABLE = "xevents";	
	/** DB name for Event field  */
	public static final String DB_EVENT_FIELD = "xevent";
	/** DBCreate Event type - used for Core callbacks  */
	public static final int EVENT_TYPE_CREATE = 3;	
	/** DBUpdate Event type - used for Core callbacks  */
	public static final int EVENT_TYPE_UPDATE = 4;	
	/** DBDelete Event type - used for Core callbacks  */
	public static final int EVENT_TYPE_DELETE = 5;	
	/** Transaction finished Event type - used for Core callbacks  */
	public static final int EVENT_CALLBACK_TRANSACTION_FINISHED = 0;	
	/** Properties changed Event type - used for Core callbacks  */
	public static final int EVENT_CALLBACK_PROPERTIES_CHANGED = 1;	
	/** Corresponding Section to SCRCore */
	public static final String SECTION_LARIX = "ApplicationServer";
	/** Default Binary suffix */
	public static final String BINARY_FILE_EXT	= ".bin";
	/** Default Binary suffix */
	public static final String BINARY_PROPERTYNAME_SUFFIX1	= "[";
	/** Default Binary suffix */
	public static final String BINARY_PROPERTYNAME_SUFFIX2	= "]";	
	public static final String DB_WS_TABLE = "workspacetable";
	public static final String WS_FIELD_NAME = "Name";
	public static final String WS_FIELD_ROOT = "RootId";	
	public static final String DB_NODE_TABLE = "nodetable";
	public static final String DEFAULT_WS_NAME = "default";
	public static final String CONTENT_NAME = "data";
	public static final String CONFIG_CONTENTTYPE = "multicontent";
	public static final String CONFIG_USER_TIMEOUT = "user_timeout";
	/** Variables for LDAP */
	/**  Determines wether LDAP usage is enabled or not */
	public static final String LDAP_ENABLED = "ldap_enabled";
	/** The factory class for LDAP Access */
	public static final String LDAP_FACTORY_CLASS = "ldap_factory";
	/** URL to LDAP Server */
	public static final String LDAP_PROVIDER_URL = "ldap_provider_url";
	/** DomainName */
	public static final String LDAP_DOMAIN = "ldap_domain";
	/* Prefix for LDAP path to user account */
	public static final String LDAP_USER_PREFIX = "ldap_userpath";
	/* Name for LDAP prefix */
	public static final String LDAP_NAME_PREFIX = "ldap_nameprefix";
	
	/**Guestaccess on DBSIde */
	public static final String SA_GUEST_USER = "guestuser";
	public static final String SA_GUEST_PASS = "guestpass";
	public static final String SA_GUEST_MAND = "guestmand";
	
	public static final int SA_USER_INDEX    =   1;
	public static final int SA_USER_QUERY    =   2;			
	public static final int SA_USER_ADMIN	=	3;

	/**Deletemode on Application Server*/
	public static final int JNI_DELETECONTENT_MODE_DBSIMPLE = 0;
	public static final int JNI_DELETECONTENT_MODE_DBCOMPLETE = 1;
	public static final int JNI_DELETECONTENT_MODE_PURGEDOCUMENT = 2;
	public static final String DELETEMODE = "deletemode";
	
	    /** Locks: */
	public static final int LOCKING_LOCKTYPE_DEFAULT       = 0;
	/**
	 * Lock types are 0, 1 and 2, all below 8, so LOCKING_LOCKISDEEP can be OR'ed onto a type
	 * without clashing. A deep JSR lock is 1 | 8 = 9, and 9 & 7 gives the type 1 back.
	 */
	public static final int LOCKING_LOCKTYPE_JSRLOCK       = 1;
	public static final int LOCKING_LOCKTYPE_JSRCHECKOUT   = 2;
    /**
     * The XML-Generator will write this bit, if the lock always descends to all children.
     */
    public static final int LOCKING_LOCKISDEEP             = 8;

	/**
     * Property that maps node properties to updatable fields.
     */
    public static final String DDC_VIRTUAL   = "VIRTUAL";

    /**
     * Property that maps node properties to a Sydador image file.
     */
    public static final String DDC_DYNAMIC   = "DYNAMIC";

    /**
     * Process-Type property name
     */
    public static final String DDC_WORKFLOW   = "xdfdocvector";
    
	/**
	 *  Field that is the named access control bit.
	 */
    public static final String ISCHECKEDOUT_PROPERTYNAME 		= "ISCHECKEDOUT";
    
    /**
	 *  Field that is the named locktoken property
	 */
    public static final String LOCKTOKEN_PROPERTYNAME 	    = "LOCKTOKEN";
    
    /**
	 *  Field that is the named locktype property
	 */
    public static final String LOCKTYPE_PROPERTYNAME 	    = "LOCKTYPE";

    /**
	 *  Field that is the named lockuser property
	 */
    public static final String LOCKUSER_PROPERTYNAME 	    = "LOCKUSER";
	
    /**
	 *  Field that is the named lockowner property
	 */
    public static final String FIELD_LOCKUSER 	    		= "lockOwner";

    /**
	 *  Field that is the lockisdeep property
	 */
    public static final String FIELD_LOCKISDEEP    		    = "lockIsDeep";
    
    /**
     * JCR representation of the checked-out state.
     */
    public static final String FIELD_ISCHECKEDOUT            = PREFIX_JCR + "isCheckedOut";
 
    /**
     * 32768 is 32 * 1024, i.e. 2^15.
     */
    public static final int JNI_BUFFER_SIZE          =   32768;
    
    /**
     * BufferSize for CSharp Webservice
     */
    public final static int CSHARP_WEBSERVICE_BUFFER_SIZE = 8*1024;
    
	/** CommitModes for SaveNode in Interface */
    public final static int SAVENODE_COMMITMODE_MEMORY = 1;
    /**
     * Commit modes are sequential values from 1 to 4, not bit flags. 3 is a mode of its own, not
     * MEMORY combined with DISK.
     */
    public final static int SAVENODE_COMMITMODE_DISK   = 2;
    public final static int SAVENODE_COMMITMODE_MEDIUM = 3;
    public final static int SAVENODE_COMMITMODE_MEDIUMVERIFIED = 4;
    
    public final static String COMMITMODE = "commitmode";
    
    public static enum IniKind
	{
		INI_USER, INI_SYSTEM, INI_MACHINE
	}

	/**
	 * SPECIALCHARS and REPLACECHARS are parallel arrays: an entry pairs with the entry at the same
	 * index in the other array, so both must keep the same length and order. Only the single quote
	 * changes, doubled as in an SQL string literal, so it's becomes it''s. The other two entries
	 * map to themselves.
	 */
	public static final String[]   SPECIALCHARS = { "'",  "\"", "\\" };
	public static final String[] REPLACECHARS   = { "''", "\"", "\\" };
	
	/* 
	 ***********************************************************************************
	 *                            ENVIRONMENT                                          *
	 ***********************************************************************************
	 */
	
	// Property RessourcenName
	public static final String PROP_RESOURCE 		= "resources/repository.properties";
	
	public static final String CONFIG_FILE = "scr-config.xml";
	
	public static final int ASCENDS = 1;
	public static final int DESCENDS = 2;
	/**
	 * Equals 1 | 2 = 3, so a test with & against either ASCENDS or DESCENDS succeeds for it.
	 */
	public static final int ASCENDSDESCENDS = ASCENDS | DESCENDS;
	
	//xpath ascend and descend solution	
	public static final String XPATH_DESC = "/xpathdescends";
	public static final String XPATH_DESC_URI = "{}xpathdescends";
	public static final String XPATH_ASC = "/xpathascends";
	public static final String XPATH_ASC_URI = "{}xpathascends";
	
	public static final String NUMBER_FO = "NumberFO";
	public static final String FO_HOSTS = "Broker.Backup.";
	public static final String MAIN_HOST = "Broker";
	
	/*
	 ***********************************************************************************
	 *                               	DATE-FORMAT                                    *
	 ***********************************************************************************
	 */
	
	public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_FORMAT     = "yyyy-MM-dd";
	/**
	 * yy keeps only two year digits. When parsing, SimpleDateFormat places such a year within a
	 * window around the current date.
	 */
	public static final String HIJRI_FORMAT    = "ddMMyy";
	public static final String TIME_FORMAT     = "HH:mm:ss";
	/**
	 * With java.text.SimpleDateFormat, S counts milliseconds, not a fraction of a second, and SSSS
	 * pads them to four digits: 5 ms prints as 0005 and 123 ms as 0123.
	 */
	public static final String SPECIAL_DATEFORMAT = "yyyy-MM-dd HH:mm:ss.SSSS";
	
	/*
	 ***********************************************************************************
	 *                             SYSTEM FOLDER									   *
	 ***********************************************************************************
	 */
	
	public static final String XREVISE = "XREVISE";
	public static final String XEVENTS = "XEVENTS";
	public static final String WORKSPACES = "WORKSPACES";
	public static final String XLOCKS = "XLOCKS";
	
	/*
	 ***********************************************************************************
	 *                                    LOGDIRECTION                                 *
	 ***********************************************************************************
	 */
	public static final String LOGDIRECTION = "logdirection";
	/**
	 * Each *_STR value pairs with the int of the same stem. The ints 0, 1 and 2 equal the ordinals
	 * of the LOG_DIRECTION constants in declaration order, so reordering that enum breaks the
	 * match.
	 */
	public static final String LOGDIRECTION_NONE_STR = "NONE";
	public static final int LOGDIRECTION_NONE = 0;
	public static final String LOGDIRECTION_BACKEND_STR = "BACKEND";
	public static final int LOGDIRECTION_BACKEND = 1;
	public static final String LOGDIRECTION_JAVA_STR = "JAVA";
	public static final int LOGDIRECTION_JAVA = 2;
	
	public enum LOG_DIRECTION
	{
		LOGDIRECTION_NONE, LOGDIRECTION_BACKEND, LOGDIRECTION_JAVA
	}
	
	/*
	 ***********************************************************************************
	 *                                    LOGGING                                      *
	 ***********************************************************************************
	 */
	public static final int LOG_EMERGENCY = 0;
	/**
	 * Lower numbers are more severe. 0 to 5 follow the syslog severity order, and LOG_NONE is the
	 * highest value, 9.
	 */
	public static final int LOG_ALERT = 1;
	public static final int LOG_CRITICAL = 2;
	public static final int LOG_ERROR = 3;
	public static final int LOG_WARNING = 4;
	public static final int LOG_NOTICE = 5;
	public static final int LOG_DIAG = 6;
	public static final int LOG_CALLTRACE = 7;
	public static final int LOG_TRACE = 8;
	public static final int LOG_NONE = 9;
	
	/*
	 ***********************************************************************************
	 *                              	Configuration-Files                            *
	 ***********************************************************************************
	 */
	public static final String CONFIG_DIR = "sydador.config";
	public static final String HIBERNATE_CONFIG = "hibernate.cfg.xml";
	public static final String HIBERNATE_TEMPLATE = "Template.hbm.xml";
	public static final String NAMED_QUERIES_TEMPLATE = "hibernateNamedQueries.properties";
	public static final String HIBERNATE_SQL = "HibernateSQL.hbm.xml";
	public static final String HIBERNATE_DTD = "hibernate-mapping-3.0.dtd";
	public static final String ENTITY_NAME = "$type$";
	public static final String MSSQL_MAKE_LIST_FUNCTION = "MSSQL_FunctionTemplateMakeList.sql";
	public static final String MSSQL_TEMPLATE_GETPATH = "MSSQL_FuntionTemplateGetpath.sql";
	public static final String ORACLE_TEMPLATE_GETPATH = "ORACLE_FuntionTemplateGetpath.sql";
	public static final String MSSQL_TEMPLATE_GET_DYNAMIC_PROPERTIES = "MSSQL_FunctionTemplateGetDynamicProperties.sql";
	
	// number to set max user count
	public static final int USER_COUNT = 1000;
	
	public static final String JCRPATH = "jcrpath";
	public static final String TEMPLATE_CREATEVIEW_JCRPATH = "_CreateViewJcrPathTemplate.sql";

	// number to set max event count
	public static final int EVENT_COUNT = 1000;
	
	// event filter flags
	public static final int EVENT_FILTER_FLAG_OR = 1;
	/**
	 * Filter flags are powers of two and may be combined: OR with NOCASE gives 1 | 8 = 9.
	 * EVENT_FILTER_FLAG_WRONG takes the next bit, 16.
	 */
	public static final int EVENT_FILTER_FLAG_NOT = 2;
	public static final int EVENT_FILTER_FLAG_TRIM = 4;
	public static final int EVENT_FILTER_FLAG_NOCASE = 8;
	public static final int EVENT_FILTER_FLAG_WRONG = 16;

	public enum SaQueryStrategy
	{
		PATH_QUERY, SYSROWID_QUERY, HDOC_QUERY;
	}

	
	/*
	 ***********************************************************************************
	 *                              Configuration-Props                                *
	 ***********************************************************************************
	 */
	public static final String FIELD_SYSREVDATETIME = "SYSREVDATETIME";
	public static final String FIELD_SYSREVCOMMENT = "SYSREVCOMMENT";
	public static final String FIELD_SYSREVREASON = "SYSREVREASON";
	public static final String FIELD_SYSREVVERSION = "SYSREVVERSION";
	
	public static final String CFG_SYDADOR_USER = "Sydador.user";
	public static final String CFG_SYDADOR_MANDANT = "Sydador.mandant";
	public static final String CFG_SECURITY_LOGIN_MODUL = "Security.LoginModule.class";
	public static final String CFG_IMPERSONATE = "impersonate";	
	
	public static final String CFG_JMS_CONFIG_FILE = "Sydador.JMSConfigFilePath";
	public static final String CFG_CUSTOM_NT_FILE = "Sydador.CustomNodeFilePath";
	public static final String CFG_BUILDIN_CONSTR_FILE = "Sydador.BuildinConstraintFilePath";
	public static final String CFG_DESCRIPTOR_KEY_FILE = "Sydador.DescriptorKeyFilePath";
	public static final String CFG_NAMESPACE_REGISTRY_FILE = "Sydador.NsRegFilePath";
	public static final String CFG_LOG4J_FILE = "Sydador.Log4jFilePath";
	/**
	 * CFG_BROKERPORT, CFG_BROKERHOST, CFG_REPLYPORT, CFG_MAXIDLETIME and CFG_VERSION are
	 * "Sydador." followed by the values of PROP_BROKERPORT, PROP_BROKERHOST, PROP_REPLYPORT,
	 * MAX_IDLETIME and JCR_VERSION. Renaming one side alone breaks that correspondence.
	 */
	public static final String CFG_BROKERPORT = "Sydador.brokerport";
	public static final String CFG_BROKERHOST = "Sydador.brokerhost";
	public static final String CFG_REPLYPORT = "Sydador.replyport";
	/**
	 * "workspacetable" also equals DB_WS_TABLE, and CFG_DIR_PATH, CFG_CUSTOM_NT_FILE and
	 * CFG_BUILDIN_CONSTR_FILE below are "Sydador." plus CONFIGPATH, CUSTOM_NODE_FILEPATH and
	 * CONSTRAINT_FILEPATH.
	 */
	public static final String CFG_WORKSPACETABLE = "Sydador.workspacetable";
	public static final String CFG_MAXIDLETIME = "Sydador.maxidletime";
	public static final String CFG_VERSION = "Sydador.jcrversion";
	public static final String CFG_ENCODING = "Sydador.param.encoding";
	public static final String CFG_SNMP_ENABLED = "Sydador.param.snmpEnabled";
	public static final String CFG_CQ_ENABLED = "Sydador.param.cqEnabled";
	public static final String CFG_DIR_PATH = "Sydador.ConfigPath";
	public static final String CFG_LDAP_ENABLED = "Sydador.param.ldapEnabled";
	public static final String CFG_SNMP_VIEW_ONLY = "Sydador.param.snmpViewOnly";
	public static final String CFG_DEFAULT_WORKSPACE = "Workspaces.defaultWorkspace";
	public static final String CFG_SECURITY_APPL = "Security.appName";
	public static final String CFG_USERCACHE_ISSTATEFUL = "Sydador.param.userCacheIsStateful";
	
	public static final String CFG_CACHE_MAXSIZE = "Sydador.param.cacheMaxSize";
	public static final int CFG_CACHE_MAXSIZE_DEFAULT = 1000;
	
	
	/*
	 ***********************************************************************************
	 *                                   JMS-Properties                                *
	 ***********************************************************************************
	 */

	public static final String MAX_THREADS_KEY = "maxthreads";
	public static final int MAX_THREADS = 300;

	/**
	 * JCR_PREFIX is "jcr" without the colon, unlike PREFIX_JCR ("jcr:"). The two are not
	 * interchangeable when building property names.
	 */
	public static final String JCR_PREFIX = "jcr";
	public static final String FIELD_JCRXPRIMARYTYPE = "JCRXPRIMARYTYPE";
}
