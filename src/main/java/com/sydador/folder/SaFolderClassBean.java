/*
 * Flat snapshot of a folder class: names, DDC names, workflow name, navigation XML, embedded flag
 * and class type are copied at construction and then exposed through getters. The constructor
 * walks the class's application infos and files each mask name under the matching field. OTHER
 * entries are ignored, and a type with no info keeps an empty string. There are no setters, so
 * later changes to the source class do not reach the bean.
 */
package com.sydador.folder;

/**
 * Bean representation of a folder class
 */
public class SaFolderClassBean {
	private String newDocumentMask = "";
	private String efileEditMask = "";
	private String newEfileMask = "";
	private String efileViewMask = "";
	private String efileQueryMask = "";
	private String folderEditMask = "";
	private String newFolderMask = "";
	private String naviDisplayFields = "";
	private String folderDDCName= "";
	private String docDDCName= "";
	private String wfName= "";
	private String name = "";
	private boolean embedded;
	private String type = "";
	
	public SaFolderClassBean(SaFolderClass fClass) {
		name = fClass.getName();
		folderDDCName = fClass.getFolderDDCName();
		docDDCName = fClass.getDocumentDDCName();
		wfName = fClass.getWorkflowName();
		naviDisplayFields = fClass.getNaviDisplayFieldsXML();
		this.embedded = fClass.isEmbedded();
		// Stores the class type as its toString text; SaFolderClassImpl.getClassType falls back to
		// DEFAULT instead of returning null.
		this.type  = fClass.getClassType().toString();
		
		// For a SaFolderClassImpl with a parent, getApplicationInfos already merges in the
		// inherited masks, so the bean holds the effective ones with cancelled entries removed.
		for (SaApplicationInfo info : fClass.getApplicationInfos().values()) {
			switch(info.getType()) {
			case DOCUMENT_NEW: this.newDocumentMask = info.getMaskName();
				break;
			case EFILE_EDIT: this.efileEditMask = info.getMaskName();
				break;
			case EFILE_NEW: this.newEfileMask = info.getMaskName();
				break;
			case EFILE_QUERY: this.efileQueryMask = info.getMaskName();
				break;
			case EFILE_VIEW: this.efileViewMask = info.getMaskName();
				break;
			case FOLDER_EDIT: this.folderEditMask = info.getMaskName();
				break;
			case FOLDER_NEW: this.newFolderMask = info.getMaskName();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * @return the newDocumentMask
	 */
	public String getNewDocumentMask() {
		return newDocumentMask;
	}

	/**
	 * @return the efileEditMask
	 */
	public String getEfileEditMask() {
		return efileEditMask;
	}

	/**
	 * @return the newEfileMask
	 */
	public String getNewEfileMask() {
		return newEfileMask;
	}

	/**
	 * @return the efileViewMask
	 */
	public String getViewEfileMask() {
		return efileViewMask;
	}
	
	/**
	 * @return the efileQueryMask
	 */
	public String getEfileQueryMask() {
		return efileQueryMask;
	}

	/**
	 * @return the folderEditMask
	 */
	public String getFolderEditMask() {
		return folderEditMask;
	}

	/**
	 * @return the newFolderMask
	 */
	public String getNewFolderMask() {
		return newFolderMask;
	}
	
	/**
	 * @return The navigation layout definition
	 */
	public String getNaviDisplayFields() {
		return this.naviDisplayFields;
	}
	
	/**
	 * @return The folder class DDC Name
	 */
	public String getFolderDDC() {
		return this.folderDDCName;
	}
	
	/**
	 * 
	 * @return The short name without package names
	 */
	public String getShortName() {
		// Example: "a.b.Folder" gives "Folder", a name without a dot is returned whole, and a name
		// ending in a dot gives an empty string.
		if (this.name.contains(".")) {
			return this.name.substring(this.name.lastIndexOf(".") + 1);
		}
		return this.name;
	}
	
	/**
	 * 
	 * @return the full name including all Package names
	 */
	public String getName() {
		return this.name;
	}
	
	public boolean isEmbedded() {
		return this.embedded;
	}
	
	public String getType() {
		return this.type;
	}

	public String getWorkflowName() {
		return this.wfName;
	}
	
	public String getDocumentDDC() {
		return this.docDDCName;
	}
}
