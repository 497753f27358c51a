/*
 * Serializable pairing of one WorkflowMember with the SaACLRights it holds.
 */
package com.sydador.intf;

import com.sydador.intf.wf.WorkflowMember;
import com.sydador.rmi.SaACLRights;

import java.io.Serializable;

public interface UsersRights extends Serializable {

    public WorkflowMember getUser();

    public SaACLRights getRights();
}
