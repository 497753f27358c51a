package com.sydador.event;

import com.sydador.intf.wf.SaWfEvent;

/**
 * The implementation to hold a Sydador Workflow event instance.
 * 
 */
public class SaWfEventImpl implements SaWfEvent{

    /**
     * The UID is fixed, so serialized instances stay compatible only while the field layout keeps
     * matching.
     */
    private static final long serialVersionUID = 5056451453079251117L;

    private final String eventId;
    private final String hDoc;
    private final int nodeId;
    private final String processId;
    private final String sysRowId;
    /**
     * The timestamp is kept as a plain long, unlike the Date in SaEventImpl, and is stored
     * unchanged in whatever unit the caller supplies.
     */
    private final long sysTimeStamp;
	/**
	 * @param wfEventId
	 * @param wfHDoc
	 * @param wfNodeId
	 * @param wfProcessId
	 * @param wfSysRowId
	 * @param wfSysTimeStamp
	 */
	public SaWfEventImpl(String wfEventId, String wfHDoc, int wfNodeId,
			String wfProcessId, String wfSysRowId,
			long wfSysTimeStamp) {
		// Every field is final and there are no setters, so an instance cannot change after
		// construction.
		super();
		this.eventId = wfEventId;
		this.hDoc = wfHDoc;
		this.nodeId = wfNodeId;
		this.processId = wfProcessId;
		this.sysRowId = wfSysRowId;
		this.sysTimeStamp = wfSysTimeStamp;
	}
    
    /*
     * (non-Javadoc)
     * @see com.sydador.intf.wf.SaWfEvent#getEventId()
     */
    @Override
    public String getEventId() {
    	return this.eventId;
    }
    
    /*
     * (non-Javadoc)
     * @see com.sydador.intf.wf.SaWfEvent#getHDoc()
     */
    @Override
    public String getHDoc() {
        return this.hDoc;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.wf.SaWfEvent#getNodeId()
     */
    @Override
    public int getNodeId() {
    	return this.nodeId;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.wf.SaWfEvent#getProcessId()
     */
    @Override
    public String getProcessId() {
    	return this.processId;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.wf.SaWfEvent#getSysRowId()
     */
    @Override
    public String getSysRowId() {
    	return this.sysRowId;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.wf.SaWfEvent#getSysTimeStamp()
     */
    @Override
    public long getSysTimeStamp() {
    	return this.sysTimeStamp;
    }

    
}
