/*
 * Acts as the client-side proxy for a remote system service that is found in an RMI registry under
 * the name "SaRMISystem". The constructor reaches the registry, using SSL if asked, and fetches
 * the remote stub. It then preloads the default settings section and the entity map, and wraps any
 * lookup failure in SaSystemException. Most methods forward to the stub and throw
 * RemoteException("Missing connections") when it is null. Field descriptions, DDC names and
 * settings sections are cached per instance after the first remote fetch. Event filters identify
 * this client as "computername|rmiPort", so startEventHandling should claim a reply port before
 * filters are set.
 */
package com.sydador.connector.rmi;

import com.sydador.config.SaJMXConfiguration;
import com.sydador.config.SaJMXConstants;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaEvent;
import com.sydador.intf.SaEventFilter;
import com.sydador.intf.SaFieldDescription;
import com.sydador.rmi.common.SaRMISystemCommand;

import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.rmi.ssl.SslRMIClientSocketFactory;

import org.apache.log4j.Logger;

public class SaRMISystemConnector {

	private static final Logger LOGGER = Logger.getLogger(SaRMISystemConnector.class);
	
	private SaRMISystemCommand sysCommand;
	
	/**
	 * Exclusive upper bound for the reply-port search in startEventHandling.
	 */
	private final static int MAX_RMIPORT = 40000;
	/**
	 * Zero means no reply port has been chosen, which isEventHandlingStarted relies on; it is also
	 * the port part of every event-filter client key.
	 */
	private int rmiPort = 0;
	/**
	 * Static, so it is shared by all instances and overwritten by each constructor from the
	 * COMPUTERNAME environment variable.
	 */
	private static String computername;
	private static SaJMXConfiguration config = SaJMXConfiguration.getInstance();
	/**
	 * Cache keyed by "mandant|tableName", filled lazily by getFields.
	 */
	private Map<String, SaFieldDescription[]> fieldList = new HashMap<String, SaFieldDescription[]>();
	/**
	 * Settings per section name; a concurrent map so that loadSettings can do its first, unlocked
	 * lookup.
	 */
	private Map<String, Properties> configuration = new ConcurrentHashMap<String, Properties>();
	private Map<String, String[]> ddcNames = new HashMap<String, String[]>();
	private Map<String, String> hibernateMap = new HashMap<String ,String> ();
	private String larixBrokerName;
	private int larixBrokerPort;
	private RMIClientSocketFactory socketFactory;
	private Registry registry;
	private SaRMIConnectionEventHandler eventHandler;
	private final SaRMIServerInfo info;	

	/**
	 * Returns the cached array if present. Otherwise it fetches from the server, copies every
	 * element into a fresh array and caches that array. For example, mandant "A" and table
	 * "ORDERS" share the cache entry "A|ORDERS" across calls.
	 */
	private SaFieldDescription[] getFields(final String tableName, final String mandant) throws RemoteException{
		SaFieldDescription[] fields;
		final String key = mandant + "|" + tableName;
		if(fieldList.containsKey(key)){
			return fieldList.get(key);
		}
		else {
			fields = sysCommand.getFieldDescriptions(tableName, mandant);
			List<SaFieldDescription> filteredFields = new ArrayList<SaFieldDescription>();
			for(SaFieldDescription field: fields){
				filteredFields.add(field);
			}
			fields = filteredFields.toArray(new SaFieldDescription[filteredFields.size()]);
			fieldList.put(key, fields);
			return fields;
		}
	}

	/**
	 * Hands out the live cache map, so changes the caller makes alter what getFields returns.
	 */
	public Map<String, SaFieldDescription[]> getFieldsDescriptionList() {
		return fieldList;
	}

