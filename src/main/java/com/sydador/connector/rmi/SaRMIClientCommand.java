/*
 * Declares the client command set a caller uses against the document server over RMI: logon and
 * logoff, lookups of DDC names, field descriptions, nodes, links, revisions and query results,
 * workflow tasks and history, administration through the system connector, and the document access
 * API for reading, writing, locking and saving content. Most lookups take a DDC name plus a
 * sysRowId or hDoc string, and each area declares its own checked exceptions. Apart from
 * isRevisionEnabled, no method takes a session token. SaRMIClientCommandImpl stores the token
 * returned by logon and sends it with later calls, so logon has to come first.
 */
package com.sydador.connector.rmi;

import com.sydador.connector.ldap.SaLDAPAuthenticator;
import com.sydador.constants.SaConstants;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaConnectException;
import com.sydador.exception.SaDBException;
import com.sydador.exception.SaDDCException;
import com.sydador.exception.SaGetNodeException;
import com.sydador.exception.SaLockException;
import com.sydador.exception.SaPropertyException;
import com.sydador.exception.SaSetACLException;
import com.sydador.exception.SaSetContentException;
import com.sydador.exception.SaSetNodeException;
import com.sydador.exception.SaSystemException;
import com.sydador.exception.wf.SaWorkflowException;
import com.sydador.intf.SaFieldDescription;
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
import com.sydador.rmi.SaCloneInfo;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public interface SaRMIClientCommand
{

	// -------------------------------- methods for the connector
	// ----------------------------

	public abstract int logon(String name, int userType, String mandant) throws SaSystemException,
			SaAuthenticationException;

	/**
	 * Password logon. SaRMIClientCommandImpl records the credentials with isTrusted set to false
	 * and returns the server's token, while the overload without a password marks the session
	 * trusted.
	 */
	public abstract int logon(String name, String password, int userType, String clientName)
			throws SaSystemException, SaAuthenticationException;

	/**
	 * In SaRMIClientCommandImpl this clears the stored name, password, user type and client name
	 * before the remote call, and resets the token to 0 only after the server has answered.
	 */
	public abstract boolean logoff() throws SaSystemException, SaAuthenticationException;

	// -------------------------------- methods for the implementation

	public abstract String getMandant();

	/**
	 * Takes no token. The implementation supplies its stored session token and retries once after
	 * a reconnect.
	 */
	public abstract int[] getUserIdsForQuery() throws SaSystemException;

	public abstract String[] loadDDCNames() throws SaSystemException, SaAuthenticationException;

	/**
	 * Session-based lookup. Unlike the overload that takes a mandant, it can raise
	 * SaAuthenticationException and SaDDCException.
	 */
	public abstract SaFieldDescription[] getFieldDescriptions(String ddcName) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	/**
	 * Takes the mandant explicitly instead of using the logged-on one. SaRMIClientCommandImpl
	 * forwards all three arguments to the system connector.
	 */
	public abstract String getRealDBName(String ddcName, String fieldName, String mandant) throws SaSystemException;

	/**
	 * Same lookup keyed by an explicit mandant. Only SaSystemException is declared, so
	 * authentication and DDC failures cannot surface here as their own types.
	 */
	public abstract SaFieldDescription[] getFieldDescriptions(String ddcName, String mandant) throws SaSystemException;

	/**
	 * The only method in this interface that takes a session token as a parameter, so callers must
	 * supply a valid token themselves.
	 */
	public abstract boolean isRevisionEnabled(int token, String ddcName) throws SaSystemException, SaAuthenticationException;

	/**
	 * The fields array names the properties to fetch for the row identified by sysRowId within
	 * ddcName.
	 */
	public abstract SaPropertyValue[] readDocumentMetadata(String sysRowId, String ddcName, String[] fields)
			throws SaSystemException, SaAuthenticationException, SaGetNodeException;

	public abstract String getFulltext(String ddcName, String sysRowId) throws SaSystemException, SaAuthenticationException;

	/**
	 * Returns a list of id strings for the query. getStringQueryResult below returns one
	 * SaPropertyValue array per entry instead, and can also raise SaDBException.
	 */
	public abstract List<String> getIdsFromQuery(String query) throws SaSystemException, SaAuthenticationException;

	public abstract List<SaPropertyValue[]> getStringQueryResult(String query) throws SaSystemException,
			SaAuthenticationException, SaDBException;

	public abstract String[] getBackLinks(String nodeId, String ddcName) throws SaSystemException;

	public abstract List<String> getVersionList(String ddcName, String sysrowID) throws SaSystemException,
			SaAuthenticationException;

	public abstract boolean checkPath(String path, String ddcName) throws SaSystemException;

	public abstract String getPathBySysRowId(String sysrowid, String ddcName) throws SaSystemException;

	/**
	 * Both backlink methods return an int and take the node's sysRowId and an hDoc. Insert names a
	 * destination and removal a source id, and removal declares only SaSystemException.
	 */
	public abstract int insertBacklink(String sysRowId, String hdoc, String destination, String ddcName)
			throws SaSystemException, SaAuthenticationException;

	public abstract int removeBackLink(String sysRowId, String hdoc, String srcId, String ddcName)
			throws SaSystemException;

	public abstract String[] getChildren(String parent, String ddc) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	public abstract String getHDocForLinks(String nodeHDoc, String ddcName) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	public abstract String getHDocForSysRowId(String sysRowId, String ddcName) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	public abstract Map<String, SaPropertyValue> getLinkedPropertyResultSet(String nodeHDoc, String ddcName)
			throws SaSystemException, SaAuthenticationException, SaDDCException;

	public abstract Map<String, SaPropertyValue> getNodeResultSet(String rowId, String ddcName)
			throws SaSystemException, SaAuthenticationException, SaDDCException;

	public abstract Map<String, SaPropertyValue> getNodeByMixin(String sysRowId, String mixinTabName, String ddcName)
			throws SaSystemException, SaAuthenticationException, SaDDCException;

	/**
	 * Besides the node id and DDC name, this takes a SaConstants.SaQueryStrategy and a map from
	 * string keys to lists of strings, and it returns properties keyed by name.
	 */
	public abstract Map<String, SaPropertyValue> getNodeInfoSet(String nodeId, String ddcName,
			SaConstants.SaQueryStrategy strategy, Map<String, List<String>> mixinMap) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	public abstract String getMaxOrderKey(String ddcName, String parentid) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	public abstract String getWorkspaceHDoc(String wsName, String ddcName) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	public abstract String[] getWorkspaceNames(String ddcName) throws SaSystemException, SaAuthenticationException,
			SaDDCException;

	public abstract List<Map<String, String>> getWorkspaces(String ddcName) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	public abstract List<String[]> getChildInfos(String ddcName, String uniqueID) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	public abstract boolean isAlive() throws SaSystemException;

	/**
	 * The two getRevision overloads differ only by the hDoc argument. getAllRevisions returns a
	 * list of revisions for a whole row.
	 */
	public abstract SaRevision getRevision(String sysRowId, String hDoc, String propertyName, String ddcName)
			throws SaSystemException;

	public abstract SaRevision getRevision(String sysRowId, String propertyName, String ddcName) throws SaSystemException;

	public abstract List<SaRevision> getAllRevisions(String sysRowId, String ddcName) throws SaSystemException;

	public abstract String[] getVersionsReferences(String sysrowid, String xhdoc, String ddcName)
			throws SaSystemException;

	// ---------------------------------- Workflow
	public abstract List<TaskInfo> getTaskList(int[] ids, String orderBy) throws SaAuthenticationException,
			SaSystemException;

	public abstract TaskInfo getTask(String taskId) throws SaAuthenticationException, SaSystemException;

	public abstract TaskInfo getParentTask(String taskId) throws SaAuthenticationException, SaSystemException;

	/**
	 * Returns the commands available for one task, as an array rather than the lists used by the
	 * other workflow calls.
	 */
	public abstract CommandInfo[] getCommandInfos(String taskId) throws SaAuthenticationException, SaSystemException;

	public abstract List<BoxDefinition> getBoxDefinitions() throws SaAuthenticationException, SaSystemException;

	/**
	 * One of five workflow methods that declare SaWorkflowException. The task, box, substitute,
	 * out-of-office and user methods declare only authentication and system failures.
	 */
	public abstract String executeCommand(ContextInfo ctx) throws SaAuthenticationException, SaSystemException,
			SaWorkflowException;

	public abstract List<HistoryInfo> getHistoryInfos(String taskUID) throws SaAuthenticationException,
			SaSystemException, SaWorkflowException;

	public abstract List<String> getWorkflowDefinitions() throws SaAuthenticationException, SaSystemException,
			SaWorkflowException;

	/**
	 * addComment takes a task id and a language code. addHistory below takes a task UID and no
	 * language.
	 */
	public abstract void addComment(String comment, String taskID, int langCode) throws SaAuthenticationException,
			SaSystemException, SaWorkflowException;

	public abstract void addHistory(String comment, String taskUID) throws SaAuthenticationException, SaSystemException,
			SaWorkflowException;

	/**
	 * The substitute and out-of-office getter and setter pairs take no user argument.
	 */
	public abstract String getSubstitute() throws SaAuthenticationException, SaSystemException;

	public abstract void setSubstitute(String substitute) throws SaAuthenticationException, SaSystemException;

	public abstract boolean getOutOfOffice() throws SaAuthenticationException, SaSystemException;

	public abstract void setOutOfOffice(boolean oom) throws SaAuthenticationException, SaSystemException;

	public abstract List<String> getUsers(String type) throws SaAuthenticationException, SaSystemException;

	// ---------------------------------- SystemConnector
	public abstract Properties loadSettings(String section) throws SaSystemException;

	/**
	 * In SaRMIClientCommandImpl this is the one system call that is not retried after a lost
	 * connection.
	 */
	public abstract void stopServer() throws SaSystemException;

	/**
	 * Overloaded with executeQuery(String) further down. This one takes the fields to select and
	 * returns raw Maps, and the other returns a list of strings.
	 */
	public abstract List<Map> executeQuery(String statement, List<java.lang.String> selectFields) throws SaSystemException;

	/**
	 * The statement comes with a separate list of argument objects, and the call returns an int.
	 */
	public abstract int executeUpdateSQL(String statement, List<Object> args) throws SaSystemException;

	/**
	 * Sends a map from each key to a set of names for the given client. The parameter names differ
	 * from those in SaRMIClientCommandImpl, which calls the first one mandant.
	 */
	public abstract void setMixinDDCs(String clientName, Map<String, Set<String>> mappings) throws SaSystemException;

	public abstract Map<String, String> getBackendMapping() throws SaSystemException;

	// ---------------------------------- RMIApplicationConnector
	/** returns the token necessary for connection to the sydador server */
	public abstract int getToken();

	public abstract SaRMISystemConnector getSystemConnector();

	public abstract SaLDAPAuthenticator getAuthenticator();

	/** gets the commit mode */
	public abstract int getCommitMode();

	/**
	 * SaRMIClientCommandImpl reads this from the "deletemode" property, keeps it within 0 to 2 and
	 * falls back to 2.
	 */
	public abstract int getDeleteMode();

	// -------------------------------- methods for the access API
	// -------------------------------
	public abstract void writeContent(InputStream is, String fileFullPath, int element) throws SaSystemException,
			SaAuthenticationException, SaConnectException;

	/**
	 * Stream-only overload, without a target path or an element index.
	 */
	public abstract void writeContent(InputStream is) throws SaSystemException, SaAuthenticationException,
			SaConnectException;

	/**
	 * Takes the same SaJNIDocHandle type that readDocumentNext reads from.
	 */
	public abstract void closeDocument(SaJNIDocHandle handle) throws SaSystemException, SaAuthenticationException,
			SaGetNodeException;

	public abstract boolean deleteDocument(int deleteMode, String sysRowId) throws SaSystemException,
			SaAuthenticationException, SaGetNodeException, SaDDCException;

	/**
	 * The first read is addressed by row id, checkout flag and content number. Later reads go
	 * through readDocumentNext with a SaJNIDocHandle instead.
	 */
	public abstract SaJNIReadBuffer readDocumentFirst(String sysRowId, boolean checkOutFlag, int contentNr) throws SaSystemException,
			SaAuthenticationException, SaGetNodeException;

	public abstract SaJNIReadBuffer readDocumentNext(SaJNIDocHandle readHandleId) throws SaSystemException,
			SaAuthenticationException, SaSetNodeException, SaGetNodeException, SaConnectException;

	public abstract SaVersionData readVersionMetadata(String versionId) throws SaSystemException,
			SaAuthenticationException, SaDDCException, SaGetNodeException;

	/**
	 * New documents are created from a DDC name and property values, without a sysRowId.
	 * saveDocument below needs the row id of an existing node.
	 */
	public abstract SaSaveInfo createDocument(String ddcName, List<SaPropertyValue> values) throws SaSystemException,
			SaAuthenticationException, SaDDCException, SaGetNodeException;

	public abstract SaSaveInfo saveDocument(String sysRowId, String ddcName, List<SaPropertyValue> fieldValues)
			throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaDDCException;

	/**
	 * Same as the overload above, plus an unlock flag.
	 */
	public abstract SaSaveInfo saveDocument(String sysRowId, String ddcName, List<SaPropertyValue> fieldValues,
			boolean unlock) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaDDCException;

	/**
	 * commitMode is a plain int. getCommitMode in SaRMIClientCommandImpl yields one within the
	 * SAVENODE_COMMITMODE bounds of SaConstants.
	 */
	public abstract SaSaveInfo storeDocument(boolean checkin, int commitMode, String versionComment,
			String ddcName, String aclName) throws SaSystemException, SaAuthenticationException,
			SaGetNodeException, SaSetNodeException, SaDDCException;

	public abstract SaSaveInfo restoreVersion(String versionRevNo) throws SaSystemException,
			SaAuthenticationException, SaDDCException, SaGetNodeException;

	/**
	 * Takes one byte buffer per call, together with a last-element flag and an element index that
	 * matches the element parameter of writeContent.
	 */
	public abstract void writeDocument(String fileFullPath, byte[] buff, boolean isLastElementFlag, int element)
			throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaSetContentException,
			SaConnectException;

	public abstract void clearContent() throws SaSystemException, SaAuthenticationException, SaGetNodeException,
			SaSetContentException, SaConnectException;

	public abstract void removeElement(int index) throws SaSystemException, SaAuthenticationException,
			SaGetNodeException, SaSetContentException, SaConnectException;

	/**
	 * Array form of removeElement, taking boxed Integer indexes.
	 */
	public abstract void removeElement(Integer[] indexes) throws SaSystemException, SaAuthenticationException,
			SaGetNodeException, SaSetContentException, SaConnectException;

	public abstract SaLockInfo getLockInfo(String nodeId) throws SaSystemException, SaAuthenticationException,
			SaLockException, SaGetNodeException;

	/**
	 * lockNode takes an hDoc while unlockNode takes a sysRowId. Locking also takes an int lock
	 * mode and a cascade flag, and it alone can raise SaPropertyException.
	 */
	public abstract boolean lockNode(String hDoc, String superDDCName, int lockMode, boolean cascaded) throws SaSystemException,
			SaAuthenticationException, SaLockException, SaGetNodeException, SaPropertyException;

	public abstract boolean unlockNode(String sysRowId, String superDDCName) throws SaSystemException,
			SaAuthenticationException, SaLockException, SaGetNodeException;

	public abstract SaJNIDocAccessData getNodeAccessData(String nodeId) throws SaSystemException,
			SaAuthenticationException, SaGetNodeException;

	/**
	 * finishTransaction takes a commit flag rather than having a separate rollback method. The
	 * multiple-transaction and SQL-transaction methods below form two further start and finish
	 * groups.
	 */
	public abstract void finishTransaction(boolean commit) throws SaSystemException;

	public abstract void startTransaction() throws SaSystemException;

	public abstract void cloneNode(SaCloneInfo cloneInfo) throws SaSystemException;

	public abstract void copyNode(SaCloneInfo cloneInfo) throws SaSystemException;

	public abstract void updateNode(SaCloneInfo cloneInfo) throws SaSystemException;

	public abstract String getAnnotations(String nodeId) throws SaAuthenticationException, SaSystemException;

	public abstract void setAnnotations(String nodeId, String docNotes) throws SaAuthenticationException,
			SaSystemException;

	/**
	 * Multiple transactions are ended by separate commit and rollback methods instead of a flag.
	 */
	public abstract void startMultipleTransaction() throws SaSystemException;

	public abstract void commitMultipleTransaction() throws SaSystemException;

	public abstract void rollbackMultipleTransaction() throws SaSystemException;

	public abstract List<String> getLocks(String ddcName) throws SaSystemException;

	/**
	 * Overload that narrows the lock list by an extra handle string.
	 */
	public abstract List<String> getLocks(String ddcName, String handle) throws SaSystemException;

	public abstract String getACLNames(String hDoc) throws SaSystemException, SaGetNodeException, SaAuthenticationException,
			SaDDCException;

	public abstract List<String> getInvolvedUsers(String hDoc) throws SaSystemException,
			SaAuthenticationException, SaDDCException, SaGetNodeException;

	/**
	 * Setting an ACL takes a save mode and a version comment and returns SaSaveInfo, like the
	 * other save operations.
	 */
	public abstract SaSaveInfo setACLName(String ddcName, String hDoc, String aclName, int saveMode, String versionComment)
			throws SaSystemException, SaAuthenticationException, SaDDCException, SaSetACLException,
			SaSetNodeException, SaGetNodeException;

	public abstract List<String> getAllACLs() throws SaSystemException, SaAuthenticationException;

	public abstract List<String> executeQuery(String query) throws SaSystemException;

	/**
	 * SQL transactions end with a commit flag, in the same way as finishTransaction.
	 */
	public abstract void startSQLTransaction() throws SaSystemException;

	public abstract void finishSQLTransaction(boolean commit) throws SaSystemException;

}
