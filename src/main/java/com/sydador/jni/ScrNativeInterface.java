package com.sydador.jni;

import com.sydador.bean.SapDocInfo;
import com.sydador.constants.SaConstants;
import com.sydador.folder.SaFolderClassBean;
import com.sydador.intf.MutableUserInformation;
import com.sydador.intf.SaAcl;
import com.sydador.intf.SaDocAccessData;
import com.sydador.intf.SaFailoverInfo;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaFilterValue;
import com.sydador.intf.SaNavigation;
import com.sydador.intf.SaUserInfo;
import com.sydador.intf.SaValue;
import com.sydador.intf.UsersRights;
import com.sydador.intf.wf.WorkflowMember;
import com.sydador.rmi.SaACLRightsImpl;
import com.sydador.rmi.SaJNIPrpcResult;
import com.sydador.rmi.SaVersionDataImpl;
import com.sydador.rmi.serverexception.SaRMIDBException;
import com.sydador.rmi.serverexception.SaRMISystemException;
import com.sydador.settings.SystemFileKind;
import com.sydador.util.MatchKind;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Properties;

/**
 * Java side of the native layer. Most calls declare SaJNIException. The calls that declare nothing
 * (wfGetDefinition, the callbacks, the store and federation lookups) can report failure only
 * through their return value or an unchecked exception.
 */
public interface ScrNativeInterface
{
  /**
   * Returns a boolean and can also throw SaJNIException, so a caller has to handle both a false
   * result and the exception.
   */
  public boolean startServer(int port, SaJNICallbackListener jniCallback) throws SaJNIException;
  public boolean stopServer() throws SaJNIException;

  public SaFailoverInfo getFailoverInfo() throws SaJNIException;
  
  /**
   * Same as the next overload, plus an int flags value after sessionToken.
   */
  public SaJNIUserToken	logon(String userName, int userId, String sessionToken, int flags) throws SaJNIException;
  public SaJNIUserToken logon(String userName, int userId, String sessionToken) throws SaJNIException;
  /**
   * The argument order differs from the two overloads above: sessionToken comes before userId, and
   * userDbConn is added at the end.
   */
  public SaJNIUserToken logon(String userName, String sessionToken, int userId, String userDbConn) throws SaJNIException;

  /**
   * Takes the SaJNIUserToken that one of the logon overloads returns.
   */
  public boolean logoff(SaJNIUserToken token) throws SaJNIException;
  
  /**
   * Both license calls are keyed by the same int licenseKind. setUsedLicense reports a count for
   * that kind and returns a boolean result.
   */
  public int getLicenseCount(int licenseKind) throws SaJNIException;
  public boolean setUsedLicense(int licenseKind, int licenseCount) throws SaJNIException;

  public void setLocale(SaJNIUserToken token, String locale) throws SaJNIException;

  /**
   * The three overloads narrow the load: all settings, one section, or one key within one section.
   */
  public Properties loadSettings(SaJNIUserToken token) throws SaJNIException;
  public Properties loadSettings(SaJNIUserToken token, String sectionKey) throws SaJNIException;
  /**
   * Only this overload declares UnsupportedEncodingException, so a caller moving to it from the
   * section form must also handle that checked exception.
   */
  public Properties loadSettings(SaJNIUserToken token, String sectionName, String keyName) throws SaJNIException, UnsupportedEncodingException;
  
  /**
   * Despite its name, isUserIniParameter is a SaConstants.IniKind value, not a boolean.
   */
  public void setSetting(SaJNIUserToken token, SaConstants.IniKind isUserIniParameter, String sectionName, String keyName, String value) throws SaJNIException;
  /**
   * dbField sits between keyName and value. Both are Strings, so a call that puts value and
   * dbField in the wrong order still compiles.
   */
  public void setSetting(SaJNIUserToken token, SaConstants.IniKind isUserIniParameter, String sectionName, String keyName, String dbField, String value) throws SaJNIException;
  public void removeSetting(SaJNIUserToken token, SaConstants.IniKind isUserIniParameter, String sectionName, String keyName) throws SaJNIException;
  /**
   * Uses the same key layout as the matching setSetting overload, without the value.
   */
  public void removeSetting(SaJNIUserToken token, SaConstants.IniKind isUserIniParameter, String sectionName, String keyName, String dbField) throws SaJNIException;
  
  /**
   * @return features available for this connection
   */
  public SaJNIFeatures getFeatures() throws SaJNIException;
	
