/*
 * Builds a predicate with Conditions, renders it as an H2 select with H2QueryTextGenerator, and
 * collects its named parameters. It then runs the predicate through StandInDatabaseSession over a
 * StandInStore. setUp defines an INVOICE folder with CUSTOMER and AMOUNT from a text definition,
 * inserts four rows into D_INVOICE and wraps the folder in a DDCImpl. tearDown closes the store
 * after each test.
 */
package com.sydador.database;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sydador.database.query.QueryExpression;
import com.sydador.intf.DDC;
import com.sydador.rmi.DDCImpl;
import com.sydador.stubs.H2QueryTextGenerator;
import com.sydador.stubs.StandInDatabaseSession;
import com.sydador.stubs.StandInEvents;
import com.sydador.stubs.StandInStore;

/**
 * A predicate built with {@link Conditions}, rendered as H2 SQL and run through the stand-in's database session
 * on a data folder of its store.
 */
public class ConditionsTest {

	private StandInStore store;
	private StandInDatabaseSession session;
	private DDC ddc;

	@Before
	public void setUp() throws Exception {
		store = new StandInStore(new ByteArrayInputStream("ddc INVOICE\nfield CUSTOMER text 32\nfield AMOUNT integer\n"
				.getBytes(StandardCharsets.UTF_8)), new StandInEvents());
		// Each row is SYSROWID, customer and amount, and XHDOC is H plus the row id, so row 3 gets
		// H3.
		for (Object[] row : new Object[][] { { 1, "Abbott", 500 }, { 2, "Miller", 50 }, { 3, "Abel", 10 }, { 4, "Zorn", 200 } }) {
			store.update("INSERT INTO D_INVOICE(SYSROWID, XHDOC, CUSTOMER, AMOUNT) VALUES(?, ?, ?, ?)", row[0], "H" + row[0], row[1], row[2]);
		}
		session = new StandInDatabaseSession(store);
		ddc = new DDCImpl("INVOICE", "D_INVOICE", null, null, DDC.DDCKind.INDEX, DDC.TenantMode.SPECIFIC, store.fields("INVOICE"));
	}

	@After
	public void tearDown() {
		store.close();
	}

	@Test
	public void rendersAndRunsAPredicate() throws Exception {
		QueryExpression<Boolean> predicate = Conditions.and(
				Conditions.or(Conditions.startsWith("CUSTOMER", "Ab"), Conditions.lessThan(Conditions.field("AMOUNT", Integer.class), Conditions.parameter(100))),
				Conditions.not(Conditions.equals("XHDOC", "H3")));
		H2QueryTextGenerator generator = new H2QueryTextGenerator();
		// Must come before appendQueryParameters, which uses the names given here; the rendered
		// text itself is not used.
		generator.createSelectQuery("D_INVOICE", "d", predicate); // names the parameters
		Map<String, Object> parameters = new HashMap<>();
		predicate.appendQueryParameters(generator, parameters);
		// startsWith becomes a LIKE value with a trailing %, and parameters are numbered in the
		// order they appear: Ab%, then 100, then H3.
		assertEquals(Map.of("parameter1", "Ab%", "parameter2", 100, "parameter3", "H3"), parameters);

		// Abbott starts with Ab and Miller has 50 < 100, so both pass. Abel also starts with Ab
		// but has XHDOC H3, and Zorn matches neither branch. Result rows hold only the folder's
		// fields, not SYSROWID or XHDOC.
		assertEquals(Arrays.asList(Map.of("CUSTOMER", "Abbott", "AMOUNT", 500), Map.of("CUSTOMER", "Miller", "AMOUNT", 50)),
				session.searchDocuments(ddc, predicate));
	}
}
