/*
 * Builds a folder class from backend document properties and answers queries on it, merging in a
 * parent class when one is given. The constructor reads SYSROWID first. It then looks up each
 * ClassField constant by its name and routes the value by FieldTypes into mask infos, navigation
 * XML, DDC names, class type, embedded flag or workflow name. getApplicationInfos lays this
 * class's masks over the parent's, and a mask of "-" removes the inherited entry.
 * getEffectiveClass freezes that merged result into a copy without a parent, while the navigation
 * ResultType is supplied separately through setNaviDisplayFields.
 */
package com.sydador.folder;

import com.sydador.constants.SaFolderConstants;
import com.sydador.intf.SaDocumentInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaValue;
import com.sydador.ngc.iform.xml.ResultType;
import com.sydador.util.SaStringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to hold all folder master class definitions
 */
public class SaFolderClassImpl implements SaFolderClass {
	private static final long serialVersionUID = 1635419978106744973L;

	/**
	 * Category that decides which member a ClassField value is stored in.
	 */
	enum FieldTypes {
		MASK, FIELDS, FOLDER_DDC, DOC_DDC, TYPE, EMBEDDED, WORKFLOW
	};

	/**
	 * Each constant's name doubles as the property name read from SaDocumentInfo. Only MASK
	 * entries carry a real application type; the rest use OTHER.
	 */
	enum ClassField {
		EFILEEDIT(FieldTypes.MASK, SaApplicationInfo.ApplicationType.EFILE_EDIT),
		EFILEVIEW(FieldTypes.MASK, SaApplicationInfo.ApplicationType.EFILE_VIEW),
		FOLDEREDIT(FieldTypes.MASK, SaApplicationInfo.ApplicationType.FOLDER_EDIT),
		FOLDERNEW(FieldTypes.MASK, SaApplicationInfo.ApplicationType.FOLDER_NEW),
		DOCUMENTNEW(FieldTypes.MASK, SaApplicationInfo.ApplicationType.DOCUMENT_NEW),
		EFILEQUERY(FieldTypes.MASK, SaApplicationInfo.ApplicationType.EFILE_QUERY),
		EFILENEW(FieldTypes.MASK, SaApplicationInfo.ApplicationType.EFILE_NEW),

		NAVIGATIONLAYOUT(FieldTypes.FIELDS, SaApplicationInfo.ApplicationType.OTHER),
		FOLDERTABLE(FieldTypes.FOLDER_DDC, SaApplicationInfo.ApplicationType.OTHER),
		DOCUMENTTABLE(FieldTypes.DOC_DDC, SaApplicationInfo.ApplicationType.OTHER),
		SYSNODETYPE(FieldTypes.TYPE, SaApplicationInfo.ApplicationType.OTHER),
		EMBEDDED(FieldTypes.EMBEDDED, SaApplicationInfo.ApplicationType.OTHER),
		WF_EVENTNEW(FieldTypes.WORKFLOW, SaApplicationInfo.ApplicationType.OTHER);

		private FieldTypes type;
		private SaApplicationInfo.ApplicationType applicationType;

		ClassField(FieldTypes fieldType, SaApplicationInfo.ApplicationType maskType) {
			this.type = fieldType;
			this.applicationType = maskType;
		}

		public FieldTypes getType() {
			return type;
		}

		public SaApplicationInfo.ApplicationType getApplicationType() {
			return applicationType;
		}
	};

	private String name;
	private String sysRowId;
	/**
	 * Holds only the masks declared on this class, keyed by type. An entry whose mask is "-"
	 * cancels the parent's mask of that type.
	 */
	private Map<SaApplicationInfo.ApplicationType, SaApplicationInfo> applicationInfo = new HashMap<SaApplicationInfo.ApplicationType, SaApplicationInfo>();
	/**
	 * Null for a root class and for copies made by getEffectiveClass.
	 */
	private final SaFolderClass parent;
	private String naviDisplayFieldsXML = "";
	/**
	 * Not read from the backend; it stays null until setNaviDisplayFields is called or a copy
	 * inherits it.
	 */
	private ResultType naviDisplayFields;
	private String folderDDCName = "";
	private String docDDCName= "";
	/**
	 * Raw SYSNODETYPE text, possibly null, parsed only when getClassType is called.
	 */
	private String classType;
	private boolean embedded;
	private String wfName = "";

