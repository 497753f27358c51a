/*
 * Copies the access flag word and four permission booleans out of a SaJNIDocAccessData once, at
 * construction, into final fields, so later reads never go back to that object. A null argument
 * makes the constructor throw NullPointerException.
 */
package com.sydador.bean;

import com.sydador.intf.SaDocAccessData;
import com.sydador.jni.SaJNIDocAccessData;

public class SaDocAccessDataImpl implements SaDocAccessData {
	private final int accessFlags;
	private final boolean readable;
	private final boolean indexable;
	private final boolean writeable;
	private final boolean removable;
	    

    public SaDocAccessDataImpl(final SaJNIDocAccessData jniData)
    {
        this.accessFlags = jniData.getAccessFlags();
        this.readable = jniData.isReadable();
        this.indexable = jniData.isIndexable();
        this.writeable = jniData.isWriteable();
        this.removable = jniData.isRemovable();
    }

	public int getAccessFlags() {
		return this.accessFlags;
	}

	public boolean isIndexable() {
		return this.indexable;
	}

	public boolean isReadable() {
		return this.readable;
	}

	public boolean isRemovable() {
		return this.removable;
	}

	public boolean isWriteable() {
		return this.writeable;
	}
    
}
