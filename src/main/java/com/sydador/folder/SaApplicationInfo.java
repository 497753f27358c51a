/*
 * Immutable pairing of a mask name with the application type it serves. SaFolderClassImpl keys
 * these by type, and its ClassField entries that are not masks carry OTHER.
 */
package com.sydador.folder;

import java.io.Serializable;

/**
 * Class that describes all application definitions
 *
 */
public class SaApplicationInfo implements Serializable {
	public enum ApplicationType {
		EFILE_EDIT,
		EFILE_VIEW,
		FOLDER_EDIT,
		FOLDER_NEW,
		DOCUMENT_NEW,
		EFILE_QUERY,
		EFILE_NEW,
		OTHER;
	}

	private static final long serialVersionUID = 8973326865141810984L;
	private final String maskName;
	private final ApplicationType type;
	
	public SaApplicationInfo(String name, ApplicationType applicationType) {
		maskName = name;
		type = applicationType;
	}

	public String getMaskName() {
		return maskName;
	}

	public ApplicationType getType() {
		return type;
	}
	
}
