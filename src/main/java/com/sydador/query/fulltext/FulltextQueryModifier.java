package com.sydador.query.fulltext;

import com.sydador.config.SQLType;
import com.sydador.rmi.serverexception.SaRMIDBException;

/**
 * Purpose: modifies the JCR Statement in such a way that the jcr fulltext clause works for the specified database
 */
public class FulltextQueryModifier {
	private SQLType dbType;
	/**
	 * Replaced on each adjustQuery call, so it holds only the converter from the last call.
	 */
	private FulltextConverter converter=null;
	
	public FulltextQueryModifier(SQLType dbTypeName) {
		dbType = dbTypeName;
	}

	/**
	 * adjusts the fulltext clause of the query for the configured database type.
	 * @param hqlQuery hql query
	 * @return adjusted sql query
	 * @throws SaRMIDBException 
	 */
	public String adjustQuery(String hqlQuery) throws SaRMIDBException {
		// Only checked when assertions are enabled. Otherwise a null dbType throws
		// NullPointerException at the first equals call, which is then wrapped below.
		assert (dbType != null): "db type is null.";
		String adjustedQuery = null;
		
		try {
			if (dbType.equals(SQLType.MSSQL)) { 
				adjustedQuery = mssql(hqlQuery);
			} else if (dbType.equals(SQLType.ORACLE)) {
				adjustedQuery = oracle(hqlQuery);
			} else if (dbType.equals(SQLType.DB2)) {
				adjustedQuery = db2(hqlQuery);
			} else if (dbType.equals(SQLType.MYSQL)) {
				adjustedQuery = mysql(hqlQuery);
			} else {
				// This is thrown inside the try, so the catch below wraps it again and the caller
				// sees the "Error while creating the query" prefix.
				throw new SaRMIDBException("cannot generate sql statements for the database" + dbType);
			}
			
			return adjustedQuery;
		} catch (Exception e) {
			// Every failure reaches the caller as SaRMIDBException with only the original message,
			// including db2's "not yet implemented".
			throw new SaRMIDBException(" Error while creating the query " + e.getMessage());
		}
	}
	

	
	/**
	 * converts the clause contains() to the corresponding SQL query for the
	 * mssql server.
	 * @param hqlQuery hql query
	 * @return adjusted sql query
	 */
	private String mssql(String hqlQuery) throws Exception {
		converter = new ContainsClauseConverterMSSQL(hqlQuery);
		return converter.containsToSQL();
	}

	/**
	 * converts the clause contains() to the corresponding SQL query for the
	 * oracle database
	 * 
	 * @param hqlQuery hql query
	 * @return adjusted sql query
	 */
	private String oracle(String hqlQuery) throws Exception {
		converter = new ContainsClauseConverterORACLE(hqlQuery);
		return converter.containsToSQL();
	}


	/**
	 * converts the clause contains() to the corresponding SQL query
	 * @param hqlQuery hql query
	 * @return adjusted sql query
	 */
	private String mysql(String hqlQuery) throws Exception {
		converter = new ContainsClauseConverterDB2(hqlQuery);
		return converter.containsToSQL(); 
	}


	/**
	 * not yet implemented for db2, always throws an exception.
	 * 
	 * @param hqlQuery hql query
	 */
	private String db2(String hqlQuery) throws Exception {
		// Gives "FulltextQueryModifierdb2", with no separator.
		String classMethodName = this.getClass().getSimpleName() + "db2";
		throw new Exception(classMethodName + ": not yet implemented");
	}
	
	
}
