/*
 * Parses one '|'-separated workflow event row into hDoc, row id, process, event id and node id,
 * and stamps it with the time of parsing. Rows with fewer than five fields leave every field unset
 * and isValid false.
 */
package com.sydador.events.bean;

import java.sql.Timestamp;

/**
 * This class is a Beans representing a workflow event.
 */
public class SaXWFEventBean {

    /**
     * The row order is hDoc first, then row id, process, event id and node id; for "D1|R1|P1|E1|7"
     * the row id is R1 and the node id is 7.
     */
    private static final int POS_SYSROWID = 1;
    private static final int POS_HDOC = 0;
    private static final int POS_PROCESS = 2;
    private static final int POS_EVENTID = 3;
    private static final int POS_NODEID = 4;

    private String xSysRowId;
    private String xHDoc;
    private String xProcess;
    private String xEventId;
    private int xNodeId;
    private Timestamp sysTimeStamp;

    /**
     * Flag to check if the given event text was valid.
     */
    private boolean isValid = false;

    public SaXWFEventBean(final String eventText) {
        final String[] data = eventText.split("[|]");

        if (data.length > POS_NODEID){
            setXSysRowId(data[POS_SYSROWID]);
            setXHDoc(data[POS_HDOC]);
            setXProcess(data[POS_PROCESS]);
            setXEventId(data[POS_EVENTID]);
            // A non-numeric node id throws NumberFormatException out of the constructor, since
            // nothing here catches it.
            setXNodeId(Integer.parseInt(data[POS_NODEID]));

            // Get current date time
            setSysTimeStamp(new Timestamp(System.currentTimeMillis()));
            isValid = true;
        }
    }

    public final boolean isValid(){
        return this.isValid;
    }

    public void setXSysRowId(String sysRowId){
        this.xSysRowId = sysRowId;
    }

    public String getXSysRowId(){
        return this.xSysRowId;
    }

    public void setXHDoc(String hDoc){
        this.xHDoc = hDoc;
    }

    public String getXHDoc(){
        return this.xHDoc;
    }

    public void setXProcess(String process){
        this.xProcess = process;
    }

    public String getXProcess(){
        return this.xProcess;
    }

    public void setXEventId(String eventId){
        this.xEventId = eventId;
    }

    public String getXEventId(){
        return this.xEventId;
    }

    public void setXNodeId(int nodeId){
        this.xNodeId = nodeId;
    }

    public int getXNodeId(){
        return this.xNodeId;
    }

    public void setSysTimeStamp(Timestamp timeStamp){
        this.sysTimeStamp = timeStamp;
    }

    public Timestamp getSysTimeStamp(){
        return this.sysTimeStamp;
    }
}
