package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native record {@code DfUserDescr}: a user a workflow node names.
 */
public class DfUserDescr {

	public final User user = new User();

	public User getUser() {
		return user;
	}

	/**
	 * The user's id and name.
	 */
	public static class User {

		public Long id;
		public String name;

		public Long getID() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
