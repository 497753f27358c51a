package com.sydador.rmi;

import com.sydador.bean.ContentStream;
import com.sydador.common.lang.string.Strings;
import com.sydador.common.streams.BlockingInputStream;
import com.sydador.constants.SaConstants;
import com.sydador.exception.StreamVerificationException;
import com.sydador.rmi.SerializableStreamContentHandler.ContentHandlers;
import com.sydador.rmi.common.SaRMIServerCommand;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.rmi.UnmarshalException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.log4j.Logger;

/**
 *
 * Wrapper class for InputStream to stream from the client to the server and vice versa. You can customize the buffer
 * sizes by passing the bufferSize.
 *
 */
public class SerializableStream implements Serializable {

	private static final long serialVersionUID = -9028406544126952014L;

	/**
	 * Empty byte array.
	 */
	public static final byte[] EMPTY = {};

	private static final Logger LOGGER = Logger.getLogger(SerializableStream.class);

	/** The default buffer size. */
	public static final int BUFFER_SIZE = 32 * 1024;
	
	public static final String VARIABLE_KEY_HASH_ALGORITHM = "SvHashAlgorithm";
	public static final String VARIABLE_KEY_HASH_VALUE = "SvHash";

	private SerializableStreamContentHandler.ContentHandlers contentHandler;
	private InputStream input;
	private String filename;
	private int element;
	private int token;
	private long actualCount;
	private int bufferSize;
	private boolean doStreaming;
	private ContentStream content;
	private boolean checkLength;
	private StreamVerificationException validationException;
	private Map<String, String> variables;
	private boolean clearContent;
	private transient SerializableStreamContentHandler contentHandlerInstance;

	/**
	 * SerializableStream constructor.
	 *
	 * @param token
	 *            the token
	 * @param input
	 *            the input
	 * @param filename
	 *            the filename
	 * @param element
	 *            the element position in the properties.
	 * @param bufferSize
	 *            the buffer size.
	 * @param doStreaming
	 *            do streaming or not.
	 */
	public SerializableStream(int token, InputStream input, String filename, int element, int bufferSize,
			boolean doStreaming) {
		super();
		this.token = token;
		// The read-ahead buffer is always BUFFER_SIZE; bufferSize only sets the chunk size used in
		// writeObject.
		this.input = new BlockingInputStream(new BufferedInputStream(input, BUFFER_SIZE));
		this.filename = filename;
		this.element = element;
		this.bufferSize = bufferSize;
		this.doStreaming = doStreaming;
		this.contentHandler = ContentHandlers.DIRECT_WRITE;
	}

	/**
	 * SerializableStream constructor.
	 *
	 * @param token
	 *            the token
	 * @param input
	 *            the input
	 * @param filename
	 *            the filename
	 * @param element
	 *            the element position in the properties.
	 * @param bufferSize
	 *            the buffer size.
	 * @param doStreaming
	 *            do streaming or not.
	 */
	public SerializableStream(int token, InputStream input, String filename, int element, int bufferSize,
			boolean doStreaming, SerializableStreamContentHandler.ContentHandlers contentHandler) {
		super();
		this.token = token;
		this.input = new BlockingInputStream(new BufferedInputStream(input, BUFFER_SIZE));
		this.filename = filename;
		this.element = element;
		this.bufferSize = bufferSize;
		this.doStreaming = doStreaming;
		this.contentHandler = contentHandler;
	}

	/**
	 * SerializableStream constructor.
	 *
	 * @param token
	 *            the token
	 * @param content
	 *            the ContentStream instance
	 * @param bufferSize
	 *            the buffer size.
	 */
	public SerializableStream(int token, ContentStream content, int bufferSize) {
		super();
		this.token = token;

		// A null input stream marks cleared content: input stays null and no chunks are sent, only
		// the header.
		clearContent = content.getInputStream() == null;
		if (!clearContent) {
			if (content.doHashing()) {
				// The DigestInputStream updates the content's MessageDigest as bytes are read.
				// validateStream calls getHashAlgorithm again, so it must return this same
				// instance for the hash to cover the streamed bytes.
				this.input = new DigestInputStream(
						new BlockingInputStream(new BufferedInputStream(content.getInputStream(), BUFFER_SIZE)),
						content.getHashAlgorithm());
			} else {
				this.input = new BlockingInputStream(new BufferedInputStream(content.getInputStream(), BUFFER_SIZE));
			}
		}
		this.filename = content.getFileName();
		if (filename == null) {
			// writeUTF throws NullPointerException on null, so a missing name is sent as an empty
			// string.
			filename = "";
		}
		this.element = content.getPosition();
		this.bufferSize = bufferSize;
		this.doStreaming = content.getStreaming();
		this.content = content;
		this.checkLength = content.doCheckLength();
		this.contentHandler = ContentHandlers.DIRECT_WRITE;
		this.variables = content.getVariables();
	}

