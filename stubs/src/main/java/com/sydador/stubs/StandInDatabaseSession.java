package com.sydador.stubs;

import com.sydador.database.Conditions;
import com.sydador.database.query.QueryExpression;
import com.sydador.intf.DDC;
import com.sydador.intf.SaFieldDescription;
import com.sydador.operations.inject.DatabaseSession;
import com.sydador.rmi.serverexception.SaRMIDBException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the server's database session: renders a {@link QueryExpression} with {@link H2QueryTextGenerator},
 * binds its named parameters and runs it on the DDC's H2 table. Raw results are rows keyed by column name, documents
 * are keyed by the DDC's field names.
 */
public class StandInDatabaseSession implements DatabaseSession {

	/** The column that holds a document's id. */
	static final String ID_COLUMN = "DOCID";

	/** A quoted literal (skipped) or a named parameter. */
	private static final Pattern PARAMETER = Pattern.compile("'(?:[^']|'')*'|:(\\w+)");

	private final Supplier<Connection> connection;

	/**
	 * @param connection supplies the H2 connection the queries run on.
	 */
	public StandInDatabaseSession(final Supplier<Connection> connection) {
		this.connection = connection;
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

	@Override
	public List<Map<String, Object>> rawSearch(final DDC ddc, final QueryExpression<Boolean> query) throws SaRMIDBException {
		final H2QueryTextGenerator generator = new H2QueryTextGenerator();
		final Map<String, Object> parameters = new HashMap<>();
		final String text;
		try {
			text = generator.createSelectQuery(ddc.getTableName(), "d", query);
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
				final Collection<?> list = value instanceof Collection ? (Collection<?>) value : null;
				matcher.appendReplacement(sql, list == null ? "?" : "(" + String.join(", ", Collections.nCopies(list.size(), "?")) + ")");
				if (list == null) {
					values.add(value);
				} else {
					values.addAll(list);
				}
			}
		}
		matcher.appendTail(sql);
		try (PreparedStatement statement = connection.get().prepareStatement(sql.toString())) {
			for (int index = 0; index < values.size(); index++) {
				statement.setObject(index + 1, values.get(index));
			}
			final List<Map<String, Object>> rows = new ArrayList<>();
			try (ResultSet result = statement.executeQuery()) {
				final ResultSetMetaData meta = result.getMetaData();
				while (result.next()) {
					final Map<String, Object> row = new LinkedHashMap<>();
					for (int column = 1; column <= meta.getColumnCount(); column++) {
						row.put(meta.getColumnLabel(column), result.getObject(column));
					}
					rows.add(row);
				}
			}
			return rows;
		} catch (final SQLException e) {
			throw new SaRMIDBException("query failed: " + text + ": " + e.getMessage(), e);
		}
	}
}
