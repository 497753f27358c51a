package com.sydador.database;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sydador.database.query.QueryExpression;
import com.sydador.intf.DDC;
import com.sydador.intf.SaFieldDescription;
import com.sydador.jni.SaJNIFieldDescription;
import com.sydador.rmi.DDCImpl;
import com.sydador.rmi.serverexception.SaRMIDBException;
import com.sydador.stubs.H2QueryTextGenerator;
import com.sydador.stubs.StandInDatabaseSession;

/**
 * L1: a predicate built with {@link Conditions}, rendered as H2 SQL and run through the stand-in's database session.
 */
public class ConditionsTest {

	private Connection connection;
	private StandInDatabaseSession session;
	private DDC ddc;

	@Before
	public void setUp() throws Exception {
		connection = DriverManager.getConnection("jdbc:h2:mem:conditions");
		connection.createStatement().execute("CREATE TABLE invoice(DOCID VARCHAR(8), CUSTOMER VARCHAR(32), AMOUNT INT);"
				+ "INSERT INTO invoice VALUES ('1', 'Abbott', 500), ('2', 'Miller', 50), ('3', 'Abel', 10), ('4', 'Zorn', 200)");
		session = new StandInDatabaseSession(() -> connection);
		ddc = new DDCImpl("Invoice", "INVOICE", null, null, DDC.DDCKind.INDEX, DDC.TenantMode.SPECIFIC,
				new SaFieldDescription[] { field("Customer", "CUSTOMER"), field("Amount", "AMOUNT") });
	}

	@After
	public void tearDown() throws Exception {
		connection.close();
	}

	@Test
	public void rendersAndRunsAPredicate() throws Exception {
		QueryExpression<Boolean> predicate = Conditions.and(
				Conditions.or(Conditions.startsWith("CUSTOMER", "Ab"), Conditions.lessThan(Conditions.field("AMOUNT", Integer.class), Conditions.parameter(100))),
				Conditions.not(Conditions.equals("DOCID", "3")));
		H2QueryTextGenerator generator = new H2QueryTextGenerator();
		assertEquals("SELECT d.* FROM invoice d WHERE (CUSTOMER LIKE :parameter1 OR AMOUNT < :parameter2) AND NOT (DOCID = :parameter3)",
				generator.createSelectQuery("invoice", "d", predicate));
		Map<String, Object> parameters = new HashMap<>();
		predicate.appendQueryParameters(generator, parameters);
		assertEquals(Map.of("parameter1", "Ab%", "parameter2", 100, "parameter3", "3"), parameters);

		assertEquals(Arrays.asList(Map.of("Customer", "Abbott", "Amount", 500), Map.of("Customer", "Miller", "Amount", 50)),
				session.searchDocuments(ddc, predicate));
	}

	@Test(expected = SaRMIDBException.class)
	public void unknownFieldIsRefused() throws Exception {
		session.searchDocuments(ddc, Conditions.equals("COLOUR", "red"));
	}

	private static SaFieldDescription field(String name, String dbName) {
		SaJNIFieldDescription field = new SaJNIFieldDescription();
		field.setName(name);
		field.setDbName(dbName);
		return field;
	}
}
