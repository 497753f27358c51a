package com.sydador.jni;

import com.sydador.intf.SaValue;

/**
 * The SaJNIPropertySet class contains the name of a propertyset associated with the
 * document and the values associated with that property
 * 
 */
public class SaJNIPropertySet {
	
	private String  name = "";
	private SaValue[] value = null;
	
	public SaJNIPropertySet(final String propName, final SaValue[] propValues) {
		this.name = propName;
		// The array reference is stored as passed, so later changes by the caller show through
		// getValues.
		this.value = propValues;
	}
	
	public String getname() {
		return this.name;
	}
	
	public SaValue[] getValues() {
		return this.value;
	}
}
