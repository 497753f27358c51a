/*
 * Holds a user's identifiers, type and name as final fields on top of the presence and flags kept
 * by the superclass, and exposes them through getters. Equality and hashing use the same six
 * inputs: presence, mandant, name, org unit, type and uid. Flags take no part, so two instances
 * that differ only in flags are equal.
 */
package com.sydador.rmi;

import com.sydador.intf.SaUserInfo;
import com.sydador.users.UserFlags;
import com.sydador.users.UserName;

@SuppressWarnings("deprecation")
public class SaUserInfoImpl extends MutableUserInformationImpl implements SaUserInfo {
	private static final long serialVersionUID = 4981735266332634068L;

	private final int uid;
	private final int type;
	private final UserName name;
	private final int orgUnitUid;
	private final int mandantUid;

	public SaUserInfoImpl(int id, int userType, UserName userName, int orgUnit, int mandant, boolean present,
			UserFlags flags) {
		super(present, flags);
		this.uid = id;
		this.type = userType;
		this.name = userName;
		this.orgUnitUid = orgUnit;
		this.mandantUid = mandant;
	}

	/**
	 * Passes null flags to the superclass.
	 */
	@Deprecated
	public SaUserInfoImpl(int id, int userType, UserName userName, int orgUnit, int mandant, boolean present) {
		super(present, null);
		this.uid = id;
		this.type = userType;
		this.name = userName;
		this.orgUnitUid = orgUnit;
		this.mandantUid = mandant;
	}

	public SaUserInfo.GroupKind getGroupKind() {
		return SaUserInfo.GroupKind.get(type);
	}

	public int getMandantUid() {
		return mandantUid;
	}

	@Deprecated
	public String getName() {
		// Returns the full name, whereas getDisplayName returns the short name. Both dereference
		// name, so a null name passed to the constructor makes them throw NullPointerException.
		return name.getFullname();
	}

	public int getOrgUnitUid() {
		return orgUnitUid;
	}

	public int getType() {
		return type;
	}

	public int getUid() {
		return uid;
	}

	@Override
	public String toString() {
		return "SaUserInfoImpl [uid=" + uid + ", type=" + type + ", name=" + name + ", orgUnitUid=" + orgUnitUid
				+ ", mandantUid=" + mandantUid + ", isPresent=" + isPresent() + "]";
	}

	@Override
	public UserName getUserName() {
		return this.name;
	}

	/**
	 *
	 * @deprecated Use {@link #getUserName()} instead.
	 */
	@Override
	@Deprecated
	public String getDisplayName() {
		return this.name.getShortname();
	}

	@SuppressWarnings("checkstyle:MagicNumber")
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		final int primeTrue = 1231;
		final int primeFalse = 1237;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false, so presence
		// hashes like a Boolean.
		result = prime * result + (isPresent() ? primeTrue : primeFalse);
		result = prime * result + mandantUid;
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + orgUnitUid;
		result = prime * result + type;
		result = prime * result + uid;
		return result;
	}

	@SuppressWarnings("checkstyle:CyclomaticComplexity")
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison keeps equals symmetric: a subclass instance never equals an
		// instance of this class, even with identical fields.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		SaUserInfoImpl other = (SaUserInfoImpl) obj;
		if (isPresent() != other.isPresent()) {
			return false;
		}
		if (mandantUid != other.mandantUid) {
			return false;
		}
		// Null-tolerant name comparison, matching the zero that hashCode uses for a null name.
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		if (orgUnitUid != other.orgUnitUid) {
			return false;
		}
		if (type != other.type) {
			return false;
		}
		if (uid != other.uid) {
			return false;
		}
		return true;
	}
}
