// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaValue;
import com.sydador.jni.SaJNIDocAccessData;
import com.sydador.jni.SaJNIFieldDescription;
import com.sydador.jni.SaJNILockInfo;
import com.sydador.jni.SaJNIValue;
import com.sydador.rmi.SaPropertyValueImpl;
import com.sydador.rmi.SaRevisionImpl;
import com.sydador.rmi.SaSaveInfoImpl;
import com.sydador.rmi.SaVersionDataImpl;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMIGetNodeException;
import com.sydador.rmi.serverexception.SaRMILockException;
import com.sydador.rmi.serverexception.SaRMIPropertyException;
import com.sydador.rmi.serverexception.SaRMISQLException;
import com.sydador.rmi.serverexception.SaRMISetNodeException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Stands in for the database and document store of the Sydador server: an embedded H2 database in memory (one
 * per start), filled from the data file {@code standin-data.txt} (data folders with their fields, ACLs, users,
 * settings). All methods are synchronized on the store; {@link #getConnection()} gives other stand-in classes the
 * same database (synchronize on the store while using it).
 * <p>
 * Schema (names upper case, ids are INT; "version" is a document's version number, 1 for the first store):
 * <ul>
 * <li>{@code SA_ID}: sequence of SYSROWIDs, unique over all data folders.</li>
 * <li>{@code SA_ACL(NAME, DESCRIPTION)}; {@code SA_USER(USERID, LOGIN, PASSWORD, FULLNAME)};
 * {@code SA_USER_ACL(LOGIN, ACL)}: the ACLs a user is a member of.</li>
 * <li>{@code SA_SESSION(SESSIONID, LOGIN, XSTART)}: logged-on sessions (the RMI token is the SESSIONID).</li>
 * <li>{@code D_<DDC>(SYSROWID, XHDOC, XOWNER, XCREATED, XMODIFIED, XACL, XVERSION, <fields>)}: one table per data
 * folder with the current metadata; XHDOC is 32 hex digits (the form {@code util.HdocUtil} encodes), XACL the
 * document's ACL names (comma separated, empty: everybody), XVERSION its current version.</li>
 * <li>{@code V_<DDC>}: the same columns, one row per stored version (key SYSROWID, XVERSION).</li>
 * <li>{@code SA_DOCUMENT(SYSROWID, XHDOC, DDC)}: every document and its data folder.</li>
 * <li>{@code SA_VERSION(VERSIONID, SYSROWID, XVERSION, XUSER, XCOMMENT, XDATE)}: VERSIONID is
 * {@code <XHDOC>-<version>}.</li>
 * <li>{@code SA_CONTENT(SYSROWID, XVERSION, ELEMENTNO, FILENAME, DATA)}: the content elements of each version.</li>
 * <li>{@code SA_LOCK(SYSROWID, SESSIONID, XUSER, XTYPE, XTOKEN)}: locks, owned by a session, dropped at logoff.</li>
 * <li>{@code SA_ANNOTATION(SYSROWID, DATA)}: the annotation text of a document.</li>
 * </ul>
 * A document id given by a client may be its XHDOC, its SYSROWID or a VERSIONID (see {@link #resolve(String)}).
 */
public class StandInStore {

	private static final Logger LOGGER = Logger.getLogger(StandInStore.class);

	/** Field types of the data file: name, Sydador field type number (SaConstants.SaFieldType), SQL type. */
	private static final String[][] TYPES = { { "text", "0", "VARCHAR" }, { "integer", "1", "INTEGER" },
			{ "double", "2", "DOUBLE PRECISION" }, { "date", "4", "DATE" }, { "boolean", "6", "BOOLEAN" },
			{ "datetime", "10", "TIMESTAMP" } };

	private static final String SYSTEM_COLUMNS = "SYSROWID INT, XHDOC VARCHAR(32), XOWNER VARCHAR(64), "
			+ "XCREATED TIMESTAMP, XMODIFIED TIMESTAMP, XACL VARCHAR(255), XVERSION INT";

	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z][A-Za-z0-9_]*");

	private static final AtomicInteger DATABASES = new AtomicInteger();

	private final Connection connection;
	private final StandInEvents events;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Properties> settings = new LinkedHashMap<String, Properties>();
	private final Map<String, SaJNIFieldDescription[]> ddcs = new LinkedHashMap<String, SaJNIFieldDescription[]>();
	private final Map<Integer, Draft> drafts = new HashMap<Integer, Draft>();

	/**
	 * A document, or one version of it, that a client's id names.
	 */
	public static final class Doc {
		/** SYSROWID of the document */
		public final int sysRowId;
		/** XHDOC of the document */
		public final String hdoc;
		/** data folder of the document */
		public final String ddc;
		/** the version meant */
		public final int version;
		/** whether the version meant is the current one */
		public final boolean current;

		Doc(int sysRowId, String hdoc, String ddc, int version, boolean current) {
			this.sysRowId = sysRowId;
			this.hdoc = hdoc;
			this.ddc = ddc;
			this.version = version;
			this.current = current;
		}

		/** @return the VERSIONID of the version meant */
		public String versionId() {
			return hdoc + "-" + version;
		}
	}

	/**
	 * The document a session creates or changes (the server's "current document"), kept until it is stored.
	 */
	public static final class Draft {
		/** data folder */
		public final String ddc;
		/** the document changed; null for a new one */
		public final Doc doc;
		/** field values by upper-case field name */
		public final Map<String, SaValue> values = new LinkedHashMap<String, SaValue>();
		/** content elements {file name, ByteArrayOutputStream}; null keeps the stored content */
		public List<Object[]> elements;
		private boolean open;

		/**
		 * @param ddc data folder
		 * @param doc the document changed; null for a new one
		 */
		public Draft(String ddc, Doc doc) {
			this.ddc = ddc;
			this.doc = doc;
		}

		/** Drops all content elements: the stored document gets only those written from now on. */
		public void clearContent() {
			elements = new ArrayList<Object[]>();
			open = false;
		}

		/**
		 * Appends a chunk to the open content element, or starts a new element.
		 *
		 * @param fileName file name of the element
		 * @param bytes the chunk
		 * @param last whether the chunk ends the element
		 */
		public void write(String fileName, byte[] bytes, boolean last) {
			if (elements == null) {
				clearContent();
			}
			if (!open) {
				elements.add(new Object[] { fileName, new ByteArrayOutputStream() });
				open = true;
			}
			((ByteArrayOutputStream) elements.get(elements.size() - 1)[1]).write(bytes, 0, bytes.length);
			open = !last;
		}
	}

	/**
	 * Creates the database and fills it from the data file.
	 *
	 * @param data the data file
	 * @param events told of each document change
	 * @throws IOException if the data file can't be read or has a wrong line
	 */
	public StandInStore(InputStream data, StandInEvents events) throws IOException {
		this.events = events;
		try {
			connection = DriverManager.getConnection("jdbc:h2:mem:standin" + DATABASES.incrementAndGet()
					+ ";DB_CLOSE_DELAY=-1");
		} catch (SQLException e) {
			throw new IOException(e);
		}
		execute("CREATE SEQUENCE SA_ID START WITH 1000",
				"CREATE TABLE SA_ACL(NAME VARCHAR(64) PRIMARY KEY, DESCRIPTION VARCHAR(255))",
				"CREATE TABLE SA_USER(USERID INT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, LOGIN VARCHAR(64) "
						+ "UNIQUE, PASSWORD VARCHAR(64), FULLNAME VARCHAR(255))",
				"CREATE TABLE SA_USER_ACL(LOGIN VARCHAR(64), ACL VARCHAR(64), PRIMARY KEY(LOGIN, ACL))",
				"CREATE TABLE SA_SESSION(SESSIONID INT PRIMARY KEY, LOGIN VARCHAR(64), XSTART TIMESTAMP)",
				"CREATE TABLE SA_DOCUMENT(SYSROWID INT PRIMARY KEY, XHDOC VARCHAR(32) UNIQUE, DDC VARCHAR(64))",
				"CREATE TABLE SA_VERSION(VERSIONID VARCHAR(48) PRIMARY KEY, SYSROWID INT, XVERSION INT, "
						+ "XUSER VARCHAR(64), XCOMMENT VARCHAR(1000), XDATE TIMESTAMP)",
				"CREATE TABLE SA_CONTENT(SYSROWID INT, XVERSION INT, ELEMENTNO INT, FILENAME VARCHAR(255), DATA BLOB, "
						+ "PRIMARY KEY(SYSROWID, XVERSION, ELEMENTNO))",
				"CREATE TABLE SA_LOCK(SYSROWID INT PRIMARY KEY, SESSIONID INT, XUSER VARCHAR(64), XTYPE INT, "
						+ "XTOKEN VARCHAR(64))",
				"CREATE TABLE SA_ANNOTATION(SYSROWID INT PRIMARY KEY, DATA CLOB)");
		load(dataLines(data));
	}

	/**
	 * Reads a data file of the stand-in: one entry a line, a keyword and blank-separated values; blank lines and
	 * lines starting with '#' are left out.
	 *
	 * @return the entries, trimmed
	 */
	static List<String> dataLines(InputStream data) throws IOException {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(data, StandardCharsets.UTF_8));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) {
				lines.add(line);
			}
		}
		return lines;
	}

	private void load(List<String> lines) throws IOException {
		String ddc = null;
		List<SaJNIFieldDescription> fields = new ArrayList<SaJNIFieldDescription>();
		for (String line : lines) {
			String[] t = line.split("\\s+");
			if ("setting".equals(t[0]) && t.length > 2) {
				setSetting(t[1], t[2], rest(line, 3));
			} else if ("acl".equals(t[0]) && t.length > 1) {
				update("INSERT INTO SA_ACL VALUES(?, ?)", t[1], rest(line, 2));
			} else if ("user".equals(t[0]) && t.length > 3) {
				update("INSERT INTO SA_USER(LOGIN, PASSWORD, FULLNAME) VALUES(?, ?, ?)", t[1], t[2], rest(line, 4));
				for (String acl : t[3].split(",")) {
					update("INSERT INTO SA_USER_ACL VALUES(?, ?)", t[1], acl);
				}
			} else if ("ddc".equals(t[0]) && t.length > 1 && IDENTIFIER.matcher(t[1]).matches()) {
				createDdc(ddc, fields);
				ddc = t[1].toUpperCase();
				fields = new ArrayList<SaJNIFieldDescription>();
			} else if ("field".equals(t[0]) && ddc != null && t.length > 2 && IDENTIFIER.matcher(t[1]).matches()) {
				fields.add(field(t));
			} else {
				throw new IOException("wrong line in the stand-in data: " + line);
			}
		}
		createDdc(ddc, fields);
	}

	private static String rest(String line, int tokens) {
		String[] parts = line.split("\\s+", tokens + 1);
		return parts.length > tokens ? parts[tokens] : "";
	}

	static SaJNIFieldDescription field(String[] t) throws IOException {
		SaJNIFieldDescription field = new SaJNIFieldDescription();
		field.setName(t[1].toUpperCase());
		field.setDbName(t[1].toUpperCase());
		field.setFieldType(-1);
		field.setLength(255);
		for (String[] type : TYPES) {
			if (type[0].equals(t[2])) {
				field.setFieldType(Integer.parseInt(type[1]));
			}
		}
		for (int i = 3; i < t.length; i++) {
			if ("mandatory".equals(t[i])) {
				field.setMandatory(true);
			} else {
				field.setLength(Integer.parseInt(t[i]));
			}
		}
		if (field.getFieldType() < 0) {
			throw new IOException("unknown field type: " + t[2]);
		}
		return field;
	}

	void createDdc(String ddc, List<SaJNIFieldDescription> fields) throws RemoteException {
		if (ddc == null) {
			return;
		}
		StringBuilder columns = new StringBuilder(SYSTEM_COLUMNS);
		for (SaJNIFieldDescription field : fields) {
			columns.append(", ").append(field.getDbName()).append(' ');
			for (String[] type : TYPES) {
				if (Integer.parseInt(type[1]) == field.getFieldType()) {
					columns.append(type[2]).append(field.getFieldType() == 0 ? "(" + field.getLength() + ")" : "");
				}
			}
		}
		execute("CREATE TABLE " + table(ddc) + "(" + columns + ", PRIMARY KEY(SYSROWID))",
				"CREATE TABLE " + versionTable(ddc) + "(" + columns + ", PRIMARY KEY(SYSROWID, XVERSION))");
		ddcs.put(ddc, fields.toArray(new SaJNIFieldDescription[fields.size()]));
	}

	/** @return the connection to the store's database */
	public Connection getConnection() {
		return connection;
	}

	/** Shuts the database down. */
	public synchronized void close() {
		try {
			execute("SHUTDOWN");
			connection.close();
		} catch (Exception e) {
			LOGGER.warn("closing the stand-in database: " + e.getMessage());
		}
	}

	// ------------------------------------------------------------------ SQL helpers

	/**
	 * Runs a query.
	 *
	 * @param sql the statement with ? parameters
	 * @param args the parameter values
	 * @return the rows as column label (upper case) to value; BLOBs as byte[], CLOBs as String
	 * @throws SaRMISQLException if the statement fails
	 */
	public synchronized List<Map<String, Object>> query(String sql, Object... args) throws SaRMISQLException {
		try (PreparedStatement statement = prepare(sql, args); ResultSet rs = statement.executeQuery()) {
			ResultSetMetaData meta = rs.getMetaData();
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			while (rs.next()) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					Object value = rs.getObject(i);
					if (value instanceof Blob) {
						value = ((Blob) value).getBytes(1, (int) ((Blob) value).length());
					} else if (value instanceof Clob) {
						value = ((Clob) value).getSubString(1, (int) ((Clob) value).length());
					}
					row.put(meta.getColumnLabel(i).toUpperCase(), value);
				}
				rows.add(row);
			}
			return rows;
		} catch (SQLException e) {
			throw new SaRMISQLException(e.getMessage());
		}
	}

	/**
	 * Runs an insert, update or delete.
	 *
	 * @param sql the statement with ? parameters
	 * @param args the parameter values
	 * @return the number of rows changed
	 * @throws SaRMISQLException if the statement fails
	 */
	public synchronized int update(String sql, Object... args) throws SaRMISQLException {
		try (PreparedStatement statement = prepare(sql, args)) {
			return statement.executeUpdate();
		} catch (SQLException e) {
			throw new SaRMISQLException(e.getMessage());
		}
	}

	private PreparedStatement prepare(String sql, Object... args) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			statement.setObject(i + 1, args[i]);
		}
		return statement;
	}

	private Object value(String sql, Object... args) throws SaRMISQLException {
		List<Map<String, Object>> rows = query(sql, args);
		return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
	}

	private void execute(String... statements) throws SaRMISQLException {
		try (Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		} catch (SQLException e) {
			throw new SaRMISQLException(e.getMessage());
		}
	}

	// ------------------------------------------------------------------ settings, data folders, users

	/**
	 * @param section a settings section, e.g. "ApplicationServer"
	 * @return a copy of the section's settings; null if there is no such section
	 */
	public synchronized Properties settings(String section) {
		Properties props = settings.get(section);
		if (props == null) {
			return null;
		}
		Properties copy = new Properties();
		copy.putAll(props);
		return copy;
	}

	/** Sets one setting (see {@link #settings(String)}). */
	public synchronized void setSetting(String section, String key, String value) {
		Properties props = settings.get(section);
		if (props == null) {
			props = new Properties();
			settings.put(section, props);
		}
		props.setProperty(key, value);
	}

	/** @return the names of the data folders */
	public synchronized String[] ddcNames() {
		return ddcs.keySet().toArray(new String[ddcs.size()]);
	}

	/**
	 * @param ddc a data folder name (any case)
	 * @return its fields
	 * @throws SaRMIDDCException if there is no such data folder
	 */
	public synchronized SaJNIFieldDescription[] fields(String ddc) throws SaRMIDDCException {
		SaJNIFieldDescription[] fields = ddc == null ? null : ddcs.get(ddc.toUpperCase());
		if (fields == null) {
			throw new SaRMIDDCException("unknown data folder: " + ddc);
		}
		return fields.clone();
	}

	/** @return the table holding the current documents of the data folder */
	public String table(String ddc) {
		return "D_" + ddc.toUpperCase();
	}

	/** @return the table holding the versions of the data folder's documents */
	public String versionTable(String ddc) {
		return "V_" + ddc.toUpperCase();
	}

	/** @return the names of all ACLs */
	public List<String> aclNames() throws RemoteException {
		return column(query("SELECT NAME FROM SA_ACL ORDER BY NAME"));
	}

	/**
	 * @param filter null, empty or "*" for all users; an ACL name for its members; else a login pattern with *
	 * @return the logins of the users
	 */
	public List<String> users(String filter) throws RemoteException {
		if (filter == null || filter.isEmpty() || "*".equals(filter)) {
			return column(query("SELECT LOGIN FROM SA_USER ORDER BY LOGIN"));
		}
		if (value("SELECT NAME FROM SA_ACL WHERE NAME = ?", filter) != null) {
			return column(query("SELECT LOGIN FROM SA_USER_ACL WHERE ACL = ? ORDER BY LOGIN", filter));
		}
		return column(query("SELECT LOGIN FROM SA_USER WHERE LOGIN LIKE ? ORDER BY LOGIN", filter.replace('*', '%')));
	}

	private static List<String> column(List<Map<String, Object>> rows) {
		List<String> result = new ArrayList<String>();
		for (Map<String, Object> row : rows) {
			result.add(String.valueOf(row.values().iterator().next()));
		}
		return result;
	}

	// ------------------------------------------------------------------ sessions

	/**
	 * Logs a user on.
	 *
	 * @param login the user
	 * @param password the password; null for a trusted logon (the user was authenticated elsewhere, e.g. LDAP)
	 * @return the new session id (the client's token)
	 * @throws RemoteException SaRMIAuthenticationException if the user is unknown or the password wrong
	 */
	public synchronized int logon(String login, String password) throws RemoteException {
		Object stored = value("SELECT PASSWORD FROM SA_USER WHERE LOGIN = ?", login);
		if (stored == null || (password != null && !password.equals(stored))) {
			throw new SaRMIAuthenticationException("wrong user name or password for user '" + login + "'");
		}
		int session;
		do {
			session = 1 + random.nextInt(Integer.MAX_VALUE - 1);
		} while (value("SELECT LOGIN FROM SA_SESSION WHERE SESSIONID = ?", session) != null);
		update("INSERT INTO SA_SESSION VALUES(?, ?, CURRENT_TIMESTAMP)", session, login);
		LOGGER.info("logon of " + login + ", session " + session);
		return session;
	}

	/**
	 * Ends a session: drops its locks and its current document.
	 *
	 * @return false if there was no such session
	 */
	public synchronized boolean logoff(int session) throws RemoteException {
		drafts.remove(session);
		update("DELETE FROM SA_LOCK WHERE SESSIONID = ?", session);
		return update("DELETE FROM SA_SESSION WHERE SESSIONID = ?", session) > 0;
	}

	/**
	 * @param session a session id
	 * @return the login of the session's user
	 * @throws RemoteException SaRMIAuthenticationException if the session doesn't exist
	 */
	public synchronized String user(int session) throws RemoteException {
		Object login = value("SELECT LOGIN FROM SA_SESSION WHERE SESSIONID = ?", session);
		if (login == null) {
			throw new SaRMIAuthenticationException("not logged on (session " + session + ")");
		}
		return (String) login;
	}

	/** @return whether the session exists */
	public synchronized boolean isSession(int session) throws RemoteException {
		return value("SELECT LOGIN FROM SA_SESSION WHERE SESSIONID = ?", session) != null;
	}

	// ------------------------------------------------------------------ documents

	/**
	 * Finds the document an id names: its XHDOC, its SYSROWID, or a VERSIONID ({@code <XHDOC>-<version>}).
	 *
	 * @throws RemoteException SaRMIGetNodeException if there is no such document or version
	 */
	public synchronized Doc resolve(String id) throws RemoteException {
		String key = id == null ? "" : id.trim();
		int dash = key.lastIndexOf('-');
		String version = dash > 0 ? key.substring(dash + 1) : null;
		key = dash > 0 ? key.substring(0, dash) : key;
		List<Map<String, Object>> rows = query(
				"SELECT SYSROWID, XHDOC, DDC FROM SA_DOCUMENT WHERE XHDOC = ? OR CAST(SYSROWID AS VARCHAR) = ?", key, key);
		if (!rows.isEmpty()) {
			Map<String, Object> row = rows.get(0);
			int sysRowId = (Integer) row.get("SYSROWID");
			String ddc = (String) row.get("DDC");
			int current = (Integer) value("SELECT XVERSION FROM " + table(ddc) + " WHERE SYSROWID = ?", sysRowId);
			if (version == null) {
				return new Doc(sysRowId, (String) row.get("XHDOC"), ddc, current, true);
			}
			if (value("SELECT XVERSION FROM SA_VERSION WHERE VERSIONID = ?", key + "-" + version) != null) {
				int number = Integer.parseInt(version);
				return new Doc(sysRowId, (String) row.get("XHDOC"), ddc, number, number == current);
			}
		}
		throw new SaRMIGetNodeException("no such document: " + id);
	}

	/**
	 * Whether a user may access a document: it has no ACL, the user owns it, or the user is a member of one of
	 * its ACLs.
	 */
	public synchronized boolean mayAccess(String login, Doc doc) throws RemoteException {
		Map<String, Object> row = query("SELECT XOWNER, XACL FROM " + table(doc.ddc) + " WHERE SYSROWID = ?",
				doc.sysRowId).get(0);
		String acl = (String) row.get("XACL");
		if (acl == null || acl.trim().isEmpty() || login.equals(row.get("XOWNER"))) {
			return true;
		}
		for (String name : acl.split("[,;]")) {
			if (value("SELECT ACL FROM SA_USER_ACL WHERE LOGIN = ? AND ACL = ?", login, name.trim()) != null) {
				return true;
			}
		}
		return false;
	}

	private void checkAccess(String login, Doc doc) throws RemoteException {
		if (!mayAccess(login, doc)) {
			throw new SaRMIAuthenticationException("user " + login + " has no access to document " + doc.hdoc);
		}
	}

	/**
	 * Checks that a session may change a document: it has access and no other session holds a lock on it.
	 *
	 * @throws RemoteException SaRMIAuthenticationException or SaRMILockException if it may not
	 */
	public synchronized void checkWritable(int session, Doc doc) throws RemoteException {
		checkAccess(user(session), doc);
		Map<String, Object> lock = lock(doc);
		if (lock != null && session != (Integer) lock.get("SESSIONID")) {
			throw new SaRMILockException("document " + doc.hdoc + " is locked by " + lock.get("XUSER"));
		}
	}

	/** @return the access data of a document for a session's user */
	public synchronized SaJNIDocAccessData accessData(int session, Doc doc) throws RemoteException {
		boolean access = mayAccess(user(session), doc);
		Map<String, Object> lock = lock(doc);
		boolean write = access && (lock == null || session == (Integer) lock.get("SESSIONID"));
		return new SaJNIDocAccessData(String.valueOf(doc.sysRowId), doc.hdoc, access, access, write, write,
				(access ? 3 : 0) | (write ? 12 : 0));
	}

	/** @return the session's current document */
	public synchronized Draft draft(int session) throws RemoteException {
		Draft draft = drafts.get(session);
		if (draft == null) {
			throw new SaRMIGetNodeException("no document created or opened for saving");
		}
		return draft;
	}

	/** Makes a document the session's current document; null drops it. */
	public synchronized void setDraft(int session, Draft draft) {
		if (draft == null) {
			drafts.remove(session);
		} else {
			drafts.put(session, draft);
		}
	}

	/**
	 * Puts metadata values into a draft.
	 *
	 * @throws RemoteException SaRMIPropertyException for a field its data folder doesn't have
	 */
	public synchronized void setValues(Draft draft, List<SaPropertyValue> values) throws RemoteException {
		if (values == null) {
			return;
		}
		for (SaPropertyValue value : values) {
			field(draft.ddc, value.getName());
			SaValue[] list = value.getValues();
			draft.values.put(value.getName().toUpperCase(), list == null || list.length == 0 ? null : list[0]);
		}
	}

	private SaJNIFieldDescription field(String ddc, String name) throws RemoteException {
		for (SaJNIFieldDescription field : fields(ddc)) {
			if (field.getName().equalsIgnoreCase(name)) {
				return field;
			}
		}
		throw new SaRMIPropertyException("data folder " + ddc + " has no field " + name);
	}

	/**
	 * Stores a session's current document as a new document or a new version and drops it from the session.
	 *
	 * @param comment the version comment
	 * @param acl ACL names to set; null keeps them
	 */
	public synchronized SaSaveInfoImpl store(int session, Draft draft, String comment, String acl)
			throws RemoteException {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (SaJNIFieldDescription field : fields(draft.ddc)) {
			if (draft.values.containsKey(field.getName())) {
				values.put(field.getDbName(), sqlValue(field, draft.values.get(field.getName())));
			}
			if (field.isMandatory() && values.get(field.getDbName()) == null
					&& (draft.doc == null || values.containsKey(field.getDbName()))) {
				throw new SaRMISetNodeException("mandatory field " + field.getName() + " not set");
			}
		}
		List<Object[]> elements = null;
		if (draft.elements != null) {
			elements = new ArrayList<Object[]>();
			for (Object[] element : draft.elements) {
				elements.add(new Object[] { element[0], ((ByteArrayOutputStream) element[1]).toByteArray() });
			}
		}
		SaSaveInfoImpl info = write(session, draft.ddc, draft.doc, values, acl, comment, elements, null);
		setDraft(session, null);
		return info;
	}

	private static Object sqlValue(SaJNIFieldDescription field, SaValue value) {
		if (value == null || value.isNull()) {
			return null;
		}
		switch (field.getFieldType()) {
		case 1:
			return value.getIntValue();
		case 2:
			return value.getFloatValue();
		case 4:
			return new java.sql.Date(value.getCalendarValue().getTimeInMillis());
		case 6:
			return value.getBoolValue();
		case 10:
			return new Timestamp(value.getCalendarValue().getTimeInMillis());
		default:
			return value.getStringValue();
		}
	}

	/**
	 * Writes a new document or a new version of one: metadata, ACL, content, version snapshot, version entry.
	 *
	 * @param values column to SQL value
	 * @param elements {file name, byte[]}; null copies the content of version {@code contentOf} (default: the
	 *            current one)
	 */
	private SaSaveInfoImpl write(int session, String ddc, Doc doc, Map<String, Object> values, String acl,
			String comment, List<Object[]> elements, Integer contentOf) throws RemoteException {
		String login = user(session);
		String table = table(ddc);
		int sysRowId;
		String hdoc;
		int version;
		if (doc == null) {
			sysRowId = ((Number) value("SELECT NEXT VALUE FOR SA_ID")).intValue();
			hdoc = String.format("%032X", new BigInteger(128, random));
			version = 1;
			update("INSERT INTO SA_DOCUMENT VALUES(?, ?, ?)", sysRowId, hdoc, ddc.toUpperCase());
			update("INSERT INTO " + table + "(SYSROWID, XHDOC, XOWNER, XCREATED, XACL) VALUES(?, ?, ?, "
					+ "CURRENT_TIMESTAMP, ?)", sysRowId, hdoc, login, acl == null ? "" : acl);
		} else {
			checkWritable(session, doc);
			sysRowId = doc.sysRowId;
			hdoc = doc.hdoc;
			version = 1 + (Integer) value("SELECT MAX(XVERSION) FROM SA_VERSION WHERE SYSROWID = ?", sysRowId);
			if (acl != null) {
				update("UPDATE " + table + " SET XACL = ? WHERE SYSROWID = ?", acl, sysRowId);
			}
		}
		StringBuilder set = new StringBuilder("XMODIFIED = CURRENT_TIMESTAMP, XVERSION = ?");
		List<Object> args = new ArrayList<Object>();
		args.add(version);
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			set.append(", ").append(entry.getKey()).append(" = ?");
			args.add(entry.getValue());
		}
		args.add(sysRowId);
		update("UPDATE " + table + " SET " + set + " WHERE SYSROWID = ?", args.toArray());
		if (elements == null) {
			update("INSERT INTO SA_CONTENT SELECT SYSROWID, ?, ELEMENTNO, FILENAME, DATA FROM SA_CONTENT "
					+ "WHERE SYSROWID = ? AND XVERSION = ?", version, sysRowId,
					contentOf != null ? contentOf : version - 1);
		} else {
			for (int i = 0; i < elements.size(); i++) {
				update("INSERT INTO SA_CONTENT VALUES(?, ?, ?, ?, ?)", sysRowId, version, i, elements.get(i)[0],
						elements.get(i)[1]);
			}
		}
		update("INSERT INTO " + versionTable(ddc) + " SELECT * FROM " + table + " WHERE SYSROWID = ?", sysRowId);
		update("INSERT INTO SA_VERSION VALUES(?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", hdoc + "-" + version, sysRowId,
				version, login, comment);
		events.documentChanged(ddc.toUpperCase(), hdoc, String.valueOf(sysRowId),
				doc == null ? StandInEvents.Change.CREATE : StandInEvents.Change.UPDATE, login);
		return new SaSaveInfoImpl(ddc.toUpperCase(), String.valueOf(sysRowId), hdoc, hdoc + "-" + version);
	}

	/**
	 * Makes an older version the current one, as a new version.
	 */
	public synchronized SaSaveInfoImpl restore(int session, Doc version, String comment) throws RemoteException {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		Map<String, Object> row = row(version);
		for (SaJNIFieldDescription field : fields(version.ddc)) {
			values.put(field.getDbName(), row.get(field.getDbName()));
		}
		Doc current = resolve(version.hdoc);
		return write(session, version.ddc, current, values, (String) row.get("XACL"), comment, null, version.version);
	}

	/** Sets the ACL names of a document (a new version). */
	public synchronized SaSaveInfoImpl setAcl(int session, Doc doc, String acl, String comment)
			throws RemoteException {
		return write(session, doc.ddc, doc, new HashMap<String, Object>(), acl, comment, null, null);
	}

	/** The event service told of the changes (the native stand-ins publish custom events through it). */
	public StandInEvents events() {
		return events;
	}

	/** Deletes a document with all its versions, content, lock and annotations. */
	public synchronized boolean delete(int session, Doc doc) throws RemoteException {
		checkWritable(session, doc);
		events.documentChanged(doc.ddc, doc.hdoc, String.valueOf(doc.sysRowId), StandInEvents.Change.DELETE,
				user(session));
		update("DELETE FROM " + table(doc.ddc) + " WHERE SYSROWID = ?", doc.sysRowId);
		update("DELETE FROM " + versionTable(doc.ddc) + " WHERE SYSROWID = ?", doc.sysRowId);
		for (String table : new String[] { "SA_CONTENT", "SA_VERSION", "SA_LOCK", "SA_ANNOTATION", "SA_DOCUMENT" }) {
			update("DELETE FROM " + table + " WHERE SYSROWID = ?", doc.sysRowId);
		}
		return true;
	}

	/** @return the row (all columns) of the version of the document the Doc means */
	public synchronized Map<String, Object> row(Doc doc) throws RemoteException {
		return query("SELECT * FROM " + versionTable(doc.ddc) + " WHERE SYSROWID = ? AND XVERSION = ?",
				doc.sysRowId, doc.version).get(0);
	}

	/**
	 * Reads metadata of a document version.
	 *
	 * @param session the reading session
	 * @param names the fields (also system columns) to read; null or empty: all fields of the data folder
	 */
	public synchronized SaPropertyValue[] metadata(int session, Doc doc, String[] names) throws RemoteException {
		checkAccess(user(session), doc);
		Map<String, Object> row = row(doc);
		List<String> columns = new ArrayList<String>();
		if (names == null || names.length == 0) {
			for (SaJNIFieldDescription field : fields(doc.ddc)) {
				columns.add(field.getDbName());
			}
		} else {
			for (String name : names) {
				if (!row.containsKey(name.toUpperCase())) {
					throw new SaRMIGetNodeException("data folder " + doc.ddc + " has no field " + name);
				}
				columns.add(name.toUpperCase());
			}
		}
		SaPropertyValue[] result = new SaPropertyValue[columns.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = property(doc.ddc, columns.get(i), row.get(columns.get(i)));
		}
		return result;
	}

	private static SaPropertyValue property(String ddc, String name, Object value) {
		if (value == null) {
			return new SaPropertyValueImpl(ddc, name);
		}
		if (value instanceof Boolean) {
			return new SaPropertyValueImpl(ddc, name, new SaJNIValue(((Boolean) value).booleanValue()));
		}
		if (value instanceof Integer || value instanceof Long || value instanceof Short) {
			return new SaPropertyValueImpl(ddc, name, new SaJNIValue(((Number) value).intValue(), 1));
		}
		if (value instanceof Number) {
			return new SaPropertyValueImpl(ddc, name, new SaJNIValue(((Number) value).doubleValue(), 2));
		}
		if (value instanceof Date) {
			return new SaPropertyValueImpl(ddc, name, new SaJNIValue(new Date(((Date) value).getTime()),
					value instanceof java.sql.Date ? 4 : 10));
		}
		return new SaPropertyValueImpl(ddc, name, new SaJNIValue(value.toString(), 0));
	}

	/** @return the content elements {FILENAME, DATA} of the document version, in order */
	public synchronized List<Map<String, Object>> content(int session, Doc doc) throws RemoteException {
		checkAccess(user(session), doc);
		return query("SELECT FILENAME, DATA FROM SA_CONTENT WHERE SYSROWID = ? AND XVERSION = ? ORDER BY ELEMENTNO",
				doc.sysRowId, doc.version);
	}

	/** @return the text of the document version's content elements that are UTF-8 text, one a line */
	public synchronized String fulltext(int session, Doc doc) throws RemoteException {
		StringBuilder text = new StringBuilder();
		for (Map<String, Object> element : content(session, doc)) {
			try {
				String chars = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap((byte[]) element.get("DATA")))
						.toString();
				if (chars.indexOf('\0') < 0) {
					text.append(text.length() > 0 ? "\n" : "").append(chars);
				}
			} catch (CharacterCodingException e) {
				LOGGER.debug("binary content element skipped: " + element.get("FILENAME"));
			}
		}
		return text.toString();
	}

	/**
	 * Runs a client's query: the data folder names after FROM and JOIN are replaced by their tables; a query
	 * without SELECT selects all columns.
	 *
	 * @return one SaPropertyValue per column for each row
	 * @throws RemoteException SaRMISQLException if the query names no or an unknown data folder or fails
	 */
	public synchronized List<SaPropertyValue[]> search(String query) throws RemoteException {
		Matcher matcher = Pattern.compile("(?i)\\b(from|join)\\s+([A-Za-z_][\\w.]*)").matcher(query);
		StringBuffer sql = new StringBuffer();
		String ddc = null;
		while (matcher.find()) {
			String name = matcher.group(2).toUpperCase();
			if ("LOCALIZE".equals(name)) {
				// the server's table of localized texts (the workflow's XML history reads it), not a data folder
				ddc = ddc == null ? name : ddc;
				matcher.appendReplacement(sql, matcher.group(0));
				continue;
			}
			if (!ddcs.containsKey(name)) {
				throw new SaRMISQLException("unknown data folder in query: " + matcher.group(2));
			}
			ddc = ddc == null ? name : ddc;
			matcher.appendReplacement(sql, matcher.group(1) + " " + table(name));
		}
		matcher.appendTail(sql);
		String text = sql.toString().trim();
		if (ddc == null) {
			throw new SaRMISQLException("not a query on data folders: " + query);
		}
		if (!text.toLowerCase().startsWith("select")) {
			text = "SELECT * " + text;
		}
		List<SaPropertyValue[]> result = new ArrayList<SaPropertyValue[]>();
		for (Map<String, Object> row : query(text)) {
			List<SaPropertyValue> values = new ArrayList<SaPropertyValue>();
			for (Map.Entry<String, Object> entry : row.entrySet()) {
				values.add(property(ddc, entry.getKey(), entry.getValue()));
			}
			result.add(values.toArray(new SaPropertyValue[values.size()]));
		}
		return result;
	}

	// ------------------------------------------------------------------ locks, versions, ACLs, annotations

	private Map<String, Object> lock(Doc doc) throws RemoteException {
		List<Map<String, Object>> rows = query("SELECT * FROM SA_LOCK WHERE SYSROWID = ?", doc.sysRowId);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * Locks a document for a session.
	 *
	 * @return true (also if the session holds the lock already)
	 * @throws RemoteException SaRMILockException if another session holds a lock on it
	 */
	public synchronized boolean lock(int session, Doc doc, int type) throws RemoteException {
		checkWritable(session, doc);
		if (lock(doc) == null) {
			update("INSERT INTO SA_LOCK VALUES(?, ?, ?, ?, ?)", doc.sysRowId, session, user(session), type,
					String.valueOf(session));
		}
		return true;
	}

	/**
	 * Unlocks a document.
	 *
	 * @return false if it was not locked
	 * @throws RemoteException SaRMILockException if another session holds the lock
	 */
	public synchronized boolean unlock(int session, Doc doc) throws RemoteException {
		checkWritable(session, doc);
		return update("DELETE FROM SA_LOCK WHERE SYSROWID = ?", doc.sysRowId) > 0;
	}

	/**
	 * @return the lock on a document; read-only if another session holds it
	 * @throws RemoteException SaRMILockException if it is not locked
	 */
	public synchronized SaJNILockInfo lockInfo(int session, Doc doc) throws RemoteException {
		checkAccess(user(session), doc);
		Map<String, Object> lock = lock(doc);
		if (lock == null) {
			throw new SaRMILockException("document " + doc.hdoc + " is not locked");
		}
		return new SaJNILockInfo(session != (Integer) lock.get("SESSIONID"), (String) lock.get("XUSER"),
				(Integer) lock.get("XTYPE"), (String) lock.get("XTOKEN"));
	}

	/** @return the VERSIONIDs of a document, oldest first */
	public synchronized List<String> versions(int session, Doc doc) throws RemoteException {
		checkAccess(user(session), doc);
		return column(query("SELECT VERSIONID FROM SA_VERSION WHERE SYSROWID = ? ORDER BY XVERSION", doc.sysRowId));
	}

	/** @return the metadata of a version with its revision entry */
	public synchronized SaVersionDataImpl versionData(int session, Doc doc) throws RemoteException {
		SaPropertyValue[] values = metadata(session, doc, null);
		Map<String, Object> row = query("SELECT * FROM SA_VERSION WHERE VERSIONID = ?", doc.versionId()).get(0);
		return new SaVersionDataImpl(values, new SaRevisionImpl(doc.versionId(), (String) row.get("XUSER"),
				(String) row.get("XCOMMENT"), doc.version, new Date(((Date) row.get("XDATE")).getTime())));
	}

	/** @return the ACL names of a document (comma separated; empty: none) */
	public synchronized String acl(int session, Doc doc) throws RemoteException {
		checkAccess(user(session), doc);
		return (String) row(doc).get("XACL");
	}

	/** @return the logins of the users who may access a document */
	public synchronized List<String> involvedUsers(int session, Doc doc) throws RemoteException {
		String acl = acl(session, doc);
		if (acl == null || acl.trim().isEmpty()) {
			return users(null);
		}
		Set<String> users = new TreeSet<String>();
		users.add((String) row(doc).get("XOWNER"));
		for (String name : acl.split("[,;]")) {
			users.addAll(column(query("SELECT LOGIN FROM SA_USER_ACL WHERE ACL = ?", name.trim())));
		}
		return new ArrayList<String>(users);
	}

	/** @return the annotations of a document; empty if it has none */
	public synchronized String annotations(int session, Doc doc) throws RemoteException {
		checkAccess(user(session), doc);
		Object data = value("SELECT DATA FROM SA_ANNOTATION WHERE SYSROWID = ?", doc.sysRowId);
		return data == null ? "" : (String) data;
	}

	/** Sets the annotations of a document. */
	public synchronized void setAnnotations(int session, Doc doc, String annotations) throws RemoteException {
		checkWritable(session, doc);
		update("MERGE INTO SA_ANNOTATION KEY(SYSROWID) VALUES(?, ?)", doc.sysRowId, annotations);
	}
}
