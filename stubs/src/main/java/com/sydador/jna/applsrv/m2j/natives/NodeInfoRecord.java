package com.sydador.jna.applsrv.m2j.natives;

import com.sydador.jna.applsrv.m2j.Reference;
import com.sydador.jna.applsrv.m2j.UncheckedArray;

/**
 * Stand-in for the native record {@code NodeInfoRecord}: a workflow process node and who works on it.
 */
public class NodeInfoRecord {

	public NodeTypes type;
	public final NodeUsers nodeUsers = new NodeUsers();

	public NodeTypes getType() {
		return type;
	}

	public NodeUsers getNodeUsers() {
		return nodeUsers;
	}

	/**
	 * How the node's users are determined, and the users it allows.
	 */
	public static class NodeUsers {

		public UserTypes userType;
		public Long userCount;
		public Reference<UncheckedArray<DfUserDescr>> userList;

		public UserTypes getUserType() {
			return userType;
		}

		public Long getUserCount() {
			return userCount;
		}

		public Reference<UncheckedArray<DfUserDescr>> getUserList() {
			return userList;
		}
	}
}