  /**
   * convert a table name
   * 
   *  @param  tableName   the source table name
   *  @param  storeName   the target store name
   *  @param  processingKind    the processing kind
   *  
   *  @return the converted table name
   *  @throws SaRMIDBException
   */
  public String convertTableName(String tableName, String storeName, int processingKind) throws SaJNIException, SaRMIDBException;
  
  /**
   * get default field description properties for a table name
   * 
   *  @param  tableName    the table name
   *  
   *  @return the field descriptions of the table
   */
  public SaFieldDescription[] getFieldDescriptions(String tableName) throws SaJNIException;
  /**
   * get field description properties for a table name
   * 
   *  @param  tableName     the table name
   *  @param  flags         field description retrieve flags
   *  
   *  @retval  the field descriptions of the table
   *  
   */
  public SaFieldDescription[] getFieldDescriptions(String tableName, int flags) throws SaJNIException;
  
  /**
   * get all names of the available ACLs
   * 
   *  @retval  All ACL names
   */
  @Deprecated //use getAcls
  public String[] getAllACLs() throws SaJNIException;
  
  /**
   * Deprecated in favour of getAcls(int), which returns SaAcl definitions rather than bare names.
   */
  @Deprecated //use getAcls
  public String[] getAllACLs(int flags) throws SaJNIException;
  
  public SaAcl[] getAcls() throws SaJNIException;
  /**
   * get definitions of the available ACLs
   * 
   */
  public SaAcl[] getAcls(int flags) throws SaJNIException;
  
  
  /**
   * read document first
   * 
   *  @param  token      a valid user token
   *  @param  path       the path of the document to read
   *  @param  returnContentData  whether to return the content data
   *  @param  flags      read document flags
   *  @param  notSupportedByNativeLayer     not supported by native layer
   *  @return                             the read bufer from the specified document
   *  @throws SaRMISystemException
   */
  public SaJNIReadBuffer readDocumentFirst(SaJNIUserToken token, String path, boolean returnContentData, int flags, int notSupportedByNativeLayer) throws SaJNIException, SaRMISystemException;
  
  /**
   * read the next buffer of the specified document
   * 
   *  @param  token      a valid user token
   *  @param  docHandle   a pointer to the JNI document handle
   *  @param  mode       the read mode
   *  @return            the read buffer from the specified document
   *  @throws SaRMISystemException
   */
  public SaJNIReadBuffer readDocumentNext(SaJNIUserToken token, SaJNIDocHandle docHandle, int mode) throws SaJNIException, SaRMISystemException;
  
  /**
   * get annotations of a specified page
   * 
   *  @param  token      a valid user token
   *  @param  docHandle   a pointer to the JNI document handle
   *  @param  page     the selected page (1-based)
   *  
   *  @return the annotations of the specified page
   *  @throws SaRMISystemException
   */
  public String getAnnotations(SaJNIUserToken token, SaJNIDocHandle docHandle, int page) throws SaJNIException, SaRMISystemException;
  
  /**
   * set annotations for a specified page
   * 
   *  @param  token      a valid user token
   *  @param  docHandle   a pointer to the JNI document handle
   *  @param  page     the selected page (1-based)
   *  @param  annotations   the annotations to set
   *   
   *  @throws SaRMISystemException
   */
  public void setAnnotations(SaJNIUserToken token, SaJNIDocHandle docHandle, int page, String annotations) throws SaJNIException, SaRMISystemException;
  
  /**
   * read the metadata of a specific version of a document
   * 
   *  @param  token      a valid user token
   *  @param  versionId   the internal version id
   *  
   *  @return  the version data of the according version 
   */
  public SaVersionDataImpl readVersionMetadata(SaJNIUserToken token, String versionId) throws SaJNIException;
  
  /**
   * restore a specific version of a document
   * 
   *  @param  token      a valid user token
   *  @param  versionId   the internal version id
   *  
   *  @return  the handle of the new checked out doc
   *  @throws SaJNIException
   */
  public SaJNIDocHandle restoreVersion(SaJNIUserToken token, String versionId) throws SaJNIException;
  
  /**
   * release a document pointer
   * 
   *  @param  token      a valid user token
   *  @param  docHandle   a valid JNI document pointer
   *  
   *  @throws SaRMISystemException
   */
  public void closeDocument(SaJNIUserToken token, SaJNIDocHandle docHandle) throws SaJNIException, SaRMISystemException;
  
  /**
   * select a sub document
   * 
   *  @param  token      a valid user token
   *  @param  docHandle   a valid JNI document pointer
   *  @param  index     the index of the sub document
   *  
   *  @return  a pointer to the specified sub document (a new JNI document pointer!)
   *  @throws SaJNIException
   */
  public SaJNIDocHandle setElementSelected(SaJNIUserToken token, SaJNIDocHandle docHandle , int index) throws SaJNIException;
  
