package com.sydador.util;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.commons.codec.binary.Base64;

/**
 * Converts xhdoc ids (hex) to base64-like doc ids and back.
 */
public final class HdocUtil {
	/** class for a simple docid */
	public static class DocId {
		/**
		 * Holds the id as given; its format is not checked.
		 */
		protected String encoded;

		public DocId(String encoded) {
			this.encoded = encoded;
		}

		public String getId() {
			return this.encoded;
		}
	}

	/** class for a docid with flag */
	public static class SAPDocId extends DocId {
		public static final String FLAG = "SAPRRXX";

		public SAPDocId(String sapDocId) {
			super(sapDocId);
		}

		/**
		 * Passes if the flag appears anywhere in the id, while getId always drops the first
		 * FLAG.length() characters.
		 */
		public boolean isLegal() {
			return encoded.contains(FLAG);
		}

		@Override
		public String getId() {
			// Strips the seven flag characters; an id shorter than that throws
			// StringIndexOutOfBoundsException.
			return super.getId().substring(FLAG.length());
		}

		public String getSAPDocId() {
			return super.getId();
		}
	}

	/** handling hex */
	public final static char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	public static final int EXCLAMATION_MARK = 33;
	public static final int STAR = 42;
	public static final int ZERO = 48;
	public static final int NINE = 57;
	public static final int OPEN_BRACKET = 123;
	public static final int CLOSE_BRACKET = 125;
	public static final int QOUTE = 34;
	public static final int APOSTROPHE = 39;

	private HdocUtil() {
	}

	/**
	 * public method to convert a xhdocid (hex) to a base64(ish) docid
	 * 
	 * @param hdoc
	 * @return
	 */
	public static DocId encode(String hdoc) {
		// Hex to bytes, then unpadded URL-safe Base64, then digit substitution; a 44-digit hex id
		// gives 22 bytes and 30 characters.
		byte[] uid = hexToBytes(hdoc);
		String encodedUID = Base64.encodeBase64URLSafeString(uid);
		encodedUID = replaceAfterEncode(encodedUID);

		return new DocId(encodedUID);
	}

	public static SAPDocId convert(DocId encodedUID) {
		// Plain concatenation, so getSAPDocId returns FLAG followed by the encoded id.
		return new SAPDocId(SAPDocId.FLAG + encodedUID.getId());
	}

	/**
	 * converts an sapdocid into an xhdoc
	 * 
	 * @param sapDocId
	 *            , convert it to an xhdoc
	 * @return
	 */
	public static String decode(SAPDocId sapDocId) throws Exception {
		if (!sapDocId.isLegal()) {
			throw new Exception("SAPDocId " + sapDocId.getId() + " doesn't start with \"" + SAPDocId.FLAG + "\"");
		}
		// The cast picks the DocId overload, but getId still dispatches to SAPDocId, so the flag
		// is stripped before decoding.
		return decode((DocId) sapDocId);
	}

	/**
	 * strips the padding and replaces the digits '0'-'9' with the special chars '!'-'*', where the resulting
	 * apostrophe and quote are replaced with '{' and '}'
	 * 
	 * @param encodedUID
	 *            , the encoded and url_save usable docid
	 * @return converted docid
	 */
	protected static String replaceAfterEncode(String encodedUID) {
		encodedUID = encodedUID.replace("=", "");
		char[] c = encodedUID.toCharArray();
		for (int i = 0; i < c.length; i++) {
			char o = c[i];
			int n = o;
			// Digits become '!' to '*', so 0 gives '!' and 9 gives '*'; 1 and 6 would land on the
			// quote and the apostrophe, which become '}' and '{'. None of these characters occurs
			// in URL-safe Base64, so the mapping can be undone.
			if (n >= ZERO && n <= NINE) {
				c[i] = (char) ((n - ZERO) + EXCLAMATION_MARK);
				if (c[i] == APOSTROPHE)
					c[i] = '{';
				else if (c[i] == QOUTE)
					c[i] = '}';
			}
		}
		return new String(c);
	}