	/**
	 * SerializableStream constructor.
	 *
	 * @param token
	 *            the token
	 * @param content
	 *            the ContentStream instance
	 * @param bufferSize
	 *            the buffer size.
	 * @param contentHandler
	 *            the buffer content handler
	 */
	public SerializableStream(int token, ContentStream content, int bufferSize,
			SerializableStreamContentHandler.ContentHandlers contentHandler) {
		super();
		this.token = token;

		clearContent = content.getInputStream() == null;
		if (!clearContent) {
			if (content.doHashing()) {
				this.input = new DigestInputStream(
						new BlockingInputStream(new BufferedInputStream(content.getInputStream(), BUFFER_SIZE)),
						content.getHashAlgorithm());
			} else {
				this.input = new BlockingInputStream(new BufferedInputStream(content.getInputStream(), BUFFER_SIZE));
			}
		}
		this.filename = content.getFileName();
		if (filename == null) {
			filename = "";
		}
		this.element = content.getPosition();
		this.bufferSize = bufferSize;
		this.doStreaming = content.getStreaming();
		this.content = content;
		this.checkLength = content.doCheckLength();
		this.contentHandler = contentHandler;
		this.variables = content.getVariables();
	}

	/**
	 * Gets the actual count.
	 *
	 * @return the actual count
	 */
	public long getActualCount() {
		return actualCount;
	}

	/**
	 * Writes the header fields to the ObjectOutputStream, followed by the content of the input stream in
	 * length-prefixed chunks terminated by a zero length.
	 *
	 * @param out
	 *            the output stream.
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// The field order here must match readObject exactly, or the receiver misreads every later
		// field.
		out.writeInt(token);
		out.writeUTF(filename);
		out.writeInt(element);
		out.writeBoolean(doStreaming);
		out.writeBoolean(clearContent);
		out.writeObject(contentHandler);
		// The map is serialized now, before the content. Hash entries that validateStream adds
		// later are not part of this stream.
		out.writeObject(variables);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Serializing Object with WriteBufferSize = " + bufferSize + " using BufferedInputStream.");
		}

		if (!clearContent) {
			// bufferSize must be positive. A zero-length buffer makes read return 0, which sends
			// the terminator at once as empty content.
			byte[] b = new byte[bufferSize];
			int len = 0;
			long totalLength = 0;
			while (len > -1) {
				len = input.read(b);
				if (len > 0) {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("Write Buffer for Serializing = " + len);
					}
					// The limit is checked before the chunk is written. On failure the exception
					// propagates and no zero terminator is written.
					validateStreamLengthLimit(totalLength + len);
					out.writeInt(len);
					out.write(b, 0, len);
					totalLength += len;
				} else {
					// A zero length is the end marker readObject waits for. A read returning 0
					// also ends the content here.
					out.writeInt(0);
					break;
				}
			}
			// Does not throw. A failure is recorded and surfaced later by validate().
			validateStream(totalLength);
		}
	}

	private void validateStreamLengthLimit(long currentLength) throws StreamVerificationException {
		// content is null for the InputStream constructors, so no limit applies to them.
		if (content != null && content.doCheckLengthLimit()) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Validating stream length limit.");
			}
			if (currentLength > content.getLengthLimit()) {
				validationException = new StreamVerificationException(
						"Max allowed stream length limit [" + content.getLengthLimit()
								+ "] exceeded for content with name [" + content.getFileName()
								+ "] and current upload length [" + currentLength + "].");

				throw validationException;
			}
		}
	}

	/**
	 * Throws the validation failure recorded during serialization, if any.
	 *
	 * @throws StreamVerificationException
	 *             if the length or hash validation failed
	 */
	public void validate() throws StreamVerificationException {
		if (null != validationException) {
			throw validationException;
		}
	}

