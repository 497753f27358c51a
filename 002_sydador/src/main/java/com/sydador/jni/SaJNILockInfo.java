/*
 * Immutable holder of one lock's state, exposed through the SaLockInfo interface: a read-only
 * flag, the locking user, a numeric lock type and a lock token.
 */
package com.sydador.jni;

import com.sydador.intf.SaLockInfo;

import java.io.Serializable;

public class SaJNILockInfo implements Serializable, SaLockInfo {
	private static final long serialVersionUID = 3574441467510187476L;
	private final boolean readonly;
	private final String lockUser;
	private final int lockType;
	private final String lockToken;
	
	/**
	 * All four values are stored as given, with no null or range checks, and cannot change
	 * afterwards.
	 */
	public SaJNILockInfo(final boolean readonlyFlag, final String lckUser, 
			final int lckType, final String lckToken) {
		this.readonly = readonlyFlag;
		this.lockUser = lckUser;
		this.lockType = lckType;
		this.lockToken = lckToken;
	}
	
	public final int getLockType(){
		return this.lockType;
	}
	
	public final String getLockUser(){
		return this.lockUser;
	}
	
	public final boolean isReadonly(){
		return this.readonly;
	}

	public final String getLockToken(){
		return this.lockToken;
	}
}
