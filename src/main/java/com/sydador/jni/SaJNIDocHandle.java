package com.sydador.jni;

import java.io.Serializable;

/**
 * Holds all internal information about a doc handle.
 * 
 */
public class SaJNIDocHandle implements Serializable {	

	private static final long serialVersionUID = 818568571488731947L;
	
	// The address of the doc handle.
	private long docAddress = 0;
	// The address of the newly created doc if stored.
	private long newAddress = 0;
    // The new member address.
    private long memberAddress = 0;
    // The new def address.
    private long defAddress = 0;
    // The file address.
    private long fileAddress = 0;

    private long docMem = 0;

		
	private String docID = "";
	private String sysRowId = "";
	private String fileName = "";
	private String transactionId = "";
	private int effectiveRights = 0;
	// The number of the elements inside doc handle.
	private long elemCnt = 0;
	// the current size of the passed buffer
	private int size = 0;
	// the current offset
	private long offset = 0;
	// the flag if the handle has been closed or not.
	private boolean closed;
	
	/**
	 * The addresses and the element count are native values stored as given. The transfer size and
	 * offset start at 0, the identifier strings start empty, and the handle starts open.
	 */
	public SaJNIDocHandle(	final long address, final long docNewAddress, final long docMemberAddress,
							final long docDefAddress, final long docFileAddress, final long docElemCnt, final long docMemory) {
		this.size = 0;
		this.offset = 0;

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
		this.transactionId = "";
	}
	
	/**
	 * Sets the document id, row id and transaction id together. The file name is set separately.
	 */
	public final void setUID(final String hDoc, final String docSysRowId, final String transId) {
		this.docID = hDoc;
		this.sysRowId = docSysRowId;
		this.transactionId = transId;
	}
	
	/**
	 * Records the current transfer position. Size and offset are always replaced together.
	 */
	public final void setSizeAndOffset(final int docSize, final long docOffset) {
		this.size = docSize;
		this.offset = docOffset;
	}
	
	public final int getSize() {
		return this.size;
	}
	
	public final void setSize(final int value) {
		this.size = value;
	}
	
	public final long getOffset() {
		return this.offset;
	}
	
	public final boolean isClosed() {
		return this.closed;
	}
	
	/**
	 * Only marks the handle as closed. None of the stored native addresses are touched or cleared
	 * here.
	 */
	public final void close() {
		this.closed = true;
	}
	
	public final long getElementCount() {
		return this.elemCnt;
	}
	
	public final String getDocID() {
		return this.docID;
	}
	
	public final String getSysRowId() {
		return this.sysRowId;
	}
	
	public final String getFileName() {
		return this.fileName;
	}
	
	public final void setFileName(final String newFileName) {
		this.fileName = newFileName;
	}
	
	public final String getTransactionId() {
		return this.transactionId;
	}
	
	public final void setEffectiveRights(final int rights) {
		this.effectiveRights = rights;
	}
}
