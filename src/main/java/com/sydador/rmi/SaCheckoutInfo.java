package com.sydador.rmi;

import com.sydador.intf.SaUserInfo;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Map;

/**
 * This class holds information about a document checkout.
 */
public class SaCheckoutInfo implements Serializable {
	private static final long serialVersionUID = 6845816414747076816L;
	
	/**
	 * Checkout uid.
	 */
	private String uid = "";
	/**
	 * User id of the user who holds checkout.
	 */
	private int userId = 0;
	/**
	 * File name for checkout.
	 */
	private String fileName = "";
	/**
	 * Date of checkout.
	 */
	private Date date;
	/**
	 * Time of checkout.
	 */
	private Date time;
	/**
	 * Time stamp of checkout.
	 */
	private Date sysTimeStamp;
	/**
	 * Path for checkout.
	 */
	private String root = "";
	/**
	 * Machine from which was checkout performed.
	 */
	private String machine = "";
	private SaUserInfo userInfo = null;
	
	public final String getUid() {
		return uid;
	}

	public final int getUserId() {
		return userId;
	}

	public final String getFileName() {
		return fileName;
	}

	public final Date getDate() {
		return date;
	}

	public final Date getTime() {
		return time;
	}

	public final Date getSysTimeStamp() {
		return sysTimeStamp;
	}

	public final String getRoot() {
		return root;
	}

	public final String getMachine() {
		return machine;
	}

	public final SaUserInfo getUserInfo() {
		return userInfo;
	}

	public final void setUserInfo(SaUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Sole constructor.
	 * @param values Map containing data for <code>SaCheckoutInfo</code>.
	 */
	public SaCheckoutInfo(Map<String, Object> values) {
		// Keys match case-insensitively, unknown keys are skipped, and absent keys leave the
		// defaults: empty strings, zero, or null dates.
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			final String name = entry.getKey();
			if (name.equalsIgnoreCase("XUID")) {
				uid = (String)entry.getValue();
			} else if (name.equalsIgnoreCase("XUSERID")) {
				// A null or non-Integer value fails here, on unboxing or the cast.
				userId = (Integer)entry.getValue();
			} else if (name.equalsIgnoreCase("XFN")) {
				fileName = (String)entry.getValue();
			} else if (name.equalsIgnoreCase("XROOT")) {
				root = (String)entry.getValue();
			} else if (name.equalsIgnoreCase("XMACHINE")) {
				machine = (String)entry.getValue();
			} else if (name.equalsIgnoreCase("XDATE")) {
				// Stored as passed, whereas XTIME and SYSTIMESTAMP are copied into a new Date with
				// the same milliseconds.
				date = (Date)entry.getValue();
			} else if (name.equalsIgnoreCase("XTIME")) {
				Time time = (Time)entry.getValue();
				// Keeps the full millisecond value of the Time, including its date part, inside a
				// java.sql.Date.
				this.time = new Date(time.getTime());
			} else if (name.equalsIgnoreCase("SYSTIMESTAMP")) {
				Timestamp ts = (Timestamp)entry.getValue();
				this.sysTimeStamp = new Date(ts.getTime());
			}
		}
	}
}
