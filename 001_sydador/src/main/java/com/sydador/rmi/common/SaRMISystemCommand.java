/*
 * Declares a session-free RMI contract for system-level tasks: loading and changing settings,
 * listing document classes and their fields, locks, ACLs, system info, features and licence
 * counts. Calls that act for a user take a user id string rather than a session id.
 */
package com.sydador.rmi.common;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaSystemInfo;
import com.sydador.intf.SaSystemSetting;
import com.sydador.jni.SaJNIFeatures;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public interface SaRMISystemCommand extends Remote{

	Properties loadSettings(String fileName) throws RemoteException;

	void setSetting(SaConstants.IniKind kind, String group, String name, String value) throws RemoteException;

	SaSystemSetting getSetting(String settingName, String fileToUse) throws RemoteException;

	String[] loadDDCNames(String userId) throws RemoteException;

	String[] loadFolderDDCNames(String userId) throws RemoteException;

	SaFieldDescription[] getFieldDescriptions(String userId, String strDDCName) throws RemoteException;

	String getRealDBName(String userId,String servername,String mandantname) throws RemoteException;

	Map<String, String> getHibernateEntitymap() throws RemoteException;

	List<String> getLocks(String clause) throws RemoteException;

	/**
	 * This overload adds one parameter string to the lock clause.
	 */
	List<String> getLocks(String clause, String param) throws RemoteException;

	List<String> getAllACLs(String userId) throws RemoteException;

	SaSystemInfo getSystemInfo() throws RemoteException;

	/**
	 * Maps a DDC name to its mandant id for the given user.
	 */
	int getMandantIdForDDC(String ddcName, String userId) throws RemoteException;

	SaJNIFeatures getFeatures() throws RemoteException;


	/**
	 * Licence counts are addressed by an index; setUsedLicense writes the used count for that
	 * index and returns a boolean.
	 */
	int getLicenseCount(int nIndex) throws RemoteException;

	boolean setUsedLicense(int nIndex, int nUsedLicense) throws RemoteException;

}
