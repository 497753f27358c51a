package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native record {@code MediaUIDType}: the id of a storage medium.
 */
public class MediaUIDType {

	public short copyState;
	public long systemUID;
	public long serverUID;
	public long volumeUID;

	public short getCopyState() {
		return copyState;
	}

	public long getSystemUID() {
		return systemUID;
	}

	public long getServerUID() {
		return serverUID;
	}

	public long getVolumeUID() {
		return volumeUID;
	}
}
