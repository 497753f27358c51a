package com.sydador.rmi.common;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaFolderSaveInfo;
import com.sydador.intf.SaLockInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaRevision;
import com.sydador.intf.SaSaveInfo;
import com.sydador.intf.SaVersionData;
import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.jni.SaJNIDocAccessData;
import com.sydador.jni.SaJNIDocHandle;
import com.sydador.jni.SaJNIReadBuffer;
import com.sydador.operations.Operation;
import com.sydador.rmi.SaCloneInfo;
import com.sydador.wf.BoxCount;
import com.sydador.wf.BoxCountType;
import com.sydador.wf.ProcessDefinitionDescriptor;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RMI Server Interface for the Sydador Client and Server Command
 */
public interface SaRMIServerCommand extends Remote {

	/**
	 * Log on using Particulars. At logon a SaSession is created on server. You must call logoff to free resources.
	 * 
	 * @param userName Username
	 * @param app Tag of the particular
	 * @param version String for client information (e.g. version, OS=XXX)
	 * @return session id
	 * @throws RemoteException Is thrown when logon to server fails.
	 */
	public int logon(String userName, int app, String version) throws RemoteException;

	/**
	 * Get isRevisionEnabled property for documentType
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param documentType Documenttype name
	 * @return TRUE if revision is enabled, otherwise FALSE
	 * @throws RemoteException Is thrown when method failed 
	 */
	boolean isRevisionEnabled(int sydadorId, String documentType) throws RemoteException;

	/**
	 * Log on with user- and passwort using Particulars. At logon a SaSession is created on server. You must call logoff to free resources.
	 * 
	 * @param userName Username
	 * @param pwd Password
	 * @param app Tag of the particular
	 * @param version String for client information (e.g. version, OS=XXX)
	 * @return session id
	 * @throws RemoteException Is thrown when logon to server fails.
	 */
	public int logon(String userName, String pwd, int app, String version) throws RemoteException;

	/**
	 * Returns the user ids for a query.
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @return array of user ids
	 * @throws RemoteException If method failes with any exception
	 */
	public int[] getUserIdsForQuery(int sydadorId) throws RemoteException;

	/**
	 * Log off from server
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @return if close connection is successful
	 * @throws RemoteException Is thrown when method failes with any exception
	 */
	public boolean logoff(int sydadorId) throws RemoteException;

	/**
	 * This method returns a String array with the names of all Directory control classes.
	 *  
	 * @param sydadorId SydadorId for connection/user
	 * @return String array with DDC names
	 * @throws RemoteException Is thrown when LoadAllDirectoryNames sever-method failes with any exception
	 */
	public String[] loadDDCNames(int sydadorId) throws RemoteException; 

	/**
	 * This method will return an array of SaFieldDescription for the supplied document type name.
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param documentType document type name
	 * @return SaFieldDescription[]
	 * @throws RemoteException Is thrown when GetPropertyDescription sever-method failes with any exception
	 */
	public SaFieldDescription[] getFieldDescriptions(int sydadorId, String documentType) throws RemoteException;

	/**
	 * Returns the highest order key in a directory structure. 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param folderNodeId SydadorId of a folder or a query or null for accessing the top level node
	 * @param documentTypeName document type name
	 * @return String with orderkey
	 * @throws RemoteException if method failes with any exception 
	 */
	public String getMaxOrderKey(int sydadorId, String folderNodeId, String documentTypeName) throws RemoteException;

	/**
	 * Returns the names of all the ACL's. 
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @return List of ACL names. If there aren't any ACLs there will also be returned a list
	 * 		but this list will be empty!
	 * @throws RemoteException if method failes with any exception 
	 */
	public List<String> getAllACLs(int sydadorId) throws RemoteException;
	
	/**
	 * Read document node with query string and fetch flag. If there isn't any filed set it returns an empty buffer, never null 
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param documentId document id
	 * @param fetch fetch flag
	 * @param elementNumber number of the content element
	 * @return first buffer or empty buffer
	 * @throws RemoteException If method failes with any exception
	 */
	public SaJNIReadBuffer readDocumentFirst(int sydadorId, String documentId, boolean fetch, int elementNumber) throws RemoteException;
	
