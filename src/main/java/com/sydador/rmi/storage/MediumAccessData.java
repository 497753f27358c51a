/*
 * Serializable pair of dates for a medium: when it was created and when it was last written. The
 * constructor requires both. fromNative first converts the native date-time values of a
 * MediumInfoType through NativeJavaDefaultTypeMappingUtility.
 */
package com.sydador.rmi.storage;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.m2j.natives.MediumInfoType;
import com.sydador.jna.typemapping.NativeJavaDefaultTypeMappingUtility;

import java.io.Serializable;
import java.util.Date;

public class MediumAccessData implements Serializable {
	private static final Logger LOGGER = Logger.getLogger(MediumAccessData.class);

	private static final long serialVersionUID = 1L;

	/**
	 * The Date objects are stored and returned without copying, so changing a returned Date
	 * changes the value this instance reports.
	 */
	private final Date creationDate;
	private final Date lastWriteAccess;

	public MediumAccessData(Date creationDate, Date lastWriteAccess) {
		// impose some restrictions. 
		if (creationDate == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("creationDate is null")));
		}
		if (lastWriteAccess == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("lastWriteAccess is null")));
		}
		this.creationDate = creationDate;
		this.lastWriteAccess = lastWriteAccess;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getLastWriteAccess() {
		return lastWriteAccess;
	}

	@Override
	public String toString() {
		return ToStringFormatter.format(getClass(), null, 
			"creationDate", creationDate, 
			"lastWriteAccess", lastWriteAccess);
	}

	/**
	 * If either conversion yields null, the constructor throws an IllegalArgumentException naming
	 * that date; the creation date is checked first.
	 */
	public static MediumAccessData fromNative(MediumInfoType mediumInfoType) {
		return new MediumAccessData(NativeJavaDefaultTypeMappingUtility.dateTimeTypeToDate(mediumInfoType.getCreated()),NativeJavaDefaultTypeMappingUtility.dateTimeTypeToDate(mediumInfoType.getLastWriteAccess()));		
	}
}
