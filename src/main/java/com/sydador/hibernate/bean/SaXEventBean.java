package com.sydador.hibernate.bean;

/**
 * The Class SaXEventBean.
 */

public class SaXEventBean
{

	/** Position transaction. */
	private static final int POS_TRANSACTION = 0;

	/** Position ddcname. */
	private static final int POS_DDCNAME = 1;

	/** Position SYSROWID. */
	private static final int POS_SYSROWID = 2;

	/** Position HDOC. */
	private static final int POS_HDOC = 3;

	/** Position event. */
	private static final int POS_EVENT = 4;

	/** X 's SYSROWID of the source node. */
	private String xSysRowId;

	/** X 'Event. */
	private int xEvent;

	/** X 'Status. */
	private int xStatus = 0;

	/** X 's SYSTIMESTAMP. */
	private java.sql.Timestamp sysTimeStamp;

	/** X 's transaction number. */
	private String xTransaction;

	/** X 'DDC where the event occured. */
	private String xDDCName;

	/** X 's HDOC. */
	private String xHDoc;

	/**
	 * True only after the text constructor has filled every field. The no-arg constructor and the
	 * setters never change it.
	 */
	private boolean isValid = false;

	/**
	 * Instantiates a new sa x event bean.
	 */
	public SaXEventBean()
	{

	}

	/**
	 * Instantiates a new sa x event bean.
	 *
	 * @param eventText the event text
	 */
	public SaXEventBean(final String eventText)
	{
		super();
		// Splits on a literal dollar sign, since the character class removes its end-of-line
		// meaning. A null text throws NullPointerException. Trailing empty parts are dropped, so
		// "t$d$r$h$" yields four parts and the bean stays invalid.
		final String[] data = eventText.split("[$]");
		// At least five parts are needed. For example, "t$d$r$h$7" gives transaction t, DDC d, row
		// r, hdoc h and event 7, and any parts after the fifth are ignored. With fewer parts, the
		// strings stay null and event and status stay 0.
		if (data.length > POS_EVENT)
		{
			setDDCName(data[POS_DDCNAME]);
			setxhdoc(data[POS_HDOC]);
			setxsysrowid(data[POS_SYSROWID]);
			setxtransaction(data[POS_TRANSACTION]);
			// A non-numeric event part throws NumberFormatException, so construction fails before
			// isValid is set.
			setXevent(Integer.parseInt(data[POS_EVENT]));
			// The timestamp is the parse time, not a value taken from the text.
			setSystimestamp(new java.sql.Timestamp(System.currentTimeMillis()));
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
	 * Gets the dDC name.
	 * 
	 * @return the dDC name
	 */
	public final String getDDCName()
	{
		return xDDCName;
	}

	/**
	 * Sets the dDC name.
	 * 
	 * @param ddcName
	 *          the new dDC name
	 */
	public final void setDDCName(final String ddcName)
	{
		this.xDDCName = ddcName;
	}

	/**
	 * Getxhdoc.
	 * 
	 * @return the string
	 */
	public String getxhdoc()
	{
		return xHDoc;
	}

	/**
	 * Setxhdoc.
	 * 
	 * @param hDoc
	 *          the new xhdoc
	 */
	public void setxhdoc(final String hDoc)
	{
		this.xHDoc = hDoc;
	}

	/**
	 * Getxsysrowid.
	 * 
	 * @return the string
	 */
	public String getxsysrowid()
	{
		return xSysRowId;
	}

	/**
	 * Setxsysrowid.
	 * 
	 * @param sysRowId
	 *          the new xsysrowid
	 */
	public void setxsysrowid(final String sysRowId)
	{
		this.xSysRowId = sysRowId;

	}

	/**
	 * Gets the xevent.
	 * 
	 * @return the xevent
	 */
	public int getXevent()
	{
		return xEvent;
	}

	/**
	 * Sets the xevent.
	 * 
	 * @param eventId
	 *          the new xevent
	 */
	public void setXevent(final int eventId)
	{
		this.xEvent = eventId;
	}

	/**
	 * Gets the Status.
	 * 
	 * @return the xStatus
	 */
	public int getxstatus()
	{
		return xStatus;
	}

	/**
	 * Sets the Status.
	 * 
	 * @param status
	 *          the Status to set
	 */
	public void setxstatus(final int status)
	{
		this.xStatus = status;
	}

	/**
	 * Gets the xtransaction.
	 * 
	 * @return the xTransaction
	 */
	public String getxtransaction()
	{
		return xTransaction;
	}

	/**
	 * Sets the transaction.
	 * 
	 * @param transaction
	 *          the new transaction
	 */
	public void setxtransaction(final String transaction)
	{
		this.xTransaction = transaction;
	}

	/**
	 * Sets the Systimestamp.
	 * 
	 * @param timestamp
	 *          the new systimestamp
	 */
	public void setSystimestamp(final java.sql.Timestamp timestamp)
	{
		this.sysTimeStamp = timestamp;

	}

	/**
	 * Gets the Systimestamp.
	 * 
	 * @return the systimestamp
	 */
	public java.sql.Timestamp getSystimestamp()
	{
		return sysTimeStamp;
	}

}
