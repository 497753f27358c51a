// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.lookup.LookupEntryService;
import com.sydador.rmi.serverexception.MandatoryConstraintViolation;
import com.sydador.rmi.serverexception.SaRMIDBException;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMISQLException;
import com.sydador.rmi.serverexception.SaRMISystemException;
import com.sydador.rmi.serverexception.SaRMIUniqueConstraintViolationException;
import com.sydador.rmi.serverexception.UnknownIdException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's {@link LookupEntryService}: a lookup is a table {@code L_<name>} of the
 * {@link StandInStore}'s database with an ID and text fields (defined in {@code standin-natives.txt}); its
 * NOT NULL fields are mandatory and together unique.
 */
public class StandInLookupEntries implements LookupEntryService {

	private final StandInStore store;

	/**
	 * @param store the store holding the lookup tables
	 */
	public StandInLookupEntries(final StandInStore store) {
		this.store = store;
	}

	/** @return the table of a lookup */
	static String table(final String lookupName) {
		return "L_" + lookupName.toUpperCase();
	}

	@Override
	public String createLookupEntry(final String lookupName, final Map<String, Object> lookupData)
			throws SaRMIDDCException, SaRMIUniqueConstraintViolationException, SaRMIDBException,
			MandatoryConstraintViolation {
		final Map<String, Object> values = values(lookupName, lookupData, true);
		final String columns = String.join(", ", values.keySet());
		final String sql = "INSERT INTO " + table(lookupName) + "(" + columns + ") VALUES("
				+ columns.replaceAll("\\w+", "?") + ")";
		synchronized (store) {
			try (PreparedStatement statement = store.getConnection().prepareStatement(sql,
					Statement.RETURN_GENERATED_KEYS)) {
				execute(statement, values.values().toArray());
				try (ResultSet keys = statement.getGeneratedKeys()) {
					keys.next();
					return keys.getString(1);
				}
			} catch (final SQLException e) {
				throw failure(lookupName, e);
			}
		}
	}

	@Override
	public void updateLookEntry(final String lookupName, final String id, final Map<String, Object> lookupData)
			throws UnknownIdException, SaRMIDDCException, SaRMIUniqueConstraintViolationException, SaRMIDBException,
			MandatoryConstraintViolation {
		final Map<String, Object> values = values(lookupName, lookupData, false);
		final List<Object> args = new ArrayList<>(values.values());
		args.add(id);
		synchronized (store) {
			try (PreparedStatement statement = store.getConnection().prepareStatement("UPDATE " + table(lookupName)
					+ " SET " + (values.isEmpty() ? "ID = ID" : String.join(" = ?, ", values.keySet()) + " = ?")
					+ " WHERE CAST(ID AS VARCHAR) = ?")) {
				if (execute(statement, args.toArray()) == 0) {
					throw new UnknownIdException("no entry " + id + " in lookup " + lookupName, id);
				}
			} catch (final SQLException e) {
				throw failure(lookupName, e);
			}
		}
	}

	@Override
	public void deleteLookupEntry(final String lookupName, final String lookupEntryID) throws SaRMIDDCException,
			SaRMISystemException {
		fields(lookupName);
		synchronized (store) {
			try (PreparedStatement statement = store.getConnection().prepareStatement("DELETE FROM "
					+ table(lookupName) + " WHERE CAST(ID AS VARCHAR) = ?")) {
				if (execute(statement, lookupEntryID) == 0) {
					throw new SaRMISystemException("no entry " + lookupEntryID + " in lookup " + lookupName);
				}
			} catch (final SQLException e) {
				throw new SaRMISystemException(e.getMessage(), e);
			}
		}
	}

	private static int execute(final PreparedStatement statement, final Object... args) throws SQLException {
		for (int i = 0; i < args.length; i++) {
			statement.setObject(i + 1, args[i]);
		}
		return statement.executeUpdate();
	}

	private static SaRMIDBException failure(final String lookupName, final SQLException e)
			throws SaRMIUniqueConstraintViolationException {
		if ("23505".equals(e.getSQLState())) {
			throw new SaRMIUniqueConstraintViolationException("lookup " + lookupName + " has such an entry already");
		}
		return new SaRMIDBException(e.getMessage(), e);
	}

	/** @return the fields of a lookup, upper case, to whether they are mandatory */
	private Map<String, Boolean> fields(final String lookupName) throws SaRMIDDCException {
		final Map<String, Boolean> fields = new LinkedHashMap<>();
		try {
			for (final Map<String, Object> row : store.query("SELECT COLUMN_NAME, IS_NULLABLE FROM INFORMATION_SCHEMA"
					+ ".COLUMNS WHERE TABLE_NAME = ? AND COLUMN_NAME <> 'ID' ORDER BY ORDINAL_POSITION",
					lookupName == null ? "" : table(lookupName))) {
				fields.put((String) row.get("COLUMN_NAME"), "NO".equals(row.get("IS_NULLABLE")));
			}
		} catch (final SaRMISQLException e) {
			throw new SaRMIDDCException(e.getMessage(), e);
		}
		if (fields.isEmpty()) {
			throw new SaRMIDDCException("unknown lookup: " + lookupName);
		}
		return fields;
	}

	/**
	 * @param all whether all mandatory fields must be given (else only those given must not be empty)
	 * @return column to value (as text, null for empty)
	 */
	private Map<String, Object> values(final String lookupName, final Map<String, Object> data, final boolean all)
			throws SaRMIDDCException, MandatoryConstraintViolation {
		final Map<String, Boolean> fields = fields(lookupName);
		final Map<String, Object> values = new LinkedHashMap<>();
		for (final Map.Entry<String, Object> entry : data.entrySet()) {
			final String field = entry.getKey().toUpperCase();
			if (!fields.containsKey(field)) {
				throw new SaRMIDDCException("lookup " + lookupName + " has no field " + entry.getKey());
			}
			final String value = entry.getValue() == null ? "" : entry.getValue().toString();
			values.put(field, value.isEmpty() ? null : value);
		}
		final List<String> missing = new ArrayList<>();
		for (final Map.Entry<String, Boolean> field : fields.entrySet()) {
			if (field.getValue() && values.get(field.getKey()) == null && (all || values.containsKey(field.getKey()))) {
				missing.add(field.getKey());
			}
		}
		if (!missing.isEmpty()) {
			throw new MandatoryConstraintViolation(lookupName, missing);
		}
		return values;
	}
}
