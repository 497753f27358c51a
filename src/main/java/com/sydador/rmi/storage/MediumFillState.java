/*
 * Serializable snapshot of a medium's fill figures: object count, block count, block size, MB
 * filled and total size in MB. fromNative copies the five values straight from a MediumInfoType,
 * and toString lists them.
 */
package com.sydador.rmi.storage;

import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.jna.applsrv.m2j.natives.MediumInfoType;

import java.io.Serializable;

public class MediumFillState implements Serializable {
	private static final long serialVersionUID = 1L;

	private final long objectCount;
	private final long blockCount;
	private final long blockSize;
	private final long filledInMB;
	private final long sizeInMB;

	/**
	 * No checks are made: zero or negative values are kept, and nothing ties filledInMB to
	 * sizeInMB or the block figures to each other.
	 */
	public MediumFillState(long objectCount, long blockCount, long blockSize,
			long filledInMB, long sizeInMB) {
		this.objectCount = objectCount;
		this.blockCount = blockCount;
		this.blockSize = blockSize;
		this.filledInMB = filledInMB;
		this.sizeInMB = sizeInMB;
	}

	public long getObjectCount() {
		return objectCount;
	}

	public long getBlockCount() {
		return blockCount;
	}

	public long getBlockSize() {
		return blockSize;
	}

	public long getFilledInMB() {
		return filledInMB;
	}

	public long getSizeInMB() {
		return sizeInMB;
	}

	@Override
	public String toString() {
		return ToStringFormatter.format(getClass(), null, 
			"objectCount", objectCount, 
			"blockCount", blockCount, 
			"blockSize", blockSize, 
			"filledInMB", filledInMB, 
			"sizeInMB", sizeInMB);
	}

	/**
	 * Argument order follows the constructor: object count, block count, block size, fill, size.
	 */
	public static MediumFillState fromNative(MediumInfoType mediumInfoType) {
		return new MediumFillState(mediumInfoType.getObjectCnt(),
								   mediumInfoType.getBlockCount(),
								   mediumInfoType.getBlockSize(),
								   mediumInfoType.getFillMB(),
								   mediumInfoType.getSizeMB());
	}
}
