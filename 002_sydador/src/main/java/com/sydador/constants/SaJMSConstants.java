/*
 * Holds the fixed string names used around JMS messaging and event handling: a broker URL key,
 * connection factory, queue and topic names, a data source name, two properties file names and a
 * set of message field names. Nothing is computed, and the class only serves as one shared place
 * for these literals.
 */
package com.sydador.constants;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that uses it.
 * After changing a value, those classes must be recompiled, or they keep the old string.
 */
public final class SaJMSConstants {

    public static final String BROKER_URL = "connection.localConnectionFactory.brokerURL";

    public static final String CLEAN_JMS_DATA = "cleanJmsData";

    public static final String CONNECTIONFACTORY = "SCRconnectionFactory";

    public static final String QUEUE_CONNECTIONFACTORY = "queueConnectionFactory";

    public static final String TOPIC_CONNECTIONFACTORY = "topicConnectionFactory";

    public static final String JMS_JNDI_QUEUE_EVENT = "CentralSCREventQueue";

    public static final String JMS_JNDI_QUEUE_REMOVEEVENT = "RemoveEventQueue";

    public static final String JMS_JNDI_QUEUE_REMOVEWFEVENT = "RemoveWFEventQueue";

    public static final String JMS_JNDI_QUEUE_WFEVENT = "WFEventQueue";

    // Topic names...
    public static final String JMS_JNDI_TOPIC_GETEVENT = "getEvents";

    public static final String JMS_JNDI_TOPIC_GETWFEVENT = "getWFEvents";

    public static final String START_JMSSERVER = "startjmsserver";

    public static final String EVENT_DATASOURCE = "jdbc/larixevent";

    public static final String JMS_JNDI_CONFIG = "jmsjndi.properties";

    public static final String SYSTEM_VAR_JNDI = "jndi.properties";

    public static final String JMS_SYSTIMESTAMP = "SysTimeStamp";

    public static final String JMS_NODE_SYSROWID = "NodeSysRowId";

    public static final String JMS_NODE_DDC = "NodeDdc";

    public static final String JMS_TRANSCATION_ID = "TranscationId";

    public static final String JMS_DDC_NAME = "DdcName";

    public static final String JMS_EVENTNUMBER = "EventNumber";

    public static final String JMS_STATUS = "Status";

    public static final String JMS_FIELDNAMES = "FieldNames";

    public static final String JMS_OPERATION_NAME = "OperationName";

    public static final String JMS_OPERATION_TYPE_REMOVEEVENT = "RemoveEvent";

    public static final String JMS_PROCESS = "Process";

    public static final String JMS_NODE_ID = "NodeId";

    public static final String JMS_EVENT_ID = "EventId";

    /**
     * Same value as SaWFConstants.FIELD_WF_XHDOC.
     */
    public static final String JMS_HDOC = "XHDOC";

    public static final String JMS_SYSROWID = "SysRowId";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private SaJMSConstants() {
    }

}