  /**
   * remove a content data
   * 
   *  @param  token      a valid user token
   *  @param  docHandle   a valid JNI document pointer
   *  @param  index     the index of the content data
   *  
   *  @return   a new JNI document pointer
   *  @throws SaJNIException
   */
  public SaJNIDocHandle removeContentData(SaJNIUserToken token, SaJNIDocHandle docHandle, int index) throws SaJNIException;
  
  /**
   * delete a document specified by a path
   * 
   *  @param  token      a valid user token
   *  @param  flags      the delete flags
   *  @param  path       the path of the document
   *  
   *  @return                      the JNI document pointer to the deleted document
   *  @throws SaRMISystemException
   */
  public SaJNIDocHandle deleteDocument(SaJNIUserToken token,  int flags, String path) throws SaJNIException, SaRMISystemException;

  /**
   * returns the ids of the users for the query
   * 
   *  @param  token      a valid user token
   * 
   *  @return            an array of the user ids
   *  @throws            SaJNIException
   */
  public int[] getUserIdsForQuery(SaJNIUserToken token) throws SaJNIException, SaRMISystemException;

  
  /**
   * create a new document
   *  
   *  @param  token      a valid user token
   *  @param  path       the path where tto create the new document
   * 
   *  @return  returns the new document handle
   *  @throws  SaJNIException
   */
  public SaJNIDocHandle createDocument(SaJNIUserToken token, String path) throws SaJNIException;
  
  /**
   * create a new link
   * 
   *  @param  token      a valid user token
   *  @param  path       the path where to create the new document
   *  @param  target     the target node
   *  
   *  @return  the new document handle
   *  @throws SaJNIException
   */
  public SaJNIDocHandle createLink(SaJNIUserToken token, String path, String target) throws SaJNIException;
  
  /**
   * Open an existing document
   * 
   *  @param  token       a valid user token
   *  @param  path        the path of the document to be opened
   *  @param  isCheckOut  whether to check out the document
   *  @param  withContent whether to open content data directly
   *  
   *  @return  a document pointer
   *  @throws  SaJNIException
   */
  public SaJNIDocHandle openDocument(SaJNIUserToken token, String path, boolean isCheckOut, boolean withContent) throws SaJNIException;
  public SaJNIDocHandle openDocument(SaJNIUserToken token, String path, boolean isCheckOut) throws SaJNIException;
  
  /**
   * Get the access rights of a document or directory
   * 
   *  @param  token       a valid user token
   *  @param  path        the path of the document to read the access data
   *  
   *  @return  the access rights of the specified document or directory
   *  @throws SaJNIException
   */
  public SaJNIDocAccessData getNodeAccessData(SaJNIUserToken token, String path) throws SaJNIException;
  
  /**
   * Saves an existing document
   * 
   *  @param  token       a valid user token
   *  @param  docHandle    a document handle
   *  @param  doCheckIn   whether to check in the document
   *  @param  saveFlags   the document save flags
   *  @param  xml         the environment variables in xml format
   *
   *  @return a document handle
   */
  public SaJNIDocHandle saveDocument(SaJNIUserToken token, SaJNIDocHandle docHandle, boolean doCheckIn, int saveFlags, String xml) throws SaJNIException;
  

  /**
   * Takes exactly the arguments of saveDocument, including doCheckIn, saveFlags and the xml
   * environment variables, and also returns a document handle.
   */
  public SaJNIDocHandle cacheDocument(SaJNIUserToken token, SaJNIDocHandle docHandle, boolean doCheckIn, int saveFlags, String xml) throws SaJNIException;
  
  
  /**
   * compression and overwriteContentData are adjacent booleans, so swapping them still compiles;
   * check their order at each call. name and data are the content itself, and index is an int
   * position.
   */
  public SaJNIDocHandle saveContentData(SaJNIUserToken token, SaJNIDocHandle docHandle, String name, int index, byte[] data, boolean compression, boolean overwriteContentData) throws SaJNIException;
 
    
  /**
   * Sets a variable in the internal doc info
   * 
   *  @param  token       a valid user token
   *  @param  docHandle    a document handle
   *  @param  name        the name of the variable
   *  @param  value       the value of the variable
   *  @param  kind        the variable kind
   *  
   *  @return true on success 
   */
  public boolean setVariable  (SaJNIUserToken token, SaJNIDocHandle docHandle, String name, String value, int kind) throws SaJNIException;
  
