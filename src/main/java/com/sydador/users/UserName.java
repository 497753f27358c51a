package com.sydador.users;

import java.io.Serializable;

/**
 * The names of a user or group: the full name and the short (display) name.
 */
public class UserName implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -4313208871652330577L;

	private final String fullname;
	private final String shortname;

	/**
	 * @param fullName the full name
	 * @param shortName the short (display) name
	 */
	public UserName(final String fullName, final String shortName) {
		// Both names are stored as passed, null included; nothing ties the two together.
		this.fullname = fullName;
		this.shortname = shortName;
	}

	public String getFullname() {
		return fullname;
	}

	public String getShortname() {
		return shortname;
	}
}
