package com.sydador.jna.applsrv.m2;

/**
 * Stand-in for the native binding's opaque object handle {@code Handle}.
 */
public class Handle {
}
