/*
 * Runs invoice approval workflows through the SaWFConnector objects of two logged-on sessions,
 * jdoe and asmith. Each test calls start, which stores a new INVOICE through the classic connector
 * and starts InvoiceApproval for a user or a group. The test then inspects or moves the task that
 * start returns. Tasks are found again by task UID, and boxes are looked up by type and display
 * name, with -1 for no match. The tests cover inbox, group and substitute boxes, forwarding and
 * approval, refused commands, take and put back, comments and history, and XML task lists.
 */
package com.sydador.connector.wf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sydador.connector.SaClassicConnectorImpl;
import com.sydador.constants.SaWFConstants.CommandId;
import com.sydador.exception.wf.SaWorkflowException;
import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.BoxDefinition.BoxType;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.stubs.StandInFixture;
import com.sydador.wf.ActorInfoImpl;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Boxes, processes, task commands, comments and history, substitutes and XML task lists, through the
 * workflow connector over RMI to the stand-in server.
 */
public class WorkflowTest {

	/**
	 * jdoe keeps the classic connector because start needs it to create the attachment document;
	 * for asmith only the workflow connector is kept.
	 */
	private static SaClassicConnectorImpl jdoe;
	private static SaWFConnector wf;
	private static SaWFConnector asmith;

	@BeforeClass
	public static void logon() throws Exception {
		jdoe = StandInFixture.logon("jdoe", "secret");
		wf = jdoe.getWorkflowConnector();
		asmith = StandInFixture.logon("asmith", "secret").getWorkflowConnector();
	}

	/** Starts an invoice approval on a new invoice, sent to the receiver. */
	private static TaskInfo start(String receiver) throws Exception {
		Properties fields = new Properties();
		fields.setProperty("TITLE", "Invoice");
		fields.setProperty("INVNUMBER", "4711");
		String hdoc = jdoe.createDocument("INVOICE", fields, new InputStream[0], "new").getHdoc();
		// The receiver may be a login such as jdoe or asmith, or a group such as FINANCE or
		// PUBLIC.
		return wf.executeStartProcess("InvoiceApproval", new ActorInfoImpl(receiver), "please check", hdoc);
	}

	private static boolean contains(List<TaskInfo> tasks, TaskInfo task) {
		for (TaskInfo each : tasks) {
			// Tasks are matched by task UID, not by equals.
			if (each.getProcessInfo().getTaskUID().equals(task.getProcessInfo().getTaskUID())) {
				return true;
			}
		}
		return false;
	}

	private static int box(SaWFConnector connector, BoxType type, String name) throws Exception {
		for (BoxDefinition box : connector.getBoxDefinitions()) {
			if (box.getBoxType() == type && box.getBoxName().equals(name)) {
				return box.getBoxID();
			}
		}
		// -1 means that no box of this type and name is visible to the connector, and tests assert
		// it to show that a box is absent.
		return -1;
	}

	@Test
	public void listsBoxesInboxAndGroupBox() throws Exception {
		TaskInfo mine = start("jdoe");
		TaskInfo group = start("FINANCE");
		// A user's inbox is listed under the user's full name, and its box ID equals the user ID.
		assertEquals(wf.getUserId(), box(wf, BoxType.INBOX, "John Doe"));
		int finance = box(wf, BoxType.GROUPBOX, "FINANCE");
		// No BOARD group box is listed for jdoe.
		assertEquals(-1, box(wf, BoxType.GROUPBOX, "BOARD"));
		assertTrue(contains(wf.getInbox(null), mine));
		// A task sent to FINANCE lands in the group box, not in a member's inbox.
		assertFalse(contains(wf.getInbox(null), group));
		assertTrue(contains(wf.getGroupbox(new int[] { finance }, "SUBJECT"), group));
	}

