/*
 * Holds the constants shared across the repository code: field and column names, integer
 * field-type codes, ACL bit masks, configuration keys, template file names, date patterns and log
 * levels. Nearly all members are compile-time constant strings and ints, which the compiler copies
 * into every class that uses them, so changing a value needs those classes rebuilt. The charset,
 * the filename pattern, the four buffer sizes and the two collections are instead computed when
 * the class initializes. The static block fills SYSFIELDS and UPPERVSLOWER through SaStringHelper.
 * The nested SaFieldType enum ties each integer field-type code to a label and parses string
 * values with the date and time patterns declared here.
 */
package com.sydador.constants;

import com.sydador.util.SaStringHelper;

import java.nio.charset.Charset;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Declared final with a private constructor, so it can be neither instantiated nor subclassed and
 * serves only as a holder of static members reached through the class name.
 */
public final class SaConstants {

  private SaConstants() {}

  /* RESERVED CHARACTER ****************************************************************************************************/
	public static final Pattern ILLEGAL_FILENAME_CHARACTERS = Pattern.compile("[\\/:*?\"<>|]");
	public static final String DEFAULT_ENCODING = "UTF-8";
	
	/**
	 * Resolved during class initialization from DEFAULT_ENCODING just above. Charset.forName
	 * throws for an unknown name, which would abort loading of the whole class. UTF-8 is one of
	 * the charsets every Java platform must support.
	 */
	public static final Charset DEFAULT_CHARSET = Charset.forName(DEFAULT_ENCODING);

	/* PAGE POSITION CONSTANTS *******************************************************************************************************************/
	public static final int CONTENT_POSITION_APPEND = 0;
	/**
	 * With CONTENT_POSITION_APPEND the three markers are 0, -1 and -2, all non-positive, so they
	 * stay distinct from one another and from any positive number.
	 */
	public static final int CONTENT_POSITION_REPLACE = -1;
	public static final int CONTENT_POSITION_CLEAR = -2;
	/* DATE ORDER *******************************************************************************************************************/
	public static final int DATE_YEAR = 0;
	public static final int DATE_MONTH = 1;
	public static final int DATE_DAY = 2;
	/**
	 * The time parts continue after the three date parts: DATE_HOUR = 0 + 3 = 3, DATE_MINUTE = 1 +
	 * 3 = 4, DATE_SECOND = 2 + 3 = 5 and DATE_MSEC = 3 + 3 = 6. Together they give seven
	 * consecutive indexes from 0 to 6, and changing a date index shifts its derived time index
	 * with it.
	 */
	public static final int DATE_HOUR = DATE_YEAR + 3;
	public static final int DATE_MINUTE = DATE_MONTH + 3;
	public static final int DATE_SECOND = DATE_DAY + 3;
	public static final int DATE_MSEC = DATE_HOUR + 3;

	/* ORACLE CONFIGS *******************************************************************************************************************/
	public static final int ORACLE_TAB_NAME_MAX_LENGTH = 30;

	/* CONSTANTS *******************************************************************************************************************/
	public static final int SYSINDEXSTATE_REVISION_VALUE = 55001;
	public static final int SYSINDEXSTATE_DELETED_VALUE = 65002;
	public static final int SYSINDEXSTATE_DELETED_REVISION_VALUE = 65004;

	/**
	 * Evaluates to 501; the sum is folded at compile time, so it is still a constant that callers
	 * inline.
	 */
	public static final int WORKFLOW_MAX_RESULT = 500 + 1;

	
	/* SPECIAL FIELD NAMES ***********************************************************************************************/
	public static final String FIELD_XHDOC = "XHDOC";
	/**
	 * Three related spellings sit together: XHDOC, $HDOC with a leading dollar sign, and HDOC
	 * without it. Only the $HDOC form is entered into SYSFIELDS and UPPERVSLOWER by the static
	 * block, so checks against those collections must start from that spelling.
	 */
	public static final String FIELD_HDOC = "$HDOC";
	public static final String FIELD_MV_HDOC = "HDOC";
	public static final String FIELD_SYSJCRVERSIONS = "SYSJCRVERSIONS";

	public static final String FIELD_SYSACLUSERLIST = "SYSACLUSERLIST";

	public static final String FIELD_MV = "MULTIVAL";
	public static final String FIELD_SYSBACKREF = "SYSBACKREF";
	public static final String FIELD_LINKID = "LINKID";
	public static final String FIELD_SYSINDEXSTATE = "SYSINDEXSTATE";
	/**
	 * Mixed case, unlike most field names here. UPPERVSLOWER uses this exact spelling as its key,
	 * and HashMap keys match case-sensitively, so looking up PARENTID finds nothing.
	 */
	public static final String FIELD_PARENTID = "ParentId";
	public static final String FIELD_SYSROWID = "SYSROWID";
	public static final String FIELD_SYSTIMESTAMP = "SYSTIMESTAMP";
	public static final String FIELD_SYSPAGES = "SYSPAGES";
	public static final String FIELD_SYSORDERKEY = "SYSORDERKEY";
	public static final String FIELD_SYSOUTLINERDATA = "SYSOUTLINERDATA";
	public static final String FIELD_SYSBINPROPNAME = "SysBinPropName";
	public static final String FIELD_SYSDOCPROPERTIES = "SYSDOCPROPERTIES";
	public static final String FIELD_SYSDOCUMENTDESCRIPTION = "SYSDOCUMENTDESCRIPTION";
	public static final String FIELD_SYSCONTENT= "SYSCONTENT";
	public static final String FIELD_SYSINDEXCONTENT = "SYSINDEXCONTENT";
	public static final String FIELD_SYSRETENTIONTIME = "SYSRETENTIONTIME";
	public static final String FIELD_SYSLITIGATIONHOLD = "SYSLITIGATIONHOLD";
	public static final String FIELD_SYSLCMSTAGE = "SYSLCMSTAGE";
	public static final String FIELD_XXSYSDOCPROPERTIES = "XXSYSDOCPROPERTIES";
	public static final String FIELD_SYSDOCFLOWDATA = "SYSDOCFLOWDATA";
	public static final String FIELD_SYSCONTENTHASH = "SYSCONTENTHASH";
	public static final String FIELD_SYSCLIENT = "SYSCLIENT";
	public static final String FIELD_SYSCUSTOMICON = "SYSCUSTOMICON";
	public static final String FIELD_SYSCUSTOMICONNAME = "SYSCUSTOMICONNAME";
	
