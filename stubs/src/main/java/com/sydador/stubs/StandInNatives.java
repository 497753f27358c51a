// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.common.lang.encapsulation.Pair;
import com.sydador.constants.SaWFConstants.CommandId;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.libraries.Base;
import com.sydador.jna.applsrv.m2.VarOut;
import com.sydador.jna.applsrv.m2j.Array;
import com.sydador.jna.applsrv.m2j.Reference;
import com.sydador.jna.applsrv.m2j.UncheckedArray;
import com.sydador.jna.applsrv.m2j.natives.ContainerTriggerParms;
import com.sydador.jna.applsrv.m2j.natives.DateTimeType;
import com.sydador.jna.applsrv.m2j.natives.DfUserDescr;
import com.sydador.jna.applsrv.m2j.natives.DocUIDType;
import com.sydador.jna.applsrv.m2j.natives.DocumentInfoObject;
import com.sydador.jna.applsrv.m2j.natives.HFIELDDATAArray;
import com.sydador.jna.applsrv.m2j.natives.MediaUIDType;
import com.sydador.jna.applsrv.m2j.natives.MediumInfoType;
import com.sydador.jna.applsrv.m2j.natives.MediumKinds;
import com.sydador.jna.applsrv.m2j.natives.MemberInfo;
import com.sydador.jna.applsrv.m2j.natives.MirrorKind;
import com.sydador.jna.applsrv.m2j.natives.NodeInfoRecord;
import com.sydador.jna.applsrv.m2j.natives.NodeTypes;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UIDString;
import com.sydador.jna.applsrv.m2j.natives.UserTypes;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.jna.applsrv.m2j.natives.VarDataObject;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIGetNodeException;
import com.sydador.rmi.serverexception.SaRMILockException;
import com.sydador.stubs.StandInStore.Doc;
import com.sydador.stubs.StandInStore.Draft;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Stands in for the native core of the Sydador server that the server-side operations call through the JNA
 * binding ({@link ApplicationServer}, {@link Base}); works on the {@link StandInStore}'s database, to which it
 * adds these tables, filled in part from its data file {@code standin-natives.txt}:
 * <ul>
 * <li>{@code SA_VARIABLE(SYSROWID, ELEMENTNO, NAME, XVALUE)}: variables of a document (ELEMENTNO 0) and of its
 * content elements (1..n); {@code SA_MARK(SYSROWID, ELEMENTNO)}: its selected element.</li>
 * <li>{@code SA_UNREAD(SYSROWID, LOGIN)}: the documents a user marked unread.</li>
 * <li>{@code SA_FOLDER(FOLDERID, PARENTID, NAME, NODETYPE)}: folders, documents of a folder table (FOLDERID is
 * their XHDOC, PARENTID empty for a top folder).</li>
 * <li>{@code SA_USERINFO(LOGIN, PRESENT, FLAGS, EXTCACHE)}: what users change of their own user record.</li>
 * <li>{@code SA_MEDIUM(VOLUMEID, TENANTID, NAME, KIND, SIZEMB, PLUGINS, CREATED)}: storage media of tenants.</li>
 * <li>{@code L_<lookup>(ID, <fields>)}: lookup tables (see {@link StandInLookupEntries}).</li>
 * <li>{@code SA_PROCEDURE(DATASOURCE, NAME)}: stored procedures, H2 aliases of static Java methods.</li>
 * </ul>
 * Each call checks the session the {@link UsrToken} names; a failure answers with a return code other than
 * {@link Returncodes#retOk}.
 */
public class StandInNatives implements ApplicationServer, Base {

	private static final Logger LOGGER = Logger.getLogger(StandInNatives.class);

	/** The data file on the class path (next to this class). */
	public static final String DATA_FILE = "standin-natives.txt";

	private final StandInStore store;
	private final SaRMIServerCommand server;

	/**
	 * Adds the tables to the store's database and fills them from the data file.
	 *
	 * @param store the store
	 * @param server the server command (for the workflow)
	 * @throws IOException if the data file can't be read or has a wrong line
	 */
	public StandInNatives(final StandInStore store, final SaRMIServerCommand server) throws IOException {
		this.store = store;
		this.server = server;
		for (final String sql : new String[] {
				"CREATE TABLE SA_VARIABLE(SYSROWID INT, ELEMENTNO INT, NAME VARCHAR(255), XVALUE VARCHAR(4000), "
						+ "PRIMARY KEY(SYSROWID, ELEMENTNO, NAME))",
				"CREATE TABLE SA_MARK(SYSROWID INT PRIMARY KEY, ELEMENTNO INT)",
				"CREATE TABLE SA_UNREAD(SYSROWID INT, LOGIN VARCHAR(64), PRIMARY KEY(SYSROWID, LOGIN))",
				"CREATE TABLE SA_FOLDER(FOLDERID VARCHAR(32) PRIMARY KEY, PARENTID VARCHAR(32), NAME VARCHAR(127), "
						+ "NODETYPE VARCHAR(32))",
				"CREATE TABLE SA_USERINFO(LOGIN VARCHAR(64) PRIMARY KEY, PRESENT BOOLEAN DEFAULT TRUE, FLAGS JAVA_OBJECT, "
						+ "EXTCACHE BOOLEAN DEFAULT TRUE)",
				"INSERT INTO SA_USERINFO(LOGIN) SELECT LOGIN FROM SA_USER",
				"CREATE TABLE SA_MEDIUM(VOLUMEID INT PRIMARY KEY, TENANTID INT, NAME VARCHAR(64), KIND VARCHAR(32), "
						+ "SIZEMB BIGINT, PLUGINS VARCHAR(255), CREATED TIMESTAMP DEFAULT CURRENT_TIMESTAMP)",
				"CREATE TABLE SA_PROCEDURE(DATASOURCE VARCHAR(64), NAME VARCHAR(64), PRIMARY KEY(DATASOURCE, NAME))" }) {
			store.update(sql);
		}
		try (InputStream data = StandInNatives.class.getResourceAsStream(DATA_FILE)) {
			for (final String line : StandInStore.dataLines(data)) {
				load(line);
			}
		}
	}

	private void load(final String line) throws IOException {
		final String[] t = line.split("\\s+");
		if ("medium".equals(t[0]) && t.length > 5) {
			store.update("INSERT INTO SA_MEDIUM(VOLUMEID, TENANTID, NAME, KIND, SIZEMB, PLUGINS) VALUES(?, ?, ?, ?, ?, ?)",
					Integer.decode(t[2]), Integer.decode(t[1]), t[3], MediumKinds.valueOf(t[4]).name(),
					Long.parseLong(t[5]), t.length > 6 ? t[6] : "");
		} else if ("lookup".equals(t[0]) && t.length > 2) {
			final StringBuilder columns = new StringBuilder("ID INT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY");
			final StringBuilder key = new StringBuilder();
			for (int i = 2; i < t.length; i++) {
				final boolean mandatory = t[i].endsWith("!");
				final String field = t[i].replace("!", "").toUpperCase();
				columns.append(", ").append(field).append(" VARCHAR(255)").append(mandatory ? " NOT NULL" : "");
				key.append(mandatory ? (key.length() > 0 ? ", " : "") + field : "");
			}
			store.update("CREATE TABLE " + StandInLookupEntries.table(t[1]) + "(" + columns
					+ (key.length() > 0 ? ", UNIQUE(" + key + ")" : "") + ")");
		} else if ("procedure".equals(t[0]) && t.length == 4) {
			store.update("CREATE ALIAS " + t[2] + " FOR '" + t[3] + "'");
			store.update("INSERT INTO SA_PROCEDURE VALUES(?, ?)", t[1], t[2].toUpperCase());
		} else {
			throw new IOException("wrong line in the stand-in's native data: " + line);
		}
	}

	/** @return the return code for a failure of the store */
	private static Returncodes code(final RemoteException e) {
		LOGGER.debug("native call failed: " + e.getMessage());
		if (e instanceof SaRMIGetNodeException) {
			return Returncodes.retNotFound;
		}
		return e instanceof SaRMIAuthenticationException || e instanceof SaRMILockException ? Returncodes.retNoAccess
				: Returncodes.retExcept;
	}

	// ------------------------------------------------------------------ documents

	@Override
	public Returncodes CloneDocument(final UsrToken token, final String hdoc, final DocUIDType clone) {
		try {
			final int session = token.getSession();
			final Doc doc = store.resolve(hdoc);
			final Draft draft = new Draft(doc.ddc, null);
			store.setValues(draft, Arrays.asList(store.metadata(session, doc, null)));
			draft.clearContent();
			for (final Map<String, Object> element : store.content(session, doc)) {
				draft.write((String) element.get("FILENAME"), (byte[]) element.get("DATA"), true);
			}
			final Doc copy = store.resolve(store.store(session, draft, "copy of " + doc.versionId(),
					(String) store.row(doc).get("XACL")).getHdoc());
			store.update("INSERT INTO SA_VARIABLE SELECT ?, ELEMENTNO, NAME, XVALUE FROM SA_VARIABLE WHERE SYSROWID = ?",
					copy.sysRowId, doc.sysRowId);
			store.update("INSERT INTO SA_MARK SELECT ?, ELEMENTNO FROM SA_MARK WHERE SYSROWID = ?", copy.sysRowId,
					doc.sysRowId);
			clone.setValue(copy.hdoc);
			return Returncodes.retOk;
		} catch (final RemoteException e) {
			return code(e);
		}
	}

	/** Links are not kept by the stand-in and sizes are always known: {@code resolveLinks} and {@code forceSize} change nothing. */
	@Override
	public Returncodes GetDocInfo(final UsrToken token, final String hdoc, final boolean currentRevision,
			final boolean resolveLinks, final boolean forceSize, final DocumentInfoObject info) {
		try {
			Doc doc = store.resolve(hdoc);
			doc = currentRevision ? store.resolve(doc.hdoc) : doc;
			final List<Map<String, Object>> elements = store.content(token.getSession(), doc);
			final List<Map<String, Object>> mark = store.query("SELECT ELEMENTNO FROM SA_MARK WHERE SYSROWID = ?",
					doc.sysRowId);
			info.createUser = ((Number) store.query("SELECT USERID FROM SA_USER WHERE LOGIN = ?",
					store.row(doc).get("XOWNER")).get(0).get("USERID")).longValue();
			info.revisionId = new DocUIDType();
			info.revisionId.setValue(doc.versionId());
			final List<VarDataObject> variables = variables(doc, 0);
			info.varsData = new Reference<>(new UncheckedArray<>(variables));
			info.varCnt = (long) variables.size();
			final List<MemberInfo> members = new ArrayList<>();
			for (int i = 0; i < elements.size(); i++) {
				final MemberInfo member = new MemberInfo();
				member.fileName = (String) elements.get(i).get("FILENAME");
				member.number = i + 1L;
				member.docType = 1; // SaDocInfo.ElementType.DATAOBJECTFILEUSER
				member.selected = !mark.isEmpty() && mark.get(0).get("ELEMENTNO").equals(i + 1);
				final List<VarDataObject> elementVariables = variables(doc, i + 1);
				member.varsData = new Reference<>(new UncheckedArray<>(elementVariables));
				member.varCnt = (long) elementVariables.size();
				member.dataSize = ((byte[]) elements.get(i).get("DATA")).length;
				member.pageCnt = 1L;
				member.frameCnt = 0L;
				member.docUid = doc.versionId();
				member.linkUid = "";
				member.structureLevel = 0L;
				members.add(member);
			}
			info.memberInfos = new Reference<>(new UncheckedArray<>(members));
			info.memberCnt = (long) members.size();
			return Returncodes.retOk;
		} catch (final RemoteException e) {
			return code(e);
		}
	}

	/** @return the variables of a document (element 0) or of one of its elements */
	private List<VarDataObject> variables(final Doc doc, final int element) throws RemoteException {
		final List<VarDataObject> result = new ArrayList<>();
		for (final Map<String, Object> row : store.query("SELECT NAME, XVALUE FROM SA_VARIABLE WHERE SYSROWID = ? "
				+ "AND ELEMENTNO = ? ORDER BY NAME", doc.sysRowId, element)) {
			final VarDataObject variable = new VarDataObject();
			variable.varName = (String) row.get("NAME");
			variable.varData = new Reference<>((String) row.get("XVALUE"));
			result.add(variable);
		}
		return result;
	}

	@Override
	public void HDocument_MakeUIDHexString(final DocUIDType uid, final UIDString hex) {
		// the stand-in's document UIDs are hex strings already: XHDOC-version
		hex.setValue(uid.getValue());
	}

	// ------------------------------------------------------------------ users, events, workflow

	@Override
	public Returncodes SetUserExtensionCacheEnabled(final UsrToken token, final boolean enabled) {
		try {
			store.update("UPDATE SA_USERINFO SET EXTCACHE = ? WHERE LOGIN = ?", enabled, store.user(token.getSession()));
			return Returncodes.retOk;
		} catch (final RemoteException e) {
			return code(e);
		}
	}

	/**
	 * Publishes the custom event on the events topic through the store's {@link StandInEvents}, with the session's
	 * user; retExcept if it could not be published, retNoAccess for an unknown session.
	 */
	@Override
	public Returncodes FireCustomEvent(final UsrToken token, final String eventName,
			final List<Pair<String, String>> properties) {
		try {
			return store.events().customEvent(eventName, properties, store.user(token.getSession())) ? Returncodes.retOk
					: Returncodes.retExcept;
		} catch (RemoteException e) {
			return Returncodes.retNoAccess;
		}
	}

	/**
	 * The stand-in's processes have task activities only; a transition leads to a task whose receiver the sender
	 * selects: anybody if the process's document has no ACL, else one of the users who may access it.
	 */
	@Override
	public Returncodes WfGetExpectedNodeForTransition(final UsrToken token, final String wfUid, final int transition,
			final NodeInfoRecord node) {
		try {
			final int session = token.getSession();
			final List<Map<String, Object>> tasks = store.query("SELECT XHDOC, DOCUID FROM WF_TASK WHERE DFUID = ? "
					+ "AND STATUS = 'open'", wfUid);
			boolean known = false;
			for (final CommandInfo command : tasks.isEmpty() ? new CommandInfo[0]
					: server.getCommandInfos(session, (String) tasks.get(0).get("XHDOC"))) {
				known |= command.getCommand() == CommandId.WF_FORWARD && command.getTransition() == transition;
			}
			if (!known) {
				return Returncodes.retNotFound;
			}
			final Doc doc = store.resolve((String) tasks.get(0).get("DOCUID"));
			final List<DfUserDescr> users = new ArrayList<>();
			if (!store.acl(session, doc).trim().isEmpty()) {
				for (final String login : store.involvedUsers(session, doc)) {
					final DfUserDescr user = new DfUserDescr();
					user.user.id = ((Number) store.query("SELECT USERID FROM SA_USER WHERE LOGIN = ?", login).get(0)
							.get("USERID")).longValue();
					user.user.name = login;
					users.add(user);
				}
			}
			node.type = NodeTypes.NodeTask;
			node.nodeUsers.userType = UserTypes.SelectUser;
			node.nodeUsers.userCount = (long) users.size();
			node.nodeUsers.userList = new Reference<>(new UncheckedArray<>(users));
			return Returncodes.retOk;
		} catch (final RemoteException e) {
			return code(e);
		}
	}

	// ------------------------------------------------------------------ storage media

	@Override
	public Returncodes GetAllMediaForTenant(final UsrToken token, final int tenantId, final String mediaName,
			final VarOut<Array<MediumInfoType>> media) {
		try {
			store.user(token.getSession());
			final List<MediumInfoType> result = new ArrayList<>();
			for (final Map<String, Object> row : store.query("SELECT * FROM SA_MEDIUM WHERE TENANTID = ? "
					+ "AND (? = '' OR NAME = ?) ORDER BY VOLUMEID", tenantId, mediaName, mediaName)) {
				result.add(medium(row));
			}
			media.setValue(new Array<>(result));
			return Returncodes.retOk;
		} catch (final RemoteException e) {
			return code(e);
		}
	}

	private static MediumInfoType medium(final Map<String, Object> row) {
		final MediumInfoType medium = new MediumInfoType();
		medium.mediumUID = new MediaUIDType();
		medium.mediumUID.systemUID = ((Integer) row.get("TENANTID")) & 0xffffffffL;
		medium.mediumUID.serverUID = 1;
		medium.mediumUID.volumeUID = (Integer) row.get("VOLUMEID");
		medium.name = (String) row.get("NAME");
		medium.mediumKind = MediumKinds.valueOf((String) row.get("KIND"));
		medium.mirror = MirrorKind.NoMirror;
		medium.blockSize = 4096;
		medium.sizeMB = (Long) row.get("SIZEMB");
		medium.blockCount = medium.sizeMB * (1024 * 1024 / medium.blockSize);
		medium.created = dateTime((Timestamp) row.get("CREATED"));
		medium.lastWriteAccess = medium.created;
		medium.containerTrigger = new ContainerTriggerParms();
		medium.containerTrigger.maxSizeMB = 0L;
		medium.containerTrigger.maxCount = 0L;
		medium.containerTrigger.maxAgeSeconds = 0L;
		medium.plugIn = (String) row.get("PLUGINS");
		return medium;
	}

	private static DateTimeType dateTime(final Timestamp time) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);
		final DateTimeType result = new DateTimeType();
		result.date_year = (short) calendar.get(Calendar.YEAR);
		result.date_month = (short) (calendar.get(Calendar.MONTH) - Calendar.JANUARY + 1);
		result.date_day = (short) calendar.get(Calendar.DAY_OF_MONTH);
		result.time_hour = (short) calendar.get(Calendar.HOUR_OF_DAY);
		result.time_minute = (short) calendar.get(Calendar.MINUTE);
		result.time_second = (short) calendar.get(Calendar.SECOND);
		return result;
	}

	@Override
	public Returncodes DeleteMedia(final UsrToken token, final MediaUIDType mediumId) {
		try {
			store.user(token.getSession());
			return store.update("DELETE FROM SA_MEDIUM WHERE VOLUMEID = ? AND TENANTID = ?", (int) mediumId.volumeUID,
					(int) mediumId.systemUID) > 0 ? Returncodes.retOk : Returncodes.retNotFound;
		} catch (final RemoteException e) {
			return code(e);
		}
	}

	@Override
	public Returncodes DeleteAllMediaForTenant(final UsrToken token, final int tenantId) {
		try {
			store.user(token.getSession());
			store.update("DELETE FROM SA_MEDIUM WHERE TENANTID = ?", tenantId);
			return Returncodes.retOk;
		} catch (final RemoteException e) {
			return code(e);
		}
	}

	// ------------------------------------------------------------------ stored procedures

	@Override
	public Returncodes ExecuteStoredProcedure(final UsrToken token, final String dataSource, final String name,
			final HFIELDDATAArray parameters, final int count) {
		try {
			store.user(token.getSession());
			if (count < 0 || count > parameters.getValues().size()) {
				return Returncodes.retInvalidParam;
			}
			if (store.query("SELECT NAME FROM SA_PROCEDURE WHERE DATASOURCE = ? AND NAME = ?", dataSource,
					name == null ? null : name.toUpperCase()).isEmpty()) {
				return Returncodes.retNotFound;
			}
			final StringBuilder call = new StringBuilder("CALL ").append(name).append('(');
			for (int i = 0; i < count; i++) {
				call.append(i > 0 ? ", ?" : "?");
			}
			synchronized (store) {
				try (PreparedStatement statement = store.getConnection().prepareStatement(call + ")")) {
					for (int i = 0; i < count; i++) {
						statement.setObject(i + 1, parameters.getValues().get(i));
					}
					statement.execute();
				}
			}
			return Returncodes.retOk;
		} catch (final RemoteException e) {
			return code(e);
		} catch (final SQLException e) {
			LOGGER.info("stored procedure " + name + " failed: " + e.getMessage());
			return Returncodes.retExcept;
		}
	}

	/**
	 * Stored procedure STAMP_DOCUMENT: appends a line to the annotations of a document.
	 *
	 * @param connection the database (H2 passes it)
	 * @param hdoc the XHDOC of the document
	 * @param stamp the line to append
	 * @throws SQLException if there is no such document
	 */
	public static void stampDocument(final Connection connection, final String hdoc, final String stamp)
			throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement("MERGE INTO SA_ANNOTATION KEY(SYSROWID) "
				+ "SELECT D.SYSROWID, COALESCE(A.DATA || CHAR(10), '') || ? FROM SA_DOCUMENT D "
				+ "LEFT JOIN SA_ANNOTATION A ON A.SYSROWID = D.SYSROWID WHERE D.XHDOC = ?")) {
			statement.setString(1, stamp);
			statement.setString(2, hdoc);
			if (statement.executeUpdate() == 0) {
				throw new SQLException("no such document: " + hdoc);
			}
		}
	}
}