	/**
	 * Reads metadata of a document
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param documentId document id
	 * @param metalanguage   metadata search query 
	 * @param fields field list for memory fields with values
	 * @return array of metadata properties (SaPropertyValues)
	 * @throws RemoteException if method failes with any exception
	 */
	public SaPropertyValue[] readDocumentMetadata(int sydadorId, String documentId, String metalanguage, String[] fields) throws RemoteException;

	/**
	 * Read Fulltext for querystrings with __HD__ and __HC__ in query string and no groupBy.   
	 * @param sydadorId SydadorId for connection/user 
	 * @param ddcName document type
	 * @param documentId document id
	 * @return documents fulltext
	 * @throws RemoteException if method failes with any exception
	 */
	public String getFulltext(int sydadorId, String ddcName, String documentId) throws RemoteException;
	
	/**
	 * Read next buffer for sa internal query handle
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param handle internal query handle
	 * @return next buffer
	 * @throws RemoteException If method failes with any exception
	 */
	public SaJNIReadBuffer readDocumentNext(int sydadorId, SaJNIDocHandle handle) throws RemoteException;

	/**
	 * Read version data for a versionedknowtes id include predeccessors and successors if existing. 
	 *  
	 * @param sydadorId SydadorId for connection/user
	 * @param docNodeId knowtes versionedknote id
	 * @return versioninfo
	 * @throws RemoteException If method failes with any exception
	 */
	public SaVersionData readVersionMetadata(int sydadorId, String docNodeId) throws RemoteException;

	/**
	 * Restore specific version and create a new version in descending order
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param versionId versionedknote id
	 * @return SaSaveInfo (includes number of saved versions and version knote id)
	 * @throws RemoteException If method failes with any exception
	 */
	public SaSaveInfo restoreVersion(int sydadorId, String versionId) throws RemoteException;

	/**
	 * Close sa intetnal query handle 
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param handle internal query handle
	 * @throws RemoteException If method failes with any exception
	 */
	public void closeDocument(int sydadorId, SaJNIDocHandle handle) throws RemoteException;
	
	/**
	 * Delete document with specific id and document type
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param flags delete flags (0x01 if document historized otherwise 0x00)
	 * @param deleteId versionedknote id
	 * @return TRUE if the document was deleted
	 * @throws RemoteException If method failes with any exception
	 */
	public boolean deleteDocument(int sydadorId, int flags, String deleteId) throws RemoteException;

	/**
	 * Creations of a new document with document type and initialize new document with metadata properties
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param documentNodeTypeId document type
	 * @param metadata property array
	 * @return SaSaveInfo (includes number of saved versions and version knote id)
	 * @throws RemoteException If method failes with any exception
	 */
	public SaSaveInfo createDocument(int sydadorId, String documentNodeTypeId, List<SaPropertyValue> metadata) throws RemoteException;

	/**
	 * Saves a document with updated properties and increase document version in descending order
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param versionedNodeId versionedknote id
	 * @param documentType document type
	 * @param metadata metadata property array
	 * @return SaSaveInfo (includes number of saved versions and version knote id)
	 * @throws RemoteException If method failes with any exception
	 */
	public SaSaveInfo saveDocument(int sydadorId, String versionedNodeId, String documentType, List<SaPropertyValue> metadata) throws RemoteException;

	/**
	 * Saves a document with updated properties and increase document version in descending order
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param versionedNodeId versionedknote id
	 * @param documentType document type
	 * @param metadata metadata property array
	 * @param saveMode TRUE if document save mode "SaveAsNewVersionWithSameId" is supported
	 * @return SaSaveInfo (includes number of saved versions and version knote id)
	 * @throws RemoteException If method failes with any exception
	 */
	public SaSaveInfo saveDocument(int sydadorId, String versionedNodeId, String documentType, List<SaPropertyValue> metadata, boolean saveMode) throws RemoteException;

