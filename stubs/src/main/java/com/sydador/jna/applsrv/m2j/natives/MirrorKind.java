package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native enumeration {@code MirrorKind} of a storage medium's mirroring.
 */
public enum MirrorKind {
	NoMirror, MirrorTask, MirrorDirect
}
