/*
 * Tests three helpers. DesEncrypter round-trips a password, and tryDecrypt returns text it cannot
 * decrypt unchanged. CryptoUtil computes an HMAC signature as base64url text, and valid rejects
 * changed data or a different algorithm. WeblinkUtil builds a signed link whose URL, hash and
 * timeout validate only while the URL is unchanged and the timeout has not passed.
 */
package com.sydador.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.sydador.util.CryptoUtil.HashAlogrithmn;

/**
 * DES encryption of stored passwords, HMAC signatures and secure weblinks.
 */
public class CryptoTest {

	@Test
	public void desRoundTripAndPlainTextPassesThrough() {
		String encrypted = DesEncrypter.encrypt("s3cret");
		assertNotEquals("s3cret", encrypted);
		assertEquals("s3cret", DesEncrypter.tryDecrypt(encrypted));
		assertEquals("not encrypted", DesEncrypter.tryDecrypt("not encrypted"));
	}

	@Test
	public void hmacSignatureIsComputedAndChecked() throws Exception {
		byte[] key = "Jefe".getBytes("UTF-8");
		String data = "what do ya want for nothing?";
		// RFC 4231 test case 2, base64url without padding
		String signature = "W9zBRr9gdU5qBCQmCJV1x1oAPwidJzmDnexYuWTsOEM";
		assertEquals(signature, CryptoUtil.compute(key, data));
		assertTrue(CryptoUtil.valid(key, data, signature));
		assertFalse(CryptoUtil.valid(key, data + "!", signature));
		// The same key, data and signature checked with HMACSHA512 fail, so valid uses the
		// algorithm argument when one is given.
		assertFalse(CryptoUtil.valid(key, data, signature, HashAlogrithmn.HMACSHA512));
	}

	@Test
	public void secureWeblinkValidatesAndFailsWhenTamperedOrExpired() throws Exception {
		String link = WeblinkUtil.secureWeblink("Invoice", "XHDOC", "4711", 0, "a.pdf", true, false, "M1", true, 60000L);
		// The greedy first group runs up to the last &secure=, splitting the link into the signed
		// URL and its hash.
		Matcher m = Pattern.compile("(.*)&secure=(.*)").matcher(link);
		assertTrue(link, m.matches() && m.group(1).startsWith("/weblink/Invoice/XHDOC/4711/0/a.pdf?"));
		String url = m.group(1);
		String hash = m.group(2);
		// The timeout is read back from the URL's own timeout parameter instead of being derived
		// from the 60000L argument.
		Matcher t = Pattern.compile("timeout=(\\d+)").matcher(url);
		assertTrue(t.find());
		long timeout = Long.parseLong(t.group(1));

		assertTrue(WeblinkUtil.validate(url, hash, timeout));
		assertFalse(WeblinkUtil.validate(url.replace("4711", "4712"), hash, timeout));
		// A timeout one millisecond in the past makes validation fail even though the hash
		// matches.
		assertFalse(WeblinkUtil.validate(url, hash, System.currentTimeMillis() - 1));
	}
}
