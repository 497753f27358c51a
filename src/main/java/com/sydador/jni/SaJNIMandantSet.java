/*
 * Immutable pair of a mandant name and its numeric id, both set in the constructor and read back
 * through getters.
 */
package com.sydador.jni;

import java.io.Serializable;

public class SaJNIMandantSet implements Serializable {
	
	private static final long serialVersionUID = -3755502578761541756L;
	private final String mandantName;
	private final int mandantId;
	
	public SaJNIMandantSet(final String name, final int id) {
		this.mandantName = name;
		this.mandantId = id;
	}
	
	
	public String getMandantName() {
		return mandantName;
	}
	
	public int getMandantId() {
		return mandantId;
	}
	
}