	private void validateStream(long totalLength) {
		if (checkLength) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Validating content length.");
			}
			if (totalLength != content.getExpectedLength()) {
				String message = "Expected length [" + content.getExpectedLength() + "] for content with Name ["
						+ content.getFileName() + "] doesn't match the " + "calculated length [" + totalLength + "].";
				validationException = new StreamVerificationException(message);
				// A length mismatch returns before the hash check, so only the first failure is
				// recorded.
				return;
			}
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Content length validation was successful.");
			}
		}

		if (null != content && content.doHashing()) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Validating content hash.");
			}
			
			MessageDigest hashAlgorithm = content.getHashAlgorithm();
			// digest() also resets the MessageDigest.
			String hash = Hex.encodeHexString(hashAlgorithm.digest());
			// A blank expected hash skips the comparison, but the computed hash is still stored in
			// the variables below.
			if (!Strings.isBlank(content.getExpectedHash()) && !hash.equals(content.getExpectedHash())) {
				String message = "Expected Hash [" + content.getExpectedHash() + "] for content with Name ["
						+ content.getFileName() + "] doesn't match the calculated Hash [" + hash + "].";
				validationException = new StreamVerificationException(message);
				return;
			}
			
			// This map must not be null when hashing is enabled.
			Map<String, String> elementLevelVariables = content.getVariables();
			elementLevelVariables.put(VARIABLE_KEY_HASH_ALGORITHM, hashAlgorithm.getAlgorithm());
			elementLevelVariables.put(VARIABLE_KEY_HASH_VALUE, hash);
			
			if (LOGGER.isDebugEnabled()) {
				String message = "Content hash validation was successful. "
						+ "hash: %s, algorithm: %s. Content variables are set.";
				LOGGER.debug(String.format(message, hash, hashAlgorithm.getAlgorithm()));
			}
		}
	}

	/**
	 * Reads the header fields from the ObjectInputStream and passes the length-prefixed content chunks to the
	 * content handler selected by the stream.
	 *
	 * @param in
	 *            the input stream.
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void readObject(ObjectInputStream in) throws IOException {
		token = in.readInt();
		filename = in.readUTF();
		element = in.readInt();
		doStreaming = in.readBoolean();
		clearContent = in.readBoolean();
		try {
			// Unchecked cast: the map's contents are not verified.
			contentHandler = (ContentHandlers) in.readObject();
			variables = (Map<String, String>) in.readObject();
		} catch (ClassNotFoundException e) {
			throw new UnmarshalException("Failed to unmarshal stream due to: " + e.getMessage(), e);
		}
		// The handler is transient and rebuilt from the enum here. On the sending side it stays
		// null, so persist() works only on a deserialized instance.
		contentHandlerInstance = getContentHandler();

		if (!clearContent) {
			final SaRMIServerCommand command = InstanceHolder.get(SaRMIServerCommand.class);

			// peek ahead to see if content is available, else commit an "empty" document.. needed for streams
			boolean isLast = false;
			// Starts at 1 so the loop runs at least once.
			int len = 1;
			while (len > 0) {
				len = in.readInt();
				// Any length of zero or less ends the content. The final write with EMPTY and
				// isLast set runs even when no chunk came, so an empty document is still
				// committed.
				isLast = len <= 0;

				byte[] buffer;
				if (!isLast) {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("Read Buffer for De-serializing = " + len);
					}
					// readFully ensures that the buffer is completely filled and the behaviour is consistent.
					buffer = new byte[len];
					// readFully blocks until len bytes arrive, or throws EOFException if the
					// stream ends first.
					in.readFully(buffer, 0, len);
				} else {
					buffer = EMPTY;
				}

				// Only the last handler result is kept. With the temp buffer that is 0, from the
				// EMPTY terminator.
				actualCount = contentHandlerInstance.write(command, token, filename, buffer, isLast, element,
						doStreaming);

				if (isLast) {
					break;
				}
			}
		}
	}

	/**
	 * Persist.
	 *
	 * @return the long
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public long persist() throws IOException {
		// Returns -1 when the handler already persisted the data or the content was cleared.
		if (!contentHandlerInstance.persisted() && !clearContent) {
			long elementPosition = 0;
			InputStream in = contentHandlerInstance.getInputStream();
			byte[] buffer = new byte[SaConstants.WRITE_BUFFER_SIZE];
			final SaRMIServerCommand command = InstanceHolder.get(SaRMIServerCommand.class);
			try {
				int len = 0;
				while (len > -1) {
					len = in.read(buffer);
					if (len > 0) {
						// writeDocument takes a whole array with no length, so short reads are
						// copied to their exact size. Full reads pass the shared buffer, so the
						// callee must not keep it past the call.
						byte[] bytesToWrite = buffer;
						if (buffer.length > len) {
							bytesToWrite = new byte[len];
							System.arraycopy(buffer, 0, bytesToWrite, 0, len);
						}
						elementPosition = command.writeDocument(token, filename, bytesToWrite, false, element,
								doStreaming);
					} else {
						elementPosition = command.writeDocument(token, filename, EMPTY, true, element, doStreaming);
						break;
					}
				}
			} finally {
				in.close();
				// For the temp buffer handler, closing disposes the buffered data.
				contentHandlerInstance.close();
			}
			return elementPosition;
		}
		return -1;
	}

	/**
	 * Gets the content handler instance.
	 *
	 * @return the handler
	 */
	private SerializableStreamContentHandler getContentHandler() {
		switch (contentHandler) {
			case DIRECT_WRITE :
				return new DirectWriteContentHandler();
			case TEMP_FILE_BUFFER :
				return new TempBufferContentHandler();
			default :
				throw new IllegalArgumentException("Unknown content handler: " + contentHandler);
		}
	}

	public Map<String, String> getVariables() {
		return variables;
	}

	public boolean isClearContent() {
		return clearContent;
	}

	public int getPosition() {
		return element;
	}
}
