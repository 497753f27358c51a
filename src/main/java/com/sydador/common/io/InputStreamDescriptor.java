package com.sydador.common.io;

import java.io.InputStream;
import java.net.URL;

/**
 * An input stream together with the URL that names its source.
 */
public class InputStreamDescriptor {

	/**
	 * Held by reference. This class neither copies, opens nor closes the stream, so the caller
	 * owns its lifecycle.
	 */
	private InputStream inputStream;

	/**
	 * May be null. ContentStream derives its file name from this URL.
	 */
	private URL url;

	/**
	 * @param inputStream the stream.
	 * @param url the URL naming the stream's source, may be null.
	 */
	public InputStreamDescriptor(final InputStream inputStream, final URL url) {
		this.inputStream = inputStream;
		this.url = url;
	}

	/**
	 * @return the stream.
	 */
	public InputStream getInputStream() {
		return inputStream;
	}

	/**
	 * @param inputStream the stream.
	 */
	public void setInputStream(final InputStream inputStream) {
		this.inputStream = inputStream;
	}

	/**
	 * @return the URL naming the stream's source, or null.
	 */
	public URL getUrl() {
		return url;
	}

	/**
	 * @param url the URL naming the stream's source.
	 */
	public void setUrl(final URL url) {
		this.url = url;
	}
}