	/**
	 * Parentless constructor that getEffectiveClass uses to build a flattened copy.
	 */
	SaFolderClassImpl() {
		parent = null;
	}

	/**
	 * Create a new folder class representation
	 * 
	 * @param info
	 *            source document infos from the backend
	 * @param classNameProperty
	 *            name of the folder class
	 */
	public SaFolderClassImpl(SaFolderClass parentClass, SaDocumentInfo info,
			String classNameProperty) {
		parent = parentClass;

		this.name = classNameProperty;
		// info must carry SYSROWID, because its value is dereferenced without a null check.
		SaPropertyValue pv = info.getValue("SYSROWID");
		this.sysRowId = pv.getStringValue();

		for (ClassField field : ClassField.values()) {
			SaPropertyValue value = info.getValue(field.name());
			// A property absent from info leaves its member at the default value.
			if (null == value) {
				continue;
			}

			switch (field.getType()) {
			case FIELDS:
				this.naviDisplayFieldsXML = value.getStringValue();
				continue;
			case MASK:
				readApplicationInfo(field, value);
				continue;
			case FOLDER_DDC:
				this.folderDDCName = value.getStringValue();
				continue;
			case DOC_DDC:
				this.docDDCName = value.getStringValue();
				continue;
			case TYPE:
				this.classType = value.getStringValue();
				continue;
			case EMBEDDED:
				readEmbeddedValue(value);
				continue;
			case WORKFLOW:
				this.wfName = value.getStringValue();
				continue;
			default:
			}
		}
	}

	private void readApplicationInfo(ClassField field, SaPropertyValue value) {

		String maskName = value.getStringValue();
		// A null or empty mask name adds no entry, so the parent's mask stays in effect; only "-"
		// cancels one.
		if (null == maskName || maskName.length() <= 0) {
			return;
		}
		applicationInfo.put(field.getApplicationType(), new SaApplicationInfo(
				maskName, field.applicationType));

	}

	private void readEmbeddedValue(SaPropertyValue embeddedValue) {
		
		if (embeddedValue == null || embeddedValue.isEmpty()) {  //Value does not exist -> same as 0
			return;
		}
		// embedded becomes true only for exactly one value equal to 1. For example, [1] gives
		// true, while [0] or two values leave it false.
		SaValue[] pvarray = embeddedValue.getValues();
		if (pvarray.length == 1) {   //If more than 1 values exist, then the value cannot be defined (Embedded/Normal) but this should not occur
			int embd = pvarray[0].getIntValue();
			if (embd == 1) {       //1 means embedded
				this.embedded = true;
			}
		}
			
	}
	
	/**
	 * Get an effective folder class including properties of its parent
	 */
	public SaFolderClass getEffectiveClass() {

		// The copy has no parent, so its getApplicationInfos returns the already-merged map
		// directly instead of merging again.
		SaFolderClassImpl result = new SaFolderClassImpl();

		// The merged map is placed in a new HashMap owned by the copy.
		result.applicationInfo = new HashMap<SaApplicationInfo.ApplicationType, SaApplicationInfo>(
				getApplicationInfos());
		// The ResultType is shared by reference, not duplicated.
		result.naviDisplayFields = getNaviDisplayFields();
		result.name = this.name;
		result.sysRowId = this.sysRowId;
		result.folderDDCName = this.folderDDCName;
		result.docDDCName = this.docDDCName;
		result.classType = this.classType;
		result.embedded = this.embedded;
		result.wfName = this.wfName;
		result.naviDisplayFieldsXML = this.naviDisplayFieldsXML;

		return result;
	}