	/**
	 * Stores arbitrary bytes into a document header. 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param isNew TRUE if the document is new
	 * @param commitMode commit mode
	 * @param versionComment	version comment
	 * @param ddcName document type
	 * @param acls ACL names
	 * @return SaSaveInfo (includes number of saved versions and version knote id)
	 * @throws RemoteException If method failes with any exception
	 */
	public SaSaveInfo storeDocument(int sydadorId, boolean isNew, int commitMode, String versionComment, String ddcName, String acls) throws RemoteException;

	/** Writes bytes into a document of a specific part described by the Write mode.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param fileName file name
	 * @param bytes content as byte array
	 * @param isLast TRUE if this is the last chunk of the element
	 * @param element number of the content element
	 * @throws RemoteException If method failes with any exception
	 */
	public void writeDocument(int sydadorId, String fileName, byte[] bytes, boolean isLast, int element) throws RemoteException;

	/**
	 * Deletes an SaDocument or SaDirectoryLink from the server. 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param elementId number of the content element
	 * @throws RemoteException If method failes with any exception
	 */
	public void removeElement(int sydadorId, int elementId) throws RemoteException;

	/**
	 * Deletes a list of SaDocument or SaDirectoryLink from the server.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param elementIds numbers of the content elements
	 * @throws RemoteException If method failes with any exception
	 */
	public void removeElement(int sydadorId, Integer[] elementIds) throws RemoteException;
	

	/**
	 * Clear content for a node
	 * @param sydadorId SydadorId for connection/user 
	 * @throws RemoteException If method failes with any exception
	 */
	public void clearContent(int sydadorId) throws RemoteException;
	
	/**
	 * Locks a node. 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param docNodeId versionedknote id
	 * @param userId user id
	 * @param lockGroup lockgroup 
	 * @param recursive TRUE if locking should be recursive
	 * @return TRUE if nodes are locked. if not returns FALSE
	 * @throws RemoteException If method failes with any exception
	 */
	public boolean lockNode(int sydadorId, String docNodeId, String userId, int lockGroup, boolean recursive) throws RemoteException;

	/**
	 * Unlocks an locked node. 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param docNodeId versionedknote id
	 * @param userId user id
	 * @return TRUE if unlocking has passed, exception will be thrown otherwise
	 * @throws RemoteException If method failes with any exception
	 */
	public boolean unlockNode(int sydadorId, String docNodeId, String userId) throws RemoteException;

	/**
	 * Return lock information for a locked node. 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param docNodeId versionedknote id
	 * @return SaLockInfo (detailed lock information)
	 * @throws RemoteException If method failes with any exception
	 */
	public SaLockInfo getLockInfo(int sydadorId, String docNodeId) throws RemoteException;

	/**
	 * Returns the access rights for a specific document versioned knote id.
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param docNodeId versionedknote id
	 * @return SaJNIDocAccessData
	 * @throws RemoteException If method failes with any exception
	 */
	public SaJNIDocAccessData getNodeAccessData(int sydadorId, String docNodeId) throws RemoteException;

	/**
	 * Start transaction with current connection/user
	 * 
	 * @param sydadorId SydadorId for connection/user
  	 * @throws RemoteException If method failes with any exception
	 */
	public void startTransaction(int sydadorId) throws RemoteException;

	/**
	 * Finish transaction with current connection/user
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param writeModification TRUE if modifications should be written
  	 * @throws RemoteException If method failes with any exception
	 */
	public void finishTransaction(int sydadorId, boolean writeModification) throws RemoteException;

	/**
	 *  This method returns all VersionedKnoteIds and DirectoryKnoteIds as well as the GroupByValue 
	 *  (if a GroupBy would be used in the Sydador Webbench) as string in a String array values.
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param stringQuery query string
	 * @param groupBy flags
	 * @return List of all VersionedKnoteIds, DirectoryKnoteIds and groupByValue
	 * @throws RemoteException If method failes with any exception
	 */
	public List<String> getIdsFromQuery(int sydadorId, String stringQuery, boolean groupBy) throws RemoteException;

