package com.sydador.rmi;

import com.sydador.rmi.common.SaRMIServerCommand;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 *
 * Stream handler to implement functions required during serialization/de-serialization of a stream.
 *
 */
public interface SerializableStreamContentHandler extends Closeable, Serializable {

	/**
	 * Write.
	 *
	 * @param command
	 *            the command
	 * @param token
	 *            the token
	 * @param filename
	 *            the filename
	 * @param buffer
	 *            the buffer
	 * @param isLast
	 *            is last element
	 * @param element
	 *            the element
	 * @param doStreaming
	 *            do binary streaming or not
	 * @return the long
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	long write(SaRMIServerCommand command, int token, String filename, byte[] buffer, boolean isLast, int element,
			boolean doStreaming) throws IOException;

	/**
	 * Persisted.
	 *
	 * @return true, if successful
	 */
	boolean persisted();

	/**
	 * Gets the input stream.
	 *
	 * @return the input stream
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	InputStream getInputStream() throws IOException;

	/**
	 *
	 * The handler types return from {@link SerializableStream#getContentHandler()}.
	 */
	enum ContentHandlers {

		/**
		 * Write directly to the output stream
		 */
		DIRECT_WRITE,
		/**
		 * Create a temporary file in some temp directory. Contents are stored in a {@link TempFileByteBuffer} and
		 * {@link TempFileByteBuffer#getInputStream()} is used to retrieve the contents.
		 */
		TEMP_FILE_BUFFER;
	}
}
