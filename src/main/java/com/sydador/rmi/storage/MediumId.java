/*
 * Serializable identifier of a medium made of four numbers: a copy state plus system, server and
 * volume ids. The constructor limits copyState to the unsigned 8-bit range and the three ids to
 * the unsigned 32-bit range, stored in wider signed Java types. fromNative builds one from a
 * native MediaUIDType.
 */
package com.sydador.rmi.storage;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.m2j.natives.MediaUIDType;

import java.io.Serializable;

public class MediumId implements Serializable {
	private static final Logger LOGGER = Logger.getLogger(MediumId.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Largest unsigned 32-bit value, 2^32 - 1; it needs a long because an int cannot hold it.
	 */
	private static final long MAX_CARDINAL_32 = 4294967295L;
	private static final int MAX_CARDINAL_8 = 255;

	private final short copyState;
	private final long systemId;
	private final long serverId;
	private final long volumeId;

	public MediumId(short copyState, long systemId, long serverId,
			long volumeId) {
		// Example: copyState 256 is rejected and 255 is kept; systemId 4294967296 is rejected
		// while 4294967295 passes. Negative values fail the first comparison.
		if (copyState < 0 || copyState > MAX_CARDINAL_8) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("copyState must be between 0 and " + MAX_CARDINAL_8, "copyState", copyState)));
		}
		if (systemId < 0 || systemId > MAX_CARDINAL_32) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("systemId must be between 0 and " + MAX_CARDINAL_32, "systemId", systemId)));
		}
		if (serverId < 0 || serverId > MAX_CARDINAL_32) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("serverId must be between 0 and " + MAX_CARDINAL_32, "serverId", serverId)));
		}
		if (volumeId < 0 || volumeId > MAX_CARDINAL_32) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("volumeId must be between 0 and " + MAX_CARDINAL_32, "volumeId", volumeId)));
		}
		this.copyState = copyState;
		this.systemId = systemId;
		this.serverId = serverId;
		this.volumeId = volumeId;
	}

	public static MediumId fromNative(MediaUIDType nativeType) {
		// The range checks still apply, so native values outside the limits throw
		// IllegalArgumentException here.
		return new MediumId(nativeType.getCopyState(), nativeType.getSystemUID(), nativeType.getServerUID(), nativeType.getVolumeUID());
	}

	public short getCopyState() {
		return copyState;
	}

	public long getSystemId() {
		return systemId;
	}

	public long getServerId() {
		return serverId;
	}

	public long getVolumeId() {
		return volumeId;
	}

	@Override
	public String toString() {
		return ToStringFormatter.format(getClass(), null, 
			"copyState", copyState, 
			"systemId", systemId, 
			"serverId", serverId, 
			"volumeId", volumeId);
	}
}
