package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native enumeration {@code MediumKinds} of storage media.
 */
public enum MediumKinds {
	mkNone, mkReadWrite, mkWriteOnce, mkReadOnly, mkWriteProtected, mkRecordable, mkVirtual, mkTranslation
}
