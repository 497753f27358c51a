package com.sydador.jni;

import java.io.Serializable;

/**
 * Holds native addresses and the current file section position for one document. The Java side
 * only stores the addresses.
 */
public class SaJNIDocHandle implements Serializable {
	private static final long serialVersionUID = 818568571488731947L;

	private long docAddress = 0L;
	private long newAddress = 0L;
	private long memberAddress = 0L;
	private long defAddress = 0L;
	private long fileAddress = 0L;
	private long docMem = 0L;
	private String docID = "";
	private String sysRowId = "";
	private String fileName = "";
	private long elemCnt = 0L;
	private int size = 0;
	private long offset = 0L;
	private boolean closed;
	
	/**
	 * Size and offset stay 0 and the string fields stay empty until setSizeAndOffset, setUID and
	 * setFileName are called.
	 */
	public SaJNIDocHandle(final long address, final long docNewAddress, 
			final long docMemberAddress, final long docDefAddress,
			final long docFileAddress, final long docElemCnt, final long docMemory) {
		this.size = 0;
		this.offset = 0L;
		this.docAddress = address;
		this.newAddress = docNewAddress;
		this.memberAddress = docMemberAddress;
		this.defAddress = docDefAddress;
		this.fileAddress = docFileAddress;
		this.elemCnt = docElemCnt;
		this.docMem = docMemory;
		this.closed = false;
		this.docID = "";
		this.sysRowId = "";
		this.fileName = "";
	}
	
	/**
	 * for internal use only
	 */
	public final void setUID(final String hDoc, final String docSysRowId) {
	        this.docID = hDoc;
	        this.sysRowId = docSysRowId;
	    }
	
	/**
	 * for internal use only
	 */
	public final void setSizeAndOffset(final int docSize, final long docOffset) {
	        this.size = docSize;
	        this.offset = docOffset;
	    }
	
	/**
	 * get a file section's size on a read operation
	 */
	public final int getSize() {
	        return this.size;
	    }
	
	/**
	 * set the size of a write buffer on write operations
	 * 
	 * @param value the buffer size
	 */
	public final void setSize(final int value) {
	        // Shares the field written by setSizeAndOffset, so a write size replaces the last read
	        // size.
	        this.size = value;
	    }
	
	/**
	 * get a file section's offset
	 */
	public final long getOffset() {
	        return this.offset;
	    }
	
	/**
	 * check if the handle is closed
	 */
	public final boolean isClosed() {
	        return this.closed;
	    }
	
	/**
	 * for internal use only
	 */
	public final void close() {
	        // Only sets the flag. Nothing here reopens the handle or releases the stored
	        // addresses.
	        this.closed = true;
	    }

	public final long getElementCount() {
		return this.elemCnt;
	}
	
	public final String getDocID() {
	        return docID;
	    }
	
	public final String getSysRowId() {
	        return sysRowId;
	    }

	public String getFileName()
	{
		return fileName;
	}
	
	public void setFileName(final String newFileName)
	{
		this.fileName = newFileName;
	}
}
