/*
 * Immutable tenant id and name. The hex form is derived once as unsigned, so id 255 gives "ff" and
 * id -1 gives "ffffffff".
 */
package com.sydador.rmi;

import java.io.Serializable;

public final class MandantInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private final Integer id;
	private final String name;
	private final String hexId;
	
	public MandantInfo(final int id, final String name) {
		this.id = id;
		this.name = name;
		this.hexId = Integer.toHexString(this.id);
	}
	
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getHexId() {
		return hexId;
	}
}