	public static final String DB_FIELD_JCRXNAME = "JCRXNAME";
	public static final String DB_FIELD_JCRXMIXINTYPES = "JCRXMIXINTYPES";
	
	public static final String PREFIX_JCR = "jcr:";
	public static final String NODES_SUFFIX = "_nodes";
	
	public static final String WORKFLOW_SUFFIX = "_workflow";
	public static final String FIELD_WORKFLOW_ATTACHMENTS = "ATTACHMENTS";
	
	public static final String ACL_DELIMITER = ";";
	public static final String WF_USERNAME_DELIMITER = ";";

	/**
	 * Equals PREFIX_JCR followed by name, but it is written out as a literal, so changing
	 * PREFIX_JCR changes neither this name nor the other jcr: names below.
	 */
	public static final String FIELD_JCR_NAME = "jcr:name";
	public static final String FIELD_JCR_PRIMARYTYPE = "jcr:primaryType";
	public static final String FIELD_JCR_MIXINTYPES = "jcr:mixinTypes";
	public static final String FIELD_JCR_PATH = "jcr:path";
	public static final String FIELD_JCR_EFF_SECURITY = "SECLIST";
	public static final String MARK_JCR_PREDECESSORS = "jcr:predecessors";
	public static final String MARK_JCR_SUCCESSORS = "jcr:successors";
	public static final String MARK_JCR_BASEVERSION = "jcr:baseVersion";
	public static final String MARK_JCR_ROOTVERSION = "jcr:rootVersion";

	public static final String PREFIX_SA = "sa:";
	/**
	 * Concatenating two constants still yields a compile-time constant, here sa:properties, and
	 * sa:types on the next line.
	 */
	public static final String FIELD_DYN_PROP = PREFIX_SA + "properties";
	public static final String FIELD_DYN_TYPE = PREFIX_SA + "types";

  public static final String FIELD_SYSFILEICON = "SYSFILEICON";

	public static final String FIELD_SYSDOCTYPES = "SYSDOCTYPES";
  public static final String FIELD_SYSFILENAMES = "SYSFILENAMES";
	
	/**
	 * Only the static block at the end of the class fills this list, with names as returned by
	 * SaStringHelper.toLowerCaseUnicode. The final modifier fixes the reference only: the
	 * ArrayList stays modifiable, and being a List it keeps a repeated entry instead of rejecting
	 * it.
	 */
	public static final List<String> SYSFIELDS = new ArrayList<String>();
	/**
	 * Maps a field name in its declared spelling to the helper's converted form, and is filled in
	 * the static block. The HashMap stays modifiable despite final.
	 */
	public static final Map<String, String> UPPERVSLOWER = new HashMap<String, String>();

	//Sydador FT (field type) constants
	public enum SaFieldType	{
	  /**
	   * The constants are listed in code order, so each one's ordinal() equals its getType(), from
	   * 0 for FT_TEXT_RETR to 24 for FT_WRONG_TYPE. The int FT_ constants further down repeat the
	   * same codes. getFromInt, toString and toType switch on the raw numbers, so inserting or
	   * reordering entries breaks these correspondences.
	   */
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
	   * The numeric code passed to the constructor; toString and toType both switch on it, not on
	   * the constant itself.
	   */
	  private final int type;
	  
	  private SaFieldType(int fieldType) {
	    this.type = fieldType;
	  }
	  
	  public int getType()  {
	    return this.type;
	  }
	  
	  /**
	   * Maps a code back to its constant through an explicit switch, so the result does not depend
	   * on declaration order. Codes 0 to 23 succeed, while 24, negative numbers and larger values
	   * fall to the default branch. Example: getFromInt(10) returns FT_DATETIME.
	   */
	  public static SaFieldType getFromInt(int fieldType) {
      switch (fieldType) {
      case 0:
        return FT_TEXT_RETR;
      case 1:
        return FT_INTEGER;
      case 2:
        return FT_DOUBLE;
      case 3:
        return FT_STRING;
      case 4:
        return FT_DATE;  
      case 5:
        return FT_TIME;  
      case 6:
        return FT_BOOLEAN;  
      case 7:
        return FT_COUNTER;  
      case 8:
        return FT_THUMBNAIL;  
      case 9:
        return FT_KEY;  
      case 10:
        return FT_DATETIME;  
      case 11:
        return FT_BINARY;  
      case 12:
        return FT_CURRENCY;  
      case 13:
        return FT_HIJRIDATE;  
      case 14:
        return FT_DOCREPR;  
      case 15:
        return FT_UNI_TEXT;  
      case 16:
        return FT_UNI_RET;  
      case 17:
        return FT_JCR_NAME;  
      case 18:
        return FT_JCR_PATH;  
      case 19:
        return FT_JCR_REF;  
      case 20:
        return FT_JCR_URI;  
      case 21:
        return FT_JCR_WEAK_REF;  
      case 22:
        return FT_JCR_BACK_LINK;  
      case 23:
        return FT_JCR_XML_RETR;  
      // Thrown for every code without a case, including 24, so FT_WRONG_TYPE is never returned by
      // this method.
      default:
         throw new NumberFormatException("Type " + fieldType + " not supported.");         
      }     
    }
	    
