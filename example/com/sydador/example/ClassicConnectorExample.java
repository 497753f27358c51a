package com.sydador.example;

import com.sydador.connector.SaClassicConnector;
import com.sydador.connector.SaClassicConnectorImpl;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.rmi.SaContentStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.Random;

/**
 * Example use of the Sydador Classic Connector against a running server (e.g. the stand-in server
 * {@code com.sydador.stubs.StandInServer}): logs on, lists the data folders, creates an invoice with an
 * attachment, searches for it, reads it back and logs off. Run it with {@code -Dsydador.config=conf}.
 */
public final class ClassicConnectorExample {

	private ClassicConnectorExample() {
	}

	/**
	 * @param args [user [password]], default admin/admin
	 */
	public static void main(String[] args) throws Exception {
		SaClassicConnector connector = new SaClassicConnectorImpl();
		connector.logon(args.length > 0 ? args[0] : "admin", args.length > 1 ? args[1] : "admin", 0, "example");
		try {
			System.out.println("Data folders: " + Arrays.toString(connector.getDefinitions()));

			int number = 1 + new Random().nextInt(999999);
			Properties fields = new Properties();
			fields.setProperty("TITLE", "Example invoice");
			fields.setProperty("INVNUMBER", String.valueOf(number));
			fields.setProperty("AMOUNT", "42.5");
			InputStream attachment = new SaContentStream(new ByteArrayInputStream(
					"Invoice for 42 office chairs".getBytes(StandardCharsets.UTF_8)), "invoice.txt");
			SaSaveInfo info = connector.createDocument("INVOICE", fields, new InputStream[] { attachment },
					"created by the example");
			System.out.println("Created document " + info.getHdoc());

			for (SaPropertyValue[] row : connector.search("select XHDOC, TITLE, AMOUNT from INVOICE where INVNUMBER = "
					+ number)) {
				System.out.println("Found: " + row[0].getStringValue() + " '" + row[1].getStringValue() + "' amount "
						+ row[2].getStringValue());
			}

			ByteArrayOutputStream content = new ByteArrayOutputStream();
			try (InputStream in = connector.readDocument(info.getHdoc(), true, 0)) {
				for (int b = in.read(); b >= 0; b = in.read()) {
					content.write(b);
				}
			}
			System.out.println("Read back " + connector.readDocumentFilename(info.getHdoc(), true, 0) + ": "
					+ content.toString("UTF-8"));
		} finally {
			connector.logoff();
		}
		System.exit(0);
	}
}
