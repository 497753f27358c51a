package com.sydador.jni;

import com.sydador.intf.SaLockInfo;
import com.sydador.intf.SaUserInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * class lock information. Filled if a doc is locked.
 * 
 */
public class SaJNILockInfo implements Serializable, SaLockInfo { // NOPMD: value object

	private static final long serialVersionUID = 3574441467510187476L;

	private final boolean readonly;
	
	private final String lockUser;
	
	private final int lockType;
	
	private final String lockToken;
	
	private SaUserInfo userInfo = null;
	
	/**
	 * Stays -1 until a user id is supplied through the map constructor or setOwnUserId.
	 */
	private int ownUserId = -1;
		
	
	/**
	 * Constructor.
	 * @param readonlyFlag if locked for readonly
	 * @param lckUser name of user who will do the lock
	 * @param lckType type of lock
	 * @param lckToken the lock token
	 */	
	public SaJNILockInfo(final boolean readonlyFlag, final String lckUser, final int lckType, String lckToken) {
		this.readonly = readonlyFlag;
		this.lockUser = lckUser;
		this.lockType = lckType;
		this.lockToken = lckToken;
	}
	
	/**
	 * values must contain XTYPE as an Integer. If it is missing, unboxing throws
	 * NullPointerException, and another type throws ClassCastException. Locks read this way are
	 * never read-only.
	 */
	public SaJNILockInfo(Map<String, Object> values, int userId) {
		this.lockType = ((Integer) values.get("XTYPE")).intValue();
		this.lockToken = (String) values.get("XTOKEN");
		this.lockUser = (String) values.get("XUSER");
		this.readonly = false;
		this.ownUserId = userId;
	}	
	

	/**
	 * Returns the type of the lock.
	 * @return lock type
	 * @see com.sydador.intf.SaLockInfo#getLockType()
	 */
	public final int getLockType() {
		return this.lockType;
	}
	
	/**
	 * Returns the name of the lock owner (user, from which the document
	 * was locked).
	 * @return lock owner
	 * @see com.sydador.intf.SaLockInfo#getLockUser()
	 */
	public final String getLockUser() {
		return this.lockUser;
	}
	
	/**
	 * @return whether doc is locked for readonly access only
	 * @see com.sydador.intf.SaLockInfo#isReadonly()
	 */
	public final boolean isReadonly() {
		return this.readonly;
	}

	/**
	 * Returns the lock token (a lock serial).
	 * @return the lock token
	 * @see com.sydador.intf.SaLockInfo#getLockToken()
	 */
	public final String getLockToken() {
		return this.lockToken;
	}
	
	/* (non-Javadoc)
	 * @see com.sydador.intf.SaLockInfo#getUserFullName()
	 */
	@Override
	public String getUserFullName() {
		// Falls back to the raw lock user name until setUserInfo has been called.
		if (null != userInfo) {
			return userInfo.getUserName().getFullname();
		}
		return lockUser;
	}
	/* (non-Javadoc)
	 * @see com.sydador.intf.SaLockInfo#isOwnLock()
	 */
	@Override
	public boolean isOwnLock() {
		// Returns false while no user info is set, even when the lock belongs to this user.
		if (null != userInfo) {
			return ownUserId == userInfo.getUid();
		}
		return false;
	}
	
	@Override
	public void setUserInfo(SaUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	
	public void setOwnUserId(int userId) {
		this.ownUserId = userId;
	}

	@Override
	public String toString() {
		return "SaJNILockInfo [readonly=" + readonly + ", lockUser=" + lockUser
				+ ", lockType=" + lockType + ", lockToken=" + lockToken
				+ ", userInfo=" + userInfo + ", ownUserId=" + ownUserId + "]";
	}

	

}
