/*
 * Declares the remote contract through which a client drives the document server over Java RMI:
 * logon and logoff, reading and writing documents and their versions, locks, ACLs, folders,
 * settings, system files and workflow tasks. Nearly every method takes the int session id as its
 * first argument, so the call is scoped to a session. Six calls do not take one: logon,
 * changePassword, getRMIVersion, loadWorkflowDDCName, getACLRights and the clause-based
 * getWorkflowDefinitions. Several calls come as pairs or sequences, such as startTransaction and
 * finishTransaction, or readDocumentFirst followed by readDocumentNext and closeDocument. The
 * later calls in such sequences take a handle or flag instead of a document id.
 */
package com.sydador.rmi.common;

import com.sydador.bean.SapDocInfo;
import com.sydador.connector.authentication.Credentials;
import com.sydador.connector.authentication.Session;
import com.sydador.constants.SaConstants;
import com.sydador.folder.FolderUpdateInfo;
import com.sydador.folder.SaFolderClass;
import com.sydador.intf.DDC;
import com.sydador.intf.SaAcl;
import com.sydador.intf.SaDocAccessData;
import com.sydador.intf.SaDocumentInfo;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaFolderSaveInfo;
import com.sydador.intf.SaLockInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.intf.SaUserSetting;
import com.sydador.intf.SaVersionData;
import com.sydador.intf.UsersRights;
import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.CommentInfo;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.TaskAuditInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.intf.wf.WorkflowMember;
import com.sydador.jni.SaJNIDocAccessData;
import com.sydador.jni.SaJNIDocHandle;
import com.sydador.jni.SaJNIReadBuffer;
import com.sydador.operations.Operation;
import com.sydador.osgi.server.plugin.workflow.converter.BpmnImportCallback;
import com.sydador.osgi.server.plugin.workflow.converter.BpmnImportDescription;
import com.sydador.rmi.SaACLRights;
import com.sydador.rmi.SaFolderClassSearchInfo;
import com.sydador.rmi.SaQueryInfo;
import com.sydador.rmi.SerializableStream;
import com.sydador.settings.Setting;
import com.sydador.settings.SettingSearchInfo;
import com.sydador.settings.SettingSearchResult;
import com.sydador.settings.SystemFileKind;
import com.sydador.structures.LinkInfo;
import com.sydador.util.MatchKind;
import com.sydador.wf.BoxCount;
import com.sydador.wf.BoxCountType;
import com.sydador.wf.ProcessDefinitionDescriptor;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Extends Remote, so every method must declare RemoteException, and every argument and result must
 * be serializable or itself remote for RMI to carry it between client and server.
 */
public interface SaRMIServerCommand extends Remote{

	boolean isRevisionEnabled(int sessionId, String ddc) throws RemoteException;
	
	/**
	 * The only method taking Credentials; it returns a whole Session object, while the other
	 * methods expect a bare int session id.
	 */
	Session logon(Credentials loginCredentials) throws RemoteException;
	/**
	 * Answers a plain int array of user ids for queries made in this session.
	 */
	int[] getUserIdsForQuery(int sessionId) throws RemoteException;

	/**
	 * Reports the outcome as a boolean; transport failures still arrive as RemoteException.
	 */
	boolean logoff(int sessionId) throws RemoteException;

	/**
	 * Stores the client Locale per session id, so later calls on that session can use it.
	 */
	void setLocale(int sessionId, Locale clientLocale) throws RemoteException;

	WorkflowMember getMembers(int sessionId) throws RemoteException;

	/**
	 * Finds one member relative to a parent WorkflowMember that is passed in whole, using both an
	 * element id and an item id.
	 */
	WorkflowMember getMember(int sessionId, WorkflowMember parent, int elementId, String itemId) throws RemoteException;

	String[] loadDDCNames(int sessionId) throws RemoteException;

	String[] loadFolderDDCNames(int sessionId) throws RemoteException;

	/**
	 * Takes no session id, unlike loadDDCNames and loadFolderDDCNames, and returns a single name.
	 */
	String loadWorkflowDDCName() throws RemoteException;

	/**
	 * The same lookup also exists without a session on SaRMISystemCommand, keyed by user id
	 * instead.
	 */
	SaFieldDescription[] getFieldDescriptions(int sessionId, String ddc) throws RemoteException;

	SaUserSetting getUserSetting(int sessionId, String sectionName) throws RemoteException;

	void setUserSetting(int sessionId, SaUserSetting userSetting) throws RemoteException;

