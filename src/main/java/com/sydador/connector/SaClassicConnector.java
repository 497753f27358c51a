package com.sydador.connector;

import com.sydador.connector.wf.SaWFConnector;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaDBException;
import com.sydador.exception.SaDDCException;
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

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

/**
 * Sydador classic Connector Interface
 * This interface declares all methods (in addition to the standard methods) needed to
 * create a connector to the Sydador ECM system. Using this Connector-API,
 * it is possible to access one or more Sydador databases.
 */
public interface SaClassicConnector {


	/**
	 * Get a list of all configuration options and their values of the backoffice
	 * @param section the section describing the properties to get
	 * @return a Properties-Object with all configuration information of the backoffice
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public Properties getConfiguration(String section) throws SaSystemException, SaAuthenticationException;

	/**
	 * Stop the backoffice of the Sydador Server
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public void stopServer() throws SaSystemException, SaAuthenticationException;

	/**
	 * Adds a listener to receive events about backoffice activities.
	 * You can add yourself with more than one Listener so that more than one listener can receive an event
	 * @param listener Listener object that can receive events
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public void addListener(SaEventListener listener) throws SaAuthenticationException, SaSystemException;

	/**
	 * Removes a listener to stop receiving Events from the backoffice
	 * @param listener Listener object that was added by the addListener() method
	 * @throws SaSystemException
	 */
	public void removeListener(SaEventListener listener) throws SaSystemException;

	/**
	 * Lists all data folders of the logged on user
	 * @return String array containing all data folders of the user
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public String[] getDefinitions() throws SaSystemException, SaAuthenticationException;

	/**
	 * Gets definition fields and their specifications.
	 * @param definition the data folder whose fields are described
	 * @return the descriptions of the fields of the data folder
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public SaFieldDescription[] getDBDefinition(String definition) throws SaSystemException, SaAuthenticationException;

	/**
	 * Performs a backoffice logon
	 * @param user The backoffice user that is connected exclusively to the backoffice connection.
	 * @param pw The password of the backoffice user
	 * @param type the client type
	 * @param additional additional infos used by the server
	 * @return int An integer specifier for the current user if the logon process succeeded
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public int logon(String user, String pw, int type, String additional) throws SaAuthenticationException,
			SaSystemException;

	/**
	 * Closes the backoffice connection and the localized instance that only applies to this connection
	 * @return boolean Boolean that states whether the backoffice process could be logged off correctly
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public boolean logoff() throws SaAuthenticationException, SaSystemException;

	/**
	 * Reads the document from the node with the indicated Doc ID.
	 * Most of the time contentNr is 0, as a document has only one content element.
	 * @param sDocid The specifies the node from which the document is to be read
	 * @param sign If True is selected for sign, all the information of the document is to be read if False, the doc ID.
	 * @param contentNr number of the content element that is to be read.
	 * @return InputStream Returns the content of the document.
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public InputStream readDocument(String sDocid, boolean sign, int contentNr) throws SaSystemException,
			SaAuthenticationException;

	/**
	 * Reads the indicated metadata fields from a data record.
	 * @param docId The node that is to be read
	 * @param definition the data folder of the record
	 * @param fieldNames specifies the name of the fields with special characters replaced
	 * @return SaPropertyValue[] Returns the values of the requested fields.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public SaPropertyValue[] readDocumentMetadata(String docId,String definition,String[] fieldNames) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	/**
	 * Reads the full text of the current version of a document.
	 * Depending on the definition objects, the full text of all of the attachments is returned.
	 * @param ddc the data folder of the document
	 * @param sysrowId the system row ID of the document that is supposed to be read
	 * @return The full text of a document as a string
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public String getFulltext(String ddc,String sysrowId) throws SaSystemException,
			SaAuthenticationException;

	

	/**
	 * Creates a new document in the indicated data folder.
	 * The fields of the document are filled out with the submitted values.
	 * @param definition the data folder in which the document is created
	 * @param fieldnamevalues the field names and values of the document
	 * @param attachments the attachments of the document
	 * @param versionComment optional version comment to use while checkin
	 * @return SaSaveInfo Returns an object from the SaSaveInfo interface
	 *         that contains further information about the stored document
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public SaSaveInfo createDocument(String definition, Properties fieldnamevalues, InputStream[] attachments, String versionComment) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	/**
	 * Changes the values of one/the indicated fields of an existing document.
	 * @param ddc the data folder of the document
	 * @param hDoc the document that is to be changed
	 * @param fieldnamevalues the field names and the new values
	 * @param attachments the attachments of the document
	 * @param versionComment optional version comment for the version checkin
	 * @return SaSaveInfo Returns an object of the SaSaveInfo interface that contains additional information about the stored document.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public SaSaveInfo updateDocument(String ddc,String hDoc, Properties fieldnamevalues, InputStream[] attachments, String versionComment) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	/**
	 * Creates a document with a versioning Comment
	 * @param definition the data folder in which the document is created
	 * @param fieldnamevalues the field names and values of the document
	 * @param attachments the attachments of the document
	 * @param versionComment optional version comment to use while checkin
	 * @param acls optional ACLs for the document
	 * @return SaSaveInfo
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public SaSaveInfo createDocument(String definition, Properties fieldnamevalues, InputStream[] attachments, String versionComment,
			String acls) throws SaSystemException, SaAuthenticationException, SaDDCException;

	/**
	 * Changes a document with a versioning comment
	 * @param ddc the data folder of the document
	 * @param hDoc the document that is to be changed
	 * @param fieldnamevalues the field names and the new values
	 * @param attachments the attachments of the document
	 * @param versionComment optional version comment for the version checkin
	 * @param acls optional ACLs for the document
	 * @return SaSaveInfo Returns an object of the SaSaveInfo interface that contains further information about the stored document.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public SaSaveInfo updateDocument(String ddc, String hDoc, Properties fieldnamevalues, InputStream[] attachments, String versionComment,
			String acls) throws SaSystemException, SaAuthenticationException, SaDDCException;

	/**
	 * Changes a document with acl
	 * @param ddc the data folder of the document
	 * @param hDoc the document that is to be changed
	 * @param fieldnamevalues the field names and the new values
	 * @param attachments the attachments of the document
	 * @param versionComment optional version comment for the version checkin
	 * @param acls optional ACLs for the document
	 * @param newVersion Specifies whether a new version is to be created or not
	 * @return SaSaveInfo Returns an object of the SaSaveInfo interface that contains further information about the stored document.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public SaSaveInfo updateDocument(String ddc,String hDoc, Properties fieldnamevalues, InputStream[] attachments, String versionComment,
			String acls, boolean newVersion) throws SaSystemException, SaAuthenticationException,
			SaDDCException;

	/**
	 * Sets a lock on a specific document which is in a certain definition folder
	 * @param docID The document ID of the document that is supposed to be locked
	 * @param definition the data folder of the document
	 * @return boolean Returns true if the document could be successfully locked; false if this process failed
	 * @throws SaSystemException
	 * @throws SaAuthenticationException
	 * @throws SaLockException
	 */
	public boolean lockDocument(String docID,String definition) throws SaSystemException, SaAuthenticationException, SaLockException;

