package com.sydador.rmi;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An InputStream over a caller's stream that carries the file name of the
 * content, so the upload can store the content under that name.
 */
public class SaContentStream extends FilterInputStream {

	/**
	 * Reads and close pass unchanged to the wrapped stream. Only the name is added.
	 */
	private final String fileName;

	/**
	 * @param in the stream to read the content from
	 * @param name the file name of the content
	 */
	public SaContentStream(final InputStream in, final String name) {
		super(in);
		this.fileName = name;
	}

	/**
	 * Returns the file name of the content.
	 * @return the file name
	 */
	public String getFileName() {
		return fileName;
	}
}