	/**
	 * Settings are addressed by section name plus preference group; setSetting writes back a whole
	 * Setting object rather than single values.
	 */
	Setting getSetting(int sessionId, String sectionName, String prefsGroup, boolean createIfNeeded) throws RemoteException;

	SettingSearchResult searchSettings(int sessionId, SettingSearchInfo searchInfo) throws RemoteException;

	void setSetting(int sessionId, Setting settings) throws RemoteException;

	/**
	 * Deletes by the same section and group pair that getSetting uses, and returns a boolean
	 * result.
	 */
	boolean deleteSetting(int sessionId, String sectionName, String prefsGroup, boolean shouldBeDeleted)
			throws RemoteException;

	/**
	 * Returns ACL names as plain strings; getAcls returns SaAcl objects for the same session.
	 */
	@Deprecated
	List<String> getAllACLs(int sessionId) throws RemoteException;
	
	List<SaAcl> getAcls(int sessionId) throws RemoteException;

	/**
	 * Starts a read by document id; readDocumentNext and closeDocument continue it with an
	 * SaJNIDocHandle rather than the id.
	 */
	SaJNIReadBuffer readDocumentFirst(int sessionId, String documentId, boolean metadataOnly, int binaryFlags) throws RemoteException;

	SaPropertyValue[] readDocumentMetadata(int sessionId, String id, String fields, String[] flags)
			throws RemoteException;

	/**
	 * Names the document both by id and by hdoc, and adds a field list, a post-processing string
	 * and a time value in maxsecs.
	 */
	String getFulltext(int sessionId, String id, String hdoc, String fields, String postProcess, long maxsecs)
			throws RemoteException;

	byte[] getThumbnail(int sessionId, String id, int width, int height, boolean gray) throws RemoteException;

	/**
	 * Continues a read by native handle and returns the next buffer; closeDocument takes the same
	 * handle.
	 */
	SaJNIReadBuffer readDocumentNext(int sessionId, SaJNIDocHandle nativeHandle) throws RemoteException;

	SaVersionData readVersionMetadata(int sessionId, String versionId) throws RemoteException;

	/**
	 * Works from the version id alone and reports in the same SaSaveInfo type that the save, store
	 * and delete calls return.
	 */
	SaSaveInfo restoreVersion(int sessionId, String versionId) throws RemoteException;

	void closeDocument(int sessionId, SaJNIDocHandle nativeHandle) throws RemoteException;

	/**
	 * deletes a document
	 * 
	 * @param sessionId a session id
	 * 
	 * @return a SaSaveInfo object
	 * 
	 * @throws RemoteException
	 */
	SaSaveInfo deleteDocument(int sessionId, int mandantId, String ddc) throws RemoteException;

	/**
	 * Shares the async flag, mandant id, resolved hdoc, format and user parameters of
	 * storeDocument, and adds a document id.
	 */
	SaSaveInfo cacheDocument(int sessionId, boolean async, int mandantId, String resolvedHDoc, String format,
			String userId, String id) throws RemoteException;

	/**
	 * Creates a new document.
	 * 
	 * @param sessionId the valid session id
	 * @param newDescriptor the document type to store this document to
	 * @param properties the key/value pairs of document properties
	 * @throws RemoteException if anything goes wrong
	 */
	SaSaveInfo createDocument(int sessionId, String newDescriptor, List<SaPropertyValue> properties)
			throws RemoteException;

	/**
	 * create a link id
	 * 
	 * @param sessionId a valid session id
	 * @param info describes the destination
	 * @return a SaSaveInfo with the relevant information
	 * @throws RemoteException
	 */
	SaSaveInfo createLink(int sessionId, LinkInfo info) throws RemoteException;

	/**
	 * There are two overloads: this one takes sid and docid, and the next names the document by
	 * hdoc and adds a changeMetadata flag.
	 */
	SaSaveInfo saveDocument(int sessionId, String sid, String docid, List<SaPropertyValue> properties)
			throws RemoteException;

	SaSaveInfo saveDocument(int sessionId, String strHdoc, String documentId, List<SaPropertyValue> properties,
			boolean changeMetadata) throws RemoteException;

	/**
	 * The second overload adds one more boolean; both take the async flag, mandant id, resolved
	 * hdoc, format and user id.
	 */
	SaSaveInfo storeDocument(int sessionId, boolean async, int mandantId, String resolvedHDoc, String format,
			String userId) throws RemoteException;

	SaSaveInfo storeDocument(int sessionId, boolean async, int mandantId, String resolvedHDoc, String format,
			String userId, boolean bla) throws RemoteException;

