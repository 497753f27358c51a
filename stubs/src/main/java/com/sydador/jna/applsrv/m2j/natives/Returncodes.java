package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native server's return codes (Modula enumeration {@code Returncodes}).
 */
public enum Returncodes {
	retOk, retExcept, retNotFound, retNoAccess, retInvalidParam;

	/**
	 * @return the native value of this code.
	 */
	public long toNative() {
		return ordinal();
	}
}
