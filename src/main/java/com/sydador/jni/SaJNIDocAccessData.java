/*
 * Immutable record of one document's access rights: its sysRowId and document ID, flags for read,
 * index, write and remove, and an int of access flags. All values are set once in the constructor
 * and returned unchanged by the getters.
 */
package com.sydador.jni;

import java.io.Serializable;

public class SaJNIDocAccessData implements Serializable  {
	
	private static final long serialVersionUID = -2252685485709762169L;
	private final String sysRowId;
	private final String docID;
	private final boolean isReadable;
	private final boolean isIndexable;
	private final boolean isWriteable;
	private final boolean isRemovable;
	private final int accessFlags;
	
	/**
	 * No argument is checked, so null IDs are stored and returned as given.
	 */
	public SaJNIDocAccessData(final String newSysRowId, String newDocID, 
			final boolean newIsReadable, final boolean newIsIndexable, 
			final boolean newIsWriteable, final boolean newIsRemovable, 
			final int newAccessFlags) {
		this.sysRowId = newSysRowId;
		this.docID = newDocID;
		this.isReadable = newIsReadable;
		this.isIndexable = newIsIndexable;
		this.isWriteable = newIsWriteable;
		this.isRemovable = newIsRemovable;
		this.accessFlags = newAccessFlags;
	}
	
	public int getAccessFlags() {
		return this.accessFlags;
	}
	
	public boolean isIndexable() {
		return this.isIndexable;
	}
	
	public boolean isReadable() {
		return this.isReadable;
	}
	
	public boolean isRemovable() {
		return this.isRemovable;
	}
	
	public boolean isWriteable() {
		return this.isWriteable;
	}
	public String getSysRowId()
	{
		return sysRowId;
	}
	
	public String getDocID() {
		return this.docID;
	}
}