	/**
	 * This method returns all SydadorIds and the corresponding SaPropertyValue's of the executed 
	 * Sydador/Lucene Query (String).
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param stringQuery query string
	 * @return list of result set
	 * @throws RemoteException If method failes with any exception
	 */
	public List<SaPropertyValue[]> getStringQueryResult(int sydadorId, String stringQuery) throws RemoteException;

	/**
	 * Returns the sysrowids of all BackLinks (plus DirectoryLink ids for an old workbench). 
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param docNodeId versionedknote id 
	 * @param backLinkName name of backlinks
	 * @return Array of sysrowids of all BackLinks (plus DirectoryLink ids for an old workbench)
	 * @throws RemoteException If method failes with any exception
	 */
	public String[] getBackLinks(int sydadorId, String docNodeId, String backLinkName) throws RemoteException;

	/**
	 * Get all not historized childfolder with sysrowid, document type(acs_folder) and document name 
	 * for a specific document from the database`.
	 * Field -> List of all not historized childfolder without version knote id 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param ddcName document type
	 * @return List of String with sysrowid, document type and document name
	 * @throws RemoteException If method failes with any exception
	 */
	public List<String> getVersionList(int sydadorId, String ddcName, String documentId) throws RemoteException;

	/**
	 * Checks if the path is valid and the user has at least read rights on it for all nodes. 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param path quoted path string (e.g. '/node#1/node#2')
	 * @return TRUE if path is valid and the user has at least read rights on it for all nodes. Otherwise FALSE
	 * @throws RemoteException If method failes with any exception
	 */
	public boolean checkPath(int sydadorId, String path, String dummy) throws RemoteException;

	/**
	 * Get path full quoted path for node id
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param docNodeId versionedknote id
	 * @return full quoted path for node id
	 * @throws RemoteException If method failes with any exception
	 */
	public String getPathBySysRowId(int sydadorId, String docNodeId, String dummy) throws RemoteException;

	/**
	 * Returns the name of the ACL and the user. All to it assigned ACL properties are taken from the build in ACL class.
	 *   
	 * @param sydadorId SydadorId for connection/user 
	 * @param hdoc document id
	 * @return assigned acl and user binding
	 * @throws RemoteException If method failes with any exception
	 */
	public String getACLNames(int sydadorId, String hdoc) throws RemoteException;

	/**
	 * set Acl
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return SaSaveInfo (includes number of saved versions and version knote id)
	 * @throws RemoteException If method failes with any exception
	 */
	public SaSaveInfo setACLName(int sydadorId, String ddcName, String hdoc, String aclName, int commitMode, String versionComment) throws RemoteException;

	/**
	 * Get information of person
	 * 
	 * @param sydadorId SydadorId for connection/user  
	 * @param docNodeId versionedknote id of a document 
	 * @return List of person as string
	 * @throws RemoteException If method failes with any exception
	 */
	public List<String> getInvolvedUsers(int sydadorId, String docNodeId) throws RemoteException;

	/**
	 * Set up a backlink between docNodeId and another docNodeId with a specific backlinkname.
	 *  
	 * @param sydadorId SydadorId for connection/user
	 * @param docNodeId versionedknote id
	 * @param destId versionedknote id for destination document
	 * @param backLinkName name of backlinks 
	 * @throws RemoteException If method failes with any exception
	 */
	public int insertBacklink(String docNodeId, String destId, String backLinkName, String nOrder, int sydadorId) throws RemoteException;

	/**
	 * Removes a backlink between document nodes and folder nodes
	 *  
	 * @param sydadorId SydadorId for connection/user 
	 * @param docNodeId versionedknote id
	 * @param destId versionedknote id for destination document
	 * @param backLinkName name of backlinks 
	 * @throws RemoteException If method failes with any exception
	 */
	public int removeBackLink(String docNodeId, String destId, String backLinkName, String nOrder, int sydadorId) throws RemoteException;