	@Test
	public void startsProcessAndReadsTaskAndParent() throws Exception {
		TaskInfo info = start("asmith");
		// asmith opens the task jdoe started using the task UID alone.
		SaWFTask task = asmith.getTask(info.getProcessInfo().getTaskUID());
		assertEquals("Check", task.getTaskInfo().getProcessInfo().getActivityName());
		assertEquals("asmith", task.getTaskInfo().getActor().getActorShort());
		assertEquals("John Doe", task.getTaskInfo().getProcessInfo().getOwner().getActorFullName());
		assertEquals("INVOICE", task.getTaskInfo().getProcessInfo().getAttachmentInfo().getDefinition());
		assertTrue(task.getTaskInfo().canForward());
		TaskInfo parent = asmith.getParentTask(info.getProcessInfo().getTaskUID()).getTaskInfo();
		// The parent task is the process itself: its task UID equals the started task's workflow
		// UID.
		assertEquals(info.getProcessInfo().getWfUID(), parent.getProcessInfo().getTaskUID());
		assertEquals("InvoiceApproval", parent.getProcessInfo().getProcessName());

		Properties values = new Properties();
		values.setProperty("USERDEFINED1", "Office paper");
		values.setProperty("USERDEFINED2", "12");
		// The values are read back from an inbox entry below to confirm they were stored.
		task.updateTask(values);
		TaskInfo listed = null;
		for (TaskInfo each : asmith.getInbox(null)) {
			// Keeps the last inbox entry with a matching task UID; listed stays null if none
			// matches.
			listed = each.getProcessInfo().getTaskUID().equals(info.getProcessInfo().getTaskUID()) ? each : listed;
		}
		assertEquals("Office paper", listed.getUserDefined("USERDEFINED1").getStringValue());
		// USERDEFINED2 was set as the string "12" and reads back as an int value.
		assertEquals(12, listed.getUserDefined("USERDEFINED2").getValues()[0].getIntValue());
		// One undeclared name in the same Properties makes the whole update fail with
		// SaWorkflowException.
		values.setProperty("UNDECLARED", "x");
		try {
			task.updateTask(values);
			fail("undeclared field written");
		} catch (SaWorkflowException expected) {
			// the process data folder has no such field
		}
	}

	@Test
	public void forwardsToAnotherUsersInboxWhoApproves() throws Exception {
		TaskInfo info = start("jdoe");
		SaWFTask task = wf.getTask(info);
		task.setComment("looks right");
		task.executeForward(1, new ActorInfoImpl("Anna Smith"));
		assertFalse(contains(wf.getInbox(null), info));
		// The task leaves jdoe's inbox and appears in asmith's inbox under the same task UID.
		assertTrue(contains(asmith.getInbox(null), info));
		SaWFTask received = asmith.getTask(info.getProcessInfo().getTaskUID());
		// Forwarding moved the task from activity Check to Approval.
		assertEquals("Approval", received.getTaskInfo().getProcessInfo().getActivityName());
		received.setComment("approved");
		received.executeApprove(null);
		assertFalse(contains(asmith.getInbox(null), info));
		// The history is read through jdoe's view of the task, and its last entry is the approval
		// by asmith.
		HistoryInfo[] history = wf.getTask(info).getHistory();
		HistoryInfo last = history[history.length - 1];
		// getCommand returns the numeric id, so it is compared with CommandId.WF_APPROVE.getId().
		assertEquals(CommandId.WF_APPROVE.getId(), last.getCommand());
		assertEquals("Anna Smith", last.getActor().getActorFullName());
		assertEquals("approved", last.getComments()[0].getCommentString());
	}

