/*
 * Parses '$'-separated event rows with SaXEventBean and checks each field, the filter id list, the
 * validity flag and the fallbacks for bad input.
 */
package com.sydador.events.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * An event row of '$'-separated fields with '|'-separated filter ids, parsed into the event bean.
 */
public class SaXEventBeanTest {

	@Test
	public void parsesEventText() {
		// The fields in order are transaction, folder name, sysrowid, hdoc, parent id, event
		// number, one skipped field, then filter ids. The empty id between || is dropped, giving
		// 5, 7 and 11.
		final SaXEventBean event = new SaXEventBean("tx9$Invoices$42$hdoc7$parent3$2$ignored$5|7||11");
		assertTrue(event.isValid());
		assertEquals("tx9", event.getXtransaction());
		assertEquals("Invoices", event.getDDCName());
		assertEquals("42", event.getXsysrowid());
		assertEquals("hdoc7", event.getXhdoc());
		assertEquals("parent3", event.getXparentid());
		assertEquals(2, event.getXevent());
		assertEquals(Arrays.asList(5, 7, 11), event.getFilterIds());
		assertNotNull(event.getSystimestamp());
	}

	@Test
	public void flagsInvalidText() {
		// A non-numeric event field gives -1.
		assertEquals(-1, new SaXEventBean("tx$ddc$1$h$p$none$x$3").getXevent());
		final SaXEventBean shortRow = new SaXEventBean("tx$ddc$1$h");
		assertFalse(shortRow.isValid());
		// A row of only four fields is invalid and has no filter ids.
		assertEquals(0, shortRow.getFilterIds().size());
	}
}