  /**
   * set the values of a property element
   * 
   *  @param  token         a valid user token
   *  @param  docHandle      a valid document pointer
   *  @param  path          the element path 
   *  @param  dProps        the values of the element  
   *  
   *  @throws SaJNIException
   */
  public boolean setProperty(SaJNIUserToken token, SaJNIDocHandle docHandle, String path, SaValue[] dProps) throws SaJNIException;
  
  /**
   * clear the property sheet of a document in the native layer
   * 
   *  @param  token         a valid user token
   *  @param  docHandle      a valid document pointer
   *  @param  path          the element path 
   *   
   *  @throws SaJNIException
   */
  public boolean clearProperty(SaJNIUserToken token, SaJNIDocHandle docHandle, String path) throws SaJNIException;
  
  /**
   * check in a document
   * 
   *  @param  token       a valid user token
   *  @param  docHandle    a document handle
   *  @param  resubmit    whether to resubmit the document
   *  
   *  @return  a document handle
   */
  public SaJNIDocHandle checkin(SaJNIUserToken token, SaJNIDocHandle docHandle, boolean resubmit) throws SaJNIException;
  
  /**
   * Check out document from the repository
   * 
   *  @param  token       a valid user token
   *  @param  docHandle    a document handle
   *  
   *  @return  a document handle
   *  @throws SaJNIException
   */
  public SaJNIDocHandle checkout(SaJNIUserToken token, SaJNIDocHandle docHandle) throws SaJNIException;
  
  /**
   * Release the lock on the document
   * 
   *  @param  token       a valid user token
   *  @param  path        the doc path in the repository
   *  @param  lockId      the lockId
   *  
   *  @throws SaJNIException
   */
  public void release(SaJNIUserToken token, String path, String lockId) throws SaJNIException;
  
  /**
   * starts a transaction
   * 
   *  @param  token       a valid user token
   *  
   */
  public void startTransaction(SaJNIUserToken token) throws SaJNIException;
  /**
   * Takes only the token, like startTransaction, and returns nothing, so any failure shows only as
   * SaJNIException.
   */
  public void notifyStartTransaction(SaJNIUserToken token) throws SaJNIException;
  
  /**
   *  finish a transaction
   *  
   *  @param  token       a valid user token
   *  @param  commit      commit the changes made in the transaction 
   *  
   */
  public void finishTransaction(SaJNIUserToken token, boolean commit) throws SaJNIException;
  
  /**
   * enter the thread
   * 
   *  @param  user        the user name
   *  @param 	password    the userPassword
   *  @param 	flags      (unused)
   */
  public void enterThread(String user, String password, int flags) throws SaJNIException;
  
  /**
   * leave the thread
   * 
   */
  public void leaveThread() throws SaJNIException;
  
  /**
   * set the thread status to "Active".
   * 
   *  @throws SaJNIException
   */
  public void setThreadActive() throws SaJNIException;
  
  /**
   * set the thread status to "Waiting".
   * 
   *  @throws SaJNIException
   */
  public void setThreadWaiting() throws SaJNIException;
  

  /**
   *  lock a node
   *  
   *  @param  token       a valid user token
   *  @param  path        the path of the doc to lock
   *  @param  lockId      the lockId
   *  @param  type        the lock type
   *  @param  lockDoc     whether to lock the doc
   *  
   *  @return             true if locked else false
   *  @throws SaJNIException
   */
  public boolean lockNode(SaJNIUserToken token, String path, String lockId, int type, boolean lockDoc) throws SaJNIException;
  /**
   * In this overload the last three parameters are named notSupportedByNativeLayer,
   * notSupportedByNativeLayer2 and notSupportedByNativeLayer3, where the five-argument form has
   * type and lockDoc. The extra String comes last.
   */
  public boolean lockNode(SaJNIUserToken token, String path, String lockId, int notSupportedByNativeLayer, boolean notSupportedByNativeLayer2, String notSupportedByNativeLayer3) throws SaJNIException;

  /**
   * release the lock of a node
   * 
   *  @param  token       a valid user token
   *  @param  path        the path of the doc to unlock
   *  @param  lockId      the lockId
   *  
   *  @return             true if unlocked else false
   *  
   */
  public boolean unLockNode(SaJNIUserToken token, String path, String lockId) throws SaJNIException;
  /**
   * get lock kind of a node
   * 
   *  @param  token       a valid user token
   *  @param  path        the path of the doc to query
   *  
   *  @return             lockKind
   */
  public SaJNILockInfo getLockInfo(SaJNIUserToken token, String path) throws SaJNIException;
  
