package com.sydador.folder;

import com.sydador.constants.SaFolderConstants;
import com.sydador.ngc.iform.xml.ResultType;

import java.io.Serializable;
import java.util.Map;

/**
 * Interface to represent a Folder Class
 * 
 */
public interface SaFolderClass extends Serializable {

	/**
	 * Extends Serializable, so every field kept by an implementation must also be serializable.
	 */
	public String getSysRowId();

	public String getShortName();

	public String getName();

	public String getApplicationFormName(SaApplicationInfo.ApplicationType type);

	public boolean isInherited(SaApplicationInfo.ApplicationType type);

	/**
	 * SaFolderClassBean reads only values() of this map, so a key that differs from its info's
	 * type goes unnoticed.
	 */
	public Map<SaApplicationInfo.ApplicationType, SaApplicationInfo> getApplicationInfos();

	/**
	 * @return the navigation screen layout
	 */
	public String getNaviDisplayFieldsXML();

	/**
	 * @return Result structure to use as screen layout for display purposes
	 */
	public ResultType getNaviDisplayFields();
	
	public String getFolderDDCName();
	
	public String getDocumentDDCName();

	public String getWorkflowName();

	public SaFolderClassBean getBean();

	public SaFolderConstants.CLASS_TYPE getClassType();

	/**
	 * @return true if this is an embedded folder class, false otherwise
	 */
	public boolean isEmbedded();
}