	/**
	 * Removes the lock of the document which is in a certain definition folder
	 * @param docID The document ID of the document that is supposed to be unlocked
	 * @param definition the data folder of the document
	 * @return boolean Returns true if the document could successfully be unlocked; returns false if the process failed
	 * @throws SaSystemException, SaAuthenticationException
	 * @throws SaLockException
	 */
	public boolean unlockDocument(String docID,String definition) throws SaSystemException, SaAuthenticationException, SaLockException;

	/**
	 * Resets a document to a specific version
	 * @param docID The ID of the version that is to be restored
	 * @return SaSaveInfo
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public SaSaveInfo restoreVersion(String docID) throws SaSystemException, SaAuthenticationException, SaDDCException;

	/**
	 * Executes a query.
	 * Returns found documents of a data folder
	 * @param queryString A string that contains the definition of the query
	 * @return List the field values of each found document
	 * @throws SaSystemException, SaAuthenticationException, SaDBException
	 */
	public List<SaPropertyValue[]> search(String queryString) throws SaSystemException, SaAuthenticationException,
			SaDBException;

	/**
	 * Delete a document from a data folder.
	 * According to the backoffice settings, either a version of the document or the entire document including versions can be deleted.
	 * @param docID The doc ID of the document that is supposed to be deleted
	 * @param deleteMode the kind of deletion to perform
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public void deleteDocument(String docID, int deleteMode) throws SaSystemException, SaAuthenticationException,
			SaDDCException;

	/**
	 * Searches for the version IDs that are stored under a document.
	 * You can use this method to list the Doc Ids for all of the versions that are stored under a document.
	 * @param ds the data folder of the document
	 * @param sysrowID The system row ID of the document that you want to find the Version IDs for
	 * @return List Returns the version IDs of the version objects, which are stored under the document.
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public List<String> getVersionIDs(String ds,String sysrowID) throws SaSystemException, SaAuthenticationException;

	/**
	 * Returns a special version of a document.
	 * This method can be used to return a certain version of a document.
	 * @param versionID Specifies the Doc ID of a version object.
	 * @param contentNr number of the content element that is to be read
	 * @return InputStream Returns the content of the version of the document
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public InputStream readVersionDocument(String versionID, int contentNr) throws SaSystemException,
			SaAuthenticationException;

	/**
	 * Returns detailed information about a specific version of a document.
	 * @param docID Specifies the Doc ID of a version object.
	 * @return SaVersionData Returns the version information of the document as an object from the SaVersionData class.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public SaVersionData readVersionMetadata(String docID) throws SaSystemException, SaAuthenticationException,
			SaDDCException;

	/**
	 * Deletes the specified event from the rulebook
	 * @param eventObj SaEvent that is to be deleted
	 * @return boolean Returns true if the event could successfully be deleted; returns false if the process failed
	 * @throws SaSystemException
	 */
	public boolean removeEvent(SaEvent eventObj) throws SaSystemException;