  /**
   * Get a thumbnail
   * 
   *  @param  token       a valid user token
   *  @param  docHandle   the handle of the document to read the thumbnail from
   *  @param  width       the width of the thumbnail in pixels
   *  @param  height      the height of the thumbnail in pixels
   *  @param  keepAspect  whether to keep the aspect ratio
   *  
   *  @return                    the thumbnail as byte array 
   *  @throws SaJNIException
   */
  public byte[] getThumbnail(SaJNIUserToken token, SaJNIDocHandle docHandle, int width, int height, boolean keepAspect) throws SaJNIException;
  
  /**
   * registers the callback in the native layer
   *  
   *  @param  jniCallback     a callback instance
   * 
   * 
   */
  public void initCallback(SaJNICallbackListener jniCallback) throws SaJNIException;
  
  /**
   * registers the log4j callback in the native layer to handle the logging in java
   */
  public void setJDBCCallback();
  
  /**
   * The log4j callback from the native layer
   * 
   *  @param  level     a log4j level
   *  @param  logmsg    the log message
   * 
   * 
   */
  public void callbackLogMessageLog4J(int level, String logmsg);
  
  /**
   * Set values to the eventfilter 
   * 
   *  @param  token         a valid user token
   *  @param  name          the name of the filter
   *  @param  values        the values 
   *  @param  flags         the flags
   *  
   *  @throws SaJNIException
   */
  public int setEventFilter(int token, String name, SaFilterValue[] values, int flags) throws SaJNIException;
  
  /**
   * Remove a filter
   *  
   *  @param  token         a valid user token
   *  
   *  @return true if filter has been removed, otherwise false
   *  
   */
  public boolean removeEventFilter(int token) throws SaJNIException;
  
  /**
   * get the ids of all filter installed by the user
   * 
   *  @param  flags         the flags
   *  
   *  @return  Integer array of filter ids
   *  @throws SaJNIException
   */
  public int[]  getAllEventFilters(int flags) throws SaJNIException;
  
  /**
   * get the acl name
   *  
   *  @param  token         a valid user token
   *  @param  docHandle        a valid JNI document pointer
   *  
   *  @return String of ACL names 
   *  
   */
  public String getACLNames(SaJNIUserToken token, SaJNIDocHandle docHandle) throws SaJNIException;
  
  /**
   * set the acl-name of a document
   * 
   *  @param  token         a valid user token
   *  @param  docHandle        a valid JNI document pointer
   *  @param  aclName      the name of the ACL
   *  
   *  @return true on success 
   */
  public boolean setACL(SaJNIUserToken token, SaJNIDocHandle docHandle, String aclName) throws SaJNIException;
  
  /**
   * get all rights of the specified acl names
   * 
   *  @param  token       a valid user token
   *  @param  aclNames    the ACL names-string
   *  
   *  @return the rights of the specified ACL names
   *  @throws SaJNIException
   */
  public SaACLRightsImpl getACLRights(SaJNIUserToken token,  String[] aclNames) throws SaJNIException;
  
  /**
   * return all involved users regarding the ACLs of a node
   * 
   *  @param  token         a valid user token
   *  @param  docHandle        a valid JNI document pointer
   *  
   *  @return ids of all involved users 
   *  @throws SaJNIException
   */
  
  public String[] getInvolvedUsers(SaJNIUserToken token, SaJNIDocHandle docHandle) throws SaJNIException;

  
  /**
   * get all existing mandants from native layer
   * 
   *  @return  the mandants 
   *  @throws SaJNIException
   */
  public SaJNIMandantSet[]	getMandants() throws SaJNIException;
  

  
  /**
   * copy unterneath the specified node on the specified path
   * 
   *  @param  token         a valid user token
   *  @param  path          the path of the node to copy
   *  @param  nodeId        the nodeId (default: 0)
   *  @param  targetPath    the final path of the copied document
   *  @param  aclName       the ACL name of the copied document
   *  @param  docTypeName   the template of the copied document
   *  @param  anyText       the anytext info of the copied document
   *  
   *  @return                new DocHandle for copied node
   */
  public SaJNIDocHandle	copyNode(SaJNIUserToken token, String path, String nodeId, String targetPath, String aclName, String docTypeName, String anyText) throws SaJNIException;
	
  /**
   * get a list of masks
   * 
   *  @param  typeFilter    filter unused
   *  
   *  @return  the list of masks
   *  @throws SaJNIException
   */
	public String[]	getMasks(int typeFilter) throws SaJNIException;