    /**
     * Gives a readable label per code, and wrong fields for FT_WRONG_TYPE. Because this overrides
     * Enum.toString, concatenating a constant into a string yields the label, while name() still
     * gives the identifier such as FT_DATE.
     */
    @Override
	  public String toString() {
      switch (this.type) {
      case 0:
        return "Text-Retrieval fields";
      case 1:
        return "integer fields";
      case 2:
        return "double fields";
      case 3:
        return "string fields";
      case 4:
        return "date fields";  
      case 5:
        return "time fields";  
      case 6:
        return "boolean fields";  
      case 7:
        return "counter fields";  
      case 8:
        return "thumbnail fields";  
      case 9:
        return "key fields";  
      case 10:
        return "datetime fields";  
      case 11:
        return "binary fields";  
      case 12:
        return "currency fields";  
      case 13:
        return "hijri date fields";  
      case 14:
        return "document representation fields";  
      case 15:
        return "unicode text";  
      case 16:
        return "unicode retrieval";  
      case 17:
        return "JCR name";  
      case 18:
        return "JCR path";  
      case 19:
        return "JCR reference";  
      case 20:
        return "JCR URI";  
      case 21:
        return "JCR weak reference";  
      case 22:
        return "node's back links";  
      case 23:
        return "XML retrieval";  
      default:
         return "wrong fields";        
      }     
    }
	  
	  /**
	   * Turns text into an object chosen by the code: the same String for text-like codes, or an
	   * Integer, Double, Boolean or java.util.Date. Date-form failures surface as ParseException.
	   * The other conversions fail with unchecked exceptions from parseInt, parseDouble and
	   * Time.valueOf.
	   */
	  public Object toType(String value) throws ParseException {
      switch (this.type) {
      case 0:
      case 3: // string
      case 8: // thumbnail
      case 9: // key
      case 11:// binary
      case 14:// docrepresentation
      case 15:// unicode text
      case 16:// unicode retrieval
      case 17:// jcr_name
      case 18:// jcr_path
      case 19:// jcr_ref
      case 20:// jcr_uri
      case 21:// jcr_weak_ref
      case 22:// jcr_backlink
      case 23:// XML Retrieval
        // Text-like codes return the input unchanged, null included, without checking its content.
        return value;
      case 1:
      case 7:
        // Integer and counter share this parsing. Integer.parseInt throws NumberFormatException
        // for null, blank, decimal or out-of-range input, for example 3.0 or 2147483648.
        return Integer.parseInt(value);  
      case 2:
      case 12:
        // Double and currency share this parsing. Double.parseDouble accepts 12.5 or 1e3, throws
        // NullPointerException for null and throws NumberFormatException for other unparseable
        // text.
        return Double.parseDouble(value);  
      case 4:
        // A new SimpleDateFormat is made per call, since SimpleDateFormat instances are not
        // thread-safe and any thread can reach this shared enum constant. parseObject reads from
        // the start of the text, so trailing characters after yyyy-MM-dd are ignored rather than
        // rejected.
        SimpleDateFormat dateFormat = new SimpleDateFormat(SaConstants.DATE_FORMAT);
        return dateFormat.parseObject(value);  
      case 5:
        // Time.valueOf demands hh:mm:ss and throws IllegalArgumentException otherwise. The Time is
        // then printed back in that same form and reparsed with TIME_FORMAT. For 08:30:00 the
        // result is a java.util.Date at 08:30:00 on the epoch day in the default time zone.
        Time sTime = Time.valueOf(value);
        SimpleDateFormat timeFormat = new SimpleDateFormat(SaConstants.TIME_FORMAT);
        return timeFormat.parse(sTime.toString());
      case 6:
        // Boolean.parseBoolean never throws: only true in any letter case gives true, and null,
        // yes or 1 all give false.
        return Boolean.parseBoolean(value);
      case 10:
      case 13:
        // Datetime and Hijri date codes both use SPECIAL_DATEFORMAT, so text without the dot and
        // fraction fails with ParseException. The digits after the dot are read as a whole count
        // of milliseconds, so .5 yields 5 ms and .0500 yields 500 ms.
        SimpleDateFormat tsFormat = new SimpleDateFormat(SaConstants.SPECIAL_DATEFORMAT);
        return tsFormat.parse(value);
      default:
         // Only code 24, FT_WRONG_TYPE, reaches this branch, and it returns the text wrong fields
         // instead of a parsed value.
         return "wrong fields";        
      }     
    }	  
	}

	public enum SaQueryStrategy {
	  PATH_QUERY,
	  SYSROWID_QUERY,
	  HDOC_QUERY
	}

	/**
	 * Carries no explicit codes, so ordinal() and values() follow this declaration order alone;
	 * reordering changes both.
	 */
	public enum ProtoEvents {
	  EVENTUSER,
	  EVENTTRANSFER,
	  EVENTERROR,
	  EVENTARCHIVE,
	  EVENTREVISE,
	  EVENTDELETE,
	  EVENTADMIN,
	  EVENTEDIT,
	  EVENTPRINT,
	  EVENTKORBENTRY,
	  EVENTTIMER,
	  EVENTMASKINIT,
	  EVENTMASKLEAVE,
	  EVENTMASKQUERY,
	  EVENTSTARTUP,
	  EVENTSHUTDOWN,
	  EVENTDOCFLOW,
	  EVENTMENULOAD,
	  EVENTINDEX,
	  EVENTVIEW,
	  EVENTSIGN,
	  EVENTSYNCHRONIZE,
	  EVENTVIEWEROPEN,
	  EVENTVIEWERCLOSE,
	  EVENTVIEWERSTARTDOC,
	  EVENTVIEWERENDDOC,
	  EVENTLTANSREGISTRATION,
	  EVENTRETENTION,
	  EVENTCHECKOUT,
	  EVENTCHECKIN
	}

