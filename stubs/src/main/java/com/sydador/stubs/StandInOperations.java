// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.TypeLiteral;
import com.sydador.common.lang.encapsulation.Box;
import com.sydador.constants.SaFolderConstants;
import com.sydador.intf.SaFolderSaveInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.jna.applsrv.factories.NativeTypeFactory;
import com.sydador.jna.applsrv.factories.OutputParameterFactory;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.libraries.Base;
import com.sydador.jna.applsrv.m2j.RecordFactory;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.jna.typemapping.database.DataBaseFieldMapper;
import com.sydador.jni.SaJNIUserToken;
import com.sydador.jni.ScrNativeInterface;
import com.sydador.lookup.LookupEntryService;
import com.sydador.operations.Operation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMIGetNodeException;
import com.sydador.rmi.serverexception.SaRMISQLException;
import com.sydador.rmi.serverexception.SaRMISetNodeException;
import com.sydador.rmi.serverexception.SaRMISystemException;
import com.sydador.rmi.serverexception.SaRMIUniqueConstraintViolationException;
import com.sydador.stubs.StandInStore.Doc;
import com.sydador.stubs.StandInStore.Draft;

import java.io.IOException;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the server side of the Sydador operations: {@link #invoke(int, Operation)} runs an operation
 * (one at a time, holding the store), and the members of {@code SaRMIServerCommand} that only the operations (and
 * their content handlers) use, which {@link StandInServerCommand} hands on one-to-one, work on the session's
 * current document in the {@link StandInStore} and on the tables of {@link StandInNatives}. Element numbers
 * count from 1; 0 stands for the document itself.
 */
public class StandInOperations {

	/** The store the operations work on. */
	protected final StandInStore store;

	/** The server command the operations are injected with. */
	protected final SaRMIServerCommand server;

	private final StandInNatives natives;
	private final ScrNativeInterface users;
	private final LookupEntryService lookups;
	private final DataBaseFieldMapper fieldMapper = new StandInFieldMapper();
	/** variables and element mark set on a session's current document, written when it is stored */
	private final Map<Integer, Extras> extras = new ConcurrentHashMap<Integer, Extras>();
	/** the session whose transaction is open, or null */
	private Integer transaction;

	/** What the operations set on a current document besides its fields and content. */
	private static final class Extras {
		private final Draft draft;
		private final Map<Integer, Map<String, String>> variables = new TreeMap<Integer, Map<String, String>>();
		private Integer mark;

		private Extras(Draft draft) {
			this.draft = draft;
		}
	}

	/** A call that stores a session's current document. */
	interface Storing {
		SaSaveInfo store() throws RemoteException;
	}

	/**
	 * @param store the store the operations work on
	 * @param server the server command the operations are injected with
	 */
	public StandInOperations(StandInStore store, SaRMIServerCommand server) {
		this.store = store;
		this.server = server;
		try {
			this.natives = new StandInNatives(store, server);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.users = StandInUsers.create(store);
		this.lookups = new StandInLookupEntries(store);
	}

	/**
	 * Runs an operation for a session: injects its members (server command, session id, injector, native
	 * interfaces, lookup service, ...) and invokes it.
	 *
	 * @return the result of the operation
	 * @throws RemoteException what the operation throws; its other checked exceptions as the cause of a
	 *             SaRMISystemException
	 */
	public <T extends Serializable> T invoke(final int sessionId, Operation<T> operation) throws RemoteException {
		final SaJNIUserToken token = new SaJNIUserToken("localhost", 0, sessionId);
		token.setUsername(store.user(sessionId));
		final Box<Injector> injector = new Box<Injector>();
		injector.set(Guice.createInjector(new AbstractModule() {
			@Override
			protected void configure() {
				bind(SaRMIServerCommand.class).toInstance(server);
				bindConstant().annotatedWith(RmiToken.class).to(sessionId);
				bind(new TypeLiteral<Box<Injector>>() { }).toInstance(injector);
				bind(ScrNativeInterface.class).toInstance(users);
				bind(SaJNIUserToken.class).toInstance(token);
				bind(ApplicationServer.class).toInstance(natives);
				bind(Base.class).toInstance(natives);
				bind(UsrToken.class).toInstance(new UsrToken(sessionId));
				bind(RecordFactory.class).toInstance(new RecordFactory());
				bind(NativeTypeFactory.class).toInstance(new NativeTypeFactory());
				bind(OutputParameterFactory.class).toInstance(new OutputParameterFactory());
				bind(DataBaseFieldMapper.class).toInstance(fieldMapper);
				bind(LookupEntryService.class).toInstance(lookups);
			}
		}));
		synchronized (store) {
			injector.get().injectMembers(operation);
			try {
				return operation.invoke();
			} catch (RemoteException | RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new SaRMISystemException(e.getMessage(), e);
			}
		}
	}

	// ------------------------------------------------------------------ the current document

	private Extras extras(int sessionId) throws RemoteException {
		Draft draft = store.draft(sessionId);
		Extras current = extras.get(sessionId);
		if (current == null || current.draft != draft) {
			current = new Extras(draft);
			extras.put(sessionId, current);
		}
		return current;
	}

	/** @return the number of content elements the draft has now */
	private int elementCount(Draft draft) throws RemoteException {
		if (draft.elements != null || draft.doc == null) {
			return draft.elements == null ? 0 : draft.elements.size();
		}
		return ((Number) store.query("SELECT COUNT(*) N FROM SA_CONTENT WHERE SYSROWID = ? AND XVERSION = ?",
				draft.doc.sysRowId, draft.doc.version).get(0).get("N")).intValue();
	}

	private void checkElement(Draft draft, int element, int first) throws RemoteException {
		if (element < first || element > elementCount(draft)) {
			throw new SaRMISetNodeException("the document has no content element " + element);
		}
	}

	/** Takes the stored content elements into a changed document's draft, so that they can be added to or removed. */
	private void takeStoredContent(int sessionId, Draft draft) throws RemoteException {
		if (draft.elements == null && draft.doc != null) {
			List<Map<String, Object>> stored = store.content(sessionId, draft.doc);
			draft.clearContent();
			for (Map<String, Object> element : stored) {
				draft.write((String) element.get("FILENAME"), (byte[]) element.get("DATA"), true);
			}
		}
	}

	/** Sets variables of the current document (element 0) or of one of its elements. */
	public void setVariables(int sessionId, int elementNumber, Map<String, String> params) throws RemoteException {
		Extras current = extras(sessionId);
		checkElement(current.draft, elementNumber, 0);
		current.variables.computeIfAbsent(elementNumber, element -> new TreeMap<String, String>()).putAll(params);
	}

	/** Marks a content element of the current document as the selected one; 0 selects none. */
	public void setElementMark(int sessionId, int elementId) throws RemoteException {
		Extras current = extras(sessionId);
		checkElement(current.draft, elementId, 0);
		current.mark = elementId;
	}

	/** Drops the session's current document. */
	public void discardDocument(int sessionId) throws RemoteException {
		store.user(sessionId);
		store.setDraft(sessionId, null);
		extras.remove(sessionId);
	}

	/**
	 * Stores the current document.
	 *
	 * @param acls ACL names; null keeps them
	 * @param checkin whether to release the session's lock on the document
	 */
	public SaSaveInfo storeDocument(int sessionId, boolean async, int mandantId, String versionComment, String ddcName,
			String acls, boolean checkin) throws RemoteException {
		Draft draft = store.draft(sessionId);
		if (ddcName != null && !ddcName.equalsIgnoreCase(draft.ddc)) {
			throw new SaRMIDDCException("the current document is in " + draft.ddc + ", not in " + ddcName);
		}
		SaSaveInfo info = stored(sessionId, () -> store.store(sessionId, draft, versionComment, acls));
		if (checkin) {
			store.unlock(sessionId, store.resolve(info.getHdoc()));
		}
		return info;
	}

	/**
	 * Stores the current document and writes its extras; drops those of elements it no longer has. Every store
	 * of a current document goes through here (also the classic connector's, see {@link StandInServerCommand}).
	 */
	SaSaveInfo stored(int sessionId, Storing storing) throws RemoteException {
		Extras current = extras.get(sessionId);
		Draft draft = store.draft(sessionId);
		SaSaveInfo info = storing.store();
		extras.remove(sessionId);
		Doc doc = store.resolve(info.getHdoc());
		int count = elementCount(new Draft(doc.ddc, doc));
		store.update("DELETE FROM SA_VARIABLE WHERE SYSROWID = ? AND ELEMENTNO > ?", doc.sysRowId, count);
		store.update("DELETE FROM SA_MARK WHERE SYSROWID = ? AND ELEMENTNO > ?", doc.sysRowId, count);
		if (current != null && current.draft == draft) {
			for (Map.Entry<Integer, Map<String, String>> element : current.variables.entrySet()) {
				for (Map.Entry<String, String> variable : element.getValue().entrySet()) {
					store.update("MERGE INTO SA_VARIABLE KEY(SYSROWID, ELEMENTNO, NAME) VALUES(?, ?, ?, ?)",
							doc.sysRowId, element.getKey(), variable.getKey(), variable.getValue());
				}
			}
			if (current.mark != null) {
				store.update("DELETE FROM SA_MARK WHERE SYSROWID = ?", doc.sysRowId);
				if (current.mark > 0) {
					store.update("INSERT INTO SA_MARK VALUES(?, ?)", doc.sysRowId, current.mark);
				}
			}
		}
		return info;
	}

	/**
	 * Writes a chunk of a content element of the current document: the chunks of one element follow each other,
	 * the last one ends it; an element is added after the ones the document has.
	 *
	 * @return the number of the element written
	 */
	public long writeDocument(int sessionId, String filename, byte[] document, boolean isLast, int element,
			boolean streaming) throws RemoteException {
		Draft draft = store.draft(sessionId);
		takeStoredContent(sessionId, draft);
		draft.write(filename, document, isLast);
		return draft.elements.size();
	}

	/** Removes a content element of the current document. */
	public void removeElement(int sessionId, int elementId) throws RemoteException {
		removeElement(sessionId, new Integer[] { elementId });
	}

	/** Removes content elements of the current document. */
	public void removeElement(int sessionId, Integer[] elementIds) throws RemoteException {
		Draft draft = store.draft(sessionId);
		Integer[] elements = elementIds.clone();
		Arrays.sort(elements, Collections.reverseOrder());
		for (Integer element : elements) {
			checkElement(draft, element, 1);
		}
		takeStoredContent(sessionId, draft);
		for (Integer element : elements) {
			draft.elements.remove(element - 1);
		}
	}

	// ------------------------------------------------------------------ documents, folders

	/**
	 * Marks a document read (state null) or unread ("u") for the session's user.
	 */
	public void setDocumentState(int sessionId, String ddcName, String hdoc, String state) throws RemoteException {
		Doc doc = store.resolve(hdoc);
		String login = store.user(sessionId);
		if (ddcName != null && !ddcName.equalsIgnoreCase(doc.ddc)) {
			throw new SaRMIDDCException("document " + doc.hdoc + " is in " + doc.ddc + ", not in " + ddcName);
		}
		if (!store.mayAccess(login, doc)) {
			throw new SaRMIAuthenticationException("user " + login + " has no access to document " + doc.hdoc);
		}
		if (state != null && !"u".equals(state)) {
			throw new SaRMISetNodeException("unknown document state: " + state);
		}
		store.update(state == null ? "DELETE FROM SA_UNREAD WHERE SYSROWID = ? AND LOGIN = ?"
				: "MERGE INTO SA_UNREAD KEY(SYSROWID, LOGIN) VALUES(?, ?)", doc.sysRowId, login);
	}

	/**
	 * Creates a folder: a document of the folder table with the folder's values, and its place in the folder tree.
	 * Folders with the same parent have different names.
	 *
	 * @return the id (XHDOC) of the new folder
	 */
	public String createFolder(int sessionId, SaFolderSaveInfo folderInfo) throws RemoteException {
		String name = folderInfo.getFolderName();
		String parent = folderInfo.getParentId();
		parent = parent == null || parent.isEmpty() || SaFolderConstants.ROOT_ID.equals(parent) ? "" : folder(parent).hdoc;
		if (!store.query("SELECT NAME FROM SA_FOLDER WHERE PARENTID = ? AND NAME = ?", parent, name).isEmpty()) {
			throw new SaRMIUniqueConstraintViolationException("there is a folder '" + name + "' already");
		}
		store.fields(folderInfo.getFolderTableDDC());
		Draft draft = new Draft(folderInfo.getFolderTableDDC().toUpperCase(), null);
		store.setValues(draft, folderInfo.getValues());
		String id = store.store(sessionId, draft, "folder " + name, null).getHdoc();
		store.update("INSERT INTO SA_FOLDER VALUES(?, ?, ?, ?)", id, parent, name, folderInfo.getNodeType());
		return id;
	}

	private Doc folder(String id) throws RemoteException {
		Doc doc = store.resolve(id);
		if (store.query("SELECT NAME FROM SA_FOLDER WHERE FOLDERID = ?", doc.hdoc).isEmpty()) {
			throw new SaRMIGetNodeException("not a folder: " + id);
		}
		return doc;
	}

	/**
	 * Sets values of a folder (a new version of its document).
	 */
	public void updateFolder(int sessionId, String folderTableDDC, String folderId, List<SaPropertyValue> values)
			throws RemoteException {
		Doc doc = folder(folderId);
		if (folderTableDDC != null && !folderTableDDC.equalsIgnoreCase(doc.ddc)) {
			throw new SaRMIDDCException("folder " + folderId + " is in " + doc.ddc + ", not in " + folderTableDDC);
		}
		Draft draft = new Draft(doc.ddc, doc);
		store.setValues(draft, values);
		store.store(sessionId, draft, "folder changed", null);
	}

	// ------------------------------------------------------------------ transactions

	/**
	 * Starts a transaction of the session on the store's database; one session at a time may have one.
	 */
	public void startTransaction(int sessionId) throws RemoteException {
		store.user(sessionId);
		synchronized (store) {
			if (transaction != null) {
				throw new SaRMISystemException("session " + transaction + " has a transaction open");
			}
			try {
				store.getConnection().setAutoCommit(false);
			} catch (SQLException e) {
				throw new SaRMISQLException(e.getMessage(), e);
			}
			transaction = sessionId;
		}
	}

	/** Commits or rolls back the session's transaction. */
	public void finishTransaction(int sessionId, boolean writeModification) throws RemoteException {
		synchronized (store) {
			if (transaction == null || transaction != sessionId) {
				throw new SaRMISystemException("session " + sessionId + " has no transaction open");
			}
			try {
				if (writeModification) {
					store.getConnection().commit();
				} else {
					store.getConnection().rollback();
				}
				store.getConnection().setAutoCommit(true);
			} catch (SQLException e) {
				throw new SaRMISQLException(e.getMessage(), e);
			} finally {
				transaction = null;
			}
		}
	}
}
