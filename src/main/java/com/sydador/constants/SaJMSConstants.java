package com.sydador.constants;

/**
 * This class contains some constants used in the JMS implementation.
 *
 */
public final class SaJMSConstants {

    /**
     * This topic enables the event handling.
     */
    public static final String TOPIC_EVENT = "sydador.events";

    /**
     * This topic broadcasts the workflow events.
     */
    public static final String TOPIC_WFEVENT = "sydador.wfevents";
    
    /**
     * This topic enables status event handling.
     */
    public static final String TOPIC_STATUS_EVENT = "sydador.statusevents";	

    /**
     * The network time to live.
     */
    public static final int NETWORK_TTL = 3;

    /**
     * Property name for starting a local JMS server.
     */
    public static final String START_JMSSERVER = "startjmsserver";

    /** Property name for JMS URL. */
    public static final String JMS_URL = "jmsurl";
    
    /** Property for SysTimeStamp. */
    public static final String JMS_SYSTIMESTAMP = "SysTimeStamp";
    
    /** Property for SysRowId. */
    public static final String JMS_NODE_SYSROWID = "NodeSysRowId"; 

    /** Property for transaction id. */
    public static final String JMS_TRANSCATION_ID = "TranscationId";
    
    /** Property for Ddc Name. */
    public static final String JMS_DDC_NAME = "DdcName";
    
    /** Property for EventNumber. */
    public static final String JMS_EVENTNUMBER = "EventNumber";

    /** The associated status e.g. insert. */
    public static final String JMS_STATUS = "Status";
    
    /** The affected field names. */
    public static final String JMS_FIELDNAMES = "FieldNames";

    /** The affected parents. */
    public static final String JMS_PARENTID = "ParentId";
   
    /** The affected filters. */
    public static final String JMS_FILTERS = "FilterIds";

    /** The operator name as message property. */
    public static final String JMS_OPERATION_NAME = "OperationName";

    /** The operator name as message property for the remove event. */
    public static final String JMS_OPERATION_TYPE_REMOVEEVENT = "RemoveEvent";
    /** The process id as message property. */
    public static final String JMS_PROCESS = "Process";
    
    /** Property for referencing a node id. */
    public static final String JMS_NODE_ID = "NodeId";
    
    /** The event doc id. */
    public static final String JMS_EVENT_ID = "EventId";
    
    /** Name of the column added to the document if a native table is used. */
    public static final String JMS_HDOC = "XHDOC";

    /** Name of the system row id. */
    public static final String JMS_SYSROWID = "SysRowId";
    
    /** Prevent instantiation of this class. */
    private SaJMSConstants() {

    }
}