	/**
	 * The stub must be assigned before loadSettings and getEntitymap run, since both call through
	 * it. Without SSL, a null factory makes LocateRegistry use the default sockets.
	 */
	public SaRMISystemConnector(
			final String servername, final int serverport, final boolean withSSL, final SaRMIServerInfo serverInfo) throws SaSystemException{
		super();
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("Start SaRMISystemConnector object constructor.");
		}
		try{
			computername = System.getenv("COMPUTERNAME");
			larixBrokerName = servername;
			larixBrokerPort = serverport;
			info = serverInfo;
			if(withSSL){
				socketFactory = new SslRMIClientSocketFactory();
			}
			else {
				socketFactory = null;
			}
			registry = LocateRegistry.getRegistry(servername, serverport, socketFactory);
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("Try to look up SaRMIApplication");
			}
			this.sysCommand =  (SaRMISystemCommand) registry.lookup("SaRMISystem");
			loadSettings();
			rmiPort = 0;
			hibernateMap = sysCommand.getHibernateEntitymap();
		}
		catch(AccessException x){
			throw new SaSystemException(x.getMessage(), x);
		}
		catch(RemoteException x){
			throw new SaSystemException(x.getMessage(), x);
		}
		catch(NotBoundException x){
			throw new SaSystemException(x.getMessage(), x);
		}
	}

	/**
	 * Starts from the configured "replyport" (default 1100) and counts upward until
	 * startEventConnection succeeds. If 1100 throws and 1101 succeeds, rmiPort ends as 1101. If no
	 * port below 40000 works, or the start value is already 40000 or more, it throws
	 * SaSystemException.
	 */
	public void startEventHandling() throws SaSystemException{
		final int replyport = SaRMISystemConnector.config.getIntProperty(SaJMXConstants.ConfigKey.CC_BASIC, "replyport", 1100);
		this.rmiPort = replyport;
		while(this.rmiPort < MAX_RMIPORT){
			try{
				// A hook is registered before each attempt, including attempts whose remote call
				// then fails. Each hook reads rmiPort when it runs at JVM exit, so every hook uses
				// the final port value.
				Runtime.getRuntime().addShutdownHook(new Thread(){
					@Override
					public void run(){
						try{
							removeAllEventFilters();
							sysCommand.removeEventConnection(SaRMISystemConnector.computername, rmiPort);
						}
						catch(RemoteException x){
							if(LOGGER.isDebugEnabled()){
								LOGGER.debug(x.getMessage());
							}
						}
					}
				});
				this.sysCommand.startEventConnection(SaRMISystemConnector.computername, this.rmiPort);
				
				if(LOGGER.isDebugEnabled()){
					LOGGER.debug("SaRMIApplication object created.");
				}
				return;
			}
			catch(final RemoteException x){
				if(LOGGER.isInfoEnabled()){
					LOGGER.info("Port " + this.rmiPort + " blocked. Try next.");
				}
				this.rmiPort = this.rmiPort + 1;
			}
		}
		throw new SaSystemException("Can't bind to RMI.");
	}
	
	/**
	 * True as soon as startEventHandling has set rmiPort, even if that call later threw.
	 */
	public boolean isEventHandlingStarted(){
		return (0 != rmiPort);
	}

	public SaFieldDescription[] getFieldDescriptions(
			final String ddcName, final String mandant) throws RemoteException {
		return getFields(ddcName, mandant);
	}

	public String getRealDBName(final String ddcName, final String field, final String mandant)
		throws RemoteException{
		if(this.sysCommand != null){
			return this.sysCommand.getRealDBName(ddcName, field, mandant);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}
	
	/**
	 * Caches the server answer per mandant, so later calls return the same array without a remote
	 * call.
	 */
	public String[] loadDDCNames(final String mandant) throws RemoteException {
		if(ddcNames.containsKey(mandant)){
			return ddcNames.get(mandant);
		}
		if(this.sysCommand != null){
			ddcNames.put(mandant, this.sysCommand.loadDDCNames(mandant));
			return ddcNames.get(mandant);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	public Properties loadSettings() throws RemoteException{
		return loadSettings("ApplicationServer");
	}

	/**
	 * Double-checked caching. Most calls hit the lock-free lookup. The synchronized block rechecks
	 * so that two threads missing at once fetch a section only once. A null server answer is not
	 * cached, so the next call asks again.
	 */
	public Properties loadSettings(final String section) throws RemoteException{
		if(this.sysCommand != null){
			Properties result = configuration.get(section);
			if(null != result){
				return result;
			}
			synchronized(configuration){
				result = configuration.get(section);
				if(null != result){
					return result;
				}
				result = this.sysCommand.loadSettings(section);
				if(null == result){
					throw new RemoteException("Configuration not found.");
				}
				configuration.put(section, result);
				return result;
			}
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	/**
	 * The client key matches the one used by removeAllEventFilters and the shutdown hook. Before
	 * startEventHandling, the key ends in "|0".
	 */
	public int setEventFilter(final SaEventFilter filter) throws RemoteException{
		if(this.sysCommand != null){
			return this.sysCommand.setEventFilter(
					SaRMISystemConnector.computername +
					"|" + this.rmiPort, filter);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	public boolean removeEventFilter(final SaEventFilter filter) throws RemoteException{
		if(this.sysCommand != null){
			return this.sysCommand.removeEventFilter(
					SaRMISystemConnector.computername +
					"|" + this.rmiPort, filter);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	public void removeAllEventFilters() throws RemoteException{
		if(this.sysCommand != null){
			this.sysCommand.removeAllEventFilters(
					SaRMISystemConnector.computername + "|" + this.rmiPort);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}
	
	public Vector<SaEvent> getAllEvents() throws RemoteException{
		if(this.sysCommand != null){
			return this.sysCommand.getAllEvents();
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	public void stopServer() throws RemoteException{
		if(this.sysCommand != null){
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("Stop server started.");
			}
			this.sysCommand.stopServer();
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("Stop server done.");
			}
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}
	
	/**
	 * Returns the map fetched once in the constructor; no remote call is made here.
	 */
	public Map<String, String> getHibernateEntitymap() throws RemoteException{
		return hibernateMap;
	}
	
	public SaRMISystemCommand getSaSystemCommand(){
		return this.sysCommand;
	}

	public List<Map> executeQuery(String query, List<String> selectFields)
			throws RemoteException {
		if(this.sysCommand != null){
			return this.sysCommand.executeQuery(query, selectFields);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	public List<String> executeQuery(String query)
		throws RemoteException {
		if(this.sysCommand != null){
			return this.sysCommand.executeQuery(query);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	public List<String> getAllACLs(String mandant) throws RemoteException {
		if(this.sysCommand != null){
			return this.sysCommand.getAllACLs(mandant);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	public int getMandantIdForDDC(String mandant, String ddcName) throws RemoteException {
		if(this.sysCommand != null){
			return this.sysCommand.getMandantIdForDDC(mandant, ddcName);
		}
		else{
			throw new RemoteException("Missing connections");
		}
	}

	/**
	 * Calls the stub directly, without the null check the other forwarding methods use.
	 */
	public void setMixinDDCs(String mandant, Map<String, Set<String>> mixins) throws RemoteException{
		this.sysCommand.setMixinDDCs(mandant, mixins);
	}

	public Map<String, String> getBackendMapping()
			throws RemoteException {
		return this.sysCommand.getBackendMapping();
	}

	
	public String getBrokerName() {
		return larixBrokerName;
	}

	public int getBrokerPort() {
		return larixBrokerPort;
	}

	public RMIClientSocketFactory getSocketFactory() {
		return socketFactory;
	}

	public Registry getRegistry() {
		return registry;
	}

	public void setEventHandler(SaRMIConnectionEventHandler handler) {
		eventHandler = handler;
	}
	
	public SaRMIConnectionEventHandler getEventHandler() {
		return eventHandler;
	}

	/**
	 * Marks the server info object passed to the constructor as stopped.
	 */
	public void setStopped() {
		info.setStopped();
	}
}
