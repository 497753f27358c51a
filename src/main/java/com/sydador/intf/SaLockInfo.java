/*
 * Lock type, user, token and flags, plus a full user name; setUserInfo supplies an SaUserInfo.
 */
package com.sydador.intf;

public interface SaLockInfo {

	public int getLockType();

	public String getLockUser();

	public boolean isReadonly();

	public String getLockToken();

	public String getUserFullName();

	public boolean isOwnLock();

	void setUserInfo(SaUserInfo info);
}
