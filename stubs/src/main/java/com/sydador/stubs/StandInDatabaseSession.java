// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.database.Conditions;
import com.sydador.database.query.QueryExpression;
import com.sydador.intf.DDC;
import com.sydador.intf.SaFieldDescription;
import com.sydador.operations.inject.DatabaseSession;
import com.sydador.rmi.serverexception.SaRMIDBException;
import com.sydador.rmi.serverexception.SaRMISQLException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Stands in for the server's database session: renders a {@link QueryExpression} with {@link H2QueryTextGenerator},
 * binds its named parameters and runs it on the data folder's table of the {@link StandInStore}. Raw results and
 * complete documents are rows with all columns (system columns too), documents have the data folder's fields only.
 * Document ids are XHDOCs.
 */
public class StandInDatabaseSession implements DatabaseSession {

	/** The column that holds a document's id. */
	private static final String ID_COLUMN = "XHDOC";

	/** A quoted literal (skipped) or a named parameter. */
	private static final Pattern PARAMETER = Pattern.compile("'(?:[^']|'')*'|:(\\w+)");

	private final StandInStore store;

	/**
	 * @param store the store whose data folder tables the queries run on
	 */
	@Inject
	public StandInDatabaseSession(final StandInStore store) {
		this.store = store;
	}

	@Override
	public Map<String, Object> getDocumentById(final DDC ddc, final String docId) throws SaRMIDBException {
		return getUniqueDocument(ddc, Conditions.equals(ID_COLUMN, docId));
	}

	/** Returns the document's row with its system columns, null if there is none. */
	@Override
	public Map<String, Object> getCompleteDocumentById(final DDC ddc, final String docId) throws SaRMIDBException {
		final List<Map<String, Object>> rows = rawSearch(ddc, Conditions.equals(ID_COLUMN, docId));
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Returns the one matching document, null if none matches; several matches are an error. */
	@Override
	public Map<String, Object> getUniqueDocument(final DDC ddc, final QueryExpression<Boolean> query) throws SaRMIDBException {
		final List<Map<String, Object>> documents = searchDocuments(ddc, query);
		if (documents.size() > 1) {
			throw new SaRMIDBException(documents.size() + " documents of " + ddc.getName() + " match, expected one");
		}
		return documents.isEmpty() ? null : documents.get(0);
	}

	@Override
	public List<Map<String, Object>> searchDocuments(final DDC ddc, final QueryExpression<Boolean> query) throws SaRMIDBException {
		final Map<String, String> fieldNames = new HashMap<>();
		for (final SaFieldDescription field : ddc.getFieldList()) {
			fieldNames.put(field.getDbName().toUpperCase(), field.getName());
		}
		final List<Map<String, Object>> documents = new ArrayList<>();
		for (final Map<String, Object> row : rawSearch(ddc, query)) {
			final Map<String, Object> document = new LinkedHashMap<>();
			for (final Map.Entry<String, Object> column : row.entrySet()) {
				final String fieldName = fieldNames.get(column.getKey().toUpperCase());
				if (fieldName != null) {
					document.put(fieldName, column.getValue());
				}
			}
			documents.add(document);
		}
		return documents;
	}

	/** Returns the matching rows of the data folder's table, all columns (upper case) to their values. */
	@Override
	public List<Map<String, Object>> rawSearch(final DDC ddc, final QueryExpression<Boolean> query) throws SaRMIDBException {
		final H2QueryTextGenerator generator = new H2QueryTextGenerator();
		final Map<String, Object> parameters = new HashMap<>();
		final String text;
		try {
			text = generator.createSelectQuery(store.table(ddc.getName()), "d", query);
		} catch (final IllegalArgumentException e) {
			throw new SaRMIDBException(e.getMessage(), e);
		}
		query.appendQueryParameters(generator, parameters);
		final List<Object> values = new ArrayList<>();
		final StringBuffer sql = new StringBuffer();
		final Matcher matcher = PARAMETER.matcher(text);
		while (matcher.find()) {
			if (matcher.group(1) != null) {
				final Object value = parameters.get(matcher.group(1));
				final Collection<?> list = value instanceof Collection ? (Collection<?>) value : Collections.singleton(value);
				matcher.appendReplacement(sql, value instanceof Collection ? "(" + String.join(", ", Collections.nCopies(list.size(), "?")) + ")" : "?");
				values.addAll(list);
			}
		}
		matcher.appendTail(sql);
		try {
			return store.query(sql.toString(), values.toArray());
		} catch (final SaRMISQLException e) {
			throw new SaRMIDBException("query failed: " + text + ": " + e.getMessage(), e);
		}
	}
}
