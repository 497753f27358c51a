package com.sydador.intf;

import com.sydador.users.UserFlags;

import java.io.Serializable;

/**
 * This Interface defines the contract for a part of {@link SaUserInfo}
 * necessary to be used for updating an user.
 *
 */
public interface MutableUserInformation extends Serializable {

	/**
	 * Returns if the User or Group is an user and present in the system database
	 * 
	 * @return true if it is an user and is present in system database, false otherwise
	 */
	boolean isPresent();

	/**
	 * Returns the {@link UserFlags} for this user or group.
	 * 
	 * @return the {@link UserFlags}
	 */
	UserFlags getUserFlags();

}
