package com.sydador.event;

import com.sydador.intf.SaEvent;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

/**
 * The Class SaEventImpl.
 */
public class SaEventImpl implements Serializable,SaEvent
{


	/**
	 * Fixed serialization version. Changing it makes events serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -3067708991959595084L;

	/** The eventnumber. */
	private final int eventNumber;

	/** The fieldnames. */
	private String[] fieldnames;

	/** hDoc. */
	private final String hDoc;

	/** The status. */
	private int status;

	/** The sysrowid. */
	private final String sysRowId;

	/** The timestamp. */
	private final Date timestamp;

	/** Transactionnumber. */
	private final String transactionId;

	/** Link Event id. */
	private final String linkId;

	/**
	 * Both constructors set this to an empty string, and only setDDCName changes it. It is
	 * therefore null only if a caller passes null.
	 */
	private String ddcName;

	/**
	 * Follows the same rule as ddcName: it stays empty until setLinkDDCName is called.
	 */
	private String linkDDCName;

	/**
	 * Instantiates a new sa event impl.
	 * 
	 * @param sysrowid
	 * @param doc
	 * @param eventnumber
	 * @param eventStatus
	 * @param timeStamp
	 */
	public SaEventImpl(final String sysrowid, final String doc,
			final int eventnumber, final int eventStatus, final Date timeStamp,
			final String transId, final String[] fieldNames)
	{
		super();
		sysRowId = sysrowid;
		hDoc = doc;
		eventNumber = eventnumber;
		status = eventStatus;
		timestamp = timeStamp;
		transactionId = transId;
		fieldnames = fieldNames;
		// An event built with a status carries no link. The empty string, not null, marks that.
		linkId = "";
		ddcName = "";
		linkDDCName = "";
	}

	/**
	 * @param sysrowid
	 * @param doc
	 * @param eventnumber
	 * @param eventLinkId
	 * @param timeStamp
	 * @param transId
	 * @param fieldNames
	 */
	public SaEventImpl(final String sysrowid, final String doc,
			final int eventnumber, final String eventLinkId,
			final Date timeStamp,
			final String transId, final String[] fieldNames)
	{
		super();
		sysRowId = sysrowid;
		hDoc = doc;
		eventNumber = eventnumber;
		// An event built with a link id always starts at status 0. setStatus can change it later.
		status = 0;
		timestamp = timeStamp;
		transactionId = transId;
		fieldnames = fieldNames;
		linkId = eventLinkId;
		ddcName = "";
		linkDDCName = "";
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#setLinkDDCName(java.lang.String)
	 */
	public void setLinkDDCName(String name)
	{
		linkDDCName = name;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getLinkDDCName()
	 */
	public String getLinkDDCName()
	{
		return linkDDCName;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#setDDCName(java.lang.String)
	 */
	public void setDDCName(String ddc)
	{
		ddcName = ddc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getDDCName()
	 */
	public String getDDCName()
	{
		return ddcName;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getLinkId()
	 */
	public String getLinkId()
	{
		return linkId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getEventNumber()
	 */
	public final int getEventNumber()
	{
		return eventNumber;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getHDoc()
	 */
	public final String getHDoc()
	{
		return hDoc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getStatus()
	 */
	public final int getStatus()
	{
		return status;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getSysRowId()
	 */
	public final String getSysRowId()
	{
		return sysRowId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getTimestamp()
	 */
	public final Date getTimestamp()
	{
		return timestamp;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getTransactionId()
	 */
	public final String getTransactionId()
	{
		return transactionId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getFieldNames()
	 */
	public final String[] getFieldNames()
	{
		return fieldnames;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#setFieldNames(java.lang.String[])
	 */
	public void setFieldNames(final String[] names)
	{
		fieldnames = names;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#setStatus(int)
	 */
	public void setStatus(final int statusId)
	{
		status = statusId;
	}

	/**
	 * To string.
	 * 
	 * @return the string
	 */
	@Override
	public String toString()
	{
		// The transaction id and both DDC names are left out. Arrays.toString prints "null" for a
		// null field name array, so this does not throw on it.
		return "Event SYSROWID:" + sysRowId + " HDOC:" + hDoc + " NR:"
				+ eventNumber + " LinkId:" + linkId + " STATUS:" + status + " TS:"
				+ timestamp + " FN:" + Arrays.toString(fieldnames);
	}
}
