package com.sydador.jni;

/**
 * Holds all internal information about a mask handle.
 * 
 */
public class SaJNIMaskHandle {
	
	
	 // The fileAddress.
	private long fileAddress = 0;
	 //	 The current size of the passed buffer 
	private int size = 0;
	 // The current offset. 
	private long offset = 0;
	 // The closed flag.
	private boolean closed = false;
	 /**
	  * Constructor.
	  * @param fileAdr file address; a handle with address 0 is closed
	  */
	public SaJNIMaskHandle(final long fileAdr) {
		// A file address of 0 marks the handle as closed from the start.
		this.fileAddress = fileAdr;
		 if ((this.fileAddress == 0)) {
			 this.closed = true;
		 }
	 }
	 
	 public final void setSizeAndOffset(final int docSize, final long docOffset) {
		 this.size = docSize;
		 this.offset = docOffset;
	 }
	
	 public final long getOffset() {
		 return this.offset;
	 }
	
	 public final int getSize() {
		 return this.size;
	 }

	 /**
	  * Checks if this handle has been closed.
	  * @return true if it is closed, else false.
	  */
	 public boolean isClosed() {
		 // The address is fixed at construction, so a handle with address 0 always reports closed.
		 // close() cannot be undone.
		 if (this.fileAddress == 0) {
			 this.closed = true;
		 }
		 return this.closed;
	 }
	 
	 /**
	  * close the handle.
	  */
	 public void close() {
		 this.closed = true;
	 }
	 	 	 
}
