/*
 * Exercises document storage through SaClassicConnectorImpl, with one jdoe session shared by all
 * tests. The static helpers are package-visible so that ClassicDocumentAdminTest can reuse them.
 * They turn name/value pairs into Properties, wrap bytes as named content streams, store an
 * INVOICE with four fields and two content elements, and drain a returned stream. The tests cover
 * folder and field definitions, creating and updating as a new version, reading content elements
 * by index, metadata and fulltext, query search and delete.
 */
package com.sydador.connector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.rmi.SaContentStream;
import com.sydador.stubs.StandInFixture;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Data folders, documents with fields and content elements, search and delete, through the classic
 * connector over RMI to the stand-in server.
 */
public class ClassicDocumentTest {

	private static SaClassicConnectorImpl connector;

	@BeforeClass
	public static void logon() throws Exception {
		connector = StandInFixture.logon("jdoe", "secret");
	}

	/**
	 * Pairs are taken two at a time as name then value. For example, fields("TITLE", "Desk",
	 * "AMOUNT", "99.5") gives two properties. An odd count makes pairs[i + 1] throw
	 * ArrayIndexOutOfBoundsException, and a repeated name keeps its last value.
	 */
	static Properties fields(String... pairs) {
		Properties props = new Properties();
		for (int i = 0; i < pairs.length; i += 2) {
			props.setProperty(pairs[i], pairs[i + 1]);
		}
		return props;
	}

	/**
	 * The file name travels with the stream, so readDocumentFilename can report it for each
	 * element.
	 */
	static InputStream content(String fileName, byte[] bytes) {
		return new SaContentStream(new ByteArrayInputStream(bytes), fileName);
	}

	static SaSaveInfo createInvoice(SaClassicConnectorImpl connector, String title, String number, String text)
			throws Exception {
		// All field values are strings; the tests below read INVNUMBER back as an int, AMOUNT as a
		// float and INVDATE as a Calendar. The text element is element 0 and the three-byte binary
		// is element 1.
		return connector.createDocument("INVOICE", fields("TITLE", title, "INVNUMBER", number, "AMOUNT", "12.5",
				"INVDATE", "2024-03-01"),
				new InputStream[] { content("invoice.txt", text.getBytes(StandardCharsets.UTF_8)),
						content("scan.bin", new byte[] { 0, 1, 2 }) }, "created");
	}

	static byte[] read(InputStream in) throws Exception {
		// try-with-resources on an existing variable closes the stream even when readAllBytes
		// throws.
		try (in) {
			return in.readAllBytes();
		}
	}

	@Test
	public void listsDataFoldersAndTheirFields() throws Exception {
		// The folder names are compared as an ordered list.
		assertEquals(Arrays.asList("INVOICE", "LETTER", "WF_TASK"), Arrays.asList(connector.getDefinitions()));
		SaFieldDescription[] fields = connector.getDBDefinition("INVOICE");
		assertEquals("TITLE", fields[0].getName());
		assertTrue(fields[0].isMandatory());
		assertEquals(2, fields[2].getFieldType());
	}

	@Test
	public void createsDocumentWithFieldsAndContent() throws Exception {
		SaSaveInfo info = createInvoice(connector, "Chairs", "1001", "four office chairs");
		assertEquals("INVOICE", info.getDbName());
		// A new handle is 32 uppercase hex characters.
		assertTrue(info.getHdoc().matches("[0-9A-F]{32}"));
		SaPropertyValue[] values = connector.readDocumentMetadata(info.getHdoc(), "INVOICE",
				new String[] { "TITLE", "INVNUMBER" });
		assertEquals("Chairs", values[0].getStringValue());
		// INVNUMBER was passed as the string "1001" and comes back as an int value.
		assertEquals(1001, values[1].getValues()[0].getIntValue());
	}

	@Test(expected = SaSystemException.class)
	public void refusesCreateWithoutMandatoryField() throws Exception {
		// Only INVNUMBER is left out, and the content and comment are null, so the refusal is
		// expected to come from the missing mandatory field.
		connector.createDocument("INVOICE", fields("TITLE", "no number"), null, null);
	}

