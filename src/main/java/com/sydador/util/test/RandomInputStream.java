/*
 * Input stream that yields exactly size random byte values and records each one, so a test can
 * compare what a consumer read against getAlreadyRead.
 */
package com.sydador.util.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RandomInputStream extends InputStream {
	public static final int HIGH_STREAM_RESULT = 256;
	private final int size;
	private int position = 0;

	private final ByteArrayOutputStream alreadyRead;

	public RandomInputStream(final int size) {
		this.size = size;
		alreadyRead = new ByteArrayOutputStream(size);
	}

	@Override
	public int read() throws IOException {
		// position keeps growing past the end, so done() stays true. With size 3, the fourth and
		// every later call return -1.
		if (++position > size) {
			return -1;
		}

		// Math.random() is below 1, so ret is always in 0..255, the range read() may return.
		final int ret = (int) (Math.random() * HIGH_STREAM_RESULT);
		alreadyRead.write(ret);
		return (ret);
	}

	public byte[] getAlreadyRead() {
		return alreadyRead.toByteArray();
	}

	public boolean done() {
		return position > size;
	}
}
