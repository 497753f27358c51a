// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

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
import com.sydador.rmi.SaSaveInfoImpl;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMIGetNodeException;
import com.sydador.stubs.StandInStore.Doc;
import com.sydador.stubs.StandInStore.Draft;
import com.sydador.wf.BoxCount;
import com.sydador.wf.BoxCountType;
import com.sydador.wf.ProcessDefinitionDescriptor;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the Sydador server's {@code SaRMIServerCommand} ("SaRMIServer" in the RMI registry): the
 * document members work on the {@link StandInStore}, the workflow members are handed on to
 * {@link StandInWorkflow}, those only the server-side operations use to {@link StandInOperations}; the rest
 * throw "not supported by the stand-in server". The int argument of each member is the session id.
 */
public class StandInServerCommand implements SaRMIServerCommand {

	/** Size of the content chunks readDocumentFirst/readDocumentNext hand out. */
	public static final int CHUNK_SIZE = 32768;

	private final StandInStore store;
	private final StandInWorkflow workflow;
	private final StandInOperations operations;
	/** content being read: session|document id -> {file name, bytes} */
	private final Map<String, Object[]> reads = new ConcurrentHashMap<String, Object[]>();

	/**
	 * @param store the store
	 */
	public StandInServerCommand(StandInStore store) {
		this.store = store;
		this.workflow = new StandInWorkflow(store);
		this.operations = new StandInOperations(store, this);
	}

	/** @return the exception for the members the stand-in doesn't support */
	public static RemoteException notSupported() {
		return new RemoteException("not supported by the stand-in server");
	}

	// ------------------------------------------------------------------ sessions, data folders

	@Override
	public int logon(String userName, int app, String version) throws RemoteException {
		return store.logon(userName, null);
	}

	@Override
	public int logon(String userName, String pwd, int app, String version) throws RemoteException {
		return store.logon(userName, pwd == null ? "" : pwd);
	}

	@Override
	public boolean logoff(int sydadorId) throws RemoteException {
		reads.keySet().removeIf(key -> key.startsWith(sydadorId + "|"));
		return store.logoff(sydadorId);
	}

	@Override
	public boolean isAlive(int sydadorId) throws RemoteException {
		return store.isSession(sydadorId);
	}

	@Override
	public String[] loadDDCNames(int sydadorId) throws RemoteException {
		store.user(sydadorId);
		return store.ddcNames();
	}

	@Override
	public SaFieldDescription[] getFieldDescriptions(int sydadorId, String documentType) throws RemoteException {
		store.user(sydadorId);
		return store.fields(documentType);
	}

	@Override
	public List<String> getUsers(int sydadorId, String groupName) throws RemoteException {
		store.user(sydadorId);
		return store.users(groupName);
	}

	// ------------------------------------------------------------------ create, change, store

	@Override
	public SaSaveInfo createDocument(int sydadorId, String documentNodeTypeId, List<SaPropertyValue> metadata)
			throws RemoteException {
		store.user(sydadorId);
		store.fields(documentNodeTypeId);
		Draft draft = new Draft(documentNodeTypeId.toUpperCase(), null);
		store.setValues(draft, metadata);
		store.setDraft(sydadorId, draft);
		return new SaSaveInfoImpl(draft.ddc, "", "", "");
	}

	@Override
	public SaSaveInfo saveDocument(int sydadorId, String versionedNodeId, String documentType,
			List<SaPropertyValue> metadata) throws RemoteException {
		return saveDocument(sydadorId, versionedNodeId, documentType, metadata, true);
	}

	@Override
	public SaSaveInfo saveDocument(int sydadorId, String versionedNodeId, String documentType,
			List<SaPropertyValue> metadata, boolean saveMode) throws RemoteException {
		Doc doc = store.resolve(versionedNodeId);
		if (documentType != null && !documentType.equalsIgnoreCase(doc.ddc)) {
			throw new SaRMIDDCException("document " + doc.hdoc + " is in " + doc.ddc + ", not in " + documentType);
		}
		store.checkWritable(sydadorId, doc);
		Draft draft = new Draft(doc.ddc, doc);
		store.setValues(draft, metadata);
		store.setDraft(sydadorId, draft);
		return new SaSaveInfoImpl(doc.ddc, String.valueOf(doc.sysRowId), doc.hdoc, "");
	}

