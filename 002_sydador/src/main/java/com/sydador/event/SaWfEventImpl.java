package com.sydador.event;

import com.sydador.intf.wf.SaWfEvent;

/**
 * Every field is final and set once in the constructor, and there are no setters, so an instance
 * never changes after construction.
 */
public class SaWfEventImpl implements SaWfEvent
{

	private static final long serialVersionUID = 5056451453079251117L;

	/** The event id. */
	private final String eventId;

	/** The hDoc. */
	private final String hDoc;

	/** Event node id. */
	private final int nodeId;

	/** The process id. e.g. Developer */
	private final String processId;

	/** The sysrowid. */
	private final String sysRowId;

	/** SYSTIMESTAMP of hibernate event. */
	private final long sysTimeStamp;

	/**
	 * Instantiates a new sa wf event impl.
	 * 
	 * @param wfEventId
	 *          the wf event id
	 * @param wfHDoc
	 *          the wf h doc
	 * @param wfNodeId
	 *          the wf node id
	 * @param wfProcessId
	 *          the wf process id
	 * @param wfSysRowId
	 *          the wf sys row id
	 * @param wfSysTimeStamp
	 *          the wf sys time stamp
	 */
	public SaWfEventImpl(final String wfEventId, final String wfHDoc,
			final int wfNodeId, final String wfProcessId, final String wfSysRowId,
			final long wfSysTimeStamp)
	{
		super();
		eventId = wfEventId;
		hDoc = wfHDoc;
		nodeId = wfNodeId;
		processId = wfProcessId;
		sysRowId = wfSysRowId;
		// The timestamp is kept as a raw long and passed through unchanged. No conversion happens
		// here.
		sysTimeStamp = wfSysTimeStamp;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.wf.SaWfEvent#getEventId()
	 */
	public String getEventId()
	{
		return eventId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.wf.SaWfEvent#getHDoc()
	 */
	public String getHDoc()
	{
		return hDoc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.wf.SaWfEvent#getNodeId()
	 */
	public int getNodeId()
	{
		return nodeId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.wf.SaWfEvent#getProcessId()
	 */
	public String getProcessId()
	{
		return processId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.wf.SaWfEvent#getSysRowId()
	 */
	public String getSysRowId()
	{
		return sysRowId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.wf.SaWfEvent#getSysTimeStamp()
	 */
	public long getSysTimeStamp()
	{
		return this.sysTimeStamp;
	}
}
