package com.sydador.connector;

import com.sydador.bean.SaDocAccessDataImpl;
import com.sydador.config.SaJMXConfiguration;
import com.sydador.config.SaJMXConstants;
import com.sydador.connector.ldap.SaLDAPAuthenticator;
import com.sydador.connector.rmi.SaRMIClientCommand;
import com.sydador.connector.rmi.SaRMIClientCommandImpl;
import com.sydador.connector.wf.SaWFConnector;
import com.sydador.connector.wf.SaWFConnectorImpl;
import com.sydador.constants.SaConstants;
import com.sydador.constants.SaPatterns;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaConnectException;
import com.sydador.exception.SaDBException;
import com.sydador.exception.SaDDCException;
import com.sydador.exception.SaGetNodeException;
import com.sydador.exception.SaJCRException;
import com.sydador.exception.SaLockException;
import com.sydador.exception.SaSetACLException;
import com.sydador.exception.SaSystemException;
import com.sydador.exception.wf.SaWorkflowException;
import com.sydador.intf.SaDocAccessData;
import com.sydador.intf.SaEvent;
import com.sydador.intf.SaEventListener;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaLockInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.intf.SaVersionData;
import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.jni.SaJNIDocAccessData;
import com.sydador.jni.SaJNIReadBuffer;
import com.sydador.rmi.SaPropertyValueImpl;
import com.sydador.rmi.SaRMIInputStream;
import com.sydador.util.SydadorDataType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;

public final class SaClassicConnectorImpl implements SaClassicConnector {

    private static final Logger LOGGER = Logger.getLogger(SaClassicConnectorImpl.class);
    private SaRMIClientCommand connector = null;
    private Properties settings = null;
    /**
     * Starts empty and holds the logon user only between a successful logon and logoff.
     */
    private String currentUserName = "";

    /**
     * Shared by all instances, so logging and backend setup in init happen once for the process.
     */
    private static SaJMXConfiguration config = SaJMXConfiguration.getInstance();

