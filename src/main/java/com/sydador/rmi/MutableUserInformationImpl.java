/*
 * Carries a presence flag and user flags that are fixed at construction. It has no setters, and
 * each getter returns the value that was passed in.
 */
package com.sydador.rmi;

import com.sydador.intf.MutableUserInformation;
import com.sydador.users.UserFlags;

public class MutableUserInformationImpl implements MutableUserInformation {
	private final boolean isPresent;
	private final UserFlags userFlags;
	
	public MutableUserInformationImpl(final boolean isPresent, final UserFlags userFlags) {
		this.isPresent = isPresent;
		this.userFlags = userFlags;
	}
	
	@Override
	public boolean isPresent() {
		return this.isPresent;
	}

	@Override
	public UserFlags getUserFlags() {
		return this.userFlags;
	}
}
