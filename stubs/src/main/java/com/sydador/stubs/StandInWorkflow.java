// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.constants.SaConstants.SaFieldType;
import com.sydador.constants.SaWFConstants;
import com.sydador.constants.SaWFConstants.CommandId;
import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.BoxDefinition.BoxType;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.CommentInfo;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.jni.SaJNIFieldDescription;
import com.sydador.rmi.serverexception.wf.SaRMIWorkflowException;
import com.sydador.stubs.StandInStore.Doc;
import com.sydador.stubs.StandInStore.Draft;
import com.sydador.wf.ActorInfoImpl;
import com.sydador.wf.BoxCount;
import com.sydador.wf.BoxCountType;
import com.sydador.wf.BoxDefinitionImpl;
import com.sydador.wf.CommandInfoImpl;
import com.sydador.wf.CommentInfoImpl;
import com.sydador.wf.HistoryInfoImpl;
import com.sydador.wf.ProcessDefinitionDescriptor;
import com.sydador.wf.TaskInfoImpl;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stands in for the workflow engine of the Sydador server: the workflow members of {@code SaRMIServerCommand},
 * which {@link StandInServerCommand} hands on one-to-one. Process definitions (activities, the commands each
 * allows, transitions) and the texts of the XML history come from the data file {@code standin-workflow.txt};
 * users and groups (ACLs) from the store. The data lives in the store's database:
 * <ul>
 * <li>{@code WF_TASK}: one row per process (STATUS 'process': the parent task) and one per task (STATUS 'open' or
 * 'done'), with the column names of the task fields {@code TaskInfoImpl} reads; XHDOC is the task UID, DFUID the
 * process UID, BOXID the box the task is in.</li>
 * <li>{@code WF_HISTORY(HISTID, DFUID, IDX, ...)}, {@code WF_COMMENT(COMMENTID, HISTID, DFUID, IDX, ...)}: the
 * history entries of a process and the comments on them.</li>
 * <li>The process data folder {@code WF_TASK} of the store ({@code D_WF_TASK}): the user-defined fields of each
 * process, declared in the data file, in one document created at the start of the process under the UID of its
 * task, so that the client's {@code updateDocument} on the task writes them.</li>
 * <li>{@code WF_GROUP(BOXID, NAME)}: the group box of each ACL; {@code WF_ABSENCE(LOGIN, SUBSTITUTE,
 * OUTOFOFFICE)}; {@code LOCALIZE(LOCALTEXT, ENGLISH, GERMAN)}: the texts of the XML history.</li>
 * </ul>
 * Boxes of a user: his inbox (box id = his USERID), the group box of each ACL he is a member of (tasks sent to
 * the group wait there until a member takes them) and a substitute box (the inbox) of each user who is out of
 * office and named him substitute. A task allows the commands of its activity to the users whose box holds it.
 */
public class StandInWorkflow {

	/** The data file on the class path (next to this class). */
	public static final String DATA_FILE = "standin-workflow.txt";

	/** The data folder the tasks name as theirs. */
	private static final String TASK_DDC = "WF_TASK";

	/** DFFLAG bit of a paused task (TaskInfoFlags). */
	private static final int PAUSED = 0x00020000;

	/** The TaskInfoFlags bit a command sets in DFFLAG while the task allows it. */
	private static final Map<CommandId, Integer> FLAGS = new EnumMap<CommandId, Integer>(CommandId.class);

