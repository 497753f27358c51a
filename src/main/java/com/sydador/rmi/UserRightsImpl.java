/*
 * Pairs a workflow member with the ACL rights held for it and returns both unchanged through the
 * UsersRights getters. Neither constructor argument is checked for null.
 */
package com.sydador.rmi;

import com.sydador.intf.UsersRights;
import com.sydador.intf.wf.WorkflowMember;

public class UserRightsImpl implements UsersRights {
	private static final long serialVersionUID = 5810193954091736201L;

	private WorkflowMember user;
	private SaACLRights rights;

	public UserRightsImpl(WorkflowMember actor, SaACLRights aclRights) {
		this.user = actor;
		this.rights = aclRights;
	}

	@Override
	public WorkflowMember getUser() {
		return user;
	}

	@Override
	public SaACLRights getRights() {
		return rights;
	}

}
