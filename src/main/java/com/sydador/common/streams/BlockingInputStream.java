package com.sydador.common.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream whose reads block until at least one byte is there: a read into a buffer never returns 0
 * before the end of the stream, even when the wrapped stream does.
 */
public class BlockingInputStream extends FilterInputStream {

	/**
	 * @param in the stream to read from.
	 */
	public BlockingInputStream(final InputStream in) {
		super(in);
	}

	/**
	 * Reads at least one byte (unless <code>len</code> is 0), or returns -1 at the end of the stream.
	 */
	@Override
	public int read(final byte[] b, final int off, final int len) throws IOException {
		final int count = in.read(b, off, len);
		// A request for 0 bytes must return 0. Any other count, including -1 at end of stream, is
		// passed on as is.
		if (count != 0 || len == 0) {
			return count;
		}
		// the wrapped stream had nothing at hand: wait for the next byte
		final int next = in.read();
		if (next < 0) {
			return -1;
		}
		// Only one byte is filled in; the caller reads again for more.
		b[off] = (byte) next;
		return 1;
	}
}
