package com.sydador.rmi;

import java.io.Serializable;

/**
 * Serializable description of cloning a source node into a destination workspace, optionally below
 * a given parent under a given name.
 */
public class SaCloneInfo implements Serializable {
	
	/** Serialization UID. */
	private static final long serialVersionUID = -8891599844946259181L;
	
	private String sourceWorkspaceName;
	private String sourceSysRowId;
	private String destWorkspaceName;
	private String destParentSysRowId;
	private String destNodeName;
	/**
	 * A Boolean object, so it can be null. Unboxing a null value throws NullPointerException.
	 */
	private Boolean removeExistingNodes;
	
	/**
	 * Creates a SaCloneInfo object
	 * @param srcWorkspaceName the source workspace name
	 * @param srcSysRowId the SysRowId of the source node
	 * @param dstWorkspaceName the destination workspace name
	 * @param dstParentSysRowId the destination parent UUID
	 * @param dstNodeName the destination node name
	 * @param removeExisting remove optional existing nodes
	 */
	public SaCloneInfo(String srcWorkspaceName, String srcSysRowId, String dstWorkspaceName, String dstParentSysRowId, String dstNodeName, Boolean removeExisting) {
		// The setters are private, so the fields are only ever set by the constructors.
		setSourceWorkspaceName(srcWorkspaceName);
		setSourceSysRowId(srcSysRowId);
		setDestWorkspaceName(dstWorkspaceName);
		setDestParentSysRowId(dstParentSysRowId);
		setDestNodeName(dstNodeName);
		setRemoveExistingNodes(removeExisting);
	}
	
	/**
	 * Creates a SaCloneInfo object
	 * @param srcWorkspaceName the source workspace name
	 * @param srcSysRowId the SysRowId of the source node
	 * @param dstWorkspaceName the destination workspace name
	 */
	public SaCloneInfo(String srcWorkspaceName, String srcSysRowId, String dstWorkspaceName) {
		// This constructor leaves the destination parent, the node name and removeExistingNodes
		// null.
		setSourceWorkspaceName(srcWorkspaceName);
		setSourceSysRowId(srcSysRowId);
		setDestWorkspaceName(dstWorkspaceName);
	}

	private void setSourceWorkspaceName(String workspaceName) {
		this.sourceWorkspaceName = workspaceName;
	}

	public String getSourceWorkspaceName() {
		return this.sourceWorkspaceName;
	}

	private void setSourceSysRowId(String sysRowId) {
		this.sourceSysRowId = sysRowId;
	}

	public String getSourceSysRowId() {
		return sourceSysRowId;
	}

	private void setDestWorkspaceName(String workspaceName) {
		this.destWorkspaceName = workspaceName;
	}

	public String getDestWorkspaceName() {
		return destWorkspaceName;
	}

	private void setDestParentSysRowId(String sysRowId) {
		this.destParentSysRowId = sysRowId;
	}

	public String getDestParentSysRowId() {
		return destParentSysRowId;
	}
	

	private void setDestNodeName(String nodeName) {
		this.destNodeName = nodeName;		
	}
	
	public String getDestNodeName() {
		return this.destNodeName;		
	}

	private void setRemoveExistingNodes(Boolean removeExisting) {
		this.removeExistingNodes = removeExisting;		
	}
	/**
	 * Returns null when the three-argument constructor was used.
	 */
	public Boolean getRemoveExistingNodes() {
		return this.removeExistingNodes;		
	}
}
