/*
 * Tests server operations end to end: logon() gets a session token and an RMI stub looked up as
 * SaRMIServer, and run() sends each Operation through that stub. Results are checked through a
 * connector logged on separately, or by SQL on the server's store. Every test shares the static
 * fields set once in logon(), so that method must run first, and data built up by earlier tests
 * stays on the server. Each test uses its own invoice number, which keeps its searches apart from
 * rows the others create. failure() turns an expected exception, found anywhere in the cause
 * chain, into a return value for further checks.
 */
package com.sydador.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sydador.bean.ContentStream;
import com.sydador.bean.UpdateDocumentInfo;
import com.sydador.connector.SaClassicConnectorImpl;
import com.sydador.connector.wf.TaskUserSelection;
import com.sydador.constants.SaConstants.SaFieldType;
import com.sydador.constants.SaFolderConstants.FOLDER_TYPE;
import com.sydador.constants.SaWFConstants.CommandId;
import com.sydador.exception.SaFolderNameException;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaDocInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.intf.SaUserInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jni.SaJNIValue;
import com.sydador.operations.document.CloneDocument;
import com.sydador.operations.document.CreateDocument;
import com.sydador.operations.document.DeleteDocument;
import com.sydador.operations.document.GetDocumentInfo;
import com.sydador.operations.document.SetDocumentRead;
import com.sydador.operations.document.SetDocumentUnread;
import com.sydador.operations.document.UpdateDocument;
import com.sydador.operations.events.FireCustomEvent;
import com.sydador.operations.folders.CreateFolder;
import com.sydador.operations.folders.UpdateFolder;
import com.sydador.operations.lookup.CreateLookupEntry;
import com.sydador.operations.lookup.DeleteLookupEntry;
import com.sydador.operations.lookup.UpdateLookupEntry;
import com.sydador.operations.storage.DeleteAllMediaOperation;
import com.sydador.operations.storage.DeleteNamedMediaOperation;
import com.sydador.operations.storage.ListStorageOperation;
import com.sydador.operations.user.GetCurrentUserInfo;
import com.sydador.operations.user.SetCurrentUserPresent;
import com.sydador.operations.user.SetCurrentUserSubstituteAccess;
import com.sydador.operations.workflow.GetBoxCount;
import com.sydador.operations.workflow.GetProcessDefinitions;
import com.sydador.operations.workflow.ReadSelectableUsersForTransition;
import com.sydador.rmi.ContextInfoImpl;
import com.sydador.rmi.SaFolderSaveInfoImpl;
import com.sydador.rmi.SaPropertyValueImpl;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.rmi.serverexception.NativeException;
import com.sydador.rmi.storage.Medium;
import com.sydador.stubs.StandInEvents;
import com.sydador.stubs.StandInFixture;
import com.sydador.stubs.StandInStore;
import com.sydador.structures.DocumentInfo;
import com.sydador.wf.ProcessDefinitionDescriptor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Server-side operations sent with {@code invoke} over RMI to the stand-in server, read back with the
 * classic connector.
 */
public class OperationsTest {

	/**
	 * Stub for the server's command interface; run() invokes operations on it, and the workflow
	 * test calls executeCommand and getTask on it directly.
	 */
	private static SaRMIServerCommand server;
	/**
	 * Session handle from server.logon; every invoke passes it, so operations run as the user
	 * logged on here.
	 */
	private static int token;
	/**
	 * Separate connector session, used to read back what the operations wrote.
	 */
	private static SaClassicConnectorImpl connector;
	/**
	 * The server's data store, queried with SQL for state the connector does not return, such as
	 * unread markers and lookup rows.
	 */
	private static StandInStore store;

	@BeforeClass
	public static void logon() throws Exception {
		// The fixture logon starts the server if none runs, so it has to come before server() is
		// asked for its store and port.
		connector = StandInFixture.logon("jdoe", "secret");
		store = StandInFixture.server().getStore();
		// The registry is on the local host at the fixture's port; the stub is cast to the command
		// interface that takes the token.
		server = (SaRMIServerCommand) LocateRegistry.getRegistry("127.0.0.1", StandInFixture.server().getPort())
				.lookup("SaRMIServer");
		token = server.logon("jdoe", "secret", 0, "");
	}