	/* JNI TYPES **********************************************************************************************************/
	  public static final int FT_TEXT_RETR = 0;
	  /**
	   * Together with FT_TEXT_RETR above, these are plain int copies of the SaFieldType codes,
	   * usable as switch labels and in numeric code. The two sets are declared independently, so a
	   * value changed here must be changed in the enum as well.
	   */
	  public static final int FT_INTEGER = 1;
	  public static final int FT_DOUBLE = 2;
	  public static final int FT_STRING = 3;
	  public static final int FT_DATE = 4;
	  public static final int FT_TIME = 5;
	  public static final int FT_BOOLEAN = 6;
	  public static final int FT_COUNTER = 7;
	  public static final int FT_THUMBNAIL = 8;
	  public static final int FT_KEY = 9;
	  public static final int FT_DATETIME = 10;
	  public static final int FT_BINARY = 11;
	  public static final int FT_CURRENCY = 12;
	  public static final int FT_HIJRIDATE = 13;
	  public static final int FT_DOCREPR = 14;
	  public static final int FT_UNI_TEXT = 15;
	  public static final int FT_UNI_RET = 16;
	  public static final int FT_JCR_NAME = 17;
	  public static final int FT_JCR_PATH = 18;
	  public static final int FT_JCR_REF = 19;
	  public static final int FT_JCR_URI = 20;
	  public static final int FT_JCR_WEAK_REF = 21;
	  public static final int FT_JCR_BACK_LINK = 22;
	  public static final int FT_JCR_XML_RETR = 23;
	  public static final int FT_WRONG_TYPE = 24;

	  /**
	   * Holds codes 11, 14, 23 and 9 as boxed Integer. That lets Arrays.asList turn the array into
	   * a List<Integer> for contains checks, whereas an int[] would become a one-element list.
	   * final does not stop elements from being overwritten.
	   */
	  public static final Integer[] FT_NO_DB_FIELDS = {FT_BINARY, FT_DOCREPR, FT_JCR_XML_RETR, FT_KEY};          
	
	/* SECURITY ***********************************************************************************************************/
	// ACL masks
	public static final int ACC_READ = 0x01;
	/**
	 * Each right is one bit, from 0x01 up to 0x10000, so rights combine with OR and are tested
	 * with AND. ACC_READ | ACC_WRITE is 0x03, and (mask & ACC_DELETE) != 0 checks for delete.
	 */
	public static final int ACC_WRITE = 0x02;
	public static final int ACC_DELETE = 0x04;
	public static final int ACC_PERMISSIONS = 0x08;
	public static final int ACC_VISIBLE = 0x10;
	public static final int ACC_ANNOTATE = 0x20;
	public static final int ACC_INDEX = 0x40;
	public static final int ACC_EXPANDINDEX = 0x80;
	public static final int ACC_MODIFYDOC = 0x100;
	public static final int ACC_BLACKMARKER = 0x200;
	public static final int ACC_SAVEBLACKMARKERS = 0x400;
	public static final int ACC_RELEASE = 0x800;
	public static final int ACC_REVISION_HISTORY = 0x1000;
	public static final int ACC_RESTORE_REVISION = 0x2000;
	public static final int ACC_EXPORT = 0x4000;
	public static final int ACC_RIGHT_EXTENSION = 0x8000;
	public static final int ACC_RECORDS_MANAGEMENT = 0x10000;
	/**
	 * 0x1ffff sets bits 0 through 16, exactly the seventeen single-bit rights above, so a mask
	 * equal to it includes every one of them. A new right at 0x20000 would fall outside this value
	 * unless the value is raised too.
	 */
	public static final int ACC_COMPLETE = 0x1ffff;
	/**
	 * Same value as ACC_COMPLETE, so the two names compare equal and are interchangeable.
	 */
	public static final int ACC_FULL_ACCESS = 0x1ffff;

	/**
	 * Bit 28, well above the highest ACL bit 0x10000, so it never overlaps any right within one
	 * int.
	 */
	public static final int ANY_MANDANT = 0x10000000;

	public static final String MSSQL = "MSSQL";
	public static final String ORACLE = "ORACLE";
	public static final String DB2 = "DB2";
	public static final String MYSQL = "MYSQL";
	
	public static final int DB_CP_REAPER_TIME = 300;
	
	public static final String DB_DRIVER = "dbdriver";
	public static final String DB_TYPE = "dbtype";
	public static final String DB_POOL_USER = "dbpooluser";
	public static final String DB_POOL_PASS = "dbpoolpass";
  public static final String DB_SCHEMA = "schema";
	public static final String DB_POOL_URL = "dbpoolurl";
	public static final String DB_POOL_SIZE = "dbpoolsize";
  public static final String DB_POOL_TIMEOUT = "dbpooltimeout";
  public static final String DB_ISOLATION_LEVEL = "dbisolationlevel";
	public static final String DB_NAME = "dbname";
	public static final String DB_OFFLINE = "dboffline";
  public static final String DB_SESSION_INIT = "dbinitsession";
  public static final String DB_EVENT_TABLE = "xevents";
  public static final String DB_EVENT_FIELD = "xevent";
  /**
   * Create, update and delete use 3, 4 and 5, while the callback codes below reuse 0 and 1, so an
   * int alone does not tell which group it belongs to.
   */
  public static final int EVENT_TYPE_CREATE = 3;
  public static final int EVENT_TYPE_UPDATE = 4;
  public static final int EVENT_TYPE_DELETE = 5;
  public static final int EVENT_CALLBACK_TRANSACTION_FINISHED = 0;
  public static final int EVENT_CALLBACK_PROPERTIES_CHANGED = 1;
  

  
	  public static enum IniKind	{
	     INI_USER, 		   // user-specific profile section
       INI_SYSTEM, 	   // system-wide profile section 
       INI_MACHINE 	 // machine-specific profile section 
	  }

	  public static final String SECTION_APPLICATION_SERVER = "ApplicationServer";
	  public static final String SECTION_ODBC_SETUP32 = "ODBC.Setup32";
	  public static final String SECTION_RELEASE = "Release";
	  public static final String SECTION_RELEASE_USE = "Use";
	  public static final String SECTION_RELEASE_ACL = "ACL";
	 
	  public static final String BINARY_FILE_EXT = ".bin";
	  public static final String BINARY_PROPERTYNAME_SUFFIX1 = "[";
	  public static final String BINARY_PROPERTYNAME_SUFFIX2 = "]";
	  
