package com.sydador.jna.applsrv.m2j.natives;

import com.sydador.jna.applsrv.m2j.Reference;
import com.sydador.jna.applsrv.m2j.UncheckedArray;

/**
 * Stand-in for the native record {@code MemberInfo}: the description of one content element of a document.
 */
public class MemberInfo {

	public String fileName;
	public Long number;
	public Short docType;
	public boolean selected;
	public Reference<UncheckedArray<VarDataObject>> varsData;
	public Long varCnt;
	public long dataSize;
	public Long pageCnt;
	public Long frameCnt;
	public String docUid;
	public String linkUid;
	public Long structureLevel;

	public String getFileName() {
		return fileName;
	}

	public Long getNumber() {
		return number;
	}

	public Short getDocType() {
		return docType;
	}

	public boolean getSelected() {
		return selected;
	}

	public Reference<UncheckedArray<VarDataObject>> getVarsData() {
		return varsData;
	}

	public Long getVarCnt() {
		return varCnt;
	}

	public long getDataSize() {
		return dataSize;
	}

	public Long getPageCnt() {
		return pageCnt;
	}

	public Long getFrameCnt() {
		return frameCnt;
	}

	public String getDocUid() {
		return docUid;
	}

	public String getLinkUid() {
		return linkUid;
	}

	public Long getStructureLevel() {
		return structureLevel;
	}
}
