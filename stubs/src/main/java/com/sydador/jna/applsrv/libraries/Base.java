package com.sydador.jna.applsrv.libraries;

import com.sydador.jna.applsrv.m2j.natives.DocUIDType;
import com.sydador.jna.applsrv.m2j.natives.UIDString;

/**
 * Stand-in for the native base library {@code Base} (JNA binding): the calls the server-side operations make.
 */
public interface Base {

	/** Writes the hex string form of {@code uid} to {@code hex}. */
	void HDocument_MakeUIDHexString(DocUIDType uid, UIDString hex);
}
