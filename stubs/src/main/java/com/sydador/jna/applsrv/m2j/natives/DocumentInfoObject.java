package com.sydador.jna.applsrv.m2j.natives;

import com.sydador.jna.applsrv.m2j.Reference;
import com.sydador.jna.applsrv.m2j.UncheckedArray;

/**
 * Stand-in for the native record {@code DocumentInfoObject}: creator, revision, variables and elements of a document.
 */
public class DocumentInfoObject {

	public Long createUser;
	public DocUIDType revisionId;
	public Reference<UncheckedArray<VarDataObject>> varsData;
	public Long varCnt;
	public Reference<UncheckedArray<MemberInfo>> memberInfos;
	public Long memberCnt;

	public Long getCreateUser() {
		return createUser;
	}

	public DocUIDType getRevisionId() {
		return revisionId;
	}

	public Reference<UncheckedArray<VarDataObject>> getVarsData() {
		return varsData;
	}

	public Long getVarCnt() {
		return varCnt;
	}

	public Reference<UncheckedArray<MemberInfo>> getMemberInfos() {
		return memberInfos;
	}

	public Long getMemberCnt() {
		return memberCnt;
	}

	/**
	 * Frees the record (the stand-in holds no native memory).
	 */
	public void dispose() {
		varsData = null;
		memberInfos = null;
	}
}
