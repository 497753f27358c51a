package com.sydador.rmi;

import com.sydador.common.lang.string.Strings;
import com.sydador.config.SaJMXConfiguration;
import com.sydador.config.SaJMXConstants;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.util.TempFileByteBuffer;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 *
 * Implementation of {@link SerializableStreamContentHandler} with temp file buffer to write the data temporarily
 * buffer. The temp directory is read from the <i>batch.binary.tempdir</i> property of the RMI basic configuration.
 *
 */
public class TempBufferContentHandler implements SerializableStreamContentHandler {

	/**
	 * generated id.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Used when batch.binary.inmemorybytes is unset or empty; 1024 * 1024 = 1,048,576 bytes.
	 */
	private static final int DEFAULT_IN_MEMORY_BYTES = 1024 * 1024; // 1MB

	private final TempFileByteBuffer tempFileBuffer;

	/**
	 * Constructor to initialize necessary fields. It reads the temp dir and in-memory size properties from
	 * <i>SaJMXConfiguration</i>.
	 */
	@SuppressFBWarnings(justification = "Config file, no user input.", value = "PATH_TRAVERSAL_IN")
	public TempBufferContentHandler() {
		final SaJMXConfiguration config = SaJMXConfiguration.getInstance();

		// Read temp dir from the configuration.
		final String tempFileDirectory = config.getProperty(SaJMXConstants.ConfigKey.RMI_BASIC,
				"batch.binary.tempdir");
		// Stays null when batch.binary.tempdir is unset or empty, and is passed to
		// TempFileByteBuffer as null.
		File tempDir = null;

		if (!Strings.isNullOrEmpty(tempFileDirectory)) {
			tempDir = new File(tempFileDirectory);
		}
		int inMemoryBytes = DEFAULT_IN_MEMORY_BYTES;
		final String inMemoryBytesProperty = config.getProperty(SaJMXConstants.ConfigKey.RMI_BASIC,
				"batch.binary.inmemorybytes");
		if (!Strings.isNullOrEmpty(inMemoryBytesProperty)) {
			// A non-numeric value throws NumberFormatException. This constructor runs during
			// SerializableStream.readObject, so that deserialization fails.
			inMemoryBytes = Integer.parseInt(inMemoryBytesProperty);
		}
		this.tempFileBuffer = new TempFileByteBuffer(inMemoryBytes, tempDir);
	}

	@Override
	public void close() throws IOException {
		tempFileBuffer.dispose();
	}

	@Override
	public long write(SaRMIServerCommand command, int token, String filename, byte[] buffer, boolean isLast,
			int element, boolean doStreaming) throws IOException {
		// isLast is ignored; the EMPTY terminator appends nothing. The return value is this
		// chunk's length, not a running total.
		tempFileBuffer.append(buffer);
		return buffer.length;
	}

	@Override
	public boolean persisted() {
		// Always false, so SerializableStream.persist always replays the buffer through
		// writeDocument.
		return false;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return tempFileBuffer.getInputStream();
	}
}
