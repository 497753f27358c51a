package com.sydador.rmi;

import com.sydador.connector.rmi.SaRMIClientCommand;
import com.sydador.jni.SaJNIDocHandle;
import com.sydador.jni.SaJNIReadBuffer;

import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * 
 * Implements a InputStream for the RMI calls.
 * 
 * The document is fetched block by block as {@link SaJNIReadBuffer}
 * on read operations.
 */
public class SaRMIInputStream extends InputStream {

	/** Logger for this class. */
	private static final Logger LOGGER = Logger
			.getLogger(SaRMIInputStream.class);

	/** hdoc of the document. */
	private final String docHdoc;

	/** element number of the document. */
	private final int docElement;
	
	/**
	 * The file name for the document.
	 */
	private String fileName = "";

	/** Connection to the server. */
	private final SaRMIClientCommand conn;

	/** Buffer. */
	private byte[] byteBuffer;

	/** Buffer size. */
	private int bufferSize;

	/** Started? */
	private boolean started = false;

	/** Closed? */
	private boolean closed = false;

	/** Buffer pointer. */
	private int bufferPointer = 0;

	/** The handle of the buffer. */
	private SaJNIDocHandle handle = null;

	/** Mask for a byte. */
	private static final int BYTEMASK = 0xFF;

	/** Whether the current revision is requested. */
	private boolean curRevision = false;
	
	/** The flag indicates, if this stream is a dummy-stream
	 * which always reports the end of the stream
	 * and never contacts the server.
	 */
	private boolean isDummy = false;

	/**
	 * Creates an input stream, with will be populated on read operations.
	 * 
	 * @param hdoc
	 *            hdoc of the document.
	 * @param currentRevision
	 *            wether the current revision is requested.
	 * @param elementNumber
	 *            the element number of the document.
	 * @param connector
	 *            server connector.
	 */
	public SaRMIInputStream(final String hdoc, final boolean currentRevision,
			final int elementNumber, final SaRMIClientCommand connector) {
		// Nothing is fetched from the server here. The first read opens the document.
		super();

		this.docHdoc = hdoc;
		docElement = elementNumber;
		conn = connector;
		curRevision = currentRevision;

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Stream created");
		}
	}
	
	/**
	 * creates a connection stream, for dummy operations
	 * @param hdoc the hdoc of the stream
	 * @param currentRevision wether the current revision is requested
	 * @param elementNumber the element number of the document
	 * @param connector the connector to use
	 * @param dummy the flag for dummy streams
	 */
	public SaRMIInputStream(final String hdoc, final boolean currentRevision,
			final int elementNumber, final SaRMIClientCommand connector,
			final boolean dummy) {
		// With dummy set, reads only return end of stream and close never contacts the server.
		super();

		this.docHdoc = hdoc;
		docElement = elementNumber;
		conn = connector;
		curRevision = currentRevision;

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Stream created");
		}
		
		isDummy = dummy;
		
		
	}

	/**
	 * Read the a buffer of bytes from the connection and finally returns the
	 * next byte.
	 * 
	 * @throws IOException
	 *             if the read doesn't work out.
	 */
	@Override
	public int read() throws IOException {
		
		// If we do a dummy == parameter, we return only the EOF
		if (isDummy) {
			return -1;	
		}
		
		if (bufferPointer < 0) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Read an empty stream.");
			}

			return -1;
		}

		SaJNIReadBuffer readbuffer;

		// The first read opens the document. Any failure is turned into an IOException that
		// carries only the message.
		if (!started) {
			try {
				readbuffer = conn.readDocumentFirst(docHdoc, curRevision, docElement);
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}

			byteBuffer = readbuffer.getBuffer();

			handle = readbuffer.getHandle();
			// The number of valid bytes comes from the handle size, not from the length of the
			// byte array.
			bufferSize = handle.getSize();
			bufferPointer = 0;
			started = true;
			
			//get the closed status withe the first file buffer
			closed = handle.isClosed();
			
			// The file name is only known after the first read. Before that getFileName returns
			// "".
			setFileName(readbuffer.getFileName());

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("First block read with " + bufferSize + " bytes.");
			}
		}

		// The next block is fetched only once the current one is used up and the handle is not yet
		// closed. A handle that is closed on the first block means the whole document came in one
		// block.
		if (bufferPointer >= bufferSize && !closed) {
			try {
				readbuffer = conn.readDocumentNext(handle);
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}

			byteBuffer = readbuffer.getBuffer();
			handle = readbuffer.getHandle();
			bufferSize = handle.getSize();
			bufferPointer = 0;
			closed = handle.isClosed();

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Next block read with " + bufferSize + " bytes.");
			}
		}

		// A block of size zero also ends the stream, even when the handle is not closed.
		if (bufferPointer >= bufferSize) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Reading finished.");
			}
			
			return -1;
		}

		// The mask maps bytes into the range 0..255. Without it the byte 0xFF would come back as
		// -1 and be read as end of stream.
		return byteBuffer[bufferPointer++] & BYTEMASK;
	}

	/**
	 * Closes the open connection and if this has been done, this sream can't be
	 * used anymore.
	 * 
	 * @throws IOException
	 *             if the connection can't be closed.
	 */
	@Override
	public void close() throws IOException {
		/*
		 * close the server connection if we have not reached end.
		 */
		if (!closed && !isDummy) {
			// The server document is closed only if the last handle was not already closed.
			try {
				conn.closeDocument(handle);
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}
		}

		closed = true;
		// Clearing started makes the next read call readDocumentFirst again, so the stream
		// restarts from the first byte.
		started = false;
		bufferPointer = 0;

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Stream closed.");
		}

		super.close();
	}

	/**
	 * Resets this stream, if it already has been opened
	 * 
	 * @throws IOException
	 */
	public synchronized void reset() throws IOException {
		// A reset always goes back to the start of the document, not to a mark, because mark is
		// inherited from InputStream and does nothing.
		if (started) {
			close();
		}
	}

	/**
	 * Always returns true.
	 */
	public boolean markSupported() {
		return true;
	}

	/**
	 * Returns the filename, as it has been delivered by the jni-call.
	 * 
	 * @return the file name.
	 */
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * Sets the filename.
	 * 
	 * @param newFileName
	 *            file name.
	 */
	public void setFileName(final String newFileName) {
		this.fileName = newFileName;
	}
	
	/**
	 * Delegates to {@link InputStream#available()}.
	 */
	public int available() throws IOException {
		// InputStream.available() returns 0, so this reports 0 even while buffered bytes remain.
		return super.available();
	}
}
