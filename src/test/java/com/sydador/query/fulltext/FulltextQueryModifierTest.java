/*
 * Checks FulltextQueryModifier.adjustQuery on queries with a contains clause. For SQLType.MSSQL
 * and SQLType.ORACLE, the column name gets an XX prefix, and separate words are joined with AND
 * after a leading space. ORACLE also compares the clause with "> 0 ", while DB2 throws
 * SaRMIDBException.
 */
package com.sydador.query.fulltext;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.sydador.config.SQLType;
import com.sydador.rmi.serverexception.SaRMIDBException;

/**
 * The contains clause of a query converted for the database kinds.
 */
public class FulltextQueryModifierTest {

	private static final String QUERY = "select d.XHDOC from Invoice d where contains(d.body, 'hello world') and d.amount > 2";

	@Test
	public void convertsContainsClauseForMssqlAndOracle() throws Exception {
		assertEquals("select d.XHDOC from Invoice d where contains(d.XXbody, ' hello AND world') and d.amount > 2",
				new FulltextQueryModifier(SQLType.MSSQL).adjustQuery(QUERY));
		// The ORACLE form appends > 0 after the clause and leaves an extra space before the
		// following and.
		assertEquals("select d.XHDOC from Invoice d where contains(d.XXbody, ' hello AND world') > 0  and d.amount > 2",
				new FulltextQueryModifier(SQLType.ORACLE).adjustQuery(QUERY));
	}

	@Test
	public void keepsDollarSignsInPhrasesAndJoinsWordsBeginningWithNo() throws Exception {
		// A quoted phrase stays whole, its $ included, and only the gap to the next word gets an
		// AND: "5$ off" NOVEMBER becomes ' "5$ off" AND NOVEMBER'.
		String query = "select d.XHDOC from Invoice d where contains(d.body, '\"5$ off\" NOVEMBER')";
		assertEquals("select d.XHDOC from Invoice d where contains(d.XXbody, ' \"5$ off\" AND NOVEMBER')",
				new FulltextQueryModifier(SQLType.MSSQL).adjustQuery(query));
		assertEquals("select d.XHDOC from Invoice d where contains(d.XXbody, ' \"5$ off\" AND NOVEMBER') > 0 ",
				new FulltextQueryModifier(SQLType.ORACLE).adjustQuery(query));
	}

	@Test(expected = SaRMIDBException.class)
	public void db2IsRefused() throws Exception {
		new FulltextQueryModifier(SQLType.DB2).adjustQuery(QUERY);
	}
}