	@Override
	public String getSysRowId() {
		return sysRowId;
	}

	@Override
	public String getShortName() {
		// Same rule as the bean: "a.b.Folder" gives "Folder", and a name without a dot comes back
		// unchanged.
		if (this.name.contains("."))
			return this.name.substring(this.name.lastIndexOf(".") + 1);
		return this.name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getApplicationFormName(SaApplicationInfo.ApplicationType type) {
		// Reads the merged map, so inherited masks count. A missing mask, including one cancelled
		// by "-", gives an empty string.
		SaApplicationInfo info = getApplicationInfos().get(type);
		if (null != info) {
			return info.getMaskName();
		}
		return "";
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.folder.SaFolderClass#getApplicationInfos()
	 */
	@Override
	public Map<SaApplicationInfo.ApplicationType, SaApplicationInfo> getApplicationInfos() {
		// check if we have a parent class and calculate if necessary
		if (null != parent) {
			// Starts from the parent's map, which may itself be merged. For example, parent
			// {EFILE_EDIT:A, FOLDER_NEW:B} with own {EFILE_EDIT:C, FOLDER_NEW:"-"} gives
			// {EFILE_EDIT:C}.
			Map<SaApplicationInfo.ApplicationType, SaApplicationInfo> result = new HashMap<SaApplicationInfo.ApplicationType, SaApplicationInfo>(
					parent.getApplicationInfos());
			for (SaApplicationInfo info : applicationInfo.values()) {
				if (info.getMaskName().equalsIgnoreCase("-")) {
					result.remove(info.getType());
				} else {
					result.put(info.getType(), info);
				}
			}
			return result;
		}
		// Without a parent, the internal map itself is returned rather than a copy.
		return applicationInfo;
	}

	public void setNaviDisplayFields(ResultType type) {
		this.naviDisplayFields = type;
	}

	@Override
	public ResultType getNaviDisplayFields() {
		return naviDisplayFields;
	}

	@Override
	public SaFolderClassBean getBean() {
		return new SaFolderClassBean(this);
	}

	@Override
	public String getFolderDDCName() {
		return folderDDCName;
	}

	@Override
	public String getNaviDisplayFieldsXML() {
		return naviDisplayFieldsXML;
	}

	@Override
	public boolean isInherited(SaApplicationInfo.ApplicationType type) {
		// Checks only this class's own masks: no own entry or an own mask other than "-" gives
		// true, and "-" gives false.
		SaApplicationInfo info = applicationInfo.get(type);
		if (null == info) {
			return true;
		}
		return !info.getMaskName().equalsIgnoreCase("-");
	}

	@Override
	public SaFolderConstants.CLASS_TYPE getClassType() {
		// Missing or unrecognised SYSNODETYPE text maps to DEFAULT. Other text is upper-cased
		// before the enum lookup, so "default" matches DEFAULT.
		if (classType == null) {
			return SaFolderConstants.CLASS_TYPE.DEFAULT;
		}
		
		try {
			return SaFolderConstants.CLASS_TYPE.valueOf(SaStringHelper
					.toUpperCaseUnicode(classType));
		} catch (IllegalArgumentException e) {
			return SaFolderConstants.CLASS_TYPE.DEFAULT;
		}
	}

	@Override
	public boolean isEmbedded() {
		return this.embedded;
	}

	@Override
	public String getDocumentDDCName() {
		return this.docDDCName;
	}
	
	@Override
	public String getWorkflowName() {
		return this.wfName;
	}

	@Override
	public String toString() {
		// Leaves out the masks and navigation fields, so two classes can print alike while
		// differing in those.
		return "SaFolderClassImpl [name=" + name + ", sysRowId=" + sysRowId
				+ ", folderDDC=" + folderDDCName + ", documentDDC=" + docDDCName
				+ ", classType=" + classType + ", embedded=" + embedded
				+ ", workflow=" + wfName + "]";
	}
}