	/**
	 * Returns the sysrowids of all BackLinks (plus DirectoryLink ids for an old workbench).
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param docNodeId versionedknote id
	 * @param backLinkName name of backlinks
	 * @return Array of sysrowids of all BackLinks (plus DirectoryLink ids for an old workbench)
	 * @throws RemoteException If method failes with any exception
	 */
	public String[] getChildren(int sydadorId, String docNodeId, String backLinkName) throws RemoteException;

	/**
	 * Get all not historized childfolder with sysrowid, document type(acs_folder) and document name 
	 * for a specific document from the database`.
	 * Field -> List of all not historized childfolder without version knote id
	 *  
	 * @param sydadorId SydadorId for connection/user
	 * @param docNodeId versionedknote id
	 * @return List of String with sysrowid, document type and document name
	 * @throws RemoteException If method failes with any exception
	 */
	public String getHDocForLinks(int sydadorId, String docNodeId, String backLinkName) throws RemoteException;

	/**
	 * Get document for node id
	 *  
	 * @param sydadorId SydadorId for connection/user 
	 * @param docNodeId versionedknote
	 * @return xml data from for the document
	 * @throws RemoteException If method failes with any exception
	 */
	public String getHDocForSysRowId(int sydadorId, String docNodeId, String query) throws RemoteException;

	/**
	 * Get children information from database
	 *
	 * @param sydadorId SydadorId for connection/user
	 * @return List of childnodes
	 * @throws RemoteException if method failes with any exception 
	 */
	public Map<String, SaPropertyValue> getLinkedPropertyResultSet(int sydadorId, String metaQuery, String dummy) throws RemoteException;

	/**
	 * Get children information from database
	 *
	 * @param sydadorId SydadorId for connection/user 
	 * @return List of node information
	 * @throws RemoteException If method failes with any exception 
	 */
	public Map<String, SaPropertyValue> getNodeResultSet(int sydadorId, String metaQuery, String dummy) throws RemoteException;

	/**
	 * Get children information from database
	 *
	 * @param sydadorId SydadorId for connection/user 
	 * @return List of node information
	 * @throws RemoteException If method failes with any exception 
	 */
	public Map<String, SaPropertyValue> getNodeByMixin(int sydadorId, String mixinName, String tableName, String dummy) throws RemoteException;

	/**
	 * Get children information from database
	 *
	 * @param sydadorId SydadorId for connection/user 
	 * @param metaQuery metadata as a query string
	 * @return List of node information
	 * @throws RemoteException If method failes with any exception 
	 */
	public Map<String, SaPropertyValue> getNodeByPath(int sydadorId, String metaQuery, String dummy) throws RemoteException;
	
	/**
	 * Get children information from database
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param destPath used for filter flags by nodes
	 * @return List of String with sysrowid, document type and document name
	 * @throws RemoteException If method failes with any exception
	 */
	public Map<String, SaPropertyValue> getNodeInfoSet(int sydadorId, String destPath, String relationName, SaConstants.SaQueryStrategy queryStrategy, Map<String, List<String>> additionalOptions) throws RemoteException;
	
	/**
	 * Get children information from database
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param workSpaceName workspace name
	 * @return List of String with sysrowid, document type and document name
	 * @throws RemoteException If method failes with any exception
	 */
	public String getWorkspaceHDoc(int sydadorId, String workSpaceName, String dummy) throws RemoteException;
	
	/**
	 * Get a list of workspace names
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param wsRootPath workspace root path
	 * @return List of workspace names
	 * @throws RemoteException if method failes with any exception
	 */
	public String[] getWorkspaceNames(int sydadorId, String wsRootPath) throws RemoteException;