	@Override
	public void clearContent(int sydadorId) throws RemoteException {
		store.draft(sydadorId).clearContent();
	}

	@Override
	public void writeDocument(int sydadorId, String fileName, byte[] bytes, boolean isLast, int element)
			throws RemoteException {
		store.draft(sydadorId).write(fileName, bytes, isLast);
	}

	/** Stores the current document; the client passes: new?, commit mode, version comment, data folder, ACLs. */
	@Override
	public SaSaveInfo storeDocument(int sydadorId, boolean isNew, int commitMode, String versionComment,
			String ddcName, String acls) throws RemoteException {
		return operations.stored(sydadorId, () -> store.store(sydadorId, store.draft(sydadorId), versionComment, acls));
	}

	@Override
	public boolean deleteDocument(int sydadorId, int flags, String deleteId) throws RemoteException {
		return store.delete(sydadorId, store.resolve(deleteId));
	}

	// ------------------------------------------------------------------ read

	@Override
	public SaJNIDocAccessData getNodeAccessData(int sydadorId, String docNodeId) throws RemoteException {
		return store.accessData(sydadorId, store.resolve(docNodeId));
	}

	@Override
	public SaJNIReadBuffer readDocumentFirst(int sydadorId, String documentId, boolean fetch, int elementNumber)
			throws RemoteException {
		Doc doc = store.resolve(documentId);
		List<Map<String, Object>> elements = store.content(sydadorId, doc);
		if (elementNumber < 0 || elementNumber >= elements.size()) {
			throw new SaRMIGetNodeException("document " + documentId + " has no content element " + elementNumber);
		}
		Map<String, Object> element = elements.get(elementNumber);
		SaJNIDocHandle handle = new SaJNIDocHandle(0L, 0L, 0L, 0L, 0L, elements.size(), 0L);
		handle.setUID(documentId, String.valueOf(doc.sysRowId), doc.versionId());
		handle.setFileName((String) element.get("FILENAME"));
		reads.put(sydadorId + "|" + documentId, new Object[] { element.get("FILENAME"), element.get("DATA") });
		return chunk(sydadorId, handle, 0);
	}

	@Override
	public SaJNIReadBuffer readDocumentNext(int sydadorId, SaJNIDocHandle handle) throws RemoteException {
		store.user(sydadorId);
		return chunk(sydadorId, handle, handle.getOffset() + handle.getSize());
	}

	private SaJNIReadBuffer chunk(int session, SaJNIDocHandle handle, long offset) throws RemoteException {
		String key = session + "|" + handle.getDocID();
		Object[] read = reads.get(key);
		if (read == null) {
			throw new SaRMIGetNodeException("document not open for reading: " + handle.getDocID());
		}
		byte[] data = (byte[]) read[1];
		int start = (int) Math.min(offset, data.length);
		int length = Math.min(CHUNK_SIZE, data.length - start);
		handle.setSizeAndOffset(length, start);
		if (start + length >= data.length) {
			handle.close();
			reads.remove(key);
		}
		return new SaJNIReadBuffer(handle, Arrays.copyOfRange(data, start, start + length), (String) read[0]);
	}

	@Override
	public void closeDocument(int sydadorId, SaJNIDocHandle handle) throws RemoteException {
		store.user(sydadorId);
		if (handle != null) {
			reads.remove(sydadorId + "|" + handle.getDocID());
		}
	}

	@Override
	public SaPropertyValue[] readDocumentMetadata(int sydadorId, String documentId, String metalanguage,
			String[] fields) throws RemoteException {
		return store.metadata(sydadorId, store.resolve(documentId), fields);
	}

	/** Text of the current version's text content; the client passes data folder and SYSROWID (or XHDOC). */
	@Override
	public String getFulltext(int sydadorId, String ddcName, String documentId) throws RemoteException {
		return store.fulltext(sydadorId, store.resolve(documentId));
	}

	@Override
	public List<SaPropertyValue[]> getStringQueryResult(int sydadorId, String stringQuery) throws RemoteException {
		store.user(sydadorId);
		return store.search(stringQuery);
	}

	// ------------------------------------------------------------------ locks, versions, ACLs, annotations