	@Test
	public void refusesCommandTheTaskDoesNotAllow() throws Exception {
		TaskInfo info = start("jdoe");
		SaWFTask task = wf.getTask(info);
		// Approve is not among the commands offered in the Check activity.
		for (CommandInfo command : task.getCommandInfos()) {
			assertFalse(command.getCommand() == CommandId.WF_APPROVE);
		}
		try {
			task.executeApprove(null);
			fail("approved in the activity Check");
		} catch (SaWorkflowException e) {
			// Executing it anyway is refused with a SaWorkflowException naming WF_APPROVE.
			assertTrue(e.getMessage().contains("WF_APPROVE is not allowed"));
		}
		// The history still holds only the start entry, so the refused command left no entry, and
		// the task stays in jdoe's inbox.
		assertEquals(1, task.getHistory().length);
		assertTrue(contains(wf.getInbox(null), info));
	}

	@Test
	public void takesTaskFromGroupBoxAndPutsItBack() throws Exception {
		TaskInfo info = start("PUBLIC");
		SaWFTask task = asmith.getTask(info.getProcessInfo().getTaskUID());
		// A task in a group box can be taken, but it cannot be forwarded before it is taken.
		assertTrue(task.getTaskInfo().canTake());
		assertFalse(task.getTaskInfo().canForward());
		task.executeTake();
		assertTrue(contains(asmith.getInbox(null), info));
		// The task is fetched again after the take and then put back, which returns it to PUBLIC's
		// group box.
		asmith.getTask(info.getProcessInfo().getTaskUID()).executePutBack();
		assertFalse(contains(asmith.getInbox(null), info));
		assertTrue(contains(asmith.getGroupbox(new int[] { box(asmith, BoxType.GROUPBOX, "PUBLIC") }, null), info));
	}

	@Test
	public void addsCommentsAndHistoryAndWritesThemAsXml() throws Exception {
		SaWFTask task = wf.getTask(start("jdoe"));
		task.addComment("call the supplier", 6);
		task.addHistory("supplier called");
		// A second comment after one addComment call means the task already held one comment, so
		// the new one is at index 1.
		assertEquals(2, task.getComments().length);
		assertEquals("call the supplier", task.getComments()[1].getCommentString());
		// addHistory appends a user-defined entry after the start entry.
		assertEquals(HistoryInfo.HistoryKind.HistUserDefined, task.getHistory()[1].getKind());
		String xml = task.getHistoryXML();
		// Passing xml as the message shows the whole document if the check fails.
		assertTrue(xml, xml.contains("transitionDescr=\"Process started\"") && xml.contains("supplier called"));
		// getHistoryXML2 takes a language name and writes comments as commentString attributes.
		assertTrue(task.getHistoryXML2("German").contains("commentString=\"call the supplier\""));
	}

	@Test
	public void keepsSubstituteAndOutOfOffice() throws Exception {
		TaskInfo info = start("jdoe");
		// The substitute is set by full name, but getSubstitute returns the login.
		wf.setSubstitute("Anna Smith");
		wf.setOutOfOffice(true);
		try {
			assertEquals("asmith", wf.getSubstitute());
			assertTrue(wf.getOutOfOffice());
			int substitute = box(asmith, BoxType.SUBSTITUTEBOX, "John Doe");
			assertEquals(wf.getUserId(), substitute);
			assertTrue(contains(asmith.getSubstitutebox(new int[] { substitute }, null), info));
		} finally {
			wf.setOutOfOffice(false);
		}
		// With out-of-office off, asmith no longer sees jdoe's substitute box, though the
		// substitute is still set.
		assertEquals(-1, box(asmith, BoxType.SUBSTITUTEBOX, "John Doe"));
	}

	@Test
	public void writesInboxAsXml() throws Exception {
		TaskInfo info = start("jdoe");
		// RECEIVEDATE DESC is passed as the inbox order.
		String xml = wf.getXMLTaskList(wf.getInbox("RECEIVEDATE DESC"));
		// Each task entry carries the task UID, the activity as nodename and the process name as
		// attributes.
		assertTrue(xml, xml.contains("<tasks>") && xml.contains("taskuid=\"" + info.getProcessInfo().getTaskUID()));
		assertTrue(xml.contains("nodename=\"Check\"") && xml.contains("processname=\"InvoiceApproval\""));
	}
}