	@Test
	public void updatesFieldsAndContentAsNewVersion() throws Exception {
		SaSaveInfo info = createInvoice(connector, "Desk", "1002", "one desk");
		// Only AMOUNT is given; the TITLE check below shows that an update keeps the fields it is
		// not passed.
		connector.updateDocument("INVOICE", info.getHdoc(), fields("AMOUNT", "99.5"),
				new InputStream[] { content("desk.txt", "two desks".getBytes(StandardCharsets.UTF_8)) }, "more");
		SaPropertyValue[] values = connector.readDocumentMetadata(info.getHdoc(), "INVOICE", null);
		assertEquals("Desk", values[0].getStringValue());
		assertEquals(99.5, values[2].getValues()[0].getFloatValue(), 0.0);
		// Element 0 now returns the updated text.
		assertEquals("two desks", new String(read(connector.readDocument(info.getHdoc(), true, 0)), "UTF-8"));
		// Two versions: the creation and this update.
		assertEquals(2, connector.getVersionIDs("INVOICE", info.getSysRowId()).size());
	}

	@Test
	public void readsContentElementsAndFileNames() throws Exception {
		byte[] big = new byte[70000];
		for (int i = 0; i < big.length; i++) {
			// (byte) i wraps every 256, giving a repeating pattern over the 70000 bytes, so any
			// lost or shifted chunk breaks assertArrayEquals.
			big[i] = (byte) i;
		}
		// a stream that delivers its bytes in short reads, and an empty one
		InputStream inParts = new SaContentStream(new SequenceInputStream(new ByteArrayInputStream(big, 0, 100),
				new ByteArrayInputStream(big, 100, big.length - 100)), "c.bin");
		// Elements are indexed by their position in this array: 0 is a.txt, 1 is b.bin, 2 is the
		// split stream c.bin and 3 is the empty d.txt. A null comment is accepted.
		SaSaveInfo info = connector.createDocument("INVOICE", fields("TITLE", "Scan", "INVNUMBER", "1003"),
				new InputStream[] { content("a.txt", "text".getBytes(StandardCharsets.UTF_8)), content("b.bin", big),
						inParts, content("d.txt", new byte[0]) },
				null);
		assertArrayEquals(big, read(connector.readDocument(info.getHdoc(), true, 1)));
		assertEquals("b.bin", connector.readDocumentFilename(info.getHdoc(), true, 1));
		// The split stream reads back as the whole array, since its two parts cover bytes 0 to 99
		// and 100 to 69999.
		assertArrayEquals(big, read(connector.readDocument(info.getHdoc(), true, 2)));
		// An empty element still exists and reads back as zero bytes.
		assertEquals(0, read(connector.readDocument(info.getHdoc(), true, 3)).length);
	}

	@Test
	public void readsMetadataAndFulltext() throws Exception {
		SaSaveInfo info = createInvoice(connector, "Lamp", "1004", "a desk lamp");
		SaPropertyValue[] values = connector.readDocumentMetadata(info.getHdoc(), "INVOICE", null);
		// Null field names return all four INVOICE fields, in the order TITLE, INVNUMBER, AMOUNT,
		// INVDATE as indexed in these tests.
		assertEquals(4, values.length);
		// INVDATE, stored as "2024-03-01", comes back as a Calendar in year 2024.
		assertEquals(2024, values[3].getValues()[0].getCalendarValue().get(Calendar.YEAR));
		// The fulltext equals the text of the content element and is looked up by SysRowId, not by
		// handle.
		assertEquals("a desk lamp", connector.getFulltext("INVOICE", info.getSysRowId()));
	}

	@Test
	public void searchesByQuery() throws Exception {
		SaSaveInfo info = createInvoice(connector, "Shelf", "1005", "a shelf");
		// XHDOC can be selected as a column and equals the handle from createDocument.
		List<SaPropertyValue[]> rows = connector.search("select XHDOC, TITLE from INVOICE where INVNUMBER = 1005");
		assertEquals(1, rows.size());
		assertEquals(info.getHdoc(), rows.get(0)[0].getStringValue());
		assertEquals("Shelf", rows.get(0)[1].getStringValue());
	}

	@Test(expected = SaSystemException.class)
	public void refusesQueryWithoutFromClause() throws Exception {
		// A query without a from clause is rejected with SaSystemException.
		connector.search("select TITLE where INVNUMBER = 1005");
	}

	@Test
	public void deletesDocument() throws Exception {
		SaSaveInfo info = createInvoice(connector, "Bin", "1006", "a waste bin");
		connector.deleteDocument(info.getHdoc(), 2);
		// A query that starts at from, with no select list, is accepted, and its empty result
		// shows the document is gone.
		assertTrue(connector.search("from INVOICE where INVNUMBER = 1006").isEmpty());
	}
}