	@Override
	public boolean lockNode(int sydadorId, String docNodeId, String userId, int lockGroup, boolean recursive)
			throws RemoteException {
		return store.lock(sydadorId, store.resolve(docNodeId), lockGroup);
	}

	@Override
	public boolean unlockNode(int sydadorId, String docNodeId, String userId) throws RemoteException {
		return store.unlock(sydadorId, store.resolve(docNodeId));
	}

	@Override
	public SaLockInfo getLockInfo(int sydadorId, String docNodeId) throws RemoteException {
		return store.lockInfo(sydadorId, store.resolve(docNodeId));
	}

	/** VERSIONIDs of a document; the client passes data folder and SYSROWID (or XHDOC). */
	@Override
	public List<String> getVersionList(int sydadorId, String ddcName, String documentId) throws RemoteException {
		return store.versions(sydadorId, store.resolve(documentId));
	}

	@Override
	public SaVersionData readVersionMetadata(int sydadorId, String docNodeId) throws RemoteException {
		return store.versionData(sydadorId, store.resolve(docNodeId));
	}

	@Override
	public SaSaveInfo restoreVersion(int sydadorId, String versionId) throws RemoteException {
		Doc version = store.resolve(versionId);
		return store.restore(sydadorId, version, "restored version " + version.version);
	}

	@Override
	public List<String> getAllACLs(int sydadorId) throws RemoteException {
		store.user(sydadorId);
		return store.aclNames();
	}

	@Override
	public String getACLNames(int sydadorId, String hdoc) throws RemoteException {
		return store.acl(sydadorId, store.resolve(hdoc));
	}

	/** Sets the ACL names; the client passes: data folder, document, ACL names, commit mode, version comment. */
	@Override
	public SaSaveInfo setACLName(int sydadorId, String ddcName, String hdoc, String aclName, int commitMode,
			String versionComment) throws RemoteException {
		return store.setAcl(sydadorId, store.resolve(hdoc), aclName == null ? "" : aclName, versionComment);
	}

	@Override
	public List<String> getInvolvedUsers(int sydadorId, String docNodeId) throws RemoteException {
		return store.involvedUsers(sydadorId, store.resolve(docNodeId));
	}

	@Override
	public String getAnnotations(int sydadorId, String annotableId) throws RemoteException {
		return store.annotations(sydadorId, store.resolve(annotableId));
	}

	@Override
	public void setAnnotations(int sydadorId, String annotableId, String mutatedAnnotation) throws RemoteException {
		store.setAnnotations(sydadorId, store.resolve(annotableId), mutatedAnnotation);
	}

	// ------------------------------------------------------------------ workflow: StandInWorkflow

	@Override
	public List<TaskInfo> getTaskList(int sydadorId, int[] qeueTypes, String userId) throws RemoteException {
		return workflow.getTaskList(sydadorId, qeueTypes, userId);
	}

	@Override
	public TaskInfo getTask(int sydadorId, String documentId) throws RemoteException {
		return workflow.getTask(sydadorId, documentId);
	}

	@Override
	public TaskInfo getParentTask(int sydadorId, String taskId) throws RemoteException {
		return workflow.getParentTask(sydadorId, taskId);
	}

	@Override
	public CommandInfo[] getCommandInfos(int sydadorId, String docNodeId) throws RemoteException {
		return workflow.getCommandInfos(sydadorId, docNodeId);
	}

	@Override
	public List<BoxDefinition> getBoxDefinitions(int sydadorId) throws RemoteException {
		return workflow.getBoxDefinitions(sydadorId);
	}

	@Override
	public String executeCommand(int sydadorId, ContextInfo saContextInfo) throws RemoteException {
		return workflow.executeCommand(sydadorId, saContextInfo);
	}

	@Override
	public List<HistoryInfo> getHistoryInfos(int sydadorId, String taskId) throws RemoteException {
		return workflow.getHistoryInfos(sydadorId, taskId);
	}

	@Override
	public List<String> getWorkflowDefinitions(int sydadorId) throws RemoteException {
		return workflow.getWorkflowDefinitions(sydadorId);
	}

	@Override
	public List<ProcessDefinitionDescriptor> getWorkflowDefinitions(String strClause, int maxResults)
			throws RemoteException {
		return workflow.getWorkflowDefinitions(strClause, maxResults);
	}