	/** Commands that send the task to the receiver the context names. */
	private static final Set<CommandId> TO_ACTOR = EnumSet.of(CommandId.WF_FORWARD, CommandId.WF_REJECT,
			CommandId.WF_REWORK, CommandId.WF_SETNODE, CommandId.WF_SETUSER, CommandId.WF_CHANGEOWNER);

	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_]+");

	private static final Pattern ORDER = Pattern.compile(IDENTIFIER + "(\\s+(?i:ASC|DESC))?");

	private static final String VISIBLE = " AND (HOLDDATE IS NULL OR HOLDDATE <= LOCALTIMESTAMP)";

	private static final String TASK_SELECT = "SELECT T.*, COALESCE(U.FULLNAME, G.NAME, '') USERFULLNAME, "
			+ "COALESCE(U.LOGIN, G.NAME, '') USERSHORT, COALESCE(O.FULLNAME, '') OWNERFULLNAME, "
			+ "COALESCE(O.LOGIN, '') OWNERSHORT, COALESCE(L.FULLNAME, '') LASTUSERFULLNAME, "
			+ "COALESCE(L.LOGIN, '') LASTUSERSHORT FROM WF_TASK T LEFT JOIN SA_USER U ON U.USERID = T.USERID "
			+ "LEFT JOIN WF_GROUP G ON G.BOXID = T.BOXID LEFT JOIN SA_USER O ON O.USERID = T.OWNERID "
			+ "LEFT JOIN SA_USER L ON L.USERID = T.LASTUSERID";

	/** Users and groups as receivers: USERID (0 for a group), BOXID, NAME (login or ACL), FULLNAME. */
	private static final String PARTY = "SELECT * FROM (SELECT USERID, USERID BOXID, LOGIN NAME, FULLNAME "
			+ "FROM SA_USER UNION ALL SELECT 0, BOXID, NAME, NAME FROM WF_GROUP) P WHERE ";

	static {
		FLAGS.put(CommandId.WF_NOTRESPONSIBLE, 0x20);
		FLAGS.put(CommandId.WF_FORWARD, 0x40);
		FLAGS.put(CommandId.WF_APPROVE, 0x80);
		FLAGS.put(CommandId.WF_REJECT, 0x100);
		FLAGS.put(CommandId.WF_REWORK, 0x200);
		FLAGS.put(CommandId.WF_TAKE, 0x400);
		FLAGS.put(CommandId.WF_REMOVE, 0x10000);
		FLAGS.put(CommandId.WF_PUTBACK, 0x80000);
	}

	/** The store the workflow keeps its data in. */
	protected final StandInStore store;

	private final Map<String, Process> processes = new LinkedHashMap<String, Process>();

	/** A process definition: the data folders it takes documents of (empty: all) and its activities. */
	private static final class Process {
		final String name;
		final List<String> ddcs;
		final String description;
		final Map<Integer, Activity> activities = new LinkedHashMap<Integer, Activity>();

		Process(String name, List<String> ddcs, String description) {
			this.name = name;
			this.ddcs = ddcs;
			this.description = description;
		}
	}

	/** An activity: the commands it allows and its transitions (id to {target activity id, description}). */
	private static final class Activity {
		final int id;
		final String name;
		final Set<CommandId> commands = EnumSet.noneOf(CommandId.class);
		final Map<Integer, Object[]> transitions = new LinkedHashMap<Integer, Object[]>();

		Activity(int id, String name) {
			this.id = id;
			this.name = name;
		}
	}

	/**
	 * Creates the workflow tables in the store's database and reads the data file.
	 *
	 * @param store the store the workflow keeps its data in
	 * @throws IllegalStateException if the data file is missing or has a wrong line
	 */
	public StandInWorkflow(StandInStore store) {
		this.store = store;
		try (InputStream in = StandInWorkflow.class.getResourceAsStream(DATA_FILE)) {
			if (in == null) {
				throw new IOException("workflow data file not on the class path: " + DATA_FILE);
			}
			for (String sql : new String[] { "CREATE TABLE WF_TASK(SYSROWID INT GENERATED BY DEFAULT AS IDENTITY "
					+ "PRIMARY KEY, XHDOC VARCHAR(32) UNIQUE, DFUID VARCHAR(32), PROCESSNAME VARCHAR(64), "
					+ "STATUS VARCHAR(16), STATUSTEXT VARCHAR(64), NODEID INT, NODENAME VARCHAR(64), "
					+ "LASTNODEID INT DEFAULT 0, LASTNODENAME VARCHAR(64) DEFAULT '', BOXID INT, USERID INT, "
					+ "OWNERID INT, LASTUSERID INT, GROUPBOXID INT, DOCUID VARCHAR(32), DOCROWID VARCHAR(16), "
					+ "DEFINITION VARCHAR(64), SUBJECT VARCHAR(255), DESCRIPTION VARCHAR(4000), DFFLAG INT DEFAULT 0, "
					+ "XREAD BOOLEAN DEFAULT FALSE, CREATEDATE TIMESTAMP, RECEIVEDATE TIMESTAMP, HOLDDATE TIMESTAMP, "
					+ "ESCALATIONDATE TIMESTAMP)",
					"CREATE TABLE WF_HISTORY(HISTID INT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, DFUID VARCHAR(32), "
							+ "IDX INT, COMMAND INT, KIND INT, ACTIVITY INT, TRANSITION INT, TASKDESCR VARCHAR(4000), "
							+ "TRANSDESCR VARCHAR(255), ACTOR VARCHAR(64), EXECUTOR VARCHAR(64), RECEIVEDATE TIMESTAMP, "
							+ "SENDDATE TIMESTAMP)",
					"CREATE TABLE WF_COMMENT(COMMENTID INT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, HISTID INT, "
							+ "DFUID VARCHAR(32), IDX INT, KIND INT, TEXT VARCHAR(4000), XUSER VARCHAR(64), XDATE TIMESTAMP)",
					"CREATE TABLE WF_GROUP(BOXID INT GENERATED BY DEFAULT AS IDENTITY(START WITH 100000) PRIMARY KEY, "
							+ "NAME VARCHAR(64))",
					"INSERT INTO WF_GROUP(NAME) SELECT NAME FROM SA_ACL ORDER BY NAME",
					"CREATE TABLE WF_ABSENCE(LOGIN VARCHAR(64) PRIMARY KEY, SUBSTITUTE VARCHAR(64), OUTOFOFFICE BOOLEAN)",
					"INSERT INTO WF_ABSENCE SELECT LOGIN, '', FALSE FROM SA_USER",
					"CREATE TABLE IF NOT EXISTS LOCALIZE(LOCALTEXT VARCHAR(64) PRIMARY KEY, ENGLISH VARCHAR(255), "
							+ "GERMAN VARCHAR(255))" }) {
				store.update(sql);
			}
			load(StandInStore.dataLines(in));
		} catch (IOException e) {
			throw new IllegalStateException("can't set up the stand-in workflow: " + e.getMessage(), e);
		}
	}

	private void load(List<String> lines) throws IOException {
		Process process = null;
		Activity activity = null;
		List<SaJNIFieldDescription> fields = new ArrayList<SaJNIFieldDescription>();
		for (String line : lines) {
			String[] t = line.split("\\s+", 4);
			try {
				if ("process".equals(t[0]) && t.length == 4) {
					process = new Process(t[1], "*".equals(t[2]) ? Collections.<String>emptyList()
							: Arrays.asList(t[2].toUpperCase().split(",")), t[3]);
					processes.put(process.name, process);
					activity = null;
				} else if ("activity".equals(t[0]) && t.length == 4 && process != null) {
					activity = new Activity(Integer.parseInt(t[1]), t[2]);
					for (String command : t[3].split(",")) {
						activity.commands.add(CommandId.valueOf("WF_" + command.toUpperCase()));
					}
					process.activities.put(activity.id, activity);
				} else if ("transition".equals(t[0]) && t.length == 4 && activity != null) {
					activity.transitions.put(Integer.parseInt(t[1]), new Object[] { Integer.valueOf(t[2]), t[3] });
				} else if ("field".equals(t[0]) && t.length > 2) {
					fields.add(StandInStore.field(line.split("\\s+")));
				} else if ("text".equals(t[0]) && t.length > 2 && line.contains("|")) {
					String[] texts = line.split("\\s+", 3)[2].split("\\|");
					store.update("MERGE INTO LOCALIZE KEY(LOCALTEXT) VALUES(?, ?, ?)", t[1], texts[0].trim(),
							texts[1].trim());
				} else {
					throw new IllegalArgumentException();
				}
			} catch (IllegalArgumentException e) {
				throw new IOException("wrong line in the workflow data: " + line);
			}
		}
		store.createDdc(TASK_DDC, fields);
	}

	// ------------------------------------------------------------------ helpers

	private static SaRMIWorkflowException wf(String message) {
		return new SaRMIWorkflowException(message);
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	private static Date date(Object value) {
		return value == null ? null : new Date(((Date) value).getTime());
	}

	/** @return the first user or group the condition selects (see PARTY) */
	private Map<String, Object> party(String condition, Object... args) throws RemoteException {
		List<Map<String, Object>> rows = store.query(PARTY + condition, args);
		if (rows.isEmpty()) {
			throw wf("unknown user or group: " + Arrays.toString(args));
		}
		return rows.get(0);
	}

	/** @return the user or group a context names as next receiver (login, full name or ACL name) */
	private Map<String, Object> receiver(String name) throws RemoteException {
		if (name == null || name.trim().isEmpty()) {
			throw wf("the command needs a next receiver");
		}
		return party("NAME = ? OR FULLNAME = ?", name.trim(), name.trim());
	}

	private ActorInfoImpl actor(String name) throws RemoteException {
		List<Map<String, Object>> rows = store.query(PARTY + "NAME = ?", name);
		if (rows.isEmpty()) {
			return new ActorInfoImpl(name, 0, 0, "", name);
		}
		Map<String, Object> row = rows.get(0);
		return new ActorInfoImpl((String) row.get("FULLNAME"), (Integer) row.get("USERID"), 0, "", name);
	}

	/** @return the boxes of a user: box id to {name, BoxType} */
	private Map<Integer, Object[]> boxes(String login) throws RemoteException {
		Map<Integer, Object[]> boxes = new LinkedHashMap<Integer, Object[]>();
		for (Map<String, Object> row : store.query("SELECT USERID BOXID, FULLNAME NAME, 0 KIND FROM SA_USER "
				+ "WHERE LOGIN = ? UNION ALL SELECT G.BOXID, G.NAME, 1 FROM WF_GROUP G JOIN SA_USER_ACL A "
				+ "ON A.ACL = G.NAME WHERE A.LOGIN = ? UNION ALL SELECT U.USERID, U.FULLNAME, 2 FROM WF_ABSENCE W "
				+ "JOIN SA_USER U ON U.LOGIN = W.LOGIN WHERE W.SUBSTITUTE = ? AND W.OUTOFOFFICE ORDER BY 3, 2",
				login, login, login)) {
			boxes.put((Integer) row.get("BOXID"),
					new Object[] { row.get("NAME"), BoxType.values()[(Integer) row.get("KIND")] });
		}
		return boxes;
	}

	private Map<String, Object> task(String uid) throws RemoteException {
		List<Map<String, Object>> rows = store.query(TASK_SELECT + " WHERE T.XHDOC = ?", uid);
		if (rows.isEmpty()) {
			throw wf("no such task: " + uid);
		}
		return rows.get(0);
	}

	private Activity activity(Map<String, Object> task, int id) throws RemoteException {
		Activity activity = processes.get(task.get("PROCESSNAME")).activities.get(id);
		if (activity == null) {
			throw wf("process " + task.get("PROCESSNAME") + " has no activity " + id);
		}
		return activity;
	}

	/**
	 * The commands of a task's activity, each enabled if the task allows it now to the owner of the boxes: none
	 * of a process or an ended task; only take in a group box; only run and terminate while paused.
	 */
	private List<CommandInfo> commands(Map<String, Object> task, Map<Integer, Object[]> boxes)
			throws RemoteException {
		List<CommandInfo> result = new ArrayList<CommandInfo>();
		if (!"open".equals(task.get("STATUS"))) {
			return result;
		}
		Activity activity = activity(task, (Integer) task.get("NODEID"));
		boolean mine = boxes.containsKey(task.get("BOXID"));
		boolean group = (Integer) task.get("USERID") == 0;
		boolean paused = ((Integer) task.get("DFFLAG") & PAUSED) != 0;
		for (CommandId command : activity.commands) {
			boolean enabled = mine && (group ? command == CommandId.WF_TAKE
					: paused ? command == CommandId.WF_RUN || command == CommandId.WF_TERMINATE
							: command != CommandId.WF_TAKE && command != CommandId.WF_RUN
									&& (command != CommandId.WF_PUTBACK || task.get("GROUPBOXID") != null));
			if (command == CommandId.WF_FORWARD) {
				for (Map.Entry<Integer, Object[]> transition : activity.transitions.entrySet()) {
					result.add(new CommandInfoImpl(command, (String) transition.getValue()[1], enabled,
							transition.getKey(), false, true));
				}
			} else {
				result.add(new CommandInfoImpl(command, "&" + command.name(), enabled, 0,
						command == CommandId.WF_NOTRESPONSIBLE, TO_ACTOR.contains(command)));
			}
		}
		return result;
	}

	private TaskInfo taskInfo(Map<String, Object> task, Map<Integer, Object[]> boxes) throws RemoteException {
		Map<String, Object> fields = new HashMap<String, Object>();
		for (String name : new String[] { "ERRMSG", "ORGUNITNAME", "OWNERORGUNITNAME", "LASTUSERORGUNITNAME",
				"DFSERVER" }) {
			fields.put(name, "");
		}
		fields.put("POOLESCALATIONDATE", null);
		fields.putAll(task);
		fields.put("SYSROWID", String.valueOf(task.get("SYSROWID")));
		int flags = (Integer) task.get("DFFLAG");
		for (CommandInfo command : commands(task, boxes)) {
			if (command.isEnabled() && FLAGS.containsKey(command.getCommand())) {
				flags |= FLAGS.get(command.getCommand());
			}
		}
		fields.put("DFFLAG", flags);
		Map<String, SaFieldType> types = new HashMap<String, SaFieldType>();
		for (Map.Entry<String, Object> field : fields.entrySet()) {
			if (SaWFConstants.WF_SYS_FIELDS.contains(field.getKey())) {
				types.put(field.getKey(), field.getValue() instanceof Integer ? SaFieldType.FT_INTEGER
						: field.getValue() instanceof Date ? SaFieldType.FT_DATETIME : SaFieldType.FT_STRING);
			}
		}
		for (Map<String, Object> row : store.query("SELECT D.* FROM " + store.table(TASK_DDC) + " D JOIN WF_TASK K "
				+ "ON K.XHDOC = D.XHDOC WHERE K.DFUID = ?", task.get("DFUID"))) {
			for (SaJNIFieldDescription field : store.fields(TASK_DDC)) {
				if (row.get(field.getDbName()) != null) {
					fields.put(field.getName(), row.get(field.getDbName()));
					types.put(field.getName(), SaFieldType.getFromInt(field.getFieldType()));
				}
			}
		}
		return new TaskInfoImpl(fields, TASK_DDC, types);
	}

	/** Records a history entry of a task's process, with the comment (if any) as a history comment. */
	private void history(Map<String, Object> task, int command, int kind, int transition, String taskDescr,
			String transitionDescr, String actor, String executor, String comment) throws RemoteException {
		String process = (String) task.get("DFUID");
		store.update("INSERT INTO WF_HISTORY(DFUID, IDX, COMMAND, KIND, ACTIVITY, TRANSITION, TASKDESCR, TRANSDESCR, "
				+ "ACTOR, EXECUTOR, RECEIVEDATE, SENDDATE) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", process,
				next("WF_HISTORY", process), command, kind, task.get("NODEID"), transition, taskDescr,
				transitionDescr, actor, executor, task.get("RECEIVEDATE"), now());
		if (comment != null && !comment.isEmpty()) {
			comment(process, 0, comment, actor);
		}
	}

	/** Adds a comment to the last history entry of a process. */
	private void comment(String process, int kind, String text, String user) throws RemoteException {
		store.update("INSERT INTO WF_COMMENT(HISTID, DFUID, IDX, KIND, TEXT, XUSER, XDATE) VALUES((SELECT MAX(HISTID) "
				+ "FROM WF_HISTORY WHERE DFUID = ?), ?, ?, ?, ?, ?, ?)", process, process, next("WF_COMMENT", process),
				kind, text, user, now());
	}

	private int next(String table, String process) throws RemoteException {
		return 1 + ((Number) store.query("SELECT COALESCE(MAX(IDX), 0) N FROM " + table + " WHERE DFUID = ?",
				process).get(0).get("N")).intValue();
	}

	// ------------------------------------------------------------------ boxes and tasks

	/**
	 * @param boxIds boxes of the session's user
	 * @param orderBy a task field to sort by, optionally with ASC or DESC; null: by receive date
	 * @return the open tasks in the boxes, less those on hold until later
	 */
	public List<TaskInfo> getTaskList(int sessionId, int[] boxIds, String orderBy) throws RemoteException {
		String login = store.user(sessionId);
		Map<Integer, Object[]> boxes = boxes(login);
		StringBuilder in = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		for (int boxId : boxIds == null ? new int[0] : boxIds) {
			if (!boxes.containsKey(boxId)) {
				throw wf("box " + boxId + " is not a box of " + login);
			}
			in.append(in.length() == 0 ? "?" : ", ?");
			args.add(boxId);
		}
		String order = orderBy == null || orderBy.trim().isEmpty() ? "RECEIVEDATE" : orderBy.trim();
		if (!ORDER.matcher(order).matches()) {
			throw wf("wrong sort order: " + orderBy);
		}
		List<TaskInfo> tasks = new ArrayList<TaskInfo>();
		if (!args.isEmpty()) {
			for (Map<String, Object> task : store.query(TASK_SELECT + " WHERE T.STATUS = 'open' AND T.BOXID IN (" + in
					+ ")" + VISIBLE + " ORDER BY " + order, args.toArray())) {
				tasks.add(taskInfo(task, boxes));
			}
		}
		return tasks;
	}

	/** @return the task (marked read if it is the session user's) */
	public TaskInfo getTask(int sessionId, String taskId) throws RemoteException {
		String login = store.user(sessionId);
		store.update("UPDATE WF_TASK SET XREAD = TRUE WHERE XHDOC = ? AND USERID = (SELECT USERID FROM SA_USER "
				+ "WHERE LOGIN = ?)", taskId, login);
		return taskInfo(task(taskId), boxes(login));
	}

	/** @return the parent task (the process) of a task; of a process itself */
	public TaskInfo getParentTask(int sessionId, String taskId) throws RemoteException {
		String login = store.user(sessionId);
		return taskInfo(task((String) task(taskId).get("DFUID")), boxes(login));
	}

	/** @return the commands of the task's activity, enabled if the task allows them to the session's user now */
	public CommandInfo[] getCommandInfos(int sessionId, String taskId) throws RemoteException {
		List<CommandInfo> commands = commands(task(taskId), boxes(store.user(sessionId)));
		return commands.toArray(new CommandInfo[commands.size()]);
	}

	/** @return the boxes of the session's user with their task counts: inbox, group boxes, substitute boxes */
	public List<BoxDefinition> getBoxDefinitions(int sessionId) throws RemoteException {
		List<BoxDefinition> result = new ArrayList<BoxDefinition>();
		for (Map.Entry<Integer, Object[]> box : boxes(store.user(sessionId)).entrySet()) {
			BoxCount count = count(box.getKey(), BoxCountType.DEFAULT, null);
			result.add(new BoxDefinitionImpl(box.getKey(), (String) box.getValue()[0], (BoxType) box.getValue()[1],
					count.getTotalCount(), count.getUnreadCount()));
		}
		return result;
	}

	/**
	 * Starts a process ({@code WF_START}: process, receiver as actor, document as attachment UID) or applies a
	 * command to the task the attachment UID names, if the task allows it to the session's user; records a history
	 * entry with the context's comment.
	 *
	 * @return the UID of the task
	 * @throws RemoteException SaRMIWorkflowException if the command is not allowed or its context is wrong
	 */
	public String executeCommand(int sessionId, ContextInfo context) throws RemoteException {
		synchronized (store) {
			String login = store.user(sessionId);
			Map<String, Object> me = party("USERID > 0 AND NAME = ?", login);
			CommandId command = CommandId.fromInt(context.getCommand());
			if (command == CommandId.WF_START) {
				return start(sessionId, me, context);
			}
			Map<String, Object> task = task(context.getAttachmentUID());
			CommandInfo allowed = null;
			for (CommandInfo info : commands(task, boxes(login))) {
				if (allowed == null && info.isEnabled() && info.getCommand() == command && (command != CommandId.WF_FORWARD
						|| context.getTransition() == 0 || context.getTransition() == info.getTransition())) {
					allowed = info;
				}
			}
			if (allowed == null) {
				throw wf("command " + (command == null ? context.getCommand() : command.name())
						+ " is not allowed for task " + context.getAttachmentUID() + " and user " + login);
			}
			Activity activity = activity(task, (Integer) task.get("NODEID"));
			Activity next = activity;
			Map<String, Object> receiver = null;
			StringBuilder set = new StringBuilder("LASTUSERID = ?, STATUSTEXT = ?");
			List<Object> args = new ArrayList<Object>(Arrays.<Object>asList(me.get("USERID"), "&" + command.name()));
			switch (command) {
			case WF_FORWARD:
				next = activity(task, (Integer) activity.transitions.get(allowed.getTransition())[0]);
				receiver = receiver(context.getActor());
				break;
			case WF_REJECT:
				int last = (Integer) task.get("LASTNODEID");
				next = last == 0 ? activity : activity(task, last);
				receiver = receiver(context.getActor());
				break;
			case WF_SETNODE:
				next = activity(task, context.getActivity());
				receiver = receiver(context.getActor());
				break;
			case WF_REWORK:
			case WF_SETUSER:
				receiver = receiver(context.getActor());
				break;
			case WF_NOTRESPONSIBLE:
				if (context.getComment() == null || context.getComment().trim().isEmpty()) {
					throw wf("not responsible needs a reason");
				}
				int back = (Integer) task.get("LASTUSERID");
				receiver = party("USERID = ?", back != 0 ? back : task.get("OWNERID"));
				break;
			case WF_TAKE:
				receiver = me;
				set.append(", GROUPBOXID = ?");
				args.add(task.get("BOXID"));
				break;
			case WF_PUTBACK:
				receiver = party("USERID = 0 AND BOXID = ?", task.get("GROUPBOXID"));
				set.append(", GROUPBOXID = NULL");
				break;
			case WF_CHANGEOWNER:
				set.append(", OWNERID = ?");
				args.add(party("USERID > 0 AND (NAME = ? OR FULLNAME = ?)", context.getActor(), context.getActor())
						.get("USERID"));
				break;
			case WF_HOLD:
			case WF_ESCALATION:
				set.append(command == CommandId.WF_HOLD ? ", HOLDDATE = ?" : ", ESCALATIONDATE = ?");
				args.add(context.getDate() == null ? null : new Timestamp(context.getDate().getTime()));
				break;
			case WF_PAUSE:
			case WF_RUN:
				set.append(", DFFLAG = ?");
				args.add((Integer) task.get("DFFLAG") ^ PAUSED);
				break;
			case WF_APPROVE:
			case WF_REMOVE:
			case WF_TERMINATE:
				set.append(", STATUS = 'done'");
				store.update("UPDATE WF_TASK SET STATUSTEXT = ? WHERE XHDOC = ?", "&" + command.name(),
						task.get("DFUID"));
				break;
			default:
				throw wf("command " + command.name() + " is not supported by the stand-in server");
			}
			if (next != activity) {
				set.append(", LASTNODEID = ?, LASTNODENAME = ?, NODEID = ?, NODENAME = ?");
				args.addAll(Arrays.<Object>asList(activity.id, activity.name, next.id, next.name));
			}
			if (receiver != null) {
				set.append(", BOXID = ?, USERID = ?, RECEIVEDATE = ?, XREAD = FALSE, HOLDDATE = NULL");
				args.addAll(Arrays.<Object>asList(receiver.get("BOXID"), receiver.get("USERID"), now()));
			}
			args.add(task.get("XHDOC"));
			store.update("UPDATE WF_TASK SET " + set + " WHERE XHDOC = ?", args.toArray());
			history(task, command.getId(), SaWFConstants.HIST_NODE_ACTION, allowed.getTransition(), activity.name,
					allowed.getTransitionDescription(), login,
					(String) (receiver != null ? receiver.get("NAME") : task.get("USERSHORT")), context.getComment());
			return (String) task.get("XHDOC");
		}
	}

	/**
	 * Starts a process on a document: its parent task, a task at its first activity in the receiver's box and the
	 * process data folder document under the task's UID.
	 */
	private String start(int sessionId, Map<String, Object> me, ContextInfo context) throws RemoteException {
		Process process = processes.get(context.getProcess());
		if (process == null) {
			throw wf("unknown process: " + context.getProcess());
		}
		Doc doc = store.resolve(context.getAttachmentUID());
		if (!store.mayAccess((String) me.get("NAME"), doc)) {
			throw wf("user " + me.get("NAME") + " has no access to document " + doc.hdoc);
		}
		if (!process.ddcs.isEmpty() && !process.ddcs.contains(doc.ddc)) {
			throw wf("process " + process.name + " takes no documents of " + doc.ddc);
		}
		Map<String, Object> receiver = receiver(context.getActor());
		Activity first = process.activities.values().iterator().next();
		String comment = context.getComment() == null ? "" : context.getComment();
		String processUid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		String taskUid = store.store(sessionId, new Draft(TASK_DDC, null), "", "").getHdoc();
		Timestamp now = now();
		for (String uid : new String[] { processUid, taskUid }) {
			boolean task = uid.equals(taskUid);
			store.update("INSERT INTO WF_TASK(XHDOC, DFUID, PROCESSNAME, STATUS, STATUSTEXT, NODEID, NODENAME, BOXID, "
					+ "USERID, OWNERID, LASTUSERID, DOCUID, DOCROWID, DEFINITION, SUBJECT, DESCRIPTION, CREATEDATE, "
					+ "RECEIVEDATE) VALUES(?, ?, ?, ?, '&WF_START', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", uid,
					processUid, process.name, task ? "open" : "process", first.id, first.name,
					task ? receiver.get("BOXID") : null, task ? receiver.get("USERID") : me.get("USERID"),
					me.get("USERID"), me.get("USERID"), doc.hdoc, String.valueOf(doc.sysRowId), doc.ddc,
					process.description, comment, now, now);
		}
		history(task(taskUid), CommandId.WF_START.getId(), SaWFConstants.HIST_NODE_ENTER, 0, first.name,
				"&WF_START", (String) me.get("NAME"), (String) receiver.get("NAME"), comment);
		return taskUid;
	}

	// ------------------------------------------------------------------ history and comments

	/** @return the history of the task's process, with its comments, in order */
	public List<HistoryInfo> getHistoryInfos(int sessionId, String taskId) throws RemoteException {
		store.user(sessionId);
		Map<String, Object> task = task(taskId);
		Map<Integer, List<CommentInfo>> comments = new HashMap<Integer, List<CommentInfo>>();
		for (Map<String, Object> row : store.query("SELECT * FROM WF_COMMENT WHERE DFUID = ? ORDER BY IDX",
				task.get("DFUID"))) {
			Integer histId = (Integer) row.get("HISTID");
			if (!comments.containsKey(histId)) {
				comments.put(histId, new ArrayList<CommentInfo>());
			}
			comments.get(histId).add(new CommentInfoImpl((Integer) row.get("IDX"), (Integer) row.get("KIND"), 0,
					(String) row.get("TEXT"), date(row.get("XDATE")), histId, (String) row.get("XUSER")));
		}
		List<HistoryInfo> result = new ArrayList<HistoryInfo>();
		for (Map<String, Object> row : store.query("SELECT * FROM WF_HISTORY WHERE DFUID = ? ORDER BY IDX",
				task.get("DFUID"))) {
			HistoryInfoImpl entry = new HistoryInfoImpl(actor((String) row.get("ACTOR")),
					actor((String) row.get("EXECUTOR")), date(row.get("RECEIVEDATE")), date(row.get("SENDDATE")),
					(String) row.get("TASKDESCR"), (String) row.get("TRANSDESCR"));
			entry.setIndex((Integer) row.get("IDX"));
			entry.setCommand((Integer) row.get("COMMAND"));
			entry.setKind(HistoryInfo.HistoryKind.fromInt((Integer) row.get("KIND")));
			entry.setActivity((Integer) row.get("ACTIVITY"));
			entry.setTransition((Integer) row.get("TRANSITION"));
			entry.setProcessName((String) task.get("PROCESSNAME"));
			entry.setErrorMsg("");
			List<CommentInfo> list = comments.get(row.get("HISTID"));
			entry.setComments(list == null ? new CommentInfo[0] : list.toArray(new CommentInfo[list.size()]));
			result.add(entry);
		}
		return result;
	}

	/**
	 * Adds a comment to the last history entry of the task's process.
	 *
	 * @param commentType 6 for a user's comment, 0 for a history comment
	 */
	public void addComment(int sessionId, String comment, String taskId, int commentType) throws RemoteException {
		synchronized (store) {
			String login = store.user(sessionId);
			if (comment == null || comment.trim().isEmpty()) {
				throw wf("empty comment");
			}
			comment((String) task(taskId).get("DFUID"), commentType, comment, login);
		}
	}

	/** Adds a user-defined entry with the text to the history of the task's process. */
	public void addHistory(int sessionId, String text, String taskId) throws RemoteException {
		synchronized (store) {
			String login = store.user(sessionId);
			Map<String, Object> task = task(taskId);
			history(task, 0, SaWFConstants.HIST_USER_DEFINED, 0, text, "", login, (String) task.get("USERSHORT"),
					null);
		}
	}

	// ------------------------------------------------------------------ process definitions

	/** @return the names of the process definitions */
	public List<String> getWorkflowDefinitions(int sessionId) throws RemoteException {
		store.user(sessionId);
		return new ArrayList<String>(processes.keySet());
	}

	/**
	 * @param ddc a data folder; null or empty for all
	 * @param sessionId the session (the operation GetProcessDefinitions passes its token here)
	 * @return the process definitions that take documents of the data folder
	 */
	public List<ProcessDefinitionDescriptor> getWorkflowDefinitions(String ddc, int sessionId)
			throws RemoteException {
		store.user(sessionId);
		List<ProcessDefinitionDescriptor> result = new ArrayList<ProcessDefinitionDescriptor>();
		for (Process process : processes.values()) {
			if (ddc == null || ddc.isEmpty() || process.ddcs.isEmpty() || process.ddcs.contains(ddc.toUpperCase())) {
				result.add(new ProcessDefinitionDescriptor(process.name, process.description));
			}
		}
		return result;
	}

	// ------------------------------------------------------------------ substitute, out of office

	/** @return the login of the session user's substitute; empty if none */
	public String getSubstitute(int sessionId) throws RemoteException {
		return (String) store.query("SELECT SUBSTITUTE FROM WF_ABSENCE WHERE LOGIN = ?", store.user(sessionId)).get(0)
				.get("SUBSTITUTE");
	}

	/**
	 * @param substitute login or full name of another user; null or empty for none
	 * @throws RemoteException SaRMIWorkflowException for an unknown user or the user himself
	 */
	public void setSubstitute(int sessionId, String substitute) throws RemoteException {
		String login = store.user(sessionId);
		String name = "";
		if (substitute != null && !substitute.trim().isEmpty()) {
			name = (String) party("USERID > 0 AND (NAME = ? OR FULLNAME = ?)", substitute, substitute).get("NAME");
			if (name.equals(login)) {
				throw wf("a user can't be his own substitute");
			}
		}
		store.update("UPDATE WF_ABSENCE SET SUBSTITUTE = ? WHERE LOGIN = ?", name, login);
	}

	/** @return whether the session's user is out of office */
	public boolean getOutOfOffice(int sessionId) throws RemoteException {
		return (Boolean) store.query("SELECT OUTOFOFFICE FROM WF_ABSENCE WHERE LOGIN = ?", store.user(sessionId))
				.get(0).get("OUTOFOFFICE");
	}

	/** Sets whether the session's user is out of office (his substitute then sees his inbox). */
	public void setOutOfOffice(int sessionId, boolean outOfOffice) throws RemoteException {
		store.update("UPDATE WF_ABSENCE SET OUTOFOFFICE = ? WHERE LOGIN = ?", outOfOffice, store.user(sessionId));
	}

	// ------------------------------------------------------------------ box counts

	/** @return the counts of each box (see {@link #getBoxCount}) */
	public HashMap<Integer, BoxCount> getBoxCounts(int sessionId, Set<Integer> boxIds, BoxCountType countType,
			Map<String, Object> range) throws RemoteException {
		store.user(sessionId);
		HashMap<Integer, BoxCount> result = new HashMap<Integer, BoxCount>();
		for (Integer boxId : boxIds) {
			result.put(boxId, count(boxId, countType, range));
		}
		return result;
	}

	/**
	 * Counts tasks (total and unread): DEFAULT those in the box (less those on hold until later), DUE_TASKS those
	 * in it past their escalation date, REMINDERS those in it past their hold date; CREATED_TASKS and
	 * COMPLETED_TASKS all tasks whose fields have the values of the range (default: OWNERID resp. LASTUSERID is
	 * the box id).
	 */
	public BoxCount getBoxCount(int sessionId, int boxId, BoxCountType countType, Map<String, Object> range)
			throws RemoteException {
		store.user(sessionId);
		return count(boxId, countType, range);
	}

	private BoxCount count(int boxId, BoxCountType type, Map<String, Object> range) throws RemoteException {
		StringBuilder where = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		if (type == BoxCountType.CREATED_TASKS || type == BoxCountType.COMPLETED_TASKS) {
			where.append("STATUS <> 'process'");
			if (range == null) {
				range = Collections.<String, Object>singletonMap(type == BoxCountType.CREATED_TASKS ? "OWNERID"
						: "LASTUSERID", boxId);
			}
			for (Map.Entry<String, Object> entry : range.entrySet()) {
				if (!IDENTIFIER.matcher(entry.getKey()).matches()) {
					throw wf("wrong range field: " + entry.getKey());
				}
				where.append(" AND ").append(entry.getKey()).append(" = ?");
				args.add(entry.getValue());
			}
		} else {
			where.append("STATUS = 'open' AND BOXID = ?").append(type == BoxCountType.DUE_TASKS
					? " AND ESCALATIONDATE <= LOCALTIMESTAMP"
					: type == BoxCountType.REMINDERS ? " AND HOLDDATE <= LOCALTIMESTAMP" : VISIBLE);
			args.add(boxId);
		}
		Map<String, Object> row = store.query("SELECT COUNT(*) TOTAL, COUNT(CASE WHEN XREAD THEN NULL ELSE 1 END) "
				+ "UNREAD FROM WF_TASK WHERE " + where, args.toArray()).get(0);
		return new BoxCount(boxId, ((Number) row.get("TOTAL")).longValue(), ((Number) row.get("UNREAD")).longValue());
	}
}