	/**
   * open a mask
   * 
   *  @param  maskId        the mask id (internal name)
   *  @param  typeFilter    filter unused
   *  @param  details       mask details
   *  
   *  @return  the requested mask
   *  @throws SaJNIException
   */
  public SaJNIMaskBuffer	openMask(String maskId, int typeFilter, int details) throws SaJNIException;
  /**
   * readMask and closeMask work on the SaJNIMaskHandle, not on a user token. None of the mask
   * calls takes a token.
   */
  public SaJNIMaskBuffer readMask(SaJNIMaskHandle pMaskHdl, int size) throws SaJNIException; 
  /**
   * Releases the mask handle. It returns nothing, so a failure shows only as SaJNIException.
   */
  public void		closeMask(SaJNIMaskHandle pMaskHdl) throws SaJNIException;

  public SaNavigation	getNavigation(SaJNIUserToken token) throws SaJNIException;
  /**
   * name, docTypeId and columnsVersion together form the key, the same three that the setter below
   * takes. config is the stored settings string.
   */
  public String	getResultListSettings(SaJNIUserToken token, String name, int docTypeId, int columnsVersion) throws SaJNIException;
  public void	setResultListSettings(SaJNIUserToken token, String name, int docTypeId, int columnsVersion, String config) throws SaJNIException;

  
  /**
   * The folder calls pass path and dest as Strings in that order. The position of filterXml varies
   * between calls, so check it for each method.
   */
  public void addToFolder(SaJNIUserToken token, String path, String dest, String filterXml) throws SaJNIException;
  public String	copyFolder(SaJNIUserToken token, String path, String dest, String xml, String anyText, boolean useWorkflow) throws SaJNIException;
  /**
   * Returns a String and also takes a document handle, pHandle. typeId is a String here, not an
   * int.
   */
  public String	createFolder(SaJNIUserToken token, String path, String dest, String xml, String typeId, String notSupportedByNativeLayer, SaJNIDocHandle pHandle) throws SaJNIException;
  /**
   * filterXml comes before path here, unlike in every other folder call. Both are Strings, so a
   * call with the two swapped still compiles.
   */
  public void	deleteFolder(SaJNIUserToken token, String filterXml, String path) throws SaJNIException;
  public SaDocAccessData getFolderRights(SaJNIUserToken token, String path, String filterXml) throws SaJNIException;
  public void	moveFolder(SaJNIUserToken token, String path, String dest, String filterXml, String xml) throws SaJNIException;
  public void	moveToFolder(SaJNIUserToken token, String path, String dest, String filterXml, String notSupportedByNativeLayer) throws SaJNIException;
  public void	removeFromFolder(SaJNIUserToken token, String path, String dest, String filterXml) throws SaJNIException;
  public void	setFolderAcl(SaJNIUserToken token, String path, String dest, String acl) throws SaJNIException;
  /**
   * Takes a document handle where the other folder calls take dest.
   */
  public void	updateFolder(SaJNIUserToken token, String path, SaJNIDocHandle pHandle) throws SaJNIException;

  
  /**
   * Returns a SaJNIWfResult that carries its own error code, class and message, separate from any
   * SaJNIException thrown.
   */
  public SaJNIWfResult	wfExecuteCommand(SaJNIUserToken token, String commandName, SaJNIWfContext context) throws SaJNIException;
  /**
   * Takes no token and declares no exception.
   */
  public String wfGetDefinition();
  public SaJNIWfInboxFilter wfGetInboxFilter(SaJNIUserToken token) throws SaJNIException;
  /**
   * mode is the only argument; no token is passed.
   */
  public String[] wfGetProcesses(int mode) throws SaJNIException;
  
  /**
   * Comments and history are both keyed by processInstanceId and are added as XML strings, but
   * they are read back as SaJNIWfComment and SaJNIWfHistory arrays.
   */
  public void	wfAddComment(SaJNIUserToken token, String processInstanceId, String commentXml) throws SaJNIException;
  public SaJNIWfComment[]	wfGetComments(SaJNIUserToken token, String processInstanceId) throws SaJNIException;
  
  public void	wfAddHistory(SaJNIUserToken token, String processInstanceId, String historyXml) throws SaJNIException;
  public SaJNIWfHistory[]	wfGetHistory(SaJNIUserToken token, String processInstanceId) throws SaJNIException;
  /**
   * returns the complete history
   * @param token
   * @param nodeId
   * @return
   * @throws SaJNIException
   */
  public List<SaJNIWfCompleteHistory> wfGetCompleteHistory(SaJNIUserToken token, String nodeId) throws SaJNIException;
  
  
  /**
   * Out-of-office state and substitute are read and written through separate calls, each taking
   * the user token.
   */
  public boolean		wfGetOutOfOffice(SaJNIUserToken token) throws SaJNIException;
  public String wfGetSubstitute(SaJNIUserToken token) throws SaJNIException;
  public void wfSetOutOfOffice(SaJNIUserToken token, boolean outOfOffice) throws SaJNIException;
  public void wfSetSubstitute(SaJNIUserToken token, String substituteUser) throws SaJNIException;

