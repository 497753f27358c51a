package com.sydador.stubs;

import com.sydador.intf.SaFolderSaveInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.operations.Operation;
import com.sydador.rmi.common.SaRMIServerCommand;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server side of the Sydador operations: the members of {@code SaRMIServerCommand} that only
 * the operations (and their content handlers) use, which {@link StandInServerCommand} hands on one-to-one.
 * Not supported yet.
 */
public class StandInOperations {

	/** The store the operations work on. */
	protected final StandInStore store;

	/** The server command the operations are injected with. */
	protected final SaRMIServerCommand server;

	/**
	 * @param store the store the operations work on
	 * @param server the server command the operations are injected with
	 */
	public StandInOperations(StandInStore store, SaRMIServerCommand server) {
		this.store = store;
		this.server = server;
	}

	public <T extends Serializable> T invoke(int sessionId, Operation<T> operation) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void setVariables(int sessionId, int docHandle, Map<String, String> params) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void setElementMark(int sessionId, int elementId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void discardDocument(int sessionId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public SaSaveInfo storeDocument(int sessionId, boolean async, int mandantId, String resolvedHDoc, String format,
			String userId, boolean checkin) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public long writeDocument(int sessionId, String filename, byte[] document, boolean isLast, int element,
			boolean streaming) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void setDocumentState(int sessionId, String hdoc, String state, String comment) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public String createFolder(int sessionId, SaFolderSaveInfo folderInfo) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void updateFolder(int sessionId, String folderId, String newName, List<SaPropertyValue> values)
			throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void startTransaction(int sessionId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void finishTransaction(int sessionId, boolean writeModification) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void removeElement(int sessionId, int elementId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void removeElement(int sessionId, Integer[] elementIds) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}
}
