package com.sydador.users;

import java.io.Serializable;
import java.util.Objects;

/**
 * The names of a user or group: the full name and the short (display) name.
 */
public class UserName implements Serializable {

	private static final long serialVersionUID = -4313208871652330577L;

	private final String fullname;
	private final String shortname;

	/**
	 * @param fullName the full name
	 * @param shortName the short (display) name
	 */
	public UserName(final String fullName, final String shortName) {
		this.fullname = fullName;
		this.shortname = shortName;
	}

	public String getFullname() {
		return fullname;
	}

	public String getShortname() {
		return shortname;
	}

	@Override
	public String toString() {
		return fullname + " (" + shortname + ")";
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof UserName)) {
			return false;
		}
		final UserName that = (UserName) o;
		return Objects.equals(fullname, that.fullname) && Objects.equals(shortname, that.shortname);
	}

	@Override
	public int hashCode() {
		return Objects.hash(fullname, shortname);
	}
}