	/**
	 * Reads the indicated document and returns the file path to the document.
	 * This method is used to save a document and its attachment to a file and to return the path of the file.
	 * @param docID The node in the definitions folder is supposed to be read.
	 * @param sign If True is indicated, then all the metadata of the document is read if False, the Doc ID.
	 * @param contentNr number of the content element that is supposed to be read.
	 * @return String Returns the file path of the written document.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public String readDocumentFilename(String docID, boolean sign, int contentNr) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	/**
	 * Reads a version of a document and returns the file path to the document.
	 * This method is used to save a version of a document and its attachment to a file and to return the path of the file.
	 * @param docID the doc ID of a version
	 * @param contentNr number of the content element of the version object that is to be read.
	 * @return String Returns the file path of the written version.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public String readVersionDocumentFilename(String docID, int contentNr) throws SaSystemException,
			SaAuthenticationException, SaDDCException;

	/**
	 * Returns the names of the ACLs that are assigned to a document.
	 * @param docID Doc ID of the document for which the ACLs list is to be returned.
	 * @return String Returns the ACL names for the data record.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public String getACLNames(String docID) throws SaSystemException, SaAuthenticationException, SaDDCException;

	/**
	 * Sets ACL values for a data record.
	 * With the help of this method, one or more ACLs are set for the submitted document.
	 * @param ddc the data folder of the document
	 * @param hDoc Specifies the document that is to be set to the ACLs.
	 * @param acl the ACLs for the data record
	 * @param versionComment versioning comment
	 * @return SaSaveInfo Returns a saveinfo object
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException, SaSetACLException
	 */
	public SaSaveInfo setACLName(String ddc, String hDoc,String acl, String versionComment) throws SaSystemException,
			SaAuthenticationException, SaDDCException, SaSetACLException;

	/**
	 * Searches for the users involved with the document.
	 * The users who could have an effect on the document are searched for.
	 * @param docid specifies the document for which the involved users are supposed to be returned.
	 * @return List Returns a list with the found users.
	 * @throws SaSystemException, SaAuthenticationException, SaDDCException
	 */
	public List<String> getInvolvedUsers(String docid) throws SaSystemException, SaAuthenticationException, SaDDCException;

	/**
	 * Returns the names of all of the ACLs.
	 * @return List Returns the names of the ACLs.
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public List<String> getAllACLs() throws SaSystemException, SaAuthenticationException;

	/**
	* Returns the access data of a document.
	*
	* @param docID the document whose access data is requested
	* @return the access data of the document
	* @throws SaSystemException, SaAuthenticationException
	*/
	public SaDocAccessData getDocumentAccessData(String docID) throws SaSystemException, SaAuthenticationException;

	/**
	 * gets the locking information of a document
	 * @param docID id of the document that is supposed to be looked into
	 * @return the lock information of the document
	 * @throws SaSystemException, SaAuthenticationException, SaLockException
	 */
	public SaLockInfo getLockInfo(String docID) throws SaSystemException, SaAuthenticationException, SaLockException;
	
