package com.sydador.bean;

import com.sydador.common.io.InputStreamDescriptor;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * A stream with a document position, template variables and optional hash and length checks. A
 * null stream is stored as a shared empty sentinel, so the descriptor always holds one.
 */
public class ContentStream extends InputStreamDescriptor {
	private static final Logger LOGGER = Logger.getLogger(ContentStream.class);
	
	/**
	 * Various content store modes; these define if the content is to be appended
	 * to any existing content or published alone.
	 * <ul>
	 * <li>MODE_CLEAR - clear any existing stream at position (if any)
	 * <li>MODE_CLEAR_AND_CREATE - clear any existing streams and create a new one
	 * <li>MODE_APPEND (0) - append to any existing stream content
	 * </ul>
	 */
	public static final int MODE_CLEAR = -2;
	public static final int MODE_CLEAR_AND_CREATE = -1;
	public static final int MODE_APPEND = 0;
	
	/*
	 * Members
	 */
	protected Integer pos = 0;
	protected Map<String, String> variables = new HashMap<>();
	protected Boolean streaming = false;

	protected boolean calculateHash;
	protected String expectedHash;
	protected long expectedLength;
	private long lengthLimit;
	protected MessageDigest hashAlgorithm;
	
	/**
	 * Creates an empty stream at the given position.
	 * @param pos the position within the document
	 */
	public ContentStream(final Integer pos) {
		// A null stream becomes the sentinel, and the empty name becomes a file URL with an empty
		// path.
		this(null, "", pos);
	}
	
	/***
	 * Constructs a new content stream with no length specified.
	 * @param inputStream
	 * @param fileName
	 */
	public ContentStream(final InputStream inputStream, final String fileName) {
		this(inputStream, fileName, 0);
	}

	/**
	 * Constructs a new content stream with no length specified at the given position
	 * @param inputStream
	 * @param fileName
	 * @param pos
	 */
	public ContentStream(final InputStream inputStream, final String fileName, final Integer pos) {
		super(maskNull(inputStream), convertFileName(fileName));
		this.pos = pos;
	}
	
	/**
	 * Creates a new content stream with the data read from the input stream.
	 * @param inputStream
	 * @param url
	 */
	public ContentStream(final InputStream inputStream, final URL url) {
		// Position keeps its field default of 0.
		super(maskNull(inputStream), url);
	}

	public ContentStream(final InputStream inputStream, final URL url, final int pos) {
		super(maskNull(inputStream), url);
		this.pos = pos;
	}
	
	
	@Override
	public InputStream getInputStream() {
		final InputStream ret = super.getInputStream();
		// Callers get null wherever null was passed in, so the sentinel never leaves this class.
		return ret == NullInputStream.INSTANCE ? null : ret;
	}
	
	private static InputStream maskNull(final InputStream inputStream) {
		if (inputStream == null) {
			return NullInputStream.INSTANCE;
		} else {
			return inputStream;
		}
	}

	private static URL convertFileName(final String fileName) {
		if (fileName == null) {
			return null;
		}
		try {
			// With no host and port 0, the name becomes the URL's file part, which getFileName
			// returns again.
			return new URL("file", null, 0, fileName);
		} catch (final MalformedURLException e) {
			throw LOGGER.logThrow(new IllegalArgumentException(
					ExceptionFormatter.format("illegal file name", "fileName", fileName), e));
		}
	}

	@Override
	public void setInputStream(final InputStream inputStream) {
		super.setInputStream(maskNull(inputStream));
	}
	
	
	/**
	 * @return the fileName
	 */
	public String getFileName() {
		if (getUrl() == null) {
			return null;
		}
		return getUrl().getFile();
	}


	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(final String fileName) {
		setUrl(convertFileName(fileName));
	}


	@Override
	public void setUrl(URL url) {
		super.setUrl(url);
	}


	/**
	 * Get the position of the stream within the document
	 * @return
	 */
	public Integer getPosition() {
		return pos;
	}

	/**
	 * Set the position of the stream within the document
	 * @param pos
	 */
	public void setPosition(Integer pos) {
		this.pos = pos;
	}

	public Map<String, String> getVariables() {
		// Never returns null. The map is live, so changes to it affect this stream.
		if (variables == null) {
			variables = new HashMap<>();
		}
		return variables;
	}
	
	public ContentStream addVariable(String key, String value) {
		if (variables == null) {
			variables = new HashMap<>();
		}
		variables.put(key, value);
		return this;
	}
	
	public ContentStream hashWith(String algorithmName) throws NoSuchAlgorithmException {
		this.calculateHash = true;
		// getInstance throws NoSuchAlgorithmException for an unknown algorithm name.
		this.hashAlgorithm = MessageDigest.getInstance(algorithmName);
		return this;
	}
	
	public ContentStream expectHash(String hash) {
		this.expectedHash = hash;
		return this;
	}
	
	public ContentStream expectedLength(long length) {
		this.expectedLength = length;
		return this;
	}
	
	public ContentStream lengthLimit(long limit) {
		this.lengthLimit = limit;
		return this;
	}
	
	public Long getLengthLimit() {
		return this.lengthLimit;
	}
	
	public Long getExpectedLength() {
		return this.expectedLength;
	}
	
	
	public boolean doCheckLength() {
		// 0 means no check, so an expected length of exactly 0 cannot be enforced.
		return this.expectedLength != 0;
	}
	
	public boolean doCheckLengthLimit() {
		// A limit of 0 disables the limit check.
		return this.lengthLimit != 0;
	}
	
	
	public boolean doHashing() {
		return calculateHash;
	}
	
	public String getExpectedHash() {
		return expectedHash;
	}
	
	public MessageDigest getHashAlgorithm() {
		return hashAlgorithm;
	}
	
	public Boolean getStreaming() {
		return streaming;
	}
	
	public void setStreaming(Boolean doStreaming) {
		this.streaming = doStreaming;
	}
	
	public static ContentStream fromDescriptor(InputStreamDescriptor desc) {
		// Only the stream and URL carry over; position resets to 0, and variables, hash and length
		// settings are dropped.
		return new ContentStream(desc.getInputStream(), desc.getUrl());
	}
	
	
	private static class NullInputStream extends InputStream {
		/**
		 * Stateless and shared; every read reports end of stream.
		 */
		public static NullInputStream INSTANCE = new NullInputStream();

		@Override
		public int read() throws IOException {
			return -1;
		}
	}
}
