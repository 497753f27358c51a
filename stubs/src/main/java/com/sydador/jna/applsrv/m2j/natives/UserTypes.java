package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native enumeration {@code UserTypes}: how a workflow node's users are determined.
 */
public enum UserTypes {
	ActiveUser, LastUser, Owner, Responsible, PredefinedUser, UserMacro, UserMacroLocal, SelectUser
}