	/**
	 * converts the encoded docid so that the base64 decoder of org.apache.commons.codec can decode it:
	 * the special chars '!'-'*', '{' and '}' become digits again
	 * 
	 * @param encodedUID
	 *            , the encoded, url_safe_usable docid
	 * @return the converted docid
	 */
	protected static String replaceBeforeDecode(String encodedUID) {
		char[] c = encodedUID.toCharArray();
		for (int i = 0; i < c.length; i++) {
			char o = c[i];
			int n = o;
			// The quote and the apostrophe lie in this range too, so they are read as 1 and 6 just
			// like '}' and '{'.
			if (n >= EXCLAMATION_MARK && n <= STAR) {
				c[i] = (char) ((n - EXCLAMATION_MARK) + ZERO);
			} else if (n == OPEN_BRACKET) {
				c[i] = '6';
			} else if (n == CLOSE_BRACKET) {
				c[i] = '1';
			}
		}
		return new String(c);
	}

	/**
	 * converts a given docid, which than will be converted to an xhdocid
	 * 
	 * @param docId
	 *            , any given sapdocid
	 * @return original xhdocid in hex
	 */
	public static String decode(DocId docId) throws IOException {
		String encodedUID = docId.getId();
		encodedUID = replaceBeforeDecode(encodedUID);

		int length = encodedUID.length();
		int modulo = length % 4;
		StringBuilder builder = new StringBuilder(length + modulo);
		builder.append(encodedUID);
		for (int i = 0; i < modulo; i++) {
			builder.append("=");
		}

		// The result is always upper-case hex, even if the id was first given in lower case.
		byte[] decodeBuffer = Base64.decodeBase64(builder.toString());
		return bytesToHex(decodeBuffer);
	}

	/**
	 * transforms a byte array to the corresponding hex string
	 * 
	 * @param raw
	 *            , byte array
	 * @return the bytearra as hex string
	 */
	protected static String bytesToHex(byte[] raw) {
		int raw_length = raw.length;
		char[] hex = new char[2 * raw_length];

		for (int i = 0; i < raw_length; i++) {
			// Turns a signed byte into 0 to 255: -1 becomes 255, giving "FF".
			int b = (raw[i] + 0x100) % 0x100;
			int high = b >> 4;
			int low = b & 0xf;
			hex[2 * i + 0] = DIGITS[high];
			hex[2 * i + 1] = DIGITS[low];
		}

		return new String(hex);
	}