	@Override
	public void addComment(int sydadorId, String userId, String strHistory, int commentType) throws RemoteException {
		workflow.addComment(sydadorId, userId, strHistory, commentType);
	}

	@Override
	public void addHistory(int sydadorId, String userId, String comment) throws RemoteException {
		workflow.addHistory(sydadorId, userId, comment);
	}

	@Override
	public String getSubstitute(int sydadorId) throws RemoteException {
		return workflow.getSubstitute(sydadorId);
	}

	@Override
	public void setSubstitute(int sydadorId, String substitute) throws RemoteException {
		workflow.setSubstitute(sydadorId, substitute);
	}

	@Override
	public boolean getOutOfOffice(int sydadorId) throws RemoteException {
		return workflow.getOutOfOffice(sydadorId);
	}

	@Override
	public void setOutOfOffice(int sydadorId, boolean bOutOfOffice) throws RemoteException {
		workflow.setOutOfOffice(sydadorId, bOutOfOffice);
	}

	@Override
	public HashMap<Integer, BoxCount> getBoxCounts(int sessionId, Set<Integer> boxIds, BoxCountType countType,
			Map<String, Object> range) throws RemoteException {
		return workflow.getBoxCounts(sessionId, boxIds, countType, range);
	}

	@Override
	public BoxCount getBoxCount(int sessionId, int boxId, BoxCountType countType, Map<String, Object> range)
			throws RemoteException {
		return workflow.getBoxCount(sessionId, boxId, countType, range);
	}

	// ------------------------------------------------------------------ operations: StandInOperations

	@Override
	public <T extends Serializable> T invoke(int sessionId, Operation<T> operation) throws RemoteException {
		return operations.invoke(sessionId, operation);
	}

	@Override
	public void setVariables(int sessionId, int elementNumber, Map<String, String> params) throws RemoteException {
		operations.setVariables(sessionId, elementNumber, params);
	}

	@Override
	public void setElementMark(int sessionId, int elementId) throws RemoteException {
		operations.setElementMark(sessionId, elementId);
	}

	@Override
	public void discardDocument(int sessionId) throws RemoteException {
		operations.discardDocument(sessionId);
	}

	@Override
	public SaSaveInfo storeDocument(int sessionId, boolean async, int mandantId, String versionComment, String ddcName,
			String acls, boolean checkin) throws RemoteException {
		return operations.storeDocument(sessionId, async, mandantId, versionComment, ddcName, acls, checkin);
	}

	@Override
	public long writeDocument(int sessionId, String filename, byte[] document, boolean isLast, int element,
			boolean streaming) throws RemoteException {
		return operations.writeDocument(sessionId, filename, document, isLast, element, streaming);
	}

	@Override
	public void setDocumentState(int sessionId, String ddcName, String hdoc, String state) throws RemoteException {
		operations.setDocumentState(sessionId, ddcName, hdoc, state);
	}

	@Override
	public String createFolder(int sessionId, SaFolderSaveInfo folderInfo) throws RemoteException {
		return operations.createFolder(sessionId, folderInfo);
	}

	@Override
	public void updateFolder(int sessionId, String folderTableDDC, String folderId, List<SaPropertyValue> values)
			throws RemoteException {
		operations.updateFolder(sessionId, folderTableDDC, folderId, values);
	}

	@Override
	public void startTransaction(int sydadorId) throws RemoteException {
		operations.startTransaction(sydadorId);
	}

	@Override
	public void finishTransaction(int sydadorId, boolean writeModification) throws RemoteException {
		operations.finishTransaction(sydadorId, writeModification);
	}

	@Override
	public void removeElement(int sydadorId, int elementId) throws RemoteException {
		operations.removeElement(sydadorId, elementId);
	}

	@Override
	public void removeElement(int sydadorId, Integer[] elementIds) throws RemoteException {
		operations.removeElement(sydadorId, elementIds);
	}

	// ------------------------------------------------------------------ not supported

	@Override
	public boolean isRevisionEnabled(int sydadorId, String documentType) throws RemoteException {
		throw notSupported();
	}

	@Override
	public int[] getUserIdsForQuery(int sydadorId) throws RemoteException {
		throw notSupported();
	}

