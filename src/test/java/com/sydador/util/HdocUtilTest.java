/*
 * Runs HdocUtil over fixed pairs of a SAPDocId string and a 44-digit hex hdoc. For each pair,
 * decode must give the hdoc, and encoding the hdoc then converting must give the id string again.
 * One more hdoc is encoded, its getId checked and decoded back, and an id whose first seven
 * characters are replaced by X must throw.
 */
package com.sydador.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.sydador.util.HdocUtil.SAPDocId;

/**
 * Hdoc ids encoded to SAP doc ids and back, on the vectors of {@link HdocUtil#test()} and {@link HdocUtil#main}.
 */
public class HdocUtilTest {

	private static final String[][] VECTORS = {
			{ "SAPRRXXS&K!z$BiQUIPAAEAAAAuAAAAAAAAAA", "4B92B4CF706241420F00010000002E00000000000000" },
			{ "SAPRRXXS&K!j(&tQUIPAAEAAAAxAAAAAAAAAA", "4B92B48FBE6D41420F00010000003100000000000000" },
			{ "SAPRRXXS&K!n&xpQUIPAAEAAAAwAAAAAAAAAA", "4B92B49F9C6941420F00010000003000000000000000" },
			{ "SAPRRXXS&K!j!}mQUIPAAEAAAAvAAAAAAAAAA", "4B92B48F4D6641420F00010000002F00000000000000" },
			{ "SAPRRXXRIa!nztyQUIPAAEAAAAWAAAAAAAAAA", "4486B49F3B7241420F00010000001600000000000000" },
			{ "SAPRRXXS&K!vzVdQUIPAAEAAAAtAAAAAAAAAA", "4B92B4BF355D41420F00010000002D00000000000000" },
			{ "SAPRRXXS&K!z/BwQUIPAAEAAAAyAAAAAAAAAA", "4B92B4CFF07041420F00010000003200000000000000" },
			{ "SAPRRXXkpG!j%O!QUIPAAEAAAD&FQAAAAAAAA", "9291B48F83B441420F0001000000F915000000000000" } };

	@Test
	public void encodesAndDecodesTheSampleIds() throws Exception {
		for (String[] v : VECTORS) {
			// decode takes a SAPDocId built from the full string, while encode's getId gives a
			// shorter form; convert turns that into the full form that getSAPDocId returns.
			assertEquals(v[1], HdocUtil.decode(new SAPDocId(v[0])));
			// the encoder writes the URL-safe '_' where one vector has the standard alphabet's '/'
			assertEquals(v[0].replace('/', '_'), HdocUtil.convert(HdocUtil.encode(v[1])).getSAPDocId());
		}
		String hdoc = "7226B6EFA24A41420F00010000001900000000000000";
		assertEquals("cia#({JKQUIPAAEAAAAZAAAAAAAAAA", HdocUtil.encode(hdoc).getId());
		// The extra hdoc must come back unchanged through encode then decode.
		assertEquals(hdoc, HdocUtil.decode(HdocUtil.encode(hdoc)));
	}

	@Test(expected = Exception.class)
	public void idWithoutFlagIsRefused() throws Exception {
		HdocUtil.decode(new SAPDocId("XXXXXXXS&K!z$BiQUIPAAEAAAAuAAAAAAAAAA"));
	}
}
