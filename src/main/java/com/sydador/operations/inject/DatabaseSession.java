/*
 * Declares document reads for a DDC. Callers can fetch one document by id, in the plain or the
 * complete form, fetch one document for a boolean query, or get a list of documents for a query
 * through searchDocuments or rawSearch. Each document is a map from String keys to values.
 */
package com.sydador.operations.inject;

import com.sydador.database.query.QueryExpression;
import com.sydador.intf.DDC;
import com.sydador.rmi.serverexception.SaRMIDBException;

import java.util.List;
import java.util.Map;

public interface DatabaseSession {
	Map<String,Object> getDocumentById(DDC ddc, String docId) throws SaRMIDBException;
	Map<String,Object> getCompleteDocumentById(DDC ddc, String docId) throws SaRMIDBException;
	Map<String,Object> getUniqueDocument(DDC ddc, QueryExpression<Boolean> query) throws SaRMIDBException;
	List<Map<String,Object>> searchDocuments(DDC ddc, QueryExpression<Boolean> query) throws SaRMIDBException;
	List<Map<String,Object>> rawSearch(DDC ddc, QueryExpression<Boolean> query) throws SaRMIDBException;
}
