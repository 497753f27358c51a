package com.sydador.jni;

import java.io.Serializable;

/**
 * This class is required for Jni bridge. An object of this class stores the
 * data read from a file section together with its document handle.
 */
public class SaJNIReadBuffer implements Serializable {
	
	private static final long serialVersionUID = 7373801737938785630L;
	private byte[] buffer;
	private SaJNIDocHandle handle;
	private String fileName = "";
	
	public SaJNIReadBuffer(final SaJNIDocHandle docHandle, final byte[] bBuffer, final String docFileName) {
		this.handle = docHandle;
		// The byte array is kept by reference, not copied.
		this.buffer = bBuffer;
		this.fileName = docFileName;
	}
	
	public byte[] getBuffer() {
		return this.buffer;
	}
	
	public SaJNIDocHandle getHandle() {
		return this.handle;
	}
	
	@Override
	public String toString() {
		// Throws NullPointerException if handle or buffer is null.
		return "Handlesize=" + handle.getSize() + " Handleoffset="
				+ handle.getOffset() + " Buffersize=" + this.buffer.length;
	}
	
	public String getFileName() {
		return this.fileName;
	}
	
	public void setFileName(final String newFileName) {
		this.fileName = newFileName;
	}
}