	  public static final String DB_WS_TABLE = "workspacetable";
	  public static final String WS_FIELD_NAME = "Name";
	  public static final String WS_FIELD_ROOT = "RootId";
	  public static final String DB_NODE_TABLE = "nodetable";
	  public static final String DEFAULT_WS_NAME = "default";	
    
	  public static final String CONTENT_NAME = "data";

    /**
     * Read once at class initialization from the WRITEBUFFERSIZE system property, then multiplied
     * by 1024, so the property counts kilobytes and the default 512 gives 524288 bytes. A
     * non-numeric value throws NumberFormatException and fails loading of the class. Values of
     * 2097152 or more overflow int.
     */
    public static final int WRITE_BUFFER_SIZE = Integer.parseInt(System.getProperty("WRITEBUFFERSIZE", "512")) * 1024; // X86
    /**
     * Reads the same WRITEBUFFERSIZE key as the line above, so once that property is set both
     * sizes are equal. Only the defaults differ: 2048 gives 2097152 bytes here.
     */
    public static final int WRITE_BUFFER_SIZE_X64 = Integer.parseInt(System.getProperty("WRITEBUFFERSIZE", "2048")) * 1024; // amd64

    /**
     * Same scheme with READBUFFERSIZE: 512 times 1024 is 524288 bytes by default. The X64 variant
     * below reads the same key with a 2048 default, so setting the property overrides both.
     */
    public static final int READ_BUFFER_SIZE = Integer.parseInt(System.getProperty("READBUFFERSIZE", "512")) * 1024; // X86
    public static final int READ_BUFFER_SIZE_X64 = Integer.parseInt(System.getProperty("READBUFFERSIZE", "2048")) * 1024; // amd64

    /**
     * These tag names differ from the READBUFFERSIZE and WRITEBUFFERSIZE system property keys read
     * above, and nothing in this class links a tag to those sizes.
     */
    public static final String TAG_READ_BUFFER_SIZE = "buffersize.read";
    public static final String TAG_WRITE_BUFFER_SIZE = "buffersize.write";
	  public static final String CONFIG_CONTENTTYPE = "multicontent";
	  public static final String CONFIG_USER_TIMEOUT = "CleanupTimeout";

  	public static final String LDAP_ENABLED = "ldap_enabled";
    public static final String LDAP_FACTORY_CLASS = "ldap_factory";
    public static final String LDAP_PROVIDER_URL = "ldap_provider_url";
    public static final String LDAP_DOMAIN = "ldap_domain";
    public static final String LDAP_USER_PREFIX = "ldap_userpath";
    public static final String LDAP_NAME_PREFIX = "ldap_nameprefix";
    public static final int AUTH_NONE = 0;
    public static final int AUTH_SIMPLE = 1;
    public static final int AUTH_FULL = 2;

	  public static final String SA_GUEST_USER = "guestuser";
	  public static final String SA_GUEST_PASS = "guestpass";
	  public static final String SA_GUEST_MAND = "guestmand";
	  
	  public static final int SA_USER_INDEX = 1;
	  public static final int SA_USER_QUERY = 2;
	  public static final int SA_USER_ADMIN = 3;
	  public static final int SA_USER_INVALID = 123;
	  
	  public static final int JNI_DELETECONTENT_MODE_DBSIMPLE = 0;
	  public static final int JNI_DELETECONTENT_MODE_DBCOMPLETE = 1;
	  public static final int JNI_DELETECONTENT_MODE_PURGEDOCUMENT = 2;
	  public static final String DELETEMODE = "deletemode";
	  
	  public static final int LOCKING_LOCKTYPE_DEFAULT = 0;
	  public static final int LOCKING_LOCKTYPE_JSRLOCK = 1;
	  public static final int LOCKING_LOCKTYPE_JSRCHECKOUT = 2;
    /**
     * Lock types 0, 1 and 2 fit in the low two bits, and 8 is a bit none of them uses, so it can
     * be OR-ed onto a type and removed again. LOCKING_LOCKTYPE_JSRCHECKOUT | LOCKING_LOCKISDEEP is
     * 10, and 10 & ~8 gives back 2.
     */
    public static final int LOCKING_LOCKISDEEP = 8;

	public static final String DDC_VIRTUAL  = "VIRTUAL";
    public static final String DDC_DYNAMIC  = "DYNAMIC";
    public static final String DDC_WORKFLOW = "xdfdocvector";
    public static final String WORKFLOW_AUDIT_DDC = "pdfdocvector";

	public static final String LOCKTOKEN_PROPERTYNAME = "LOCKTOKEN";
    public static final String LOCKTYPE_PROPERTYNAME = "LOCKTYPE";
    public static final String LOCKUSER_PROPERTYNAME = "LOCKUSER";
	public static final String FIELD_LOCKUSER = "lockOwner";
	public static final String FIELD_LOCKISDEEP = "lockIsDeep";
	
	public static final String ISCHECKEDOUT_PROPERTYNAME = "ISCHECKEDOUT";
    public static final String FIELD_ISCHECKEDOUT  = "isCheckedOut";
    
  public static final int BUFFER_LEN = 200;
	
  /**
   * SPECIALCHARS and REPLACECHARS are parallel arrays matched by index. The single quote at index
   * 0 maps to two single quotes, while the double quote at 1 and the backslash at 2 map to
   * themselves. A new pair must go at the same index in both arrays.
   */
  public static final String SPECIALCHARS[] = new String[]{"'","\"","\\"};
  public static final String REPLACECHARS[] = new String[]{"''","\"","\\"};
  
  public static final String PROP_RESOURCE = "resources/repository.properties";
  public static final String CONFIG_FILE = "scr-config.xml";

	public static final int ASCENDS = 1;
	public static final int DESCENDS = 2;
	/**
	 * ASCENDS and DESCENDS are the distinct bits 1 and 2, so 1 + 2 = 3 equals their OR. As a
	 * result, (dir & DESCENDS) != 0 holds for both DESCENDS and ASCENDSDESCENDS.
	 */
	public static final int ASCENDSDESCENDS = ASCENDS + DESCENDS;