	/**
	 * Get a list of list of workspace (name and id)
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param wsRootPath workspace root path
	 * @return List of workspace names
	 * @throws RemoteException if method failes with any exception
	 */
	public List<Map<String, String>> getWorkspaces(int sydadorId, String wsRootPath) throws RemoteException;
	
	/**
	 * Get children information from database
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param docNodeId onsysrowid
	 * @param backLinkName name of backlink
	 * @return List of String with sysrowid, document type and document name
	 * @throws RemoteException If method failes with any exception
	 */
	public List<String[]> getChildInfos(String docNodeId, String backLinkName, int sydadorId) throws RemoteException;

	/**
	 * Copy nodes from source to destination
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param cloneInfo helper object with serialized source, destination, workspace and recursiv information
	 * @throws RemoteException If method failes with any exception
	 */
	public void copyNode(int sydadorId, SaCloneInfo cloneInfo) throws RemoteException;

	/**
	 * Clone nodes from source to destination
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @param cloneInfo helper object with serialized source, destination, workspace and recursiv information
	 * @throws RemoteException If method failes with any exception
	 */
	public void cloneNode(int sydadorId, SaCloneInfo cloneInfo) throws RemoteException;

	/**
	 * Update nodes from source to destination
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param cloneInfo helper object with serialized source, destination, workspace and recursiv information
	 * @throws RemoteException If method failes with any exception
	 */
	public void updateNode(int sydadorId, SaCloneInfo cloneInfo) throws RemoteException;
	
	/**
	 * @param sydadorId SydadorId for connection/user
	 * @return TRUE if connection is alive, thru sydadorId is still valid 
	 * @throws RemoteException If method failes with any exception
	 */
	public boolean isAlive(int sydadorId) throws RemoteException;

	/**
	 * Returns a SaRevision from the server. The revision contains an ID, lock timestamps, and a list of comments.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return SaRevision 
	 * @throws RemoteException If method failes with any exception
	 */
	public SaRevision getRevision(int sydadorId, String versionedKnoteId, String revisionId, String userId, String dummy) throws RemoteException;

	/**
	 * Returns a SaRevision from the server. The revision contains an ID, lock timestamps, and a list of comments.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return SaRevision 
	 * @throws RemoteException If method failes with any exception
	 */
	public SaRevision getRevision(int sydadorId, String dummy, String versionedKnoteId, String revisionId) throws RemoteException;
	
	/**
	 * Returns the SaRevisions from the server. A revision contains an ID, lock timestamps, and a list of comments.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return list of SaRevision 
	 * @throws RemoteException If method fails with any exception
	 */
	public List<SaRevision> getAllRevisions(int sydadorId, String versionedKnoteId, String revisionId) throws RemoteException;

	/** Returns a list of all versions of the database that refer to this version.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return list of versions that refer to it
	 * @throws RemoteException If method failes with any exception 
	 */
	public String[] getVersionsReferences(int sydadorId, String versionId, String userId, String dummy) throws RemoteException;
	
	/**
	 * Get all tasks for a specified type and groupId $sysrowid$ for a specified user. The query for getting a tasklist looks like:
	 * 'WFTASKCLASS IS TYPE AND TARGET = USER[SYDADOR_ID] AND TKSTATE IS TASKSTATE_DOING AND TKBYLG NE SYSROWID[$sysrowid$]'
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return List of TaskInfo
	 * @throws RemoteException If method failes with any exception
	 */
	public List<TaskInfo> getTaskList(int sydadorId, int[] qeueTypes, String userId) throws RemoteException;

	/**
	 * Get task for the specified sydadorId
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return TaskInfo
	 * @throws RemoteException If method failes with any exception
	 */
	public TaskInfo getTask(int sydadorId, String documentId) throws RemoteException;

	/**
	 * Looks up the task above taskId in this session. As with every method here, failures reach
	 * the caller as RemoteException.
	 */
	public TaskInfo getParentTask(int sydadorId, String taskId) throws RemoteException;
	
