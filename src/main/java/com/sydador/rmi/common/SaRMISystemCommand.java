package com.sydador.rmi.common;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaEvent;
import com.sydador.intf.SaEventFilter;
import com.sydador.intf.SaFieldDescription;
import com.sydador.rmi.SaSystemInfoImpl;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

/**
 * Remote interface for server-wide administration calls. Under Java RMI every method must declare
 * RemoteException, and arguments and results are serialized across the connection. A caller may
 * therefore get a RemoteException from a transport failure even when the server never ran the
 * method.
 */
public interface SaRMISystemCommand extends Remote {

    /**
     * Stops the server.
     */
    public abstract void stopServer() throws RemoteException;

    /**
     * Lets the client register itself for an eventlistener on the server and opens a connection to the client on the specified address and port.
     */
    public abstract void startEventConnection(String address,
            int portNumber) throws RemoteException;

    /**
     * Removes the client from the eventlistener list on the server. Removes also the connection client server for receiving events from the server to a client.
     */
    public abstract void removeEventConnection(String address, int port) throws RemoteException;

    /**
     * Attaches an event filter to the session given by sessionId. Unless the filter is itself a
     * remote object, the server receives a serialized copy, so later changes to the client's
     * instance are not seen on the server.
     */
    public abstract int setEventFilter(String sessionId, SaEventFilter eventFilter) throws RemoteException;

    /**
     * Detaches one filter from the session; the boolean is the server's result for this removal.
     * Unless the filter is a remote object, the server gets a fresh copy, so any matching it does
     * cannot rely on identity with the instance given to setEventFilter.
     */
    public abstract boolean removeEventFilter(String sessionId, SaEventFilter eventFilter) throws RemoteException;

    /**
     * Detaches every filter of the session in one call, without a per-filter result.
     */
    public abstract void removeAllEventFilters(String sessionId) throws RemoteException;

    /**
     * This method loads Settings from
     * the *.ini file.
     *
     * @param key
     *            The running configuration.
     * @return Properties
     * @throws RemoteException
     */
    public abstract Properties loadSettings(String key) throws RemoteException;

    /**
     * Writes a single setting under environment and key for the given ini kind; loadSettings reads
     * settings back as Properties.
     */
    public abstract void setSetting(SaConstants.IniKind kind, String environment, String key, String value) throws RemoteException;

    /**
     * This method returns a String array with the names of all Directory
     * control classes.
     *
     * @return String array with DDC names
     */
    public abstract String[] loadDDCNames(String sessionId) throws RemoteException;

    /**
     * This method returns the field descriptions of a DDC.
     *
     * @param sessionId
     * @param ddcName
     * @throws RemoteException
     */
    public abstract SaFieldDescription[] getFieldDescriptions(String sessionId, String ddcName)
            throws RemoteException;

    /**
     * this a quick method to convert document field names to real db names.
     *
     * @param sessionId
     * @param documentTypeName
     * @param fieldName
     * @return name
     * @throws RemoteException
     */
    public abstract String getRealDBName(String sessionId, String documentTypeName, String fieldName)
            throws RemoteException;

    /**
     * Returns entity bean map for hibernate mapping
     */
    public abstract Map<String, String> getHibernateEntitymap() throws RemoteException;

    /**
     * @param sessionId
     * @param queryStrings
     * @throws RemoteException
     * @deprecated only for test reasons! DONT USE THIS!
     */
    public abstract List<Map> executeQuery(
            String sessionId, List<String> queryStrings) throws RemoteException;

    /**
     * @deprecated only for test reasons! DONT USE THIS!
     */
    public abstract List<String> executeQuery(String sessionId) throws RemoteException;

    /**
     * returns all locks
     *
     * @param sessionId
     * @throws RemoteException
     */
    public abstract List<String> getLocks(String sessionId) throws RemoteException;

    /**
     * returns all locks to the nodeId
     *
     * @param sessionId
     * @param nodeId
     * @throws RemoteException
     */
    public abstract List<String> getLocks(String sessionId, String nodeId) throws RemoteException;

    /**
     * Remove an event from all event filters on the server.
     */
    public abstract boolean removeEvent(SaEvent event) throws RemoteException;

    /**
     * Get all server events of all event filters.
     *
     * @return Copy of all events
     */
    public abstract Vector<SaEvent> getAllEvents() throws RemoteException;

    /**
     * This function executes a server side SQL update statement
     *
     * @param sessionId
     * @param params
     *            Type 0 - Mixin to Mandant Type 1 - Add Group Type 2 - Add User
     *            Type 3 - Add User ACL
     *            If type = 0 then string mixinName If type = 1 then Object[]
     *            {groupName, description} If type = 2 then Object[] {lgId,
     *            loginName, userName, password, salt, substname, description,
     *            lastName, firstName, mailUsername} If type = 3 then Object[]
     *            {sysrowids_lg, mandantId}
     * @throws RemoteException
     */
    public abstract int executeUpdateSQL(
            String sessionId, List<Object> params) throws RemoteException;

    /**
     * Returns the names of all the ACL's.
     *
     * @throws RemoteException
     */
    public abstract List<String> getAllACLs(String sessionId)
            throws RemoteException;

    /**
     * This method just sets the mixinDDCMap for the server.
     *
     * @param mixinDDCMap
     * @throws RemoteException
     */
    public abstract void setMixinDDCs(
            String sessionId, Map<String, Set<String>> mixinDDCMap) throws RemoteException;

    /**
     * Builds and returns a Map<Mandant, BackendName>.
     * Note: Mandant as key is enough, because each mandant can only run on one backend.
     *
     * @throws RemoteException
     */
    public abstract Map<String, String> getBackendMapping()
            throws RemoteException;

    /**
     * Gets infos about the server and the DB systems.
     *
     * @throws RemoteException
     */
    public abstract SaSystemInfoImpl getSystemInfo()
            throws RemoteException;

    /**
     * This method gets the mandantId for the provided ddcId.
     *
     * @throws RemoteException
     */
    public abstract int getMandantIdForDDC(String sessionId, String ddcId)
            throws RemoteException;
}
