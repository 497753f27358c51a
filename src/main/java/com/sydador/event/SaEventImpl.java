/*
 * Holds one data event: the row id, hDoc, event number, status, timestamp, transaction id and
 * changed field names given at construction, plus a DDC name, link DDC name, parent id and field
 * names that can be set afterwards. One constructor takes an explicit status and leaves the link
 * id empty; the other takes a link id and starts the status at 0. The getters return the stored
 * references, so the Date and the field name array are shared with whoever passed them in.
 */
package com.sydador.event;

import com.sydador.intf.SaEvent;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

public class SaEventImpl implements Serializable, SaEvent {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -3067708991959595084L;

	private final String     sysRowId;
	private final String     hDoc;
	private final int        eventNumber;
	private int              status;
	private final Date       timestamp;
	private final String     transactionId;
	private String[]         fieldnames;
	private final String     linkId;
	private String           ddcName;
	private String     linkDDCName;
	/**
	 * Neither constructor sets this, so it stays null until setParentId is called, while ddcName
	 * and linkDDCName start as empty strings.
	 */
	private String       parentId;

	public SaEventImpl ( String sysrowid, String doc, int eventnumber, int eventStatus, Date timeStamp,
			String transId, String[] fieldNames ) {
		super();
		sysRowId = sysrowid;
		hDoc = doc;
		eventNumber = eventnumber;
		status = eventStatus;
		timestamp = timeStamp;
		transactionId = transId;
		fieldnames = fieldNames;
		linkId = "";
		ddcName = "";
		linkDDCName = "";
	}

	/**
	 * Used for linked events: the status is fixed at 0 here and changes later only through
	 * setStatus.
	 */
	public SaEventImpl ( String sysrowid, String doc, int eventnumber, String eventLinkId, Date timeStamp,
			String transId, String[] fieldNames ) {
		super();
		sysRowId = sysrowid;
		hDoc = doc;
		eventNumber = eventnumber;
		status = 0;
		timestamp = timeStamp;
		transactionId = transId;
		fieldnames = fieldNames;
		linkId = eventLinkId;
		ddcName = "";
		linkDDCName = "";
	}

	public void setLinkDDCName ( String name ) {
		linkDDCName = name;
	}

	@Override
	public String getLinkDDCName () {
		return linkDDCName;
	}

	public void setDDCName ( String ddc ) {
		ddcName = ddc;
	}

	@Override
	public String getDDCName () {
		return ddcName;
	}

	public String getLinkId () {
		return linkId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getEventNumber()
	 */
	@Override
	public final int getEventNumber () {
		return eventNumber;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getHDoc()
	 */
	@Override
	public final String getHDoc () {
		return hDoc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getStatus()
	 */
	@Override
	public final int getStatus () {
		return status;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getSysRowId()
	 */
	@Override
	public final String getSysRowId () {
		return sysRowId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getTimestamp()
	 */
	@Override
	public final Date getTimestamp () {
		return timestamp;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getTransactionId()
	 */
	@Override
	public final String getTransactionId () {
		return transactionId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getFieldNames()
	 */
	@Override
	public final String[] getFieldNames () {
		// Returns the array that was passed in, not a copy, so writes to its elements are seen
		// through this event as well.
		return fieldnames;
	}

	public void setFieldNames ( String[] names ) {
		fieldnames = names;
	}

	public void setStatus ( int statusId ) {
		status = statusId;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.intf.SaEvent#getParentId()
	 */
	@Override
	public final String getParentId () {
		return parentId;
	}

	/**
	 * @param parentid
	 *            The parentId to set.
	 */
	public final void setParentId ( String parentid ) {
		this.parentId = parentid;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString () {
		// Leaves out the transaction id, both DDC names and the parent id; Arrays.toString prints
		// the field names as [a, b], or null for a null array.
		return "Event "
				+ "SYSROWID:"
				+ sysRowId
				+ " HDOC:"
				+ hDoc
				+ " NR:"
				+ eventNumber
				+ " LinkId:"
				+ linkId
				+ " STATUS:"
				+ status
				+ " TS:"
				+ timestamp
				+ " FN:"
				+ Arrays.toString( fieldnames );
	}
}
