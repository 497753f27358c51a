package com.sydador.jna.applsrv.m2j.natives;

import com.sydador.jna.applsrv.m2j.Reference;

/**
 * Stand-in for the native record {@code VarDataObject}: one named variable of a document or element.
 */
public class VarDataObject {

	public String varName;
	public Reference<String> varData;

	public String getVarName() {
		return varName;
	}

	public Reference<String> getVarData() {
		return varData;
	}
}