	/**
	 * Each slash form pairs with a {}-prefixed form of the same local name, that is
	 * {namespace}name notation with an empty namespace. The strings are separate literals, so
	 * renaming one leaves the other unchanged.
	 */
	public static final String XPATH_DESC = "/xpathdescends";
	public static final String XPATH_DESC_URI = "{}xpathdescends";
	public static final String XPATH_ASC = "/xpathascends";
	public static final String XPATH_ASC_URI = "{}xpathascends";

  public static final String NUMBER_FO = "NumberFO";
  public static final String FO_HOSTS = "Broker.Backup.";
  public static final String MAIN_HOST = "Broker";

  /**
   * Patterns for SimpleDateFormat, where HH is the 0 to 23 hour, MM is month and mm is minutes.
   * Mixing up M and m case parses without error and yields wrong values under the default lenient
   * parsing.
   */
  public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * Two digits each for day, month and year with no separators, six characters in all.
	 */
	public static final String HIJRI_FORMAT = "ddMMyy";
	public static final String TIME_FORMAT = "HH:mm:ss";
	/**
	 * DATETIME_FORMAT plus a dot and four S letters. toType applies it to datetime and Hijri date
	 * codes, where those digits are read as a millisecond count.
	 */
	public static final String SPECIAL_DATEFORMAT = "yyyy-MM-dd HH:mm:ss.SSSS";

  public static final String XREVISE = "XREVISE";
  public static final String XEVENTS = "XEVENTS";
  public static final String WORKSPACES = "WORKSPACES";
  public static final String XLOCKS = "XLOCKS";
  public static final String XCHECK = "XCHECK";
  public static final String XSTRSETTINGS = "XSTRSETTINGS";
  public static final String XBINSETTINGS = "XBINSETTINGS";

  /**
   * Each log direction has a string name and an int code from 0 to 2. The LOG_DIRECTION enum below
   * declares the same three names in the same order.
   */
  public static final String LOGDIRECTION = "logdirection";
  public static final String LOGDIRECTION_NONE_STR = "NONE";
  public static final int LOGDIRECTION_NONE = 0;
  public static final String LOGDIRECTION_BACKEND_STR = "BACKEND";
  public static final int LOGDIRECTION_BACKEND = 1;
  public static final String LOGDIRECTION_JAVA_STR = "JAVA";
  public static final int LOGDIRECTION_JAVA = 2;
  
  /**
   * Levels run from 0 to 8 in the order listed, with LOG_NONE at 9 above every other level, so any
   * threshold comparison depends on this numbering.
   */
  public static final int LOG_EMERGENCY = 0;
  public static final int LOG_ALERT = 1;
  public static final int LOG_CRITICAL = 2;
  public static final int LOG_ERROR = 3;
  public static final int LOG_WARNING = 4;
  public static final int LOG_NOTICE = 5;
  public static final int LOG_DIAG = 6;
  public static final int LOG_CALLTRACE = 7;
  public static final int LOG_TRACE = 8;
  public static final int LOG_NONE = 9;

  public static final String ENABLE_CORE_EVENTS = "enableCoreEvents";
  public static final String CONFIG_DIR = "sydador.config";

	// Hibernate configuration and templates
	public static final String HIBERNATE_CONFIG = "hibernate.cfg.xml";
	public static final String HIBERNATE_TEMPLATE_DEFAULT = "Template.hbm.default.xml";
	public static final String HIBERNATE_TEMPLATE_ADDITIONAL = "Template.hbm.additional.xml";
	public static final String NAMED_QUERIES_TEMPLATE = "hibernateNamedQueries.properties";
	public static final String HIBERNATE_SQL = "HibernateSQL.hbm.xml";
	public static final String HIBERNATE_DTD = "hibernate-mapping-3.0.dtd";
	/**
	 * The dollar signs are escaped, so used as a regular expression, as in String.replaceAll, each
	 * placeholder matches the literal text $entity$ or $schema$. Unescaped, a $ would act as an
	 * end-of-input anchor.
	 */
	public static final String NQ_PLACEHOLDER_TABLENAME = "\\$entity\\$";
	public static final String NQ_PLACEHOLDER_SCHEMA = "\\$schema\\$";
	/**
	 * Unlike the two placeholders above, these dollar signs are not escaped, so the value matches
	 * literally only with non-regex methods such as String.replace.
	 */
	public static final String ENTITY_NAME = "$type$";
	public static final String LOCK_PROPERTY = "LOCK";

	// SQL function templates
	public static final String MSSQL_MAKE_LIST_FUNCTION = "MSSQL_FunctionTemplateMakeList.sql";
	public static final String MSSQL_GET_REVISIONS_FUNCTION = "MSSQL_FuntionTemplateGetRevisions.sql";
	public static final String ORACLE_GET_REVISIONS_FUNCTION = "ORACLE_FuntionTemplateGetRevisions.sql";
	public static final String MYSQL_GET_REVISIONS_FUNCTION = "MYSQL_FuntionTemplateGetRevisions.sql";
	public static final String MSSQL_TEMPLATE_GET_FOLDER_PROPERTIES = "MSSQL_FunctionTemplateGetFolderProperties.sql";
	public static final String ORACLE_TEMPLATE_DROP_FUNCTION = "ORACLE_DropFunctionTemplate.sql";
	public static final String ORACLE_TEMPLATE_CREATE_REVTYPE = "ORACLE_CreateRevtypeTemplate.sql";
	public static final String MSSQL_TEMPLATE_DROP_FUNCTION = "MSSQL_DropFunctionTemplate.sql";
	public static final String DB2_GET_REVISIONS_FUNCTION = "DB2_FunctionTemplateGetRevisions.sql";
	public static final int USER_COUNT = 1000;
	public static final String JCRPATH = "jcrpath";
	public static final String TEMPLATE_CREATEVIEW_JCRPATH = "_CreateViewJcrPathTemplate.sql";

