/*
 * Pairs a JNDI DirContext with an int token; both are set once in the constructor and only read
 * afterwards.
 */
package com.sydador.bean;

import javax.naming.directory.DirContext;

public class LogonInfo {

	private DirContext userContext;
	private int userToken;

	public LogonInfo(DirContext userContext, int userToken) {
		this.userContext = userContext;
		this.userToken = userToken;
	}

	public DirContext getUserContext() {
		return userContext;
	}

	public int getUserToken() {
		return userToken;
	}
}