	/**
	 * converts a given hexstring into its byte array
	 * 
	 * @param hex
	 *            , hexstring
	 * @return converted byte array
	 */
	protected static byte[] hexToBytes(String hex) {
		// An odd trailing digit is ignored and a non-hex pair throws NumberFormatException. Pairs
		// above 7F wrap to negative bytes, which bytesToHex turns back.
		byte[] bts = new byte[hex.length() / 2];
		for (int i = 0; i < bts.length; i++) {
			bts[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bts;
	}

	/**
	 * Prints each pair with both conversion directions and whether they agree; nothing is
	 * asserted.
	 */
	public static void test() throws Exception {
		System.out.println("verify");
		String sap = "SAPRRXXS&K!z$BiQUIPAAEAAAAuAAAAAAAAAA";
		String hdoc = "4B92B4CF706241420F00010000002E00000000000000";
		System.out.println(hdoc);
		System.out.println(decode(new SAPDocId(sap)));
		System.out.println("equal? " + hdoc.equals(decode(new SAPDocId(sap))));
		System.out.println(sap);
		System.out.println(convert(encode(hdoc)).getSAPDocId());
		System.out.println("equal? " + sap.equals(convert(encode(hdoc)).getSAPDocId()));

		sap = "SAPRRXXS&K!j(&tQUIPAAEAAAAxAAAAAAAAAA";
		hdoc = "4B92B48FBE6D41420F00010000003100000000000000";
		System.out.println(hdoc);
		System.out.println(decode(new SAPDocId(sap)));
		System.out.println("equal? " + hdoc.equals(decode(new SAPDocId(sap))));
		System.out.println(sap);
		System.out.println(convert(encode(hdoc)).getSAPDocId());
		System.out.println("equal? " + sap.equals(convert(encode(hdoc)).getSAPDocId()));

		sap = "SAPRRXXS&K!n&xpQUIPAAEAAAAwAAAAAAAAAA";
		hdoc = "4B92B49F9C6941420F00010000003000000000000000";
		System.out.println(hdoc);
		System.out.println(decode(new SAPDocId(sap)));
		System.out.println("equal? " + hdoc.equals(decode(new SAPDocId(sap))));
		System.out.println(sap);
		System.out.println(convert(encode(hdoc)).getSAPDocId());
		System.out.println("equal? " + sap.equals(convert(encode(hdoc)).getSAPDocId()));

		sap = "SAPRRXXS&K!j!}mQUIPAAEAAAAvAAAAAAAAAA";
		hdoc = "4B92B48F4D6641420F00010000002F00000000000000";
		System.out.println(hdoc);
		System.out.println(decode(new SAPDocId(sap)));
		System.out.println("equal? " + hdoc.equals(decode(new SAPDocId(sap))));
		System.out.println(sap);
		System.out.println(convert(encode(hdoc)).getSAPDocId());
		System.out.println("equal? " + sap.equals(convert(encode(hdoc)).getSAPDocId()));

		sap = "SAPRRXXRIa!nztyQUIPAAEAAAAWAAAAAAAAAA";
		hdoc = "4486B49F3B7241420F00010000001600000000000000";
		System.out.println(hdoc);
		System.out.println(decode(new SAPDocId(sap)));
		System.out.println("equal? " + hdoc.equals(decode(new SAPDocId(sap))));
		System.out.println(sap);
		System.out.println(convert(encode(hdoc)).getSAPDocId());
		System.out.println("equal? " + sap.equals(convert(encode(hdoc)).getSAPDocId()));

		sap = "SAPRRXXS&K!vzVdQUIPAAEAAAAtAAAAAAAAAA";
		hdoc = "4B92B4BF355D41420F00010000002D00000000000000";
		System.out.println(hdoc);
		System.out.println(decode(new SAPDocId(sap)));
		System.out.println("equal? " + hdoc.equals(decode(new SAPDocId(sap))));
		System.out.println(sap);
		System.out.println(convert(encode(hdoc)).getSAPDocId());
		System.out.println("equal? " + sap.equals(convert(encode(hdoc)).getSAPDocId()));

		sap = "SAPRRXXS&K!z/BwQUIPAAEAAAAyAAAAAAAAAA";
		hdoc = "4B92B4CFF07041420F00010000003200000000000000";
		System.out.println(hdoc);
		System.out.println(decode(new SAPDocId(sap)));
		System.out.println("equal? " + hdoc.equals(decode(new SAPDocId(sap))));
		System.out.println(sap);
		System.out.println(convert(encode(hdoc)).getSAPDocId());
		System.out.println("equal? " + sap.equals(convert(encode(hdoc)).getSAPDocId()));

		sap = "SAPRRXXkpG!j%O!QUIPAAEAAAD&FQAAAAAAAA";
		hdoc = "9291B48F83B441420F0001000000F915000000000000";
		System.out.println(hdoc);
		System.out.println(decode(new SAPDocId(sap)));
		System.out.println("equal? " + hdoc.equals(decode(new SAPDocId(sap))));
		System.out.println(sap);
		System.out.println(convert(encode(hdoc)).getSAPDocId());
		System.out.println("equal? " + sap.equals(convert(encode(hdoc)).getSAPDocId()));

	}

	public static void main(String[] args) throws Exception {

		String hdoc = "7226B6EFA24A41420F00010000001900000000000000";

		System.out.println("Input: " + hdoc);
		System.out.println("encode:" + encode(hdoc).getId());
		// Also shows the id percent-encoded, as it would travel in a query string.
		System.out.println("encode urlencoded:" + URLEncoder.encode(encode(hdoc).getId(), "UTF-8"));
		System.out.println("decode(encode):" + decode(encode(hdoc)));
		System.out.println("convert(encode):" + convert(encode(hdoc)).getSAPDocId());
	}
}