  /**
   * 
   * 
   *  @param  token      a valid user token
   *  @param  systemFileKind    the systemFileKind (=MASK)
   *  @param  subFolderName     the subFolderName (the extension of the mask, e.g. 'XML' of active.XML)
   *  
   *  @return the List(String) of system files
   */
  public List<String> getSystemFiles(SaJNIUserToken token, SystemFileKind systemFileKind, String subFolderName) throws SaJNIException;
  
  /**
   * get a list of all users for the specified pattern
   * 
   *  @param  token          a valid user token
   *  @param  userPattern    the pattern of the user name
   *  
   *  @return the list of user names
   *  @throws SaJNIException
   */
  @Deprecated
  public String[]	getUsers(SaJNIUserToken token, String userPattern) throws SaJNIException;
  
  
  /**
   * get an organisational list of users and groups and OrgUnits starting with top OrgUnit
   * 
   *  @param  token          a valid user token
   *  
   *  @return the organisational list of members
   *  @throws SaJNIException
   */
  @Deprecated // use getMember instead
  public WorkflowMember	getMembers(SaJNIUserToken token) throws SaJNIException;
  
  /**
   * search for a user,group and organisational unit for userpattern
   * 
   *  @param  token          a valid user token
   *  @param  sub            a list of members to search the new members in (or null)
   *  @param  flags          flags whether to search for groups, orgunits and users
   *  @param  userPattern    the pattern of the user name
   *  
   *  @return the organisational list of members regarding the search pattern
   *  @throws SaJNIException
   */
  public WorkflowMember	getMember(SaJNIUserToken token, WorkflowMember sub, int flags, String userPattern) throws SaJNIException;
  
  /**
   * get user info by user id
   * 
   *  @param  token         a valid user token
   *  @param  userId        the user id
   *  
   *  @return  the info of requested user
   *  @throws SaJNIException
   */
  public SaUserInfo	getUserById(SaJNIUserToken token, int userId) throws SaJNIException;
  
  /**
   * get user info by user name
   * 
   *  @param  token         a valid user token
   *  @param  userName      the user name
   *  
   *  @return  the info of requested user
   *  @throws SaJNIException
   */
  public SaUserInfo	getUserByName(SaJNIUserToken token, String userName) throws SaJNIException;
  
  /**
   * log messages on the server
   * 
   *  @param  token          a valid user token
   *  @param  source         the source name
   *  @param  eventId        the event id
   *  @param  message        the message
   *  
   *  @throws SaJNIException
   */
  public void logClientEvent(SaJNIUserToken token, String source, SaConstants.ProtoEvents eventId, String message) throws SaJNIException, SaRMISystemException;
  
  /**
   * log a line in the log file (a local! copy...)
   * 
   *  @param  logfile         the log file
   *  @param  len             the length of the log file (array) (notSupportedByNativeLayer)
   *  @param  logLevel        the log level
   *  @param  message         the message
   *  
   *  @throws SaJNIException
   */
  public void logLine(String logfile, int len, String logLevel,  String message)  throws SaJNIException;

  /**
   * change the password and update the password in the db
   * 
   *  @param  userName       the user name
   *  @param  userPassword   the password
   *  @param  newPassword    the new password
   *  @param  domainName     the domain name
   *  
   *  @throws SaJNIException
   */
  public void changePassword(String userName, String userPassword, String  newPassword, String domainName) throws SaJNIException;
  
  /**
   * get a list of all archived users regarding on name, right and its matching kind @see MatchKind
   * 
   *  @param  token       a valid user token
   *  @param  userDomain  the user domain (notSupportedByNativeLayer)
   *  @param  archive     the archive name
   *  @param  matchKind   the matching kind
   *  
   *  @return the list of users
   *  @throws SaJNIException
   */
  public List<UsersRights> getAuthorizedUsers(SaJNIUserToken token,  String userDomain, String archive, MatchKind matchKind) throws SaJNIException;
  
  /**
   * get the archived folder size
   * 
   *  @param  token     a valid user token
   *  @param  node      the node
   *  @return the archived folder size
   *  @throws SaJNIException
   */
  public int getArchivedSize(SaJNIUserToken token, String node) throws SaJNIException;

