package com.sydador.jni;

/**
 * Stores all maskdata and the maskHandle.
 * 
 */
public class SaJNIMaskBuffer {	
	private byte[] buffer;
	private String fileName = "";
	private SaJNIMaskHandle handle;
	/**
	 * @return the buffer
	 */
	public byte[] getBuffer()
	{
		return this.buffer;
	}
	/**
	 * @return the fileName
	 */
	public String getFileName()
	{
		return this.fileName;
	}
	/**
	 * @return the handle
	 */
	public SaJNIMaskHandle getHandle()
	{
		return this.handle;
	}
	 /**
	  * @param value the buffer to set
	  */
	 public final void setBuffer(final byte[] value)
	 {
		 this.buffer = value;
	 }
	
	 /**
	  * @param value the handle to set
	  */
	 public final void setHandle(final SaJNIMaskHandle value)
	 {
		 this.handle = value;
	 }

	 /**
	  * Creates a new MaskBuffer instance.
	  * @param maskHandle mask handle
	  * @param bBuffer mask data
	  * @param maskFileName name of the mask file
	  */
	 public SaJNIMaskBuffer(final SaJNIMaskHandle maskHandle, final byte[] bBuffer, final String maskFileName) {
		 // Keeps the array that was passed in, so later changes by the caller show through
		 // getBuffer.
		 this.handle = maskHandle;
		 this.buffer = bBuffer;
		 this.fileName = maskFileName;
	 }
}