	// event filter flags
	public static final int EVENT_COUNT = 1000;
	/**
	 * The filter flags are the separate bits 1, 2, 4, 8 and 16, so any set of them fits in one
	 * int. OR, TRIM and NOCASE together are 1 | 4 | 8 = 13, and 13 & EVENT_FILTER_FLAG_NOT is 0.
	 */
	public static final int EVENT_FILTER_FLAG_OR = 1;
	public static final int EVENT_FILTER_FLAG_NOT = 2;
	public static final int EVENT_FILTER_FLAG_TRIM = 4;
	public static final int EVENT_FILTER_FLAG_NOCASE = 8;
	public static final int EVENT_FILTER_FLAG_WRONG = 16;

	// revision fields
	public static final String FIELD_SYSREVDATETIME = "SYSREVDATETIME";
	public static final String FIELD_SYSREVCOMMENT = "SYSREVCOMMENT";
	public static final String FIELD_SYSREVREASON = "SYSREVREASON";
	public static final String FIELD_SYSREVVERSION = "SYSREVVERSION";
	public static final String VARIABLE_SVRELEASE = "SVRELEASE";

  /**
   * Declaration order gives ordinals 0, 1 and 2, matching the int LOGDIRECTION_ constants of the
   * same names, so ordinal() can stand for those ints; reordering breaks that match.
   */
  public static enum LOG_DIRECTION {
    LOGDIRECTION_NONE, 
    LOGDIRECTION_BACKEND,
    LOGDIRECTION_JAVA;
  }

	/**
	 * These three keys reappear with a Sydador. prefix as CFG_DIR_PATH, CFG_CUSTOM_NT_FILE and
	 * CFG_BUILDIN_CONSTR_FILE, but as separate literals.
	 */
	public static final String CONFIGPATH = "ConfigPath";
	public static final String CUSTOM_NODE_FILEPATH = "CustomNodeFilePath";
  public static final String CONSTRAINT_FILEPATH = "BuildinConstraintFilePath";
  
  /**
   * The prefixed key CFG_VERSION repeats this name as an independent literal.
   */
  public static final String JCR_VERSION = "jcrversion";
	public static final String JCR_NEW_VERSION = "283";
	
  public static final String MAX_IDLETIME = "maxidletime";
	
	public static final String EVENT_USERTRANS = "UserTransaction";
	
	// Hibernate custom events
	public static final String EVENTS_MAPPING_MSSQL = "XEvents.hbm.xml";
	public static final String EVENTS_SESSION_CONFIG = "XEventsHibernate.cfg.xml";

	public static final String FOLDER_COUNT_CACHE_NAME = "folderCountCache";

	public static final int SYS_MASK_HEIGHT = 500;
	public static final int SYS_MASK_WIDTH = 500;

  public static final String STARTED_AS_SERVICE_KEY = "startedAsService";
  public static final boolean DEFAULT_START_MODE = false;

