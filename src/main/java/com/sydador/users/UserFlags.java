package com.sydador.users;

import java.io.Serializable;

/**
 * Encapsulates a users flags
 * 
 */

public class UserFlags implements Serializable {
	
	/** Serial version UID */
	private static final long serialVersionUID = 2468084650031782167L;
	
	/**
	 * Eight independent flags; nothing stops contradictory combinations, such as syncToNet and
	 * notSync both being true.
	 */
	private boolean syncToNet;
	private boolean syncFromNet;
	private boolean notSync;
	private boolean syncLDAP;
	private boolean locked;
	private boolean wfAllowSubstAccess;
	private boolean wfWorkInPool;
	private boolean technicalUser;
	
	/**
	 * Create a UserFlags object from single boolean values
	 * 
	 * @param syncToNet
	 *            has synchronized data to active directory
	 * @param syncFromNet
	 *            has synchronized data from active directory
	 * @param NotSync
	 *            not synchronize data with active directory
	 * @param syncLDAP
	 *            synchronize with LDAP
	 * @param locked
	 *            group is locked
	 * @param wfAllowSubstAccess
	 *            workflow allows substitute access
	 * @param wfWorkInPool
	 *            user works for pool
	 * @param technicalUser
	 *            user is technical user
	 */
	public UserFlags(boolean syncToNet, boolean syncFromNet, boolean NotSync,
			boolean syncLDAP, boolean locked, boolean wfAllowSubstAccess,
			boolean wfWorkInPool, boolean technicalUser) {
		// The parameter NotSync (capital N) feeds the field notSync.
		this.syncToNet = syncToNet;
		this.syncFromNet = syncFromNet;
		this.notSync = NotSync;
		this.syncLDAP = syncLDAP;
		this.locked = locked;
		this.wfAllowSubstAccess = wfAllowSubstAccess;
		this.wfWorkInPool = wfWorkInPool;
		this.technicalUser = technicalUser;
		
	}
	
	/**
	 * Create a UserFlags object from another
	 * 
	 * @param userFlags
	 *            user flags object to copy from
	 */
	public UserFlags(UserFlags userFlags) {
		// A null argument throws NullPointerException here. All fields are primitives, so the copy
		// shares no state with the source.
		this.syncToNet = userFlags.syncToNet;
		this.syncFromNet = userFlags.syncFromNet;
		this.notSync = userFlags.notSync;
		this.syncLDAP = userFlags.syncLDAP;
		this.locked = userFlags.locked;
		this.wfAllowSubstAccess = userFlags.wfAllowSubstAccess;
		this.wfWorkInPool = userFlags.wfWorkInPool;
		this.technicalUser = userFlags.technicalUser;
		
	}
	
	/**
	 * Gets the syncToNet
	 *
	 * @return syncToNet
	 */
	public boolean isSyncToNet() {
		return this.syncToNet;
	}
	
	/**
	 * Gets the syncFromNet
	 *
	 * @return syncFromNet
	 */
	public boolean isSyncFromNet() {
		return this.syncFromNet;
	}
	
	/**
	 * Gets the notSync
	 *
	 * @return notSync
	 */
	public boolean isNotSync() {
		return this.notSync;
	}
	
	/**
	 * Gets the syncLDAP
	 *
	 * @return syncLDAP
	 */
	public boolean isSyncLDAP() {
		return this.syncLDAP;
	}
	
	/**
	 * Gets the locked
	 *
	 * @return locked
	 */
	public boolean isLocked() {
		return this.locked;
	}
	
	/**
	 * Gets the wfAllowSubstAccess
	 *
	 * @return wfAllowSubstAccess
	 */
	public boolean isWfAllowSubstAccess() {
		return this.wfAllowSubstAccess;
	}
	
	/**
	 * Gets the wfWorkInPool
	 *
	 * @return wfWorkInPool
	 */
	public boolean isWfWorkInPool() {
		return this.wfWorkInPool;
	}
	
	/**
	 * Gets the technicalUser
	 *
	 * @return technicalUser
	 */
	public boolean isTechnicalUser() {
		return this.technicalUser;
	}
	
