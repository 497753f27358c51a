package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native record {@code MediumInfoType}: the description of a storage medium.
 */
public class MediumInfoType {

	public MediaUIDType mediumUID;
	public String name;
	public MediumKinds mediumKind;
	public MirrorKind mirror;
	public long objectCnt;
	public long blockCount;
	public long blockSize;
	public long fillMB;
	public long sizeMB;
	public DateTimeType created;
	public DateTimeType lastWriteAccess;
	public boolean isProtected;
	public boolean migrated;
	public boolean hashing;
	public boolean conflicted;
	public boolean useContainer;
	public ContainerTriggerParms containerTrigger;
	public String plugIn;

	public MediaUIDType getMediumUID() {
		return mediumUID;
	}

	public String getName() {
		return name;
	}

	public MediumKinds getMediumKind() {
		return mediumKind;
	}

	public MirrorKind getMirror() {
		return mirror;
	}

	public long getObjectCnt() {
		return objectCnt;
	}

	public long getBlockCount() {
		return blockCount;
	}

	public long getBlockSize() {
		return blockSize;
	}

	public long getFillMB() {
		return fillMB;
	}

	public long getSizeMB() {
		return sizeMB;
	}

	public DateTimeType getCreated() {
		return created;
	}

	public DateTimeType getLastWriteAccess() {
		return lastWriteAccess;
	}

	public boolean getProtected() {
		return isProtected;
	}

	public boolean getMigrated() {
		return migrated;
	}

	public boolean getHashing() {
		return hashing;
	}

	public boolean getConflicted() {
		return conflicted;
	}

	public boolean getUseContainer() {
		return useContainer;
	}

	public ContainerTriggerParms getContainerTrigger() {
		return containerTrigger;
	}

	public String getPlugIn() {
		return plugIn;
	}
}