	/**
	 * Runs once at class initialization, after every initializer written above it, so both
	 * collections already exist. Any exception from SaStringHelper.toLowerCaseUnicode fails class
	 * initialization with ExceptionInInitializerError, and later uses of the class then fail as
	 * well.
	 */
	static
    {
      // Names are stored only as returned by SaStringHelper.toLowerCaseUnicode, so a membership
      // check must pass the candidate name through the same helper first. Entries mix constants
      // with string literals.
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSROWID));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSTIMESTAMP));
      // Added here as a literal and again near the end of the block as FIELD_SYSDOCTYPES, which
      // differs only in letter case. If the helper maps both to one form, the list holds that name
      // twice.
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SysDocTypes"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_LINKID));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_HDOC));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SysAclList"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSACLUSERLIST));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SysDocflowData"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSINDEXSTATE));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SysLoadImageFiles"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SysLoadAppFiles")); 
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSOUTLINERDATA));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SysModifyUser"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SysDocState"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SysQAStatus"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSBACKREF));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSBINPROPNAME));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSPAGES));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSSUBDOCUMENTID"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSREVCOMMENT));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSREVDATETIME));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSREVREASON));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSREVVERSION));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSJCRVERSIONS));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSFOLDERID"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSDOCUMENTDESCRIPTION));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSCONTENT));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSINDEXCONTENT));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSFOLDERPATH"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSNODETYPE"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSORDERKEY));
      // FIELD_XXFLAGS and FIELD_SVPARTID are declared at the end of the class. Being compile-time
      // constants they are usable here, whereas a forward reference to a non-constant field would
      // read null.
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(SaConstants.FIELD_XXFLAGS));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSPRIVATEFOLDERUSER"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSPARENTID"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSFOLDERNAME"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(SaConstants.FIELD_SVPARTID));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSTREEACLS"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSLINKFOLDER"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSLINKTABLE"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSDOCUMENTTABLES"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSFILEDDOCCOUNT"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SVQUERYFORM"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSMASKDDCNAME"));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SVINDEXFORM")); 
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSFOLDERCLASS")); 
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode("SYSFOLDERTABLES")); 
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSDOCTYPES));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSFILENAMES));
      SYSFIELDS.add(SaStringHelper.toLowerCaseUnicode(FIELD_SYSFILEICON));
      
      // Keys keep the declared spelling, including the dollar of $HDOC and the mixed case of
      // ParentId, and each value is the helper's form of the same name. The seven keys are
      // distinct, so no put overwrites another.
      UPPERVSLOWER.put(FIELD_HDOC, SaStringHelper.toLowerCaseUnicode(FIELD_HDOC));
      UPPERVSLOWER.put(FIELD_SYSPAGES, SaStringHelper.toLowerCaseUnicode(FIELD_SYSPAGES));
      UPPERVSLOWER.put(FIELD_SYSDOCPROPERTIES, SaStringHelper.toLowerCaseUnicode(FIELD_SYSDOCPROPERTIES));
      UPPERVSLOWER.put(FIELD_PARENTID, SaStringHelper.toLowerCaseUnicode(FIELD_PARENTID));
      UPPERVSLOWER.put(FIELD_SYSROWID, SaStringHelper.toLowerCaseUnicode(FIELD_SYSROWID));
      UPPERVSLOWER.put(FIELD_SYSORDERKEY, SaStringHelper.toLowerCaseUnicode(FIELD_SYSORDERKEY));
      UPPERVSLOWER.put(FIELD_LINKID, SaStringHelper.toLowerCaseUnicode(FIELD_LINKID));
    }

  public static final String PROP_LOADBALANCING_SERVERS = "loadbalancing.servers";
  public static final String PROP_LOADBALANCING_THRESHOLD = "loadbalancing.threshold";
  public static final String PROP_LOADBALANCING_ACTIVATED = "loadbalancing.activated";

  // prop names
  public static final String PROP_BROKERHOST = "brokerhost";
  public static final String PROP_BROKERPORT = "brokerport";
  public static final String PROP_RMI_PORT = "rmi.port";
  public static final String PROP_SERVER_PORT = "rmi.server.port";
  public static final String PROP_SYSTEM_PORT = "rmi.system.port";
  public static final String PROP_SSL_DISABLED = "sslDisabled";
  public static final String PROP_DELIMITER_DEFAULT = ",";
  public static final String HOST_DELIMITER = ":";

  public static final int DEFAULT_BROKER_PORT = 1099;
  public static final int DEFAULT_MQ_PORT = 61626;

	public static final String PROP_REPLYPORT = "replyport";
	public static final String PROP_SERVER_DLL = "serverdll";
	public static final String PROP_SERVER_TO = "starttimeout";
	public static final String PROP_MANDANT = "mandant";
	public static final String PROP_USER = "user";
	public static final String PROP_CONFIG_FILE = "sydador.properties";
	public static final String PROP_CONFIG_FILE_CLASSIC = "classicconnector.properties";
  public static final String PROP_CONFIG_LOG4J = "log4j.configuration";
  public static final String PROP_CONFIG_JDBC_CALLBACK = "sydador.setJdbcCallback";
  
	// RMI constants
	public static final String RMI_SERVER_APPLICATION_NAME = "SaRMIServer";
	public static final String RMI_SYSTEM_APPLICATION_NAME = "SaRMISystem";
	public static final String RMI_REPLY_APPLICATION_NAME = "SaRMIReply";
	public static final String RMI_CONNECTOR_SERVER_NAME = "StdConnectorServer";
	public static final String RMI_SYSCONNECTOR_NAME = "StdSysConnector";
	public static final String RMI_STD_REPLY = "StdConnectorReply";
	public static final int RMI_TIMEOUT = 200;
	public static final long RMI_SCHEDULER_TIME = 10000;
	/**
	 * Computed as RMI_TIMEOUT * 5 = 200 * 5 = 1000 and folded at compile time, so it follows any
	 * change to RMI_TIMEOUT.
	 */
	public static final int RMI_STOP_TIME = RMI_TIMEOUT * 5;
  public static final int TOKEN_ALIVE = 10000;

  public static final String PROP_STD_CONNECTOR_RMI_HOST = "stdconnectorrmihost";
  public static final String PROP_STD_CONNECTOR_RMI_PORT = "stdconnectorrmiport";
  
	public static final int SAVENODE_COMMITMODE_MEMORY = 1;
	public static final int SAVENODE_COMMITMODE_DISK = 2;
	public static final int SAVENODE_COMMITMODE_MEDIUM = 3;
	public static final int SAVENODE_COMMITMODE_MEDIUMVERIFIED = 4;
	public static final String COMMITMODE = "commitmode";



  /* Property names for the Sydador Connector Configuration. */
  public static final String CFG_SYDADOR_USER = "Sydador.user";
  /**
   * Connector configuration keys: most carry a Sydador. prefix. CFG_SECURITY_LOGIN_MODUL,
   * CFG_IMPERSONATE, CFG_DEFAULT_WORKSPACE and CFG_SECURITY_APPL do not.
   */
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
   * Written out in full instead of concatenated with PROP_BROKERPORT, so renaming that key leaves
   * this one unchanged. The same holds for CFG_BROKERHOST, CFG_REPLYPORT, CFG_WORKSPACETABLE,
   * CFG_MAXIDLETIME and CFG_VERSION.
   */
  public static final String CFG_BROKERPORT = "Sydador.brokerport";
  public static final String CFG_BROKERHOST = "Sydador.brokerhost";
  public static final String CFG_REPLYPORT = "Sydador.replyport";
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
  public static final String CFG_USE_JDBC = "Sydador.param.useJDBC";

  public static final String CFG_USERCACHE_ENABLED = "Sydador.param.userCacheEnabled";
  public static final String CFG_CACHE_MAXSIZE = "Sydador.param.cacheMaxSize";
  public static final int CFG_CACHE_MAXSIZE_DEFAULT = 10000;

  public static final String MAX_THREADS_KEY = "maxthreads";
  public static final int MAX_THREADS = 300; // default by 300 threads

  public static final String TOKEN_ATTRIBUTE = "token";
  public static final String JCR_PREFIX = "jcr";
	public static final String FIELD_JCRXPRIMARYTYPE = "JCRXPRIMARYTYPE";

  /**
   * In a regular expression, | means alternation, so splitting a key on this delimiter with
   * String.split needs the escaped form \\| or Pattern.quote.
   */
  public static final String PERSISTENCY_KEY_DELIMITER = "|";
  /**
   * These placeholders are not regex-escaped, unlike the named-query ones above, so regex-based
   * replacement would treat each $ as an anchor.
   */
  public static final String PERSISTENCY_MY_TENANT_PLACEHOLDER = "$my_tenant$";
  public static final String PERSISTENCY_ALL_TENANTS_PLACEHOLDER = "$all_tenants$";

	/**
	 * Declared after the static block that reads it. This works because it is a compile-time
	 * constant; a computed value here would make that block read null.
	 */
	public static final String FIELD_XXFLAGS = "XXFLAGS";
	public static final String FIELD_SVPARTID = "SVPARTID";
	public static final String FIELD_SYSDOCSTATE = "SYSDOCSTATE";
  
}
