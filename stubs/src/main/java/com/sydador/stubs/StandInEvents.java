package com.sydador.stubs;

import com.sydador.intf.SaEvent;
import com.sydador.intf.SaEventFilter;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Stands in for the event service of the Sydador server (the JMS broker and the server's event filters that
 * {@code SaRMISystemCommand} and {@code SaRMIConnectionEventHandler} use). For now it keeps no events: the
 * event members answer with no-ops and empty results.
 */
public class StandInEvents {

	/** The kinds of document change the store reports. */
	public enum Change {
		/** a document was created */
		CREATE,
		/** a document was stored again (new version) */
		UPDATE,
		/** a document was deleted */
		DELETE
	}

	/**
	 * Starts the event service for the given store.
	 *
	 * @param store the store whose changes are reported
	 */
	public void start(StandInStore store) {
		// no broker yet
	}

	/** Stops the event service. */
	public void stop() {
		// no broker yet
	}

	/**
	 * Called by the store for each document create, update and delete.
	 *
	 * @param ddc the data folder of the document
	 * @param hdoc the XHDOC of the document
	 * @param sysRowId the SYSROWID of the document
	 * @param kind what happened
	 * @param user the login of the user who changed it
	 */
	public void documentChanged(String ddc, String hdoc, String sysRowId, Change kind, String user) {
		// no broker yet
	}

	/** See {@code SaRMISystemCommand#startEventConnection}. */
	public void startEventConnection(String address, int portNumber) throws RemoteException {
		// nothing to connect
	}

	/** See {@code SaRMISystemCommand#removeEventConnection}. */
	public void removeEventConnection(String sessionId, int port) throws RemoteException {
		// nothing to remove
	}

	/** See {@code SaRMISystemCommand#setEventFilter}; -1: no filter set. */
	public int setEventFilter(String sessionId, SaEventFilter eventFilter) throws RemoteException {
		return -1;
	}

	/** See {@code SaRMISystemCommand#removeEventFilter}. */
	public boolean removeEventFilter(String sessionId, SaEventFilter eventFilter) throws RemoteException {
		return false;
	}

	/** See {@code SaRMISystemCommand#removeAllEventFilters}. */
	public void removeAllEventFilters(String sessionId) throws RemoteException {
		// no filters
	}

	/** See {@code SaRMISystemCommand#removeEvent}. */
	public boolean removeEvent(SaEvent event) throws RemoteException {
		return false;
	}

	/** See {@code SaRMISystemCommand#getAllEvents}. */
	public Vector<SaEvent> getAllEvents() throws RemoteException {
		return new Vector<SaEvent>();
	}

	/** See {@code SaRMISystemCommand#getMandantIdForDDC}; the stand-in has one mandant, 0. */
	public int getMandantIdForDDC(String sessionId, String ddcId) throws RemoteException {
		return 0;
	}
}