	/**
	 * Sets the syncToNet
	 *
	 * @param syncToNet syncToNet
	 */
	public void setSyncToNet(boolean syncToNet) {
		// Setters change fields used by equals and hashCode; changing a flag while the object is
		// in a hash-based collection makes it unfindable there.
		this.syncToNet = syncToNet;
	}
	
	/**
	 * Sets the syncFromNet
	 *
	 * @param syncFromNet syncFromNet
	 */
	public void setSyncFromNet(boolean syncFromNet) {
		this.syncFromNet = syncFromNet;
	}
	
	/**
	 * Sets the notSync
	 *
	 * @param notSync notSync
	 */
	public void setNotSync(boolean notSync) {
		this.notSync = notSync;
	}
	
	/**
	 * Sets the syncLDAP
	 *
	 * @param syncLDAP syncLDAP
	 */
	public void setSyncLDAP(boolean syncLDAP) {
		this.syncLDAP = syncLDAP;
	}
	
	/**
	 * Sets the locked
	 *
	 * @param locked locked
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	/**
	 * Sets the wfAllowSubstAccess
	 *
	 * @param wfAllowSubstAccess wfAllowSubstAccess
	 */
	public void setWfAllowSubstAccess(boolean wfAllowSubstAccess) {
		this.wfAllowSubstAccess = wfAllowSubstAccess;
	}
	
	/**
	 * Sets the wfWorkInPool
	 *
	 * @param wfWorkInPool wfWorkInPool
	 */
	public void setWfWorkInPool(boolean wfWorkInPool) {
		this.wfWorkInPool = wfWorkInPool;
	}
	
	/**
	 * Sets the technicalUser
	 *
	 * @param technicalUser technicalUser
	 */
	public void setTechnicalUser(boolean technicalUser) {
		this.technicalUser = technicalUser;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example,
		// with locked true, the first step gives 31 * 1 + 1231 = 1262. A new flag must be added
		// here, in equals and in toString.
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.locked ? 1231 : 1237);
		result = prime * result + (this.notSync ? 1231 : 1237);
		result = prime * result + (this.syncFromNet ? 1231 : 1237);
		result = prime * result + (this.syncLDAP ? 1231 : 1237);
		result = prime * result + (this.syncToNet ? 1231 : 1237);
		result = prime * result + (this.technicalUser ? 1231 : 1237);
		result = prime * result + (this.wfAllowSubstAccess ? 1231 : 1237);
		result = prime * result + (this.wfWorkInPool ? 1231 : 1237);
		return result;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// getClass rather than instanceof, so a subclass instance never equals a plain UserFlags,
		// which keeps equals symmetric.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		UserFlags other = (UserFlags) obj;
		// Compares exactly the flags that hashCode uses, so equal objects always have equal hash
		// codes.
		if (this.locked != other.locked) {
			return false;
		}
		if (this.notSync != other.notSync) {
			return false;
		}
		if (this.syncFromNet != other.syncFromNet) {
			return false;
		}
		if (this.syncLDAP != other.syncLDAP) {
			return false;
		}
		if (this.syncToNet != other.syncToNet) {
			return false;
		}
		if (this.technicalUser != other.technicalUser) {
			return false;
		}
		if (this.wfAllowSubstAccess != other.wfAllowSubstAccess) {
			return false;
		}
		if (this.wfWorkInPool != other.wfWorkInPool) {
			return false;
		}
		return true;
	}
	
	@Override
	public String toString() {
		// Lists all eight flags; keep it in step with the fields.
		return "UserFlags{" + "syncToNet=" + this.syncToNet + //
				", syncFromNet=" + this.syncFromNet + //
				", notSync=" + this.notSync + //
				", syncLDAP=" + this.syncLDAP + //
				", locked=" + this.locked + //
				", wfAllowSubstAccess=" + this.wfAllowSubstAccess + //
				", wfWorkInPool=" + this.wfWorkInPool + //
				", technicalUser=" + this.technicalUser + //
				'}';
	}
	
}