  /**
   * store finally a mask/rule/action file in the file system
   * 
   *  @param  token       a valid user token
   *  @param  systemFile  the system file kind
   *  @param  path        the path of the file
   *  @param  content     the content of the file as byte array
   *  
   */
  public void storeSystemFile(SaJNIUserToken token, SystemFileKind systemFile, String path, byte[] content) throws SaJNIException;
  
  /**
   * read a template from the file system
   * 
   *  @param  token       a valid user token
   *  @param  systemFile  the system file kind
   *  @param  path        the path of the file
   *  
   *  @return the template file content as byte array
   *  @throws SaJNIException
   */
  public byte[]	loadSystemFile(SaJNIUserToken token, SystemFileKind systemFile, String path)	throws SaJNIException;
  
  public SapDocInfo checkSapUrl(SaJNIUserToken token, String url) throws SaJNIException;
  /**
   * Takes domain, sessionId, user and password directly instead of a SaJNIUserToken. Six of the
   * seven parameters are Strings and only quantity is an int, so Strings passed in the wrong order
   * still compile.
   */
  public void sendBarcode(String domain, String sessionId, String user, String password, String printer, String code, int quantity) throws SaJNIException;

  /**
   * returns the userinfo for the current user (with onlayer)
   * .
   * @param token
   * @return
   * @throws SaJNIException
   */
  public SaUserInfo getCurrentUserInfo(SaJNIUserToken token) throws SaJNIException;
  
  /**
   * set the userinfo for the currrent user (wtih onlayer)
   * .
   * @param token
   * @param info
   * @throws SaJNIException
   */
  public void setCurrentUserInfo(SaJNIUserToken token, SaUserInfo info) throws SaJNIException;
  
  
  /**
   * update the current user
   * .
   * @param token
   * @param userInfo
   * @throws SaJNIException
   */
  public void updateCurrentUser(SaJNIUserToken token, MutableUserInformation userInfo) throws SaJNIException;
  
  
  /**
   * for testing purposes only
   */
  public void testSQL() throws SaJNIException;
  /**
   * Declares SaRMISystemException as well as SaJNIException.
   */
  public void testPrpc() throws SaJNIException, SaRMISystemException;
  /**
   * Declares no exception, like the other callback entry points below.
   */
  public void doExitCallback();
  
  
  /**
   * Callback from the native layer
   * @param eventId id
   * @param message message
   */
  public void doCallback(int eventId, String message);
  /**
   * Same signature as doCallback. The callbacks from the native layer declare no exception.
   */
  public void doWFCallback(int eventId, String message);
  /**
   * The readable bytes of message lie between its position and limit. Relative reads move that
   * position, and the caller sees the move as well.
   */
  public SaJNIPrpcResult doPrpcCallback(ByteBuffer message, String fillerName, int processorType);
  public SaFolderClassBean getFolderClass(String folderClassName, int restrictionMask);

  /**
   * Returns an int store id. storageInit and storageDeinit take a storeId while the other storage
   * calls take a libraryId; both are plain ints, so the compiler cannot tell them apart.
   */
  public int getStoreIdFromStoreManager(String archive);

  /**
   * The library is named by a String here, while the data calls below identify it by an int
   * libraryId.
   */
  public boolean storageInit(int storeId, String library) throws SaJNIException; 
  public boolean storageDeinit(int storeId) throws SaJNIException;
  /**
   * Write and read both take a long objectId and an int length. The int handle is also passed to
   * storageCloseObject and storagePurgeEntries.
   */
  public boolean storageWriteData(int libraryId, int handle, int urlType, long objectId, int length) throws SaJNIException;
  public int storageGetUIDSize(int libraryId) throws SaJNIException;
  public int storageCloseObject(int libraryId, int handle) throws SaJNIException;
  /**
   * objectId is an int here, unlike the long that storageWriteData and storageReadData take, so a
   * long id must be narrowed at the call.
   */
  public boolean storageDeleteObject(int libraryId, int urlType, int objectId, int contentDataId, int pageNr, int version, String archivePath) throws SaJNIException;
  public boolean storageReadData(int libraryId, int handle, int urlType, long objectId, int length) throws SaJNIException; 
  public boolean storagePurgeEntries(int libraryId, int handle, int start, int end, int b) throws SaJNIException;
  public String getIniParam(String section, String name) throws SaJNIException;
  
  /**
   * Returns an int, the same type as the federationId that federationLoadDoc takes. Neither call
   * declares an exception, so a failure can show only in the return values.
   */
  public int getFederationIdFromFederationManager(String federationName, String librarySection);
  public boolean federationLoadDoc(int federationId, String docId, String node);
  
}