	/**
	 * Returns the command informations for the specified sydadorId.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return array of CommandInfo
	 * @throws RemoteException If method failes with any exception
	 */
	public CommandInfo[] getCommandInfos(int sydadorId, String docNodeId) throws RemoteException;

	/**
	 * @param sydadorId SydadorId for connection/user 
	 * @return list of BoxDefinitions
	 * @throws RemoteException If method failes with any exception
	 */
	public List<BoxDefinition> getBoxDefinitions(int sydadorId) throws RemoteException;

	/**
	 * Executes a specified command for a specified sydadorId.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return result	contextInfo.getDocumentId() could be a comma seperated String;
	 * 					in this case the result is a comma separated String
	 * @throws RemoteException If method fails with any exception
	 */
	public String executeCommand(int sydadorId, ContextInfo saContextInfo) throws RemoteException;

	/**
	 * @param sydadorId SydadorId for connection/user 
	 * @return list of HistoryInfo or null
	 * @throws RemoteException If method failes with any exception
	 */
	public List<HistoryInfo> getHistoryInfos(int sydadorId, String taskId) throws RemoteException;

	/**
	 * @param sydadorId SydadorId for connection/user 
	 * @return list of strings (names of Definitions)
	 * @throws RemoteException If method failes with any exception
	 */
	public List<String> getWorkflowDefinitions(int sydadorId) throws RemoteException;

	/**
	 * Adds comments to historizedNode with specified id and commandId. The specified Id represents history[0], commandId represents history[1]
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @throws RemoteException If method failes with any exception
	 */
	public void addComment(int sydadorId, String userId, String strHistory, int commentType) throws RemoteException;

	/**
	 * Adds comments to HistorizedNode with specified id and commandId. The specified Id represents history[0], commandId represents history[1].
	 * Specifies the type of comment to be added (is represented by history[2]). 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @throws RemoteException If method failes with any exception 
	 */
	public void addHistory(int sydadorId, String userId, String comment) throws RemoteException;
	
	/**
	 * @param sydadorId SydadorId for connection/user 
	 * @return name of substitute
	 * @throws RemoteException If method failes with any exception 
	 */
	public String getSubstitute(int sydadorId) throws RemoteException;

	/**
	 * @param sydadorId SydadorId for connection/user 
	 * @throws RemoteException If method failes with any exception 
	 */
	public void setSubstitute(int sydadorId, String substitute) throws RemoteException;

	/**
	 * @param sydadorId SydadorId for connection/user 
	 * @return true for out of office, false for in office
	 * @throws RemoteException If method failes with any exception 
	 */
	public boolean getOutOfOffice(int sydadorId) throws RemoteException;

	/**
	 * @param sydadorId SydadorId for connection/user 
	 * @throws RemoteException If method failes with any exception 
	 */
	public void setOutOfOffice(int sydadorId, boolean bOutOfOffice) throws RemoteException;

	/**
	 * @param sydadorId SydadorId for connection/user 
	 * @return list of users for a group
	 * @throws RemoteException If method failes with any exception 
	 */
	public List<String> getUsers(int sydadorId, String groupName) throws RemoteException;

	/**
	 * Returns the annotationString for an Annotable object.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @return String with annotations for an Annotable or null if no annotations are existing for this object
	 * @throws RemoteException If method failes with any exception 
	 */
	public String getAnnotations(int sydadorId, String annotableId) throws RemoteException;

	/**
	 * Set annotationString to an Annotable object.
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @throws RemoteException If method failes with any exception
	 */
	public void setAnnotations(int sydadorId, String annotableId, String mutatedAnnotation) throws RemoteException; 
	
	/**
	* Creates multiple transaction with current connection/user
	* 
	* @param sydadorId SydadorId for connection/user
	* @throws RemoteException If method failes with: multitransacction is already open
	*/
	public void startMultipleTransaction(int sydadorId) throws RemoteException;

	/**
	 * Commits active multiple transaction
	 * 
	 * @param sydadorId SydadorId for connection/user
	 * @throws RemoteException If method failes with: 1.multitransction is not open 2.multitransaction could't be commited 
	 */
	public void commitMultipleTransaction(int sydadorId) throws RemoteException;
	
