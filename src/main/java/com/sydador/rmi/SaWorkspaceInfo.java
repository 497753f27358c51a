package com.sydador.rmi;

/**
 * Represents the information about a workspace. This is supposed to
 * be a value object where the constructor does no serverside lookup 
 * of the workspace but just fills the fields where the other objects
 * essentially are left empty and must be queried manually.
 * 
 *
 */
public class SaWorkspaceInfo {

	/** the workspace name. */
	private final String name;
	
	/** the alias database entries. */
	private String[] accessibleWorkspaces = new String[0];
	
	/** the rootNodeId of the workspace tree. */
	private final String rootUUID;

	/** the nodetable. */
	private final String nodetableName;

	/**
	 * Creates a new workspace object.
	 * @param wsName the name of the workspace.
	 * @param wsRootUUID the root uuid.
	 * @param wsNodetableName the nodetable name.
	 */
	public SaWorkspaceInfo(final String wsName, 
			final String wsRootUUID, final String wsNodetableName) {
		
		// No server lookup is done. The accessible workspaces stay an empty array until they are
		// set.
		super();
		
		// The name, root UUID and nodetable name are final and kept exactly as given.
		this.name = wsName;
		this.rootUUID = wsRootUUID;
		this.nodetableName = wsNodetableName;
		
	}
	
	/**
	 * Returns array of aliased database names.
	 * @return array of aliased database names.
	 */
	public final String[] getAccessibleWorkspaces() {
		// Returns the internal array itself, so changes made by the caller change this object.
		return accessibleWorkspaces;
	}

	/**
	 * Sets the array of aliased database name entries.
	 * @param wsAccessibleWorkspaces the array of names.
	 */
	public final void setAccessibleWorkspaces(
			final String[] wsAccessibleWorkspaces) {
		// The array is stored by reference. A null array is accepted, and the getter then returns
		// null instead of an empty array.
		this.accessibleWorkspaces = wsAccessibleWorkspaces;
	}

	/**
	 * Returns the name of the workspace.
	 * @return name of the workspace.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Returns the rootUUID of the workspace.
	 * @return the rootUUID of the workspace.
	 */
	public final String getRootUUID() {
		return rootUUID;
	}

	/**
	 * Returns the nodetable name of the workspace.
	 * @return the nodetable name of the workspace.
	 */
	public final String getNodetableName() {
		return nodetableName;
	}
}