	/** Runs an operation the way a client does. */
	static <T extends Serializable> T run(Operation<T> operation) throws Exception {
		// beforeInvoke gets the token on the client before invoke sends the operation over RMI.
		operation.beforeInvoke(token);
		// The server's return value is stored back on the operation before it is returned, so
		// getResult on the operation passed in gives the same value.
		operation.setResult(server.invoke(token, operation));
		return operation.getResult();
	}

	/**
	 * Builds a map from alternating key and value arguments: map("a", 1, "b", 2) gives {a=1, b=2}.
	 * An odd count throws ArrayIndexOutOfBoundsException on the last key, a non-String key throws
	 * ClassCastException, and a repeated key keeps the later value.
	 */
	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/**
	 * Wraps the text's UTF-8 bytes in a content stream under the file name, so read() below turns
	 * them back into the same text.
	 */
	static ContentStream content(String fileName, String text) {
		return new ContentStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), fileName);
	}

	static String read(InputStream in) throws Exception {
		// try (in) closes the stream passed in once all bytes are read, and also when reading
		// fails.
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Builds an INVOICE document with TITLE and INVNUMBER, a document variable origin=scanner and
	 * selected image 2; the clone test reads all three back from the copy.
	 */
	static DocumentInfo document(String title, int number, ContentStream... content) {
		DocumentInfo document = new DocumentInfo("INVOICE", map("TITLE", title, "INVNUMBER", number), content, "new");
		document.addVariable("origin", "scanner");
		document.setSelectedImage(2);
		return document;
	}

	static CreateDocument invoice(String title, int number, ContentStream... content) {
		return new CreateDocument(document(title, number, content));
	}

	/**
	 * Runs the operation and returns the first throwable in the chain e, e.getCause(), and so on
	 * that is an instance of expected. If none matches, the test fails with the original as cause;
	 * if nothing is thrown, fail() ends the test, and the return null after it is only there for
	 * the compiler.
	 */
	static <E extends Throwable> E failure(Class<E> expected, Operation<?> operation) throws Exception {
		try {
			run(operation);
		} catch (Throwable e) {
			// Walking the causes lets a match nested inside the thrown exception still count.
			for (Throwable cause = e; cause != null; cause = cause.getCause()) {
				if (expected.isInstance(cause)) {
					return expected.cast(cause);
				}
			}
			throw new AssertionError("expected " + expected.getSimpleName(), e);
		}
		fail("no " + expected.getSimpleName());
		return null;
	}

	// ------------------------------------------------------------------ documents

	@Test
	public void createsUpdatesAndDeletesDocumentWithContentStreams() throws Exception {
		// Two content streams, the first with an element variable page=1; the connector reads
		// below address elements from 0, so index 0 is a.txt and index 1 is b.txt.
		SaSaveInfo info = run(invoice("Chairs", 7001, content("a.txt", "first").addVariable("page", "1"),
				content("b.txt", "second")));
		assertEquals("first", read(connector.readDocument(info.getHdoc(), true, 0)));
		assertEquals("b.txt", connector.readDocumentFilename(info.getHdoc(), true, 1));

		// With MODE_CLEAR_AND_CREATE, the update's single stream takes element 0's place, as the
		// read of "third" below shows.
		ContentStream replaced = new ContentStream(new ByteArrayInputStream("third".getBytes(StandardCharsets.UTF_8)),
				"c.txt", ContentStream.MODE_CLEAR_AND_CREATE);
		// The update adds AMOUNT, which the create did not set; 7.5 is exact in binary floating
		// point, so the check can compare with a zero delta.
		run(new UpdateDocument(new UpdateDocumentInfo("INVOICE", info.getHdoc(), map("AMOUNT", 7.5),
				new ContentStream[] { replaced }, "replaced")));
		assertEquals("third", read(connector.readDocument(info.getHdoc(), true, 0)));
		assertEquals(7.5, connector.readDocumentMetadata(info.getHdoc(), "INVOICE", new String[] { "AMOUNT" })[0]
				.getValues()[0].getFloatValue(), 0.0);

		run(new DeleteDocument(info.getHdoc(), 0));
		assertTrue(connector.search("SELECT XHDOC FROM INVOICE WHERE INVNUMBER = 7001").isEmpty());
	}

	@Test
	public void clonesDocumentAndTellsItsInfoAndReadState() throws Exception {
		SaSaveInfo info = run(invoice("Desk", 7002, content("a.txt", "desk").addVariable("page", "1"),
				content("b.txt", "lamp")));
		// CloneDocument returns the new document's hdoc, which must differ from the source's.
		String clone = run(new CloneDocument(info.getHdoc()));
		assertNotEquals(info.getHdoc(), clone);
		assertEquals("lamp", read(connector.readDocument(clone, true, 1)));

		SaDocInfo docInfo = run(new GetDocumentInfo(clone, true, false, false));
		assertEquals(2, docInfo.getElementCount());
		assertEquals("scanner", docInfo.getVariableData().getProperty("origin"));
		// GetDocumentInfo numbers elements from 1, unlike the connector reads: element 1 is a.txt
		// with its page variable, and element 2 is b.txt, whose size 4 is the byte count of
		// "lamp".
		assertEquals("1", docInfo.getElementInfo(1).getVariableData().getProperty("page"));
		assertEquals("b.txt", docInfo.getElementInfo(2).getName());
		assertEquals(4, docInfo.getElementInfo(2).getSize());
		// Element 2 is selected because document() called setSelectedImage(2), and the clone kept
		// that.
		assertTrue(docInfo.getElementInfo(2).isSelected());

		// Lists the logins holding the document unread by joining the unread table to the document
		// table on SYSROWID and filtering on the hdoc.
		String unread = "SELECT LOGIN FROM SA_UNREAD U JOIN SA_DOCUMENT D ON D.SYSROWID = U.SYSROWID WHERE XHDOC = ?";
		run(new SetDocumentUnread("INVOICE", clone));
		assertEquals(1, store.query(unread, clone).size());
		run(new SetDocumentRead("INVOICE", clone));
		assertTrue(store.query(unread, clone).isEmpty());
	}

	@Test
	public void documentOperationsRefuseWrongInput() throws Exception {
		// Has no INVNUMBER and null content; creating it must end in SaSystemException somewhere
		// in the cause chain.
		DocumentInfo noNumber = new DocumentInfo("INVOICE", map("TITLE", "no number"), null, null);
		failure(SaSystemException.class, new CreateDocument(noNumber));
		// An hdoc that matches no document gives a NativeException whose return code is
		// retNotFound.
		NativeException unknown = failure(NativeException.class, new GetDocumentInfo("0123", true, false, false));
		assertEquals(Returncodes.retNotFound, unknown.getReturnCode());
	}

	// ------------------------------------------------------------------ folders

	@Test
	public void createsAndUpdatesFolder() throws Exception {
		// The same Properties object is reused, so the update below sends SUBJECT again along with
		// the newly added SENDER.
		Properties values = new Properties();
		values.setProperty("SUBJECT", "Projects");
		// CreateFolder returns the new folder's id, which the updates and reads below address.
		String folder = run(new CreateFolder(new SaFolderSaveInfoImpl("LETTER", null, null, "Projects",
				FOLDER_TYPE.SIMPLE), values));
		values.setProperty("SENDER", "office");
		run(new UpdateFolder("LETTER", folder, values));
		assertEquals("office", connector.readDocumentMetadata(folder, "LETTER", new String[] { "SENDER" })[0]
				.getStringValue());
		// UpdateFolder also accepts a list of typed property values; here SUBJECT is sent as an
		// FT_STRING SaJNIValue.
		run(new UpdateFolder("LETTER", folder, Arrays.<SaPropertyValue> asList(new SaPropertyValueImpl("LETTER",
				"SUBJECT", new SaJNIValue("Q3 filing", SaFieldType.FT_STRING)))));
		assertEquals("Q3 filing", connector.readDocumentMetadata(folder, "LETTER", new String[] { "SUBJECT" })[0]
				.getStringValue());

		// A folder name containing a slash is refused with SaFolderNameException.
		failure(SaFolderNameException.class, new CreateFolder(new SaFolderSaveInfoImpl("LETTER", null, null, "a/b",
				FOLDER_TYPE.SIMPLE), values));
	}

	// ------------------------------------------------------------------ lookup entries

	@Test
	public void createsUpdatesAndDeletesLookupEntry() throws Exception {
		// CreateLookupEntry returns the new entry's id as a string; the query parses it with
		// Integer.valueOf to bind it to the ID column of L_COUNTRY.
		String id = run(new CreateLookupEntry("COUNTRY", map("code", "DE", "name", "Germany")));
		run(new UpdateLookupEntry("COUNTRY", id, map("NAME", "Deutschland")));
		assertEquals("Deutschland", store.query("SELECT NAME FROM L_COUNTRY WHERE ID = ?", Integer.valueOf(id)).get(0)
				.get("NAME"));
		run(new DeleteLookupEntry("COUNTRY", id));
	}

	// ------------------------------------------------------------------ storage media

	@Test
	public void listsAndDeletesMedia() throws Exception {
		// Tenant 0x10000001 starts with three media, the first being ARCHIVE-A with the single
		// plugin compress; tenant 0x10000002 is emptied below with DeleteAllMediaOperation.
		List<Medium> media = run(new ListStorageOperation(0x10000001));
		assertEquals(3, media.size());
		assertEquals("ARCHIVE-A", media.get(0).getName());
		assertEquals(Collections.singletonList("compress"), media.get(0).getPlugins());
		run(new DeleteNamedMediaOperation(0x10000001, "ARCHIVE-B"));
		assertEquals(1, run(new ListStorageOperation(0x10000001)).size());
		run(new DeleteAllMediaOperation(0x10000002));
		assertTrue(run(new ListStorageOperation(0x10000002)).isEmpty());
		try {
			// The constructor checks the tenant id itself, so the out-of-range id throws before
			// anything is sent.
			new ListStorageOperation(0x20000001);
			fail("tenant id outside the range accepted");
		} catch (IllegalArgumentException expected) {
			// the tenant ids are 0x10000000 to 0x10ffffff
		}
	}

	// ------------------------------------------------------------------ current user

	@Test
	public void readsAndChangesCurrentUser() throws Exception {
		// Reads the current user's record, then turns presence off and substitute access on, and
		// reads again to see both changes.
		SaUserInfo user = run(new GetCurrentUserInfo());
		assertEquals("John Doe", user.getUserName().getFullname());
		assertTrue(user.isPresent());
		run(new SetCurrentUserPresent(false));
		run(new SetCurrentUserSubstituteAccess(true));
		user = run(new GetCurrentUserInfo());
		assertFalse(user.isPresent());
		assertTrue(user.getUserFlags().isWfAllowSubstAccess());
		// Restores presence for later tests; substitute access stays on.
		run(new SetCurrentUserPresent(true));
	}

	// ------------------------------------------------------------------ workflow

	@Test
	public void countsBoxesAndTellsProcessesAndSelectableUsers() throws Exception {
		// Creates an invoice with the FINANCE ACL, starts the InvoiceApproval process on it, and
		// expects the user's inbox count to grow by one.
		DocumentInfo document = document("Approve me", 7007, content("a.txt", "x"), content("b.txt", "y"));
		document.setAcls("FINANCE");
		SaSaveInfo info = run(new CreateDocument(document));
		// The current user's uid serves as the box id for GetBoxCount.
		int inbox = run(new GetCurrentUserInfo()).getUid();
		long before = run(new GetBoxCount(inbox)).getTotalCount();
		ContextInfoImpl start = new ContextInfoImpl("jdoe", "InvoiceApproval", CommandId.WF_START);
		start.setAttachmentUID(info.getHdoc());
		// The workflow start goes through the stub directly: the value executeCommand returns is
		// passed to getTask to get the TaskInfo used for the selection check.
		TaskInfo task = server.getTask(token, server.executeCommand(token, start));
		assertEquals(before + 1, run(new GetBoxCount(inbox)).getTotalCount());
		// names() keeps list order, so this also checks that InvoiceApproval comes before
		// Circulation.
		assertEquals(Arrays.asList("InvoiceApproval", "Circulation"), names(run(new GetProcessDefinitions("INVOICE"))));

		TaskUserSelection selection = run(new ReadSelectableUsersForTransition(task, 1));
		assertEquals(TaskUserSelection.SelectionType.RESTRICTED_SELECTABLE, selection.getSelectionType());
		assertEquals(2, selection.getUserRestriction().size());
	}

	/**
	 * Maps descriptors to their names in list order.
	 */
	static List<String> names(List<ProcessDefinitionDescriptor> definitions) {
		List<String> names = new ArrayList<>();
		for (ProcessDefinitionDescriptor definition : definitions) {
			names.add(definition.getName());
		}
		return names;
	}

	// ------------------------------------------------------------------ batch, transaction, stored procedure

	// ------------------------------------------------------------------ custom event

	@Test
	public void firesCustomEventOnTheEventsTopic() throws Exception {
		// The consumer on the events topic is created before the event is fired, because a
		// non-durable topic consumer only receives messages published after it exists.
		javax.jms.Connection jms = new org.apache.activemq.ActiveMQConnectionFactory(StandInEvents.BROKER_URL)
				.createConnection();
		try {
			javax.jms.Session session = jms.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
			javax.jms.MessageConsumer consumer = session.createConsumer(session.createTopic(StandInEvents.EVENT_TOPIC));
			// start() begins delivery; without it, each receive would wait out its timeout and
			// return null.
			jms.start();
			run(new FireCustomEvent("invoice.approved", Collections.singletonMap("INVNUMBER", "2001")));
			// Reads messages until one named invoice.approved arrives, skipping other events on
			// the topic; each receive waits at most 5000 ms, and a null means the wait ran out and
			// fails the test.
			for (javax.jms.Message message = consumer.receive(5000);; message = consumer.receive(5000)) {
				assertNotNull("no custom event", message);
				// Every message read here is cast to MapMessage, so a message of any other type
				// fails the test with ClassCastException.
				javax.jms.MapMessage map = (javax.jms.MapMessage) message;
				if ("invoice.approved".equals(map.getString("EventName"))) {
					assertEquals("2001", map.getString("INVNUMBER"));
					// Besides the passed-in INVNUMBER, the message carries a User entry with the
					// logged-on user's name.
					assertEquals("jdoe", map.getString("User"));
					break;
				}
			}
		} finally {
			// Closing the connection also closes its session and consumer, whether the checks
			// passed or failed.
			jms.close();
		}
	}

	@Test
	public void appliesBatchAndRollsBackFailedTransaction() throws Exception {
		// Two operations are sent as one ApplyBatch; afterwards each part holds its own result,
		// read through create.getResult and user.getResult.
		CreateDocument create = invoice("Batch", 7004, content("a.txt", "batched"), content("b.txt", "too"));
		GetCurrentUserInfo user = new GetCurrentUserInfo();
		run(new ApplyBatch(create, user));
		assertEquals("batched", read(connector.readDocument(create.getResult().getHdoc(), true, 0)));
		assertEquals("jdoe", user.getResult().getUserName().getShortname());

		// The batch inside InTransaction creates invoice 7005 and then clones an hdoc that does
		// not exist; the run fails with NativeException, and the search below shows the invoice
		// from the first part is gone too.
		failure(NativeException.class, new InTransaction<>(new ApplyBatch(invoice("Rolled back", 7005,
				content("a.txt", "x"), content("b.txt", "y")), new CloneDocument("0123"))));
		assertTrue(connector.search("SELECT XHDOC FROM INVOICE WHERE INVNUMBER = 7005").isEmpty());
	}

	@Test
	public void executesStoredProcedure() throws Exception {
		// The new hdoc and "approved" are passed to STAMP_DOCUMENT, and the check reads that same
		// string back as the document's annotations.
		SaSaveInfo info = run(invoice("Stamped", 7006, content("a.txt", "x"), content("b.txt", "y")));
		run(new ExecuteStoredProcedure("STAMP_DOCUMENT", "SYDADOR", info.getHdoc(), "approved"));
		assertEquals("approved", connector.getAnnotations(info.getHdoc()));
	}
}
