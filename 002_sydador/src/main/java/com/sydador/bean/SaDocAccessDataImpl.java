/*
 * Copies the access flags and the readable, indexable, writeable and removable bits of a native
 * access-data object into final fields, so later reads through the SaDocAccessData interface never
 * touch the native object.
 */
package com.sydador.bean;

import com.sydador.intf.SaDocAccessData;
import com.sydador.jni.SaJNIDocAccessData;

public class SaDocAccessDataImpl implements SaDocAccessData
{
	private final int accessFlags;
	private final boolean readable;
	private final boolean indexable;
	private final boolean writeable;
	private final boolean removable;
	
	/**
	 * Constructor
	 * @param jniData the source data
	 */
	public SaDocAccessDataImpl(SaJNIDocAccessData jniData)
	{
		// All five values are read once, here. Later changes to jniData are not seen by this
		// object, and a null jniData fails with a NullPointerException.
		this.accessFlags = jniData.getAccessFlags();
		this.readable = jniData.isReadable();
		this.indexable = jniData.isIndexable();
		this.writeable = jniData.isWriteable();
		this.removable = jniData.isRemovable();
	}
	
	@Override
	public int getAccessFlags() {
		return accessFlags;
	}

	@Override
	public boolean isIndexable() {
		return indexable;
	}

	@Override
	public boolean isReadable() {
		return readable;
	}

	@Override
	public boolean isRemovable() {
		return removable;
	}

	@Override
	public boolean isWriteable() {
		return writeable;
	}
}
