package com.sydador.hibernate.bean;

import java.sql.Timestamp;

/**
 * Parses a '|'-separated workflow row in the order HDOC, SYSROWID, process, event id, node id.
 * Example: "H|R|P|E|12" sets node id 12.
 */
public class SaXWFEventBean
{
	/** Position SYSROWID. */
	private static final int POS_SYSROWID = 1;

	/** Position HDOC. */
	private static final int POS_HDOC = 0;

	/** Position Process Id. */
	private static final int POS_PROCESS = 2;

	/** Position Event Id. */
	private static final int POS_EVENTID = 3;

	/** Position Node Id. */
	private static final int POS_NODEID = 4;

	/** X 's SYSROWID of the source node. */
	private String xSysRowId;

	/** X 's HDOC. */
	private String xHDoc;

	/** X 's Process Id */
	private String xProcess;

	/** X 's Event Id */
	private String xEventId;

	/** X 's Node Id */
	private int xNodeId;

	/** X 's SYSTIMESTAMP. */
	private java.sql.Timestamp sysTimeStamp;

	/**
	 * Stays false when the row has fewer than five fields. All other fields then stay null.
	 */
	private boolean isValid = false;

	public SaXWFEventBean(String eventText)
	{
		super();
		// "[|]" matches the literal pipe. Fields after the fifth are ignored, and trailing empty
		// fields are dropped before the length check, so "H|R|P|E|" is invalid.
		final String[] data = eventText.split("[|]");
		if (data.length > POS_NODEID)
		{
			setXSysRowId(data[POS_SYSROWID]);
			setXHDoc(data[POS_HDOC]);
			setXProcess(data[POS_PROCESS]);
			setXEventId(data[POS_EVENTID]);
			// Parsing the node id is not guarded. A non-numeric value throws
			// NumberFormatException, and no bean is created.
			setXNodeId(Integer.parseInt(data[POS_NODEID]));
			setSysTimeStamp(new java.sql.Timestamp(System.currentTimeMillis()));
			isValid = true;
		}
	}

	/**
	 * Checks if is valid.
	 * 
	 * @return true, if is valid
	 */
	public final boolean isValid()
	{
		return isValid;
	}

	/**
	 * @param sysRowId
	 */
	public void setXSysRowId(String sysRowId)
	{
		this.xSysRowId = sysRowId;
	}

	public String getXSysRowId()
	{
		return this.xSysRowId;
	}

	/**
	 * @param hDoc
	 */
	public void setXHDoc(String hDoc)
	{
		this.xHDoc = hDoc;
	}

	public String getXHDoc()
	{
		return this.xHDoc;
	}

	/**
	 * @param process
	 */
	public void setXProcess(String process)
	{
		this.xProcess = process;
	}

	public String getXProcess()
	{
		return this.xProcess;
	}

	/**
	 * @param eventId
	 */
	public void setXEventId(String eventId)
	{
		this.xEventId = eventId;
	}

	public String getXEventId()
	{
		return this.xEventId;
	}

	/**
	 * @param nodeId
	 */
	public void setXNodeId(int nodeId)
	{
		this.xNodeId = nodeId;
	}

	public int getXNodeId()
	{
		return this.xNodeId;
	}

	/**
	 * @param timeStamp
	 */
	public void setSysTimeStamp(Timestamp timeStamp)
	{
		this.sysTimeStamp = timeStamp;
	}

	public Timestamp getSysTimeStamp()
	{
		return this.sysTimeStamp;
	}
}
