package com.sydador.util;

import com.sydador.common.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class is a combination of a byte array output stream and a temporary
 * file stream.
 * <p/>
 * It is much faster, if the buffer can be hold in memory. If the buffer exceed
 * the size, we will automatically write the content into a temporary file
 * buffer. It will stay in memory as long you do NOT reach the max in-memory
 * limit.
 * <p/>
 * There are some limitations: 1. You can only append data. 2. Once you request
 * the content as stream, the buffer is closed, and you cannot append to it.
 * 3. If you are finished, call dispose(), to clean all resources. 4. You
 * cannot read and write to this buffer in parallel.
 * <p/>
 */
public class TempFileByteBuffer {
	private static final Logger LOGGER =
			Logger.getLogger(TempFileByteBuffer.class);

	private ByteArrayOutputStream inMemoryBuffer;
	private final int maxInMemoryBytes;

	private File tempFile = null;
	private FileOutputStream fileOut = null;

	private boolean closed;
	private boolean disposed;
	private long size = 0;
	private final File directory;

	/**
	 * Creates a new TempFileByteBuffer with the given maximum of in memory
	 * bytes, using the system's temp dir.
	 *
	 * @param inMemoryBytes
	 *        A positive integer, which defines the number of maximum in
	 *        memory bytes.
	 */
	public TempFileByteBuffer(int inMemoryBytes) {
		inMemoryBuffer = new ByteArrayOutputStream();
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Created TempFileByteBuffer with "
					+ "inMemoryBytes = " + inMemoryBytes);
		}
		// The value is not checked. With 0, every non-empty append goes to a temp file.
		this.maxInMemoryBytes = inMemoryBytes;
		this.directory = null;
	}

	/**
	 * Creates a new TempFileByteBuffer with the given maximum of in memory
	 * bytes. A null directory meens to use the system's temp dir.
	 *
	 * @param inMemoryBytes
	 *        A positive integer, which defines the number of maximum in
	 *        memory bytes.
	 * @param tempFileDirectory
	 *        A directory in which the temporary file should be placed.
	 */
	public TempFileByteBuffer(int inMemoryBytes, File tempFileDirectory) {
		inMemoryBuffer = new ByteArrayOutputStream();
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Created TempFileByteBuffer with "
					+ "inMemoryBytes = " + inMemoryBytes + " and "
					+ "tempFileDirectory = " + tempFileDirectory);
		}
		this.maxInMemoryBytes = inMemoryBytes;
		this.directory = tempFileDirectory;
	}

	/**
	 * Appends the given bytes to this buffer.
	 * <p/>
	 * If the current size of this buffer and the count of given bytes is
	 * greater than the max in memory bytes, we will automatically create a
	 * temporary file and write all bytes there.
	 */
	public void append(final byte[] bytes) throws IOException {
		if (disposed) {
			LOGGER.error("Buffer has already been disposed.");
			throw new IllegalStateException("Buffer has already been disposed.");
		}
		if (closed) {
			LOGGER.error("Buffer has already been read from.");
			throw new IllegalStateException(
					"Buffer has already been read from.");
		}

		// The check uses the running total, so once the total would pass maxInMemoryBytes, every
		// later append goes to the file. This keeps the byte order. Example: with a max of 10 and
		// a size of 8, appending 3 bytes gives 11, so they are written to disk.
		if (size + bytes.length <= maxInMemoryBytes) {
			inMemoryBuffer.write(bytes);
		} else {
			// A null tempFile means all data is still in memory. The file is created only once, on
			// the first append that does not fit.
			if (tempFile == null) {
				// Creates a new temp file
				createTempFileAndMoveBuffered();
			}
			fileOut.write(bytes);
		}
		// Counts all appended bytes, whether they are in memory or on disk.
		size += bytes.length;
	}

	/**
	 * Creates a new temp file, and moves all already buffered bytes into it.
	 */
	void createTempFileAndMoveBuffered() throws IOException,
			FileNotFoundException {
		// A null directory makes File.createTempFile use the system temp dir. The null suffix
		// gives ".tmp".
		tempFile = File.createTempFile("TFBB", null, directory);
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Created temp file " + tempFile.getAbsolutePath());
		}
		// This removes the file at JVM exit if dispose is never called.
		tempFile.deleteOnExit();

		fileOut = new FileOutputStream(tempFile);
		// The bytes already buffered are written first, so the file keeps the append order.
		fileOut.write(inMemoryBuffer.toByteArray());
	}

	/**
	 * Returns the content of this buffer as stream. If the content is in
	 * memory, a byte array stream will be returned, otherwise a file stream
	 * with a temporary file from disk.
	 *
	 * @return A stream where the content of this buffer can be read from.
	 * @throws IOException
	 */
	public InputStream getInputStream() throws IOException {
		if (disposed) {
			LOGGER.error("Buffer has already been disposed.");
			throw new IllegalStateException(
					"Buffer has already been disposed.");
		}
		// This is set before returning, so any later append throws.
		closed = true;
		if (tempFile == null) {
			return new ByteArrayInputStream(inMemoryBuffer.toByteArray());
		}
		// The file is flushed and closed so all written bytes are on disk before the file is read.
		fileOut.flush();
		fileOut.close();
		return new FileInputStream(tempFile);
	}

	public long getSize() {
		return size;
	}

	/**
	 * Returns true, if this buffer is completely in memory.
	 *
	 * @return boolean
	 */
	public boolean inMemory() {
		return tempFile == null;
	}

	/**
	 * After this, append and getInputStream throw. Streams already returned by getInputStream are
	 * not closed here.
	 */
	public void dispose() throws IOException {
		disposed = true;
		if (tempFile != null) {
			fileOut.close();
			final boolean delete = tempFile.delete();
			if (!delete) {
				LOGGER.warn("Failed to delete temporary file.");
			}
		}
		// Drops the memory buffer.
		inMemoryBuffer = null;
	}
}