    /**
     * Initialise the service instance: configures logging if no configuration is set yet, creates
     * the RMI connector, loads the application server settings and populates the backend
     * properties if they are missing.
     * 
     * @param configPath the configuration file location, may be null
     */
    private void init(String configPath) {
        try {
            // Setup the logger with the configured default config file if none is set yet.
            // Use synchronized statement to avoid simultaneous access and
            // setting of the log4j settings
            synchronized (this) {
                // The config is static and shared, so only the first instance that finds the
                // variant NONE applies its configPath and log4j setup. A configPath given to later
                // instances is not used for this.
                if (config.getConfigType() == SaJMXConstants.ConfigVariant.NONE) {
                    config.setConfigType(SaJMXConstants.ConfigVariant.CC, configPath);
                    config.configureLog4j(SaJMXConstants.ConfigKey.CC_LOG4J);
                }
            }

            // If this constructor throws, connector stays null. tokencheck then reports "not
            // logged in" and logon reports a missing connection.
            connector = new SaRMIClientCommandImpl();
            this.settings = connector.loadSettings("ApplicationServer");
            // populate backend properties if not present yet.
            if (!config.hasSection(SaJMXConstants.ConfigKey.BACKEND)) {
                config.newBackendProperties(connector.getSystemConnector().getSaSystemCommand(),
                    settings);
            }

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("SaClassicConnector object created.");
            }
        } catch (Throwable e) {
            LOGGER.error("Failed to create a instance of the SaClassicConnector: ", e);
        }
    }

    public SaClassicConnectorImpl() {
        init(null);
    }

    public SaClassicConnectorImpl(String configPath) {
        init(configPath);
    }

    /**
     * Get the spawn server configuration.
     * 
     * @param section the section describing the properties to get
     * @return the configuration properties
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException thrown if something went wrong when loading the configuration.
     */
    @Override
    public Properties getConfiguration(String section) throws SaSystemException,
            SaAuthenticationException {
        tokencheck();
        return connector.loadSettings(section);
    }

    /**
     * Shut down the spawn server
     * 
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException thrown if something went wrong when trying to shut down the server.
     */
    @Override
    public void stopServer() throws SaSystemException, SaAuthenticationException {
        tokencheck();
        connector.stopServer();
    }

    /**
     * Get an array of DDC names of all DDCs loaded in the server.
     * 
     * @return an array containing the names of all DDCs loaded in the server.
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException thrown if something went wrong when loading the list of names.
     */
    @Override
    public String[] getDefinitions() throws SaSystemException, SaAuthenticationException {
        tokencheck();
        return connector.loadDDCNames();
    }

    /**
     * Get a list of attribute field descriptions of an entity.
     * 
     * @param ddc the name of the entity, e.g. DDCNAME or DBNAME.FILENAME
     * @return an array of field descriptions of all fields of the entity.
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException thrown if something went wrong when loading the descriptions.
     */
    @Override
    public SaFieldDescription[] getDBDefinition(String ddc) throws SaSystemException,
            SaAuthenticationException {
        tokencheck();
        try {
            // A SaDDCException for an unknown entity reaches the caller as SaSystemException.
            return connector.getFieldDescriptions(ddc);
        } catch (SaDDCException e) {
            throw new SaSystemException(e);
        }
    }

    /**
     * Log on to the Sydador JCR connector. For each further method call the token is checked if
     * the client is logged on.
     * 
     * @param user the username
     * @param pw the password
     * @param type the client type
     * @param additional this string hold additional infos used by the server
     * @return the token after successfully logged in.
     * @throws SaAuthenticationException thrown if already logged in or when the authentication
     *             fails
     * @throws SaSystemException thrown if other process err
     */
    @Override
    public int logon(String user, String pw, int type, String additional)
            throws SaAuthenticationException, SaSystemException {

        if (connector != null) {
            // A non-zero token means this connector already has a session, and a second logon on
            // the same instance is refused.
            if (connector.getToken() != 0) {
                throw new SaAuthenticationException("connection is already in use");
            }

            SaLDAPAuthenticator saLdapAuthen = connector.getAuthenticator();

            if (null != saLdapAuthen) {
                DirContext authenticate =
                        saLdapAuthen.authenticate(user, pw.trim().toCharArray());
                if (null == authenticate) {
                    throw new SaAuthenticationException(
                            "The LDAP Authentication fails for the given user '" + user + "'");
                } else {
                    try {
                        // The directory context only proves the bind succeeded and is closed at
                        // once. A close failure is logged and does not block the logon.
                        authenticate.close();
                    } catch (NamingException e) {
                        LOGGER.error(" Failed to close the LDAP connection" + e.getMessage());
                    }

                    // If the user is authenticated through LDAP send the authenticated username
                    // without password as
                    // in the classic implementation the username and password pair is validated to
                    // get the token. Here the
                    // just needs the token for each method call in connector layer.
                    connector.logon(user, type, additional);
                }
            } else {
                // Without an authenticator the connector checks the user and password itself.
                connector.logon(user, pw, type, additional);
            }
            // The user name is recorded only after the connector logon returned without an
            // exception. The token is then read back from the connector.
            setCurrentUserName(user);
            return connector.getToken();
        } else {
            throw new SaSystemException("logon: Missing Connection");
        }
    }

    /**
     * Log off from the Sydador JCR connector.
     * 
     * @return true after successfully logged off.
     * @throws SaAuthenticationException thrown if not logged in.
     * @throws SaSystemException thrown if other process err
     */
    @Override
    public boolean logoff() throws SaAuthenticationException, SaSystemException {
        tokencheck();
        boolean isLoggedOff = false;
        // The user name is cleared whatever logoff returns, but only if logoff does not throw.
        isLoggedOff = connector.logoff();
        setCurrentUserName("");
        return isLoggedOff;
    }

    /**
     * Load binary stream of a document.
     * 
     * @param hDoc the unique HDOC of the document to load
     * @param currentVersion marker if the current version or base version should be loaded.
     * @param contentNr number of the content element to load. Most of the time the value is 0 as a
     *            document has only one content element.
     * @return an input stream
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException in any other case.
     */
    @Override
    public InputStream readDocument(String hDoc, boolean currentVersion, int contentNr)
            throws SaSystemException, SaAuthenticationException {
        tokencheck();
        try {

            SaJNIDocAccessData accessData = null;
            // Check for Read access rights on DOC.
            accessData = connector.getNodeAccessData(hDoc);
            // A null access record is treated the same as one without read rights. The
            // SaAuthenticationException thrown here is not caught by the SaGetNodeException
            // handler, so it reaches the caller.
            if ((accessData == null) || (accessData != null && accessData.isReadable() == false)) {
                throw new SaAuthenticationException(
                        "insufficient rights for accessing document; HDOC: " + hDoc);
            }
        } catch (SaGetNodeException e) {
            throw new SaSystemException("unable to load metadata for the document with HDOC: "
                    + hDoc);
        }
        // The stream is created only after the read check has passed, and it uses this instance's
        // connector for the session.
        return new SaRMIInputStream(hDoc, currentVersion, contentNr, connector);
    }

    /**
     * Get meta data of the document.
     * 
     * @param sysRowId the system row ID of the document
     * @param ddc the document type
     * @param fieldNames all corresponding (user readable) field names as string of all meta data to
     *            be loaded.
     * @return an array of metadata values
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException in any other case.
     */
    @Override
    public SaPropertyValue[] readDocumentMetadata(String sysRowId, String ddc, String[] fieldNames)
            throws SaSystemException, SaAuthenticationException {
        tokencheck();
        SaPropertyValue[] propertyValues = null;
        try {
            propertyValues = connector.readDocumentMetadata(sysRowId, ddc, fieldNames);
        } catch (SaGetNodeException e) {
            throw new SaSystemException("no document metadata found, " + "SYSROWID: " + sysRowId + " "
                    + e.getMessage());
        }
        return propertyValues;
    }

    /**
     * Get the full text from the current version of the document.
     * 
     * @param ddc the document type
     * @param sysrowId a unique system row ID of the document.
     * @return string containing the full text
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException in any other case.
     */
    @Override
    public String getFulltext(String ddc, String sysrowId) throws SaSystemException,
            SaAuthenticationException {
        tokencheck();
        return connector.getFulltext(ddc, sysrowId);
    }

    /**
     * Create and check in a new document of the type ddc with meta data from namevaluePairs and
     * content. The content elements must correspond to the content elements of the ddc. The
     * createDocument method invokes the storeDocument method implicitly to save the document.
     * 
     * @param ddc the document type
     * @param namevaluePairs the metadata values; customized types/formats between Java types and
     *            Sydador types are converted automatically in the Java JCR
     * @param content the content elements for the document
     * @param versionComment optional version comment to use while checkin
     * @return a map of checked-in document data
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist
     * @throws SaSystemException in any other case.
     */
    @Override
    public SaSaveInfo createDocument(String ddc, Properties namevaluePairs, InputStream[] content,
            String versionComment) throws SaSystemException, SaAuthenticationException,
            SaDDCException {

        // Delegates with null ACLs; the token and mandatory checks happen in the overload.
        return this.createDocument(ddc, namevaluePairs, content, versionComment, null);
    }

    /**
     * Create and check in a new document of the type ddc with ACLs and meta data from
     * namevaluePairs and content. The content elements must correspond to the content elements of
     * the ddc. The createDocument method invokes the storeDocument method implicitly to save the
     * document.
     * 
     * @param ddc the document type
     * @param namevaluePairs the metadata values; customized types/formats between Java types and
     *            Sydador types are converted automatically in the Java JCR
     * @param content the content elements for the document
     * @param versionComment optional version comment to use while checkin
     * @param acls optional ACLs for the document
     * @return a map of checked-in document data
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist
     * @throws SaSystemException in any other case.
     */
    @Override
    public SaSaveInfo createDocument(String ddc, Properties namevaluePairs, InputStream[] content,
            String versionComment, String acls) throws SaSystemException,
            SaAuthenticationException, SaDDCException {
        tokencheck();
        // getDBDefinition repeats the token check and turns a SaDDCException from the field lookup
        // into SaSystemException. The mandatory check below runs before anything is sent to the
        // connector.
        SaFieldDescription[] fieldDescriptions = getDBDefinition(ddc);
        List<String> errMsgList = checkMandatory(fieldDescriptions, namevaluePairs);
        // Any missing mandatory field aborts the create before createDocument is called on the
        // connector.
        if (errMsgList.size() > 0) {
            throw new SaSystemException(" Checking mandatory fields failed. " + errMsgList);
        }
        SaSaveInfo saveinfo = null;
        try {
            ArrayList<SaPropertyValue> saPropertyValues =
                    getSAPropertyValues(ddc, fieldDescriptions, namevaluePairs);
            // The whole create-and-write sequence is retried once on SaConnectException, and
            // clearContent runs again before the streams are written. A second SaConnectException
            // ends the call as SaSystemException.
            try {
                saveinfo = connector.createDocument(ddc, saPropertyValues);
                // With null content only the metadata is created and stored, and clearContent is
                // not called.
                if (content != null) {
                    connector.clearContent();
                    for (InputStream stream : content) {
                        connector.writeContent(stream);
                    }
                }
            } catch (SaConnectException e) {
                try {
                    saveinfo = connector.createDocument(ddc, saPropertyValues);
                    if (content != null) {
                        connector.clearContent();
                        for (InputStream stream : content) {
                            connector.writeContent(stream);
                        }
                    }
                } catch (SaConnectException e1) {
                    throw new SaSystemException(e1);
                }
            }
            // The result of storeDocument replaces the save info from createDocument. true marks a
            // new document, and the commit mode comes from the settings each call.
            saveinfo = connector.storeDocument(true, getCommitMode(), versionComment, ddc, acls); // Create
            // Document
            // is
            // always
            // new
        } catch (SaJCRException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error creating document: : ").append(" ddcName: ").append(ddc);
            throw new SaSystemException(sb.toString(), e);
        }

        return saveinfo;
    }

    /**
     * Update meta data and content of an existing document. To create a new version create a new
     * document. The parameter ddc is only needed to check if the document type is correct or if it
     * is different: then convert the document. The document is then checked-in with a new version.
     * 
     * @param ddc the document type
     * @param hDoc the HDOC of the document to update
     * @param namevaluePairs the metadata values; customized types/formats between Java types and
     *            Sydador types are converted automatically in the Java JCR
     * @param content the content elements for the document
     * @param versionComment optional version comment for the version checkin
     * @return a map of checked-in document data
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     */
    @Override
    public SaSaveInfo updateDocument(String ddc, String hDoc, Properties namevaluePairs,
            InputStream[] content, String versionComment) throws SaSystemException,
            SaAuthenticationException, SaDDCException {

        // Delegates with null ACLs; the chain ends in the overload that resolves links.
        return this
                .updateDocument(ddc, hDoc, namevaluePairs, content, versionComment, null);
    }

    @Override
    public boolean lockDocument(String sysRowId, String ds) throws SaSystemException,
            SaAuthenticationException, SaLockException {
        tokencheck();
        try {
            // Only the SYSROWID and data source come from the caller; the other two arguments are
            // fixed for every lock made through this class.
            return connector.lockNode(sysRowId, ds, 0, false);
        } catch (SaJCRException e) {
            throw new SaSystemException("Cannot lock document with SYSROWID: " + sysRowId, e);
        }
    }

    @Override
    public boolean unlockDocument(String sysRowId, String ds) throws SaSystemException,
            SaAuthenticationException, SaLockException {
        tokencheck();
        try {
            return connector.unlockNode(sysRowId, ds);
        } catch (SaGetNodeException e) {
            throw new SaSystemException(e);
        }
    }

    /**
     * Update meta data and content of an existing document. To create a new version create a new
     * document. The parameter ddc is only needed to check if the document type is correct or if it
     * is different: then convert the document. The document is then checked-in with a new version.
     * 
     * @param ddc the document type
     * @param hDoc the HDOC of the document to update
     * @param namevaluePairs the metadata values; customized types/formats between Java types and
     *            Sydador types are converted automatically in the Java JCR
     * @param content the content elements for the document
     * @param acls optional ACLs for the document
     * @param versionComment optional version comment for the version checkin
     * @return a map of checked-in document data
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     */
    @Override
    public SaSaveInfo updateDocument(String ddc, String hDoc, Properties namevaluePairs,
            InputStream[] content, String versionComment, String acls) throws SaSystemException,
            SaAuthenticationException, SaDDCException {

        // Links in the ACLs are resolved by default.
        return this.updateDocument(ddc, hDoc, namevaluePairs, content, versionComment, acls, true);
    }

    /**
     * Update meta data and content of an existing document. To create a new version create a new
     * document. The parameter ddc is only needed to check if the document type is correct or if it
     * is different: then convert the document. The document is then checked-in with a new version.
     * 
     * @param ddc the document type
     * @param hDoc the HDOC of the document to update
     * @param namevaluePairs the metadata values; customized types/formats between Java types and
     *            Sydador types are converted automatically in the Java JCR
     * @param content the content elements for the document
     * @param acls optional ACLs for the document
     * @param versionComment optional version comment for the version checkin
     * @param resolveLinks if acls with a link info should be resolved (link from an other document
     *            hDoc) or not
     * @return a map of checked-in document data
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     */
    @Override
    public SaSaveInfo updateDocument(String ddc, String hDoc, Properties namevaluePairs,
            InputStream[] content, String versionComment, String acls, boolean resolveLinks)
            throws SaSystemException, SaAuthenticationException, SaDDCException {
        tokencheck();
        // No mandatory-field check runs on update, so a partial set of metadata is passed on. An
        // unknown ddc is reported before an empty hDoc.
        SaFieldDescription[] fieldDescriptions = getDBDefinition(ddc);
        // Both null and "" are rejected before any connector call.
        if (null == hDoc || hDoc.length() == 0) {
            throw new SaSystemException("HDOC not set.");
        }
        SaSaveInfo saveinfo = null;
        try {
            ArrayList<SaPropertyValue> metadata =
                    getSAPropertyValues(ddc, fieldDescriptions, namevaluePairs);
            // Same retry scheme as createDocument: saveDocument and the content writes are
            // repeated once on SaConnectException.
            try {
                saveinfo = connector.saveDocument(hDoc, ddc, metadata, resolveLinks);
                if (content != null) {
                    connector.clearContent();
                    for (InputStream stream : content) {
                        connector.writeContent(stream);
                    }
                }
            } catch (SaConnectException e) {
                try {
                    saveinfo = connector.saveDocument(hDoc, ddc, metadata, resolveLinks);
                    if (content != null) {
                        connector.clearContent();
                        for (InputStream stream : content) {
                            connector.writeContent(stream);
                        }
                    }
                } catch (SaConnectException e1) {
                    throw new SaSystemException(e1);
                }
            }
            // false marks an existing document, unlike the create path.
            saveinfo = connector.storeDocument(false, getCommitMode(), versionComment, ddc, acls);
        } catch (SaJCRException e) {
            throw new SaSystemException("Cannot update document with HDOC: " + hDoc, e);
        }

        return saveinfo;
    }

    /**
     * Restore an older version of a document.
     * 
     * @param versionId the VersionID of the document to restore
     * @return SaSaveInfo with save information
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     */
    @Override
    public SaSaveInfo restoreVersion(String versionId) throws SaSystemException,
            SaAuthenticationException, SaDDCException {
        tokencheck();
        // Both null and "" are rejected before the connector is contacted.
        if (null == versionId || versionId.length() == 0) {
            throw new SaSystemException("VersionID not set.");
        }
        try {
            return connector.restoreVersion(versionId);
        } catch (SaGetNodeException e) {
            throw new SaSystemException("Cannot restore version with versionID: " + versionId, e);
        }
    }

    /**
     * Delete a document.
     * 
     * @param hDoc the HDOC of the document to delete
     * @param deleteMode the kind of deletion to perform
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     */
    @Override
    public void deleteDocument(String hDoc, int deleteMode) throws SaSystemException,
            SaAuthenticationException, SaDDCException {
        tokencheck();
        try {
            // The connector takes the delete mode first and the HDOC second, the reverse of this
            // method's parameters.
            connector.deleteDocument(deleteMode, hDoc);
        } catch (SaGetNodeException e) {
            throw new SaSystemException(e);
        }
    }

    /**
     * @param ds DDC name to which the VersionID list to retrieve
     * @param sysrowID the system row ID of the document
     * @return a list containing VersionIDs of each version.
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException in any other case.
     */
    @Override
    public List<String> getVersionIDs(String ds, String sysrowID) throws SaSystemException,
            SaAuthenticationException {
        tokencheck();
        return connector.getVersionList(ds, sysrowID);
    }

    /**
     * Load binary stream of a document version.
     * 
     * @param versionID the unique versionID of the document to load.
     * @return an input stream
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException in any other case.
     */
    @Override
    public InputStream readVersionDocument(String versionID, int contentNr)
            throws SaSystemException, SaAuthenticationException {

        // The versionID is passed as the HDOC with currentVersion false, so the read-access check
        // in readDocument is made against the versionID. The token check also happens there.
        return this.readDocument(versionID, false, contentNr);
    }

    /**
     * Get meta data of a document version.
     * 
     * @param versionID the unique versionID of the document to get metadata.
     * @return a map of SaVersionData
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     */
    @Override
    public SaVersionData readVersionMetadata(String versionID) throws SaSystemException,
            SaAuthenticationException, SaDDCException {
        tokencheck();
        try {
            return connector.readVersionMetadata(versionID);
        } catch (SaGetNodeException e) {
            throw new SaSystemException("Cannot read version metadata with versionID: " + versionID,
                    e);
        }
    }

    /**
     * Load FileName of a document version.
     * 
     * @param versionID the unique versionID of the document to load FileName.
     * @return String of FileName
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     */
    @Override
    public String readVersionDocumentFilename(String versionID, int contentNr)
            throws SaSystemException, SaAuthenticationException, SaDDCException {
        // As with readVersionDocument, the versionID goes in the HDOC position with currentVersion
        // false, and the token check is done inside.
        return this.readDocumentFilename(versionID, false, contentNr);
    }

    /**
     * Send string (HQL) query to search for meta data of one or more documents.
     * 
     * @param query a query as string; an example HQL query would be the following:
     *            "from com.sydador.jni.SaJNIPropertyValue where ddcname like 'ER_%' and (name = 'MyField' and strValue = 'A%')"
     *            or: "from com.sydador.jni.SaJNIPropertyValue where ddcname like 'ER_%' and (name = 'MyOtherField' and numValue = 10)"
     * @return the result as list of PropertyValues.
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaSystemException in any other case.
     * @throws SaDBException
     */
    @Override
    public List<SaPropertyValue[]> search(String query) throws SaSystemException,
            SaAuthenticationException, SaDBException {
        tokencheck();
        // A query without FROM fails inside validatedQueryString with its own message. The query
        // text is then sent to the connector unchanged.
        if (!validatedQueryString(query)) {
            LOGGER.error("the query is not valid");
            throw new SaSystemException("the HQL query is not valid.");
        }
        return connector.getStringQueryResult(query);
    }

    /**
     * Remove an event from the event handler.
     * 
     * @param event the event to remove
     * @return true if found and removed. False otherwise.
     * @throws SaSystemException in any other case.
     */
    @Override
    public boolean removeEvent(SaEvent event) throws SaSystemException {
        // The event methods go straight to the system connector's event handler without
        // tokencheck.
        return connector.getSystemConnector().getEventHandler().removeEvent(event);
    }

    /**
     * Add an event listener which will be called on every add/checkin/delete/move...
     * 
     * @param listener the listener to add
     * @throws SaSystemException in any other case.
     */
    @Override
    public void addListener(SaEventListener listener) throws SaSystemException,
            SaAuthenticationException {

        // The listener is registered under the connector's mandant, so it is scoped to that
        // mandant.
        connector.getSystemConnector().getEventHandler()
                .registerListener(listener, connector.getMandant());
    }

    /**
     * Remove an event listener. Events will still be in the internal queue.
     * 
     * @param listener the EventListener object to remove
     * @see SaEventListener
     * @throws SaSystemException in any other case.
     */
    @Override
    public void removeListener(SaEventListener listener) throws SaSystemException {
        connector.getSystemConnector().getEventHandler().removeListener(listener);
    }

    /**
     * Load FileName of a document.
     * 
     * @param hDoc the unique HDOC of the document to load FileName.
     * @param currentVersion marker if the current version or base version should be loaded.
     * @param contentNr number of the content element to load. Most of the time the value is 0 as a
     *            document has only one content element.
     * @return String FileName which will be used with readDocument
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     */
    @Override
    public String readDocumentFilename(String hDoc, boolean currentVersion, int contentNr)
            throws SaSystemException, SaAuthenticationException, SaDDCException {
        tokencheck();
        SaJNIReadBuffer readDocumentFirst = null;
        try {
            // The first read buffer is opened only to get the file name. Its handle is closed
            // right after, before the name is returned.
            readDocumentFirst =
                    connector.readDocumentFirst(hDoc, currentVersion, contentNr);
            String fileName = readDocumentFirst.getFileName();
            connector.closeDocument(readDocumentFirst.getHandle());
            return fileName;
        } catch (SaGetNodeException e) {
            throw new SaSystemException("Cannot read document filename with HDOC: " + hDoc, e);
        }
    }

    /**
     * Get ACL names of the given document.
     * 
     * @param hDoc the HDOC of the document
     * @return String with the ACL names
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     */
    @Override
    public String getACLNames(String hDoc) throws SaSystemException, SaAuthenticationException,
            SaDDCException {
        try {
            // The token check is inside the try, but its SaAuthenticationException is not caught
            // here and reaches the caller.
            tokencheck();
            return connector.getACLNames(hDoc);

        } catch (SaGetNodeException e) {
            throw new SaSystemException("Cannot get ACL names with HDOC: " + hDoc, e);
        }
    }

    /**
     * Get all ACLs. The returned list contains the ACL name and ACLDescription.
     * 
     * @return List<String> with a all ACL names and description
     * @throws SaAuthenticationException thrown if the user is not logged in.
     */
    @Override
    public List<String> getAllACLs() throws SaSystemException, SaAuthenticationException {
        tokencheck();
        return connector.getAllACLs();
    }

    /**
     * Get user names which are listed in the document ACL. The following rules are applied for the
     * group conversion: e.g. a group is listed TEST: a) list groupname (TEST) b) get group users;
     * iterate over user list: - for each user listed in the group: 1) if they have own ACL; then
     * list username + add: right with type + right for the group right type applied when acl applied
     * on documents: document: ACL contains: - read test (g) - reject read jdoe (u) user name:
     * jdoe gets also a read permission group info would be needed if not all users of the group
     * can see the document (only by right relation of the listed user and by the group)
     * 
     * @return List<String> with a all usernames involved in handling a document
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     */
    @Override
    public List<String> getInvolvedUsers(String hDoc) throws SaSystemException,
            SaAuthenticationException, SaDDCException {
        List<String> result;
        tokencheck();
        try {
            // Only null is rejected, and its message shows 'null'. An empty HDOC is passed to the
            // connector.
            if (null == hDoc) {
                throw new SaSystemException("Cannot get involved users with HDOC: '" + hDoc + "'");
            }
            result = connector.getInvolvedUsers(hDoc);
        } catch (SaGetNodeException e) {
            throw new SaSystemException("Cannot get involved users with HDOC: " + hDoc, e);
        }
        return result;
    }

    /**
     * Change acl name on an existing document.
     * 
     * @param ddc the document type
     * @param hDoc the HDOC of the document to change acl
     * @param acl the acl to use
     * @param versionComment optional version comment for the version checkin
     * @return SaSaveInfo with save information
     * @throws SaAuthenticationException thrown if the user is not logged in.
     * @throws SaDDCException thrown if the DDC definition doesn't exist.
     * @throws SaSystemException in any other case.
     * @throws SaSetACLException
     */
    @Override
    public SaSaveInfo setACLName(String ddc, String hDoc, String acl, String versionComment)
            throws SaSystemException, SaAuthenticationException, SaDDCException, SaSetACLException {
        tokencheck();
        try {
            return connector.setACLName(ddc, hDoc, acl, getCommitMode(), versionComment);
        } catch (SaJCRException e) {
            throw new SaSystemException("Cannot set ACL name for document with HDOC: " + hDoc, e);
        }
    }

    /**
     * @return the access data for the actual user from the configured authentication system
     * @throws SaAuthenticationException
     * @throws SaSystemException if the access data can't be read from the system
     */
    @Override
    public SaDocAccessData getDocumentAccessData(String hDoc) throws SaSystemException,
            SaAuthenticationException {
        SaJNIDocAccessData result;
        tokencheck();
        try {
            // A null result is wrapped in SaDocAccessDataImpl as it is. readDocument, by contrast,
            // treats null as no access.
            result = connector.getNodeAccessData(hDoc);
        } catch (SaGetNodeException e) {
            throw new SaSystemException(e);
        }
        return new SaDocAccessDataImpl(result);
    }

    /**
     * Get lock info of the node's sysrow id.
     * 
     * @param sysRowId
     * @return Lock Info
     * @throws SaAuthenticationException thrown if user is not logged in
     * @throws SaLockException if node is not locked
     * @throws SaSystemException
     */
    @Override
    public SaLockInfo getLockInfo(String sysRowId) throws SaSystemException,
            SaAuthenticationException, SaLockException {
        tokencheck();
        try {
            // Only null is rejected here, and an empty sysRowId goes to the connector.
            if (null == sysRowId) {
                throw new SaSystemException("Cannot get Lock Info for the given sysRowId : '"
                        + sysRowId + "'");
            }
            return connector.getLockInfo(sysRowId);
        } catch (SaGetNodeException e) {
            throw new SaSystemException(e);
        }
    }

    @Override
    public boolean isActive() {
        // There is no null guard, unlike tokencheck, so this needs a connector created by init.
        return connector.getToken() != 0;
    }

    @Override
    public String getCurrentUserName() {
        return currentUserName;
    }

    private void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    /*
     * Workflow operations
     */
    @Override
    public SaWFConnector getWorkflowConnector() throws SaAuthenticationException,
            SaSystemException {
        // Each call returns a new workflow connector that works through this instance and its
        // session.
        return new SaWFConnectorImpl(this);
    }

    /**
     * The workflow delegates below pass straight to the connector without tokencheck in this
     * class.
     */
    @Override
    public List<TaskInfo> getTaskList(int[] wl, String orderBy) throws SaAuthenticationException,
            SaSystemException {
        return connector.getTaskList(wl, orderBy);
    }

    @Override
    public TaskInfo getTask(String taskUID) throws SaAuthenticationException, SaSystemException {
        return connector.getTask(taskUID);
    }

    @Override
    public TaskInfo getParentTask(String taskUID) throws SaAuthenticationException,
            SaSystemException {
        return connector.getParentTask(taskUID);
    }

    @Override
    public CommandInfo[] getCommandInfos(String uid) throws SaAuthenticationException,
            SaSystemException {
        return connector.getCommandInfos(uid);
    }

    @Override
    public List<BoxDefinition> getBoxDefinitions() throws SaAuthenticationException,
            SaSystemException {
        return connector.getBoxDefinitions();
    }

    @Override
    public String executeCommand(ContextInfo context) throws SaAuthenticationException,
            SaSystemException, SaWorkflowException {
        return connector.executeCommand(context);
    }

    @Override
    public List<HistoryInfo> getHistoryInfos(String taskId) throws SaAuthenticationException,
            SaSystemException, SaWorkflowException {
        return connector.getHistoryInfos(taskId);
    }

    @Override
    public List<String> getWorkflowDefinitions() throws SaAuthenticationException,
            SaSystemException, SaWorkflowException {
        return connector.getWorkflowDefinitions();
    }

    @Override
    public void addComment(String comment, String uid, int wlType)
            throws SaAuthenticationException, SaSystemException, SaWorkflowException {
        connector.addComment(comment, uid, wlType);

    }

    @Override
    public void addHistory(String action, String uid) throws SaAuthenticationException,
            SaSystemException, SaWorkflowException {
        connector.addHistory(action, uid);
    }

    @Override
    public boolean getOutOfOffice() throws SaAuthenticationException, SaSystemException {
        return connector.getOutOfOffice();
    }

    @Override
    public String getSubstitute() throws SaAuthenticationException, SaSystemException {
        return connector.getSubstitute();
    }

    @Override
    public void setOutOfOffice(boolean isOut) throws SaAuthenticationException, SaSystemException {
        connector.setOutOfOffice(isOut);
    }

    @Override
    public void setSubstitute(String name) throws SaAuthenticationException, SaSystemException {
        connector.setSubstitute(name);
    }

    private void tokencheck() throws SaAuthenticationException {
        // Logged in means a connector exists and holds a non-zero token. Every guarded method
        // relies on this one test.
        if ((connector != null) && (connector.getToken() != 0)) {
            return;
        }
        throw new SaAuthenticationException("User is not logged in.");
    }

    /**
     * Read the commit mode from the settings; falls back to 1 if it is missing, not a number or
     * outside the range 1..4.
     */
    private int getCommitMode() {
        int result, defaultMode = SaConstants.SAVENODE_COMMITMODE_MEMORY;
        // containsKey looks only at this Properties table and ignores any defaults, so a
        // commitmode held only in a defaults table falls back here. Integer.parseInt does not
        // trim, so "commitmode= 2" throws and also yields the default.
        if (settings.containsKey("commitmode")) {
            String val = settings.getProperty("commitmode");
            try {
                result = Integer.parseInt(val);
            } catch (NumberFormatException e) {
                return defaultMode;
            }
            // Values outside the two constants, for example 0 or 99, fall back to the default
            // instead of being passed to storeDocument.
            if ((result < SaConstants.SAVENODE_COMMITMODE_MEMORY) || (result > SaConstants.SAVENODE_COMMITMODE_MEDIUMVERIFIED)) {
                return defaultMode;
            }
            return result;
        }
        return defaultMode;
    }

    /**
     * Set the propertyvalues based on the SaFieldDescription
     * 
     * @param ddcname
     * @param saJNIFieldDescriptionArray
     * @param namevaluePair
     * @return ArrayList<SaPropertyValue>
     * @throws SaSystemException
     */
    private ArrayList<SaPropertyValue> getSAPropertyValues(String ddcname,
            SaFieldDescription[] saJNIFieldDescriptionArray, Properties namevaluePair)
            throws SaSystemException {
        int size = namevaluePair.size();
        // The list is sized for one value per name/value pair.
        ArrayList<SaPropertyValue> saPropertyValues = new ArrayList<SaPropertyValue>(size);
        Iterator<Map.Entry<Object, Object>> namevalueItreator = namevaluePair.entrySet().iterator();
        while (namevalueItreator.hasNext()) {
            Map.Entry<Object, Object> entry = namevalueItreator.next();
            String fieldName = entry.getKey().toString();
            Object fieldvalue = entry.getValue();
            SaPropertyValue saPropertyValue = new SaPropertyValueImpl(ddcname, fieldName);
            try {
                // Each entry becomes one SaPropertyValue in the Hashtable's iteration order, not
                // in field description order. The key's toString() is used as the field name, and
                // matching it to a field description is left to setSydadorValue.
                SydadorDataType.setSydadorValue(fieldName, fieldvalue, saPropertyValue,
                    saJNIFieldDescriptionArray);
            } catch (SydadorDataType.DataTypeConversionException dtce) {
                // Conversion failures become SaSystemException carrying only the conversion
                // message.
                throw new SaSystemException(dtce.getMessage());
            }
            saPropertyValues.add(saPropertyValue);
        }
        return saPropertyValues;
    }

    /**
     * Check the mandatory fields. Returns list of messages
     * 
     * @param fields
     * @param props
     * @return List<String>
     */
    private List<String> checkMandatory(SaFieldDescription[] fields, Properties props) {
        List<String> mandatoryErrorList = new ArrayList<String>();
        List<String> propsNameList = new ArrayList<String>();
        @SuppressWarnings("rawtypes")
        Enumeration propKeys = props.keys();
        while (propKeys.hasMoreElements()) {
            // Keys are cast to String, so every key in props must be a String. Names are
            // lowercased so that "title" satisfies a mandatory field named "TITLE".
            propsNameList.add(((String) propKeys.nextElement()).toLowerCase());
        }
        // Every missing mandatory field is logged and collected rather than stopping at the first
        // one, so the caller gets the full list in one exception. Empty props flags every
        // mandatory field not skipped below.
        for (SaFieldDescription descr : fields) {
            if (descr.isMandatory()) {
                if (!propsNameList.contains(descr.getName().toLowerCase())) {
                    // fields of type 7 are not checked
                    if (descr.getFieldType() != SaConstants.FT_COUNTER) {
                        String errorMsg = "Mandatory field " + descr.getName() + " not set.";
                        LOGGER.error(errorMsg);
                        mandatoryErrorList.add(errorMsg);
                    }

                }
            }
        }
        return mandatoryErrorList;
    }

    /**
     * Check the validity of the Query. The FROM clause is required; a query without it is
     * rejected with an exception.
     * 
     * @param hqlQuery
     * @return boolean
     * @throws SaSystemException if the query does not contain the FROM clause
     */
    private boolean validatedQueryString(String hqlQuery) throws SaSystemException {
        // The patterns run on a lowercased copy, while the original text is what search sends on.
        String hql = hqlQuery.toLowerCase();
        boolean selectClause = SaPatterns.SELECT.matcher(hql).find();
        boolean fromClause = SaPatterns.FROM.matcher(hql).find();
        // Reject the query if it does not contain the 'from' clause
        if (!fromClause) {
            LOGGER.error("the query does not contain the FROM clause");
            throw new SaSystemException("the query does not contain the FROM clause");
        }
        return selectClause || fromClause;
    }

    /**
     * Liveness is asked of the connector without tokencheck, so it can be called before logon.
     */
    @Override
    public boolean isAlive() throws SaSystemException {
        return connector.isAlive();
    }

    /**
     * 
     * @param filterString
     * @return List<String>
     * @throws SaAuthenticationException
     * @throws SaSystemException
     */
    @Override
    public List<String> getUsers(String filterString) throws SaSystemException,
            SaAuthenticationException {
        // User lookup, like the annotation calls below, has no tokencheck in this class.
        return connector.getUsers(filterString);
    }

    /**
     * @throws SaSystemException
     * @throws SaAuthenticationException
     */
    @Override
    public String getAnnotations(String hDoc) throws SaAuthenticationException, SaSystemException {
        return connector.getAnnotations(hDoc);
    }

    /**
     * Set Annotations String.
     * 
     * @param hDoc to to which annotations to be attached.
     * @param annotations
     * @throws SaAuthenticationException
     * @throws SaSystemException
     */
    @Override
    public void setAnnotations(String hDoc, String annotations)
            throws SaAuthenticationException, SaSystemException {
        connector.setAnnotations(hDoc, annotations);
    }
}
