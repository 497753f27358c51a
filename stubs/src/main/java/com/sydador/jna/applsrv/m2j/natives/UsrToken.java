package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native server's user token record: here the session it names.
 */
public class UsrToken {

	private final int session;

	/**
	 * @param session the session id of the logged-on user.
	 */
	public UsrToken(final int session) {
		this.session = session;
	}

	/**
	 * @return the session id.
	 */
	public int getSession() {
		return session;
	}
}
