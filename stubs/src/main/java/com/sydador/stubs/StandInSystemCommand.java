// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaEvent;
import com.sydador.intf.SaEventFilter;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaSystemInfo;
import com.sydador.rmi.SaSystemInfoImpl;
import com.sydador.rmi.common.SaRMISystemCommand;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

/**
 * Stands in for the Sydador server's {@code SaRMISystemCommand} ("SaRMISystem" in the RMI registry): settings,
 * data folders, system info and stopping come from the {@link StandInServer} and its {@link StandInStore}; the
 * event members are handed on to {@link StandInEvents}; the rest throw "not supported by the stand-in server".
 * The String "sessionId" the client passes here is its mandant name, which the stand-in (one mandant) ignores.
 */
public class StandInSystemCommand implements SaRMISystemCommand {

	/** Threads the stand-in reports it may run at once. */
	public static final int MAX_THREADS = 50;

	private final StandInServer server;
	private final StandInStore store;
	private final StandInEvents events;

	/**
	 * @param server the server (stopServer stops it)
	 * @param store the store
	 * @param events the event service
	 */
	public StandInSystemCommand(StandInServer server, StandInStore store, StandInEvents events) {
		this.server = server;
		this.store = store;
		this.events = events;
	}

	/** Stops the stand-in shortly after this call has returned. */
	@Override
	public void stopServer() throws RemoteException {
		server.stopLater();
	}

	/** @return the settings of a section of the data file (null if it has none) */
	@Override
	public Properties loadSettings(String key) throws RemoteException {
		return store.settings(key);
	}

	@Override
	public String[] loadDDCNames(String sessionId) throws RemoteException {
		return store.ddcNames();
	}

	/** The client ({@code SaRMISystemConnector}) passes the data folder first and the mandant second. */
	@Override
	public SaFieldDescription[] getFieldDescriptions(String sessionId, String ddcName) throws RemoteException {
		return store.fields(sessionId);
	}

	/** @return data folder name to the table that holds it */
	@Override
	public Map<String, String> getHibernateEntitymap() throws RemoteException {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String ddc : store.ddcNames()) {
			map.put(ddc, store.table(ddc));
		}
		return map;
	}

	@Override
	public List<String> getAllACLs(String sessionId) throws RemoteException {
		return store.aclNames();
	}

	/** @return no load limit of its own: all threads free, no features, one mandant, no failover */
	@Override
	public SaSystemInfoImpl getSystemInfo() throws RemoteException {
		return new SaSystemInfoImpl(0, MAX_THREADS, 0, MAX_THREADS, new ArrayList<SaSystemInfo.RMIFeatures>(), false,
				null);
	}

	@Override
	public void startEventConnection(String address, int portNumber) throws RemoteException {
		events.startEventConnection(address, portNumber);
	}

	@Override
	public void removeEventConnection(String address, int port) throws RemoteException {
		events.removeEventConnection(address, port);
	}

	@Override
	public int setEventFilter(String sessionId, SaEventFilter eventFilter) throws RemoteException {
		return events.setEventFilter(sessionId, eventFilter);
	}

	@Override
	public boolean removeEventFilter(String sessionId, SaEventFilter eventFilter) throws RemoteException {
		return events.removeEventFilter(sessionId, eventFilter);
	}

	@Override
	public void removeAllEventFilters(String sessionId) throws RemoteException {
		events.removeAllEventFilters(sessionId);
	}

	@Override
	public boolean removeEvent(SaEvent event) throws RemoteException {
		return events.removeEvent(event);
	}

	@Override
	public Vector<SaEvent> getAllEvents() throws RemoteException {
		return events.getAllEvents();
	}

	@Override
	public int getMandantIdForDDC(String sessionId, String ddcId) throws RemoteException {
		return events.getMandantIdForDDC(sessionId, ddcId);
	}

	@Override
	public void setSetting(SaConstants.IniKind kind, String environment, String key, String value)
			throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	@Override
	public String getRealDBName(String sessionId, String documentTypeName, String fieldName) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	@Override
	public List<Map> executeQuery(String sessionId, List<String> queryStrings) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	@Override
	public List<String> executeQuery(String sessionId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	@Override
	public List<String> getLocks(String sessionId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	@Override
	public List<String> getLocks(String sessionId, String nodeId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	@Override
	public int executeUpdateSQL(String sessionId, List<Object> params) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	@Override
	public void setMixinDDCs(String sessionId, Map<String, Set<String>> mixinDDCMap) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	@Override
	public Map<String, String> getBackendMapping() throws RemoteException {
		throw StandInServerCommand.notSupported();
	}
}