	/**
	 * Returns a (Sydador) Workflow connector.
	 * @return SaWFConnector the connector
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public SaWFConnector getWorkflowConnector() throws SaAuthenticationException, SaSystemException;

	/**
	 * Lists the tasks of the given workflow boxes.
	 * @param wl the ids of the boxes
	 * @param orderBy the sort order
	 * @return the tasks found
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public List<TaskInfo> getTaskList(int[] wl, String orderBy) throws SaAuthenticationException, SaSystemException;

	/**
	 * Reads a task.
	 * @param taskUID the UID of the task
	 * @return the task
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public TaskInfo getTask(String taskUID) throws SaAuthenticationException, SaSystemException;

	/**
	 * Reads the parent task of a task.
	 * @param taskUID the UID of the task
	 * @return the parent task
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public TaskInfo getParentTask(String taskUID) throws SaAuthenticationException, SaSystemException;

	/**
	 * Reads the commands that can be executed on a task.
	 * @param uid the UID of the task
	 * @return the commands
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public CommandInfo[] getCommandInfos(String uid) throws SaAuthenticationException, SaSystemException;

	/**
	 * Lists the workflow boxes.
	 * @return the box definitions
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public List<BoxDefinition> getBoxDefinitions() throws SaAuthenticationException, SaSystemException;

	/**
	 * Executes a workflow command.
	 * @param context the command and its task
	 * @return the result of the command
	 * @throws SaAuthenticationException, SaSystemException, SaWorkflowException
	 */
	public String executeCommand(ContextInfo context) throws SaAuthenticationException, SaSystemException,
			SaWorkflowException;

	/**
	 * Reads the history of a task.
	 * @param taskId the UID of the task
	 * @return the history entries
	 * @throws SaAuthenticationException, SaSystemException, SaWorkflowException
	 */
	public List<HistoryInfo> getHistoryInfos(String taskId) throws SaAuthenticationException, SaSystemException,
			SaWorkflowException;

	/**
	 * Lists the names of the workflow definitions.
	 * @return the names
	 * @throws SaAuthenticationException, SaSystemException, SaWorkflowException
	 */
	public List<String> getWorkflowDefinitions() throws SaAuthenticationException, SaSystemException,
			SaWorkflowException;

	/**
	 * Adds a comment to a task.
	 * @param comment the comment
	 * @param uid the UID of the task
	 * @param wlType the type of the box
	 * @throws SaAuthenticationException, SaSystemException, SaWorkflowException
	 */
	public void addComment(String comment, String uid, int wlType) throws SaAuthenticationException,
			SaSystemException, SaWorkflowException;

	/**
	 * Adds a history entry to a task.
	 * @param action the action to record
	 * @param uid the UID of the task
	 * @throws SaAuthenticationException, SaSystemException, SaWorkflowException
	 */
	public void addHistory(String action, String uid) throws SaAuthenticationException, SaSystemException,
			SaWorkflowException;

	/**
	 * Tells whether the logged on user is out of office.
	 * @return true if the out of office flag is set
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public boolean getOutOfOffice() throws SaAuthenticationException, SaSystemException;

	/**
	 * Returns the substitute of the logged on user.
	 * @return the substitute, empty if there is none
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public String getSubstitute() throws SaAuthenticationException, SaSystemException;

	/**
	 * Sets the out of office flag of the logged on user.
	 * @param isOut the flag
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public void setOutOfOffice(boolean isOut) throws SaAuthenticationException, SaSystemException;

	/**
	 * Sets the substitute of the logged on user.
	 * @param name the substitute
	 * @throws SaAuthenticationException, SaSystemException
	 */
	public void setSubstitute(String name) throws SaAuthenticationException, SaSystemException;
	

	/**
	 * Find out if the backoffice is running or if the connection to the backoffice is still OK.
	 * This is not a real test whether the backoffice is still "alive", but a test whether the connection
	 * to the backoffice may be used.
	 * @return true if the connection may be used
	 * @throws SaSystemException
	 */
	public boolean isAlive() throws SaSystemException;

	/**
	 * Tells whether this connector is logged on.
	 * @return true if it holds a session token
	 */
	public boolean isActive();

	/**
	 * Returns the name of the logged on user.
	 * @return the user name
	 */
	public String getCurrentUserName();

	/**
	 * Lists the users whose names match a filter.
	 * @param filterString the filter
	 * @return the user names
	 * @throws SaSystemException, SaAuthenticationException
	 */
	public List<String> getUsers(String filterString) throws SaSystemException, SaAuthenticationException;

	
	/**
	 *  Gets the annotations that are related to a document/doc ID/version ID.
	 */
	public String getAnnotations(String docID) throws SaAuthenticationException, SaSystemException;
	
	/**
	 *  Sets annotations that are related to a document/doc ID/version ID.
	 */
	public void setAnnotations(String hDoc, String annotations) throws SaAuthenticationException, SaSystemException;
}