	/**
	 * Names no document, so it can only act on content tied to the session itself.
	 */
	void discardDocument(int sessionId) throws RemoteException;

	/**
	 * checkoutDocument and discardCheckout name the document by id; releaseDocument also takes a
	 * version string.
	 */
	void checkoutDocument(int sessionId, String id) throws RemoteException;

	void discardCheckout(int sessionId, String id) throws RemoteException;

	void releaseDocument(int sessionId, String id, String version) throws RemoteException;

	/**
	 * write document stream
	 * 
	 * @param isLastChunk flag whether document is finished or not
	 * @throws RemoteException
	 */
	long writeDocument(int sessionId, String hdoc, byte[] document, boolean isLastChunk, int streamFlag)
			throws RemoteException;

	/**
	 * A second chunked overload, keyed by user id instead of hdoc, with count, binaryAdded and
	 * disconnected passed on each call; all three writeDocument forms return a long.
	 */
	long writeDocument(int sessionId, String userId, byte[] document, boolean binaryAdded, int count,
			boolean disconnected) throws RemoteException;

	/**
	 * Sends a whole SerializableStream in one call instead of byte-array chunks.
	 */
	long writeDocument(int sessionId, SerializableStream serializableStream) throws RemoteException;

	/**
	 * Like clearContent and removeElement, this acts on an element id within the session's content
	 * rather than naming a document.
	 */
	void setElementMark(int sessionId, int elementId) throws RemoteException;

	void removeElement(int sessionId, int elementId) throws RemoteException;

	/**
	 * Array form of removeElement; it uses boxed Integer, so an entry may be null.
	 */
	void removeElement(int sessionId, Integer[] elementIds) throws RemoteException;

	void clearContent(int sessionId) throws RemoteException;

	/**
	 * Locks by hdoc and lock id, while unlockNode names the node by sys row id, so the caller
	 * needs both identifiers to pair the two calls.
	 */
	boolean lockNode(int sessionId, String strHdoc, String strLockId, int iLockType, boolean bFlag) throws RemoteException;

	boolean unlockNode(int sessionId, String strSysRowId, String strLockId) throws RemoteException;

	SaLockInfo getLockInfo(int sessionId, String lockId) throws RemoteException;

	/**
	 * Returns the native SaJNIDocAccessData, while getFolderRights returns SaDocAccessData.
	 */
	SaJNIDocAccessData getNodeAccessData(int sessionId, String hdocOfNode) throws RemoteException;

	/**
	 * Opens a transaction for the session; finishTransaction ends it and reports the outcome
	 * through its success flag.
	 */
	void startTransaction(int sessionId) throws RemoteException ;

	void finishTransaction(int sessionId, boolean success) throws RemoteException ;

	List<String> getIdsFromQuery(int sessionId, String query, boolean b) throws RemoteException;

	List<SaDocumentInfo> getStringQueryResult(int sessionId, SaQueryInfo info) throws RemoteException;

	List<String> getVersionList(int sessionId, String docId, String userId) throws RemoteException;

	String getACLNames(int sessionId, String strHdoc) throws RemoteException;

	/**
	 * Sets an ACL group by name on a node given by cache id and sys row id; aclMode is the same
	 * int kind that getACLRights takes.
	 */
	SaSaveInfo setACLName(int sessionId, String cacheid, String sysRowId, String groupName, int aclMode, String userId)
			throws RemoteException;

	/**
	 * Needs no session: it turns an ACL mode and a list of ACL names into an SaACLRights.
	 */
	SaACLRights getACLRights(int aclMode, String[] acllist) throws RemoteException;

	List<String> getInvolvedUsers(int sessionId, String strHDoc) throws RemoteException;

	/**
	 * Maps a sys row id to an hdoc; getHDocForSysRowId does the same but also takes a starting
	 * hdoc.
	 */
	String resolveLatestHdoc(int sessionId, String strSysRowId) throws RemoteException;

	String getHDocForSysRowId(int sessionId, String strHDoc, String strSysRowId) throws RemoteException;

	boolean isAlive(int sessionID) throws RemoteException;

	/**
	 * Both task queries take an array of box ids, a clause string and named parameters for it; the
	 * audit variant returns TaskAuditInfo.
	 */
	List<TaskInfo> getTaskList(int sessionId, int[] boxId, String strClause, Map<String, Object> params)
			throws RemoteException;

	List<TaskAuditInfo> getTaskAuditList(int sessionId, int[] boxId, String strClause, Map<String, Object> params)
			throws RemoteException;

