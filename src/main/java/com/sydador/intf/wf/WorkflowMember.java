/*
 * Workflow user or group that extends SaUserInfo into a tree, with a settable parent, a child list
 * grown through addChild, and a description.
 */
package com.sydador.intf.wf;

import com.sydador.intf.SaUserInfo;

import java.util.List;

public interface WorkflowMember extends SaUserInfo {
	public WorkflowMember getParent();

	public void setParent(WorkflowMember parent);
	
	public void addChild(WorkflowMember child);
	
	public List<WorkflowMember> getChildren();
	
	public String getDescription();

}
