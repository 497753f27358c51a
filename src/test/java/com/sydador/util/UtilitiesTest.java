/*
 * Covers small helpers with one test each: SaDateHelper ISO date text, MimeUtil lookup by name or
 * path, FileSizeCalcer size text and MB to bytes, TempFileByteBuffer, ParallelIterator pairing,
 * and Utf8ResourceBundle. TempFileByteBuffer keeps bytes in memory up to a limit and then spills
 * them to a file in the given folder. The TemporaryFolder rule gives each test a fresh folder, so
 * the buffer test can count the files in it.
 */
package com.sydador.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.PropertyResourceBundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sydador.common.lang.encapsulation.Pair;
import com.sydador.util.FileSizeCalcer.CalcFactor;

/**
 * Small utilities: ISO dates, MIME types, file sizes, the temp file buffer, parallel iteration, UTF-8 bundles.
 */
public class UtilitiesTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void isoDates() {
		// The millisecond value and the ISO string parsed below name the same instant, so text and
		// millis must agree to the millisecond.
		Date date = new Date(1577934245006L);
		assertEquals(date, SaDateHelper.parseDate(SaDateHelper.getDateString(date)));
		assertEquals(1577934245006L, SaDateHelper.parseDate("2020-01-02T03:04:05.006Z").getTime());
		// One millisecond before the epoch gives an empty string rather than date text.
		assertEquals("", SaDateHelper.getDateString(new Date(-1)));
	}

	@Test
	public void mimeTypeFromTheFileNameOfAPath() {
		// The directory part and the @3 suffix do not stop the .xls extension from being
		// recognised.
		assertEquals("application/vnd.ms-excel", MimeUtil.getMimeTypeByPath("C:\\docs\\sheet.xls@3"));
		assertEquals("image/jpeg", MimeUtil.getMimeType("photo.jpeg"));
		assertEquals(MimeUtil.DEFAULT_MIMETYPE, MimeUtil.getMimeType("data.unknownext"));
	}

	@Test
	public void niceFileSizes() {
		// Sizes are rounded to whole units: 1536 bytes is 1.5 KiB and prints as 2 KiB, and 2600000
		// bytes is 2.6 MB and prints as 3 MB. With the kilo factor, 500 stays in bytes because it
		// is below 1000.
		assertEquals("500 B", FileSizeCalcer.getNiceSize(500, CalcFactor.KILO_FACTOR));
		assertEquals("2 KiB", FileSizeCalcer.getNiceSize(1536, CalcFactor.KIBI_FACTOR));
		assertEquals("3 MiB", FileSizeCalcer.getNiceSize(3L << 20, CalcFactor.KIBI_FACTOR));
		assertEquals("3 MB", FileSizeCalcer.getNiceSize(2600000, CalcFactor.KILO_FACTOR));
		assertEquals("3 TiB", FileSizeCalcer.getNiceSize(3L << 40, CalcFactor.KIBI_FACTOR));
		assertEquals("0 B", FileSizeCalcer.getNiceSize(0, CalcFactor.KIBI_FACTOR));
		// 1.5 MB is taken as 1.5 × 1048576 = 1572864 bytes, a binary megabyte.
		assertEquals(1572864L, FileSizeCalcer.getBytesFromMB(1.5));
	}

	@Test
	public void tempBufferSpillsToAFileAndIsDisposed() throws Exception {
		// With a limit of 4 bytes, the first 3 stay in memory; the next 3 pass the limit and move
		// into one file in the temp folder, and reading still gives all six bytes in order.
		TempFileByteBuffer buffer = new TempFileByteBuffer(4, temp.getRoot());
		buffer.append("abc".getBytes());
		assertTrue(buffer.inMemory());
		buffer.append("def".getBytes());
		assertFalse(buffer.inMemory());
		assertEquals(1, temp.getRoot().list().length);
		try (InputStream in = buffer.getInputStream()) {
			assertEquals("abcdef", new String(in.readAllBytes()));
		}
		// dispose deletes the file, and after it the buffer refuses appends with
		// IllegalStateException.
		buffer.dispose();
		assertEquals(0, temp.getRoot().list().length);
		try {
			buffer.append("g".getBytes());
			fail("a disposed buffer took more bytes");
		} catch (IllegalStateException expected) {
			// disposed
		}
	}

	@Test
	public void parallelIteration() {
		StringBuilder sb = new StringBuilder();
		// parallel pairs the elements by position, giving (1,a) then (2,b).
		for (Pair<Integer, String> pair : ParallelIterator.parallel(Arrays.asList(1, 2), Arrays.asList("a", "b"))) {
			sb.append(pair.getFirst()).append(pair.getSecond());
		}
		assertEquals("1a2b", sb.toString());
	}

	@Test(expected = IllegalStateException.class)
	public void parallelIterationOverUnequalLengthsIsRefused() {
		// The mismatch is reported by hasNext: the first iterator still has 1 while the second is
		// already empty.
		ParallelIterator.create(Arrays.asList(1).iterator(), Arrays.asList().iterator()).hasNext();
	}

	@Test
	public void utf8BundleRepairsTextReadAsLatin1() throws Exception {
		// The UTF-8 bytes are read as ISO-8859-1, so ü and ß each arrive as two wrong characters,
		// which Utf8ResourceBundle must turn back into the originals.
		byte[] utf8 = "greeting=Gr\u00fc\u00dfe\n".getBytes(StandardCharsets.UTF_8);
		PropertyResourceBundle latin1 = new PropertyResourceBundle(new InputStreamReader(new ByteArrayInputStream(utf8), StandardCharsets.ISO_8859_1));
		assertEquals("Gr\u00fc\u00dfe", new Utf8ResourceBundle(latin1).getString("greeting"));
	}
}