	TaskInfo getTask(int sessionId, String strTaskId) throws RemoteException;

	TaskInfo getParentTask(int sessionId, String strTaskId) throws RemoteException;

	Collection<CommandInfo> getCommandInfos(int sessionId, String strTaskType) throws RemoteException;

	List<BoxDefinition> getBoxDefinitions(int sessionId) throws RemoteException;

	/**
	 * Returns a HashMap keyed by box id for the requested set; getBoxCount is the single-box form.
	 */
	HashMap<Integer, BoxCount> getBoxCounts(int sessionId, Set<Integer> boxIds, BoxCountType countType,
			Map<String, Object> park_range) throws RemoteException;

	BoxCount getBoxCount(int sessionId, int boxId, BoxCountType countType, Map<String, Object> range)
			throws RemoteException;

	/**
	 * Runs the command described by a ContextInfo and returns its result as a string.
	 */
	String executeCommand(int sessionId, ContextInfo contextInfo) throws RemoteException;

	List<CommentInfo> getCommentInfos(int sessionId, String strTaskId) throws RemoteException;

	List<HistoryInfo> getHistoryInfos(int sessionId, String strTaskId) throws RemoteException;

	/**
	 * Returns history as a list of lists, selected by task type rather than by task id.
	 */
	List<List<HistoryInfo>> getCompleteHistoryInfos(int sessionId, String strTaskType) throws RemoteException;

	/**
	 * This overload lists names for a session; the next takes no session and returns descriptors
	 * filtered by clause, up to maxResults.
	 */
	List<String> getWorkflowDefinitions(int sessionId) throws RemoteException;
	
	List<ProcessDefinitionDescriptor> getWorkflowDefinitions(String strClause, int maxResults) throws RemoteException;

	void addComment(int sessionId, String strTaskId, String strComment, int commentType) throws RemoteException;

	void addHistory(int sessionId, String strTaskId, String strProcessName) throws RemoteException;

	String getSubstitute(int sessionId) throws RemoteException;

	void setSubstitute(int sessionId, String userId) throws RemoteException;

	boolean getOutOfOffice(int sessionId) throws RemoteException;

	void setOutOfOffice(int sessionId, boolean bState) throws RemoteException;

	List<String> getUsers(int sessionId, String strClause) throws RemoteException;

	/**
	 * Argument order differs from setAnnotations: here mandant comes before hid, while
	 * setAnnotations takes the hid first.
	 */
	String getAnnotations(int sessionId, int mandant, String hid, boolean bString) throws RemoteException;

	void setAnnotations(int sessionId, String strHid, int mandant, String strXMLData) throws RemoteException;

	/**
	 * Unlike startTransaction, the SQL pair carries a token that is passed to both calls.
	 */
	void startSQLTransaction(int sessionId, String token)  throws RemoteException;

	void finishSQLTransaction(int sessionId, boolean isSuccess, String token) throws RemoteException;

	/**
	 * Selects children by folder option and query info, with maxHits as the result limit.
	 */
	List<SaDocumentInfo> getFolderChildren(int sessionId, String parentFolderId, String fqdn,
			int folderOption, SaQueryInfo info,int maxHits) throws RemoteException;

	SaDocumentInfo getFolderParent(int sessionId, String parentFolderId, String fqdn) throws RemoteException;

	List<SaDocumentInfo> getFolderFromPath(int sessionId, String sFolderIdStart, String saFolderTypes, String sQuery,
			boolean groupRight) throws RemoteException;

	String createFolder(int sessionId, SaFolderSaveInfo folderInfo) throws RemoteException;

	void updateFolder(int sessionId, String folderId, String newName, List<SaPropertyValue> values) throws RemoteException;

	List<SaDocumentInfo> searchFolderDocuments(int sessionId, String folderId, String docName, SaQueryInfo searchInfo)
			throws RemoteException;

	void deleteFolder(int sessionId, String folderId, String userId) throws RemoteException;

    /**
     * Returns a String, while moveFolder and deleteFolder return nothing.
     */
    String copyFolder(int sessionId, String sourceFolderId, String destinationFolderId,
            String copyFolderpaths, String creator, boolean copyRight) throws RemoteException;

	/**
	 * Timestamps in the folder calls are passed as strings, not as date types.
	 */
	void moveFolder(int sessionId, String folderId, String oldParentId, String newParentId, String timestamp)
			throws RemoteException;

	void addToFolder(int sessionId, String strParentFolderId, String strFolderDocId, String strSysId, String strUserId)
			throws RemoteException;

