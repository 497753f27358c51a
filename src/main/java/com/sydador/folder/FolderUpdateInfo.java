/*
 * Serializable snapshot of one folder or workflow box to refresh, stamped with a caller-supplied
 * time and a flag saying whether children are refreshed too. Each of the three constructors fills
 * its own subset of fields. The document-info constructor copies the SYSROWID and XHDOC values
 * plus the XHDOC DDC name. The box-definition constructor copies the box id, type, name and counts
 * and sets the type to WORKFLOW_FORM. The string constructor sets only the sysrow id and the DDC
 * name. Any field a constructor skips keeps its default: an empty string, -1 for the box id and
 * counts, null for the box type, and SIMPLE for the folder type.
 */
package com.sydador.folder;

import com.sydador.constants.SaFolderConstants;
import com.sydador.intf.SaDocumentInfo;
import com.sydador.intf.wf.BoxDefinition;

import java.io.Serializable;

/**
 * Keeps the data of a folder or workflow box update.
 */
public class FolderUpdateInfo implements Serializable {

	private static final long serialVersionUID = 3783699814550876511L;

	private String folderSysrowId = "";
	private String folderXhdoc = "";
	private String folderDDC = "";

	/**
	 * Stays -1 unless the object is built from a BoxDefinition, as do both counts below.
	 */
	private int wfBoxId = -1;
	private BoxDefinition.BoxType wfBoxType;
	private String wfBoxName = "";

	private long wfTotalCount = -1;
	private long wfUnreadCount = -1;

	private final boolean refreshChildren;

	private SaFolderConstants.FOLDER_TYPE folderType = SaFolderConstants.FOLDER_TYPE.SIMPLE;

	/**
	 * The caller's cache time, stored as given rather than read from the clock here.
	 */
	private final long timeStamp;

	/**
	 * Create the info object
	 */
	public FolderUpdateInfo(SaDocumentInfo folderInfo, boolean refreshChilds, long cacheTime) {
		// folderInfo must carry both SYSROWID and XHDOC values, because the chained calls
		// dereference them without a null check.
		folderSysrowId = folderInfo.getValue("SYSROWID")
				.getStringValue();
		folderXhdoc = folderInfo.getValue("XHDOC")
				.getStringValue();
		// The DDC name comes from the XHDOC property, not from SYSROWID.
		folderDDC = folderInfo.getValue("XHDOC")
				.getDDCName();
		refreshChildren = refreshChilds;
		this.timeStamp = cacheTime;
	}

	/**
	 * Create the info object
	 */
	public FolderUpdateInfo(BoxDefinition wfBoxDef, boolean refreshChilds,
			long cacheTime) {
		wfBoxId = wfBoxDef.getBoxID();
		wfBoxType = wfBoxDef.getBoxType();
		wfBoxName = wfBoxDef.getBoxName();
		folderType = SaFolderConstants.FOLDER_TYPE.WORKFLOW_FORM;

		wfTotalCount = wfBoxDef.getTotalCount();
		wfUnreadCount = wfBoxDef.getUnreadCount();

		refreshChildren = refreshChilds;
		this.timeStamp = cacheTime;
	}

	/**
	 * Leaves folderXhdoc empty and the folder type SIMPLE, because only the sysrow id and DDC name
	 * are given.
	 */
	public FolderUpdateInfo(String sysrowId, String ddcName, long cacheTime, boolean refreshChilds) {
		this.folderSysrowId = sysrowId;
		this.folderDDC = ddcName;
		this.timeStamp = cacheTime;
		this.refreshChildren = refreshChilds;
	}

	public long getTotalCount() {
		return wfTotalCount;
	}

	public long getUnreadCount() {
		return wfUnreadCount;
	}

	public boolean isRefreshChildren() {
		return refreshChildren;
	}

	public String getFolderSysrowId() {
		return folderSysrowId;
	}

	public String getFolderXhdoc() {
		return folderXhdoc;
	}

	public String getFolderDDC() {
		return folderDDC;
	}

	public SaFolderConstants.FOLDER_TYPE getFolderType() {
		return folderType;
	}

	public int getWfBoxId() {
		return wfBoxId;
	}

	/**
	 * @return the wfBoxType
	 */
	public BoxDefinition.BoxType getWfBoxType() {
		return wfBoxType;
	}

	/**
	 * Get workflow box name
	 * @return the workflow box name
	 */
	public String getWfBoxName() {
		return wfBoxName;
	}

	/**
	 * @return the timeStamp
	 */
	public long getTimeStamp() {
		return timeStamp;
	}
}