	@Override
	public String getMaxOrderKey(int sydadorId, String folderNodeId, String documentTypeName) throws RemoteException {
		throw notSupported();
	}

	@Override
	public List<String> getIdsFromQuery(int sydadorId, String stringQuery, boolean groupBy) throws RemoteException {
		throw notSupported();
	}

	@Override
	public String[] getBackLinks(int sydadorId, String docNodeId, String backLinkName) throws RemoteException {
		throw notSupported();
	}

	@Override
	public boolean checkPath(int sydadorId, String path, String dummy) throws RemoteException {
		throw notSupported();
	}

	@Override
	public String getPathBySysRowId(int sydadorId, String docNodeId, String dummy) throws RemoteException {
		throw notSupported();
	}

	@Override
	public int insertBacklink(String docNodeId, String destId, String backLinkName, String nOrder, int sydadorId)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public int removeBackLink(String docNodeId, String destId, String backLinkName, String nOrder, int sydadorId)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public String[] getChildren(int sydadorId, String docNodeId, String backLinkName) throws RemoteException {
		throw notSupported();
	}

	@Override
	public String getHDocForLinks(int sydadorId, String docNodeId, String backLinkName) throws RemoteException {
		throw notSupported();
	}

	@Override
	public String getHDocForSysRowId(int sydadorId, String docNodeId, String query) throws RemoteException {
		throw notSupported();
	}

	@Override
	public Map<String, SaPropertyValue> getLinkedPropertyResultSet(int sydadorId, String metaQuery, String dummy)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public Map<String, SaPropertyValue> getNodeResultSet(int sydadorId, String metaQuery, String dummy)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public Map<String, SaPropertyValue> getNodeByMixin(int sydadorId, String mixinName, String tableName,
			String dummy) throws RemoteException {
		throw notSupported();
	}

	@Override
	public Map<String, SaPropertyValue> getNodeByPath(int sydadorId, String metaQuery, String dummy)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public Map<String, SaPropertyValue> getNodeInfoSet(int sydadorId, String destPath, String relationName,
			SaConstants.SaQueryStrategy queryStrategy, Map<String, List<String>> additionalOptions)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public String getWorkspaceHDoc(int sydadorId, String workSpaceName, String dummy) throws RemoteException {
		throw notSupported();
	}

	@Override
	public String[] getWorkspaceNames(int sydadorId, String wsRootPath) throws RemoteException {
		throw notSupported();
	}

	@Override
	public List<Map<String, String>> getWorkspaces(int sydadorId, String wsRootPath) throws RemoteException {
		throw notSupported();
	}

	@Override
	public List<String[]> getChildInfos(String docNodeId, String backLinkName, int sydadorId) throws RemoteException {
		throw notSupported();
	}

	@Override
	public void copyNode(int sydadorId, SaCloneInfo cloneInfo) throws RemoteException {
		throw notSupported();
	}

	@Override
	public void cloneNode(int sydadorId, SaCloneInfo cloneInfo) throws RemoteException {
		throw notSupported();
	}

	@Override
	public void updateNode(int sydadorId, SaCloneInfo cloneInfo) throws RemoteException {
		throw notSupported();
	}

	@Override
	public SaRevision getRevision(int sydadorId, String versionedKnoteId, String revisionId, String userId,
			String dummy) throws RemoteException {
		throw notSupported();
	}

	@Override
	public SaRevision getRevision(int sydadorId, String dummy, String versionedKnoteId, String revisionId)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public List<SaRevision> getAllRevisions(int sydadorId, String versionedKnoteId, String revisionId)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public String[] getVersionsReferences(int sydadorId, String versionId, String userId, String dummy)
			throws RemoteException {
		throw notSupported();
	}

	@Override
	public void startMultipleTransaction(int sydadorId) throws RemoteException {
		throw notSupported();
	}

	@Override
	public void commitMultipleTransaction(int sydadorId) throws RemoteException {
		throw notSupported();
	}

	@Override
	public void rollbackMultipleTransaction(int sydadorId) throws RemoteException {
		throw notSupported();
	}

	@Override
	public void startSQLTransaction(int sydadorId) throws RemoteException {
		throw notSupported();
	}

	@Override
	public void finishSQLTransaction(int sydadorId, boolean commit) throws RemoteException {
		throw notSupported();
	}
}