	void removeFromFolder(int sessionId, String strParentFolderId, String strSysId, String dtBefore, String strUserId)
			throws RemoteException;

	void moveToFolder(int sessionId, String oldFolderId, String newFolderId, String documentParam, String timestamp,
			String userId) throws RemoteException;

	/**
	 * getDocumentFolderCount takes the same four arguments and returns only a long count.
	 */
	List<SaDocumentInfo> getDocumentFolders(int sessionId, String hdoc, String folderTypes, String query)
			throws RemoteException;

	long getDocumentFolderCount(int sessionId, String hdoc, String folderTypes, String query) throws RemoteException;

	SaDocumentInfo getFolderInfo(int sessionId, String folderId, String isScopeFolder, boolean b)
			throws RemoteException;

	void setFolderAcl(int sessionId, String folderId, String nodeid, String aclName) throws RemoteException;

	SaDocAccessData getFolderRights(int sessionId, String folderId, String whichTimestamp) throws RemoteException;

	List<String> getSystemFiles(int sessionId, SystemFileKind enumkind, String pattern) throws RemoteException;

	/**
	 * Sends a client-side message, an action and a trace to the server.
	 */
	void logClientEvent(int sessionId, String errMessage, SaConstants.ProtoEvents action, String trace) throws RemoteException;

	/**
	 * Passes a BpmnImportCallback along with the import description; across RMI it reaches the
	 * server as a serialized copy or as a remote stub.
	 */
	void storeBpmn(int sessionId, BpmnImportDescription good, BpmnImportCallback callback) throws RemoteException;

	/**
	 * Needs no session: the login user, both passwords and the database name all travel in the
	 * call itself.
	 */
	void changePassword(String loginUser, String oldPassword, String newPassword, String dbName)
			throws RemoteException;

	List<UsersRights> getAuthorizedUsers(int sessionId, String rightsMask, String userMask, MatchKind kind)
			throws RemoteException;

	int getArchivedSize(int sessionId, String folderId) throws RemoteException;

	SaFolderClass getFolderClass(int sessionId, String ddc) throws RemoteException;

	Set<SaFolderClass> searchFolderClass(int sessionId, SaFolderClassSearchInfo searchInfo) throws RemoteException;

	/**
	 * All three lookup-entry calls are deprecated; entries are addressed by table id and entry id
	 * and carry their values as Properties.
	 */
	@Deprecated
	String createLookupEntry(int sessionId, String lookupTableId, Properties properties) throws RemoteException;

	@Deprecated
	void updateLookupEntry(int sessionId, String lookupTableId, String entryId, Properties properties)
			throws RemoteException;

	@Deprecated
	void deleteLookupEntry(int sessionId, String lookupTableId, String entryId) throws RemoteException;

	/**
	 * storeSystemFile and loadSystemFile address a file by SystemFileKind plus file name and move
	 * its whole content as one byte array.
	 */
	void storeSystemFile(int sessionId, SystemFileKind enumkind, String filename, byte[] bytes) throws RemoteException;

	byte[] loadSystemFile(int sessionId, SystemFileKind enumkind, String filename) throws RemoteException;

	/**
	 * Takes no session id, so a client can call it without one.
	 */
	String getRMIVersion() throws RemoteException;

	/**
	 * The request maps string keys to long values, and the answer is a Set of FolderUpdateInfo.
	 */
	Set<FolderUpdateInfo> getFolderUpdateInfo(int sessionId, Map<String, Long> updateRequest) throws RemoteException;

	/**
	 * Keys on an int document handle, unlike the string hdoc used by most other document calls.
	 */
	void setVariables(int sessionId, int docHandle, Map<String, String> params) throws RemoteException;

	SapDocInfo checkSapUrl(int sessionId, String urlString) throws RemoteException;

	<T extends Serializable> T invoke(int sessionId, Operation<T> opName) throws RemoteException;

	void sendBarcode(int sessionId, String hdoc, String id, String pages, String parentid, String name,
			String barcodeFile, int index) throws RemoteException;

	/**
	 * setEventsEnabled and getEventsEnabled form a per-session on/off switch.
	 */
	void setEventsEnabled(int sessionId, boolean enable) throws RemoteException;
	boolean getEventsEnabled(int sessionId) throws RemoteException;

	DDC getDDC(int sessionId, String ddc) throws RemoteException;

	/**
	 * Changes a document's state by hdoc and passes a comment along with it.
	 */
	void setDocumentState(int sessionId, String hdoc, String state, String comment) throws RemoteException;
}