	/**
	 * Rollback active multiple transaction 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @throws RemoteException If method failes with: multitransaction
	 */
	public void rollbackMultipleTransaction(int sydadorId) throws RemoteException;
	
	/**
	 * Start new SQL transaction 
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @throws RemoteException If method failes with exception
	 */
	public void startSQLTransaction(int sydadorId) throws RemoteException;
	
	/**
	 * Finish SQL transaction
	 * 
	 * @param sydadorId SydadorId for connection/user 
	 * @param commit TRUE if transaction should be committed
	 * @throws RemoteException If method failes with exception
	 */
	public void finishSQLTransaction(int sydadorId, boolean commit) throws RemoteException;

	/**
	 * Takes the same first six parameters, by position and type, as the six-argument
	 * storeDocument, plus a trailing checkin flag. Like that overload, it takes no document id, so
	 * it acts on the document held for the session.
	 */
	SaSaveInfo storeDocument(int sessionId, boolean async, int mandantId, String versionComment, String ddcName,
			String acls, boolean checkin) throws RemoteException;

	/**
	 * Takes only the session id, so the document it drops is the one the session currently holds
	 * from storeDocument and writeDocument calls.
	 */
	void discardDocument(int sessionId) throws RemoteException;

	/**
	 * DirectWriteContentHandler forwards its write arguments here unchanged and returns this long
	 * as its own result. The byte array is serialized on every call, so each chunk is a separate
	 * round trip and a separate copy. It differs from the void writeDocument only by the trailing
	 * streaming flag and the return type.
	 */
	long writeDocument(int sessionId, String filename, byte[] document, boolean isLast, int element,
			boolean streaming) throws RemoteException;

	/**
	 * Session-scoped like removeElement: it marks an element of the document held for the session,
	 * not one named by a document id.
	 */
	void setElementMark(int sessionId, int elementId) throws RemoteException;

	/**
	 * Returns counts keyed by box id. The range map's values cross RMI by serialization, so a
	 * non-serializable value fails with a MarshalException, which is a RemoteException, before the
	 * server sees the call.
	 */
	HashMap<Integer, BoxCount> getBoxCounts(int sessionId, Set<Integer> boxIds, BoxCountType countType,
			Map<String, Object> range) throws RemoteException;

	/**
	 * Single-box form of getBoxCounts, with the same count type and range rules.
	 */
	BoxCount getBoxCount(int sessionId, int boxId, BoxCountType countType, Map<String, Object> range)
			throws RemoteException;

	/**
	 * Unlike getWorkflowDefinitions(int), which returns names, this overload takes no session id
	 * and returns descriptors. The number of results is limited by maxResults.
	 */
	List<ProcessDefinitionDescriptor> getWorkflowDefinitions(String strClause, int maxResults) throws RemoteException;

	/**
	 * folderInfo is passed by copy, as RMI does for non-remote objects, so changes made to it
	 * after the call do not reach the server.
	 */
	String createFolder(int sessionId, SaFolderSaveInfo folderInfo) throws RemoteException;

	/**
	 * The values list and its SaPropertyValue entries are serialized for the call. Later changes
	 * made through addValue or setName on the caller's side do not reach the server.
	 */
	void updateFolder(int sessionId, String folderTableDDC, String folderId, List<SaPropertyValue> values) throws RemoteException;

	/**
	 * Sets name-value pairs for one content element of the session's document. The map is copied
	 * on the way, so later changes to it are not seen.
	 */
	void setVariables(int sessionId, int elementNumber, Map<String, String> params) throws RemoteException;

	<T extends Serializable> T invoke(int sessionId, Operation<T> operation) throws RemoteException;

	/**
	 * Takes the document type and id directly, unlike the session-scoped store and write calls.
	 */
	void setDocumentState(int sessionId, String ddcName, String hdoc, String state) throws RemoteException;
}
