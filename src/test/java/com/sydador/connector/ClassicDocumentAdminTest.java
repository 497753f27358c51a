/*
 * Covers the administrative calls of SaClassicConnectorImpl with two sessions, jdoe and asmith,
 * opened once for the whole class. Each test creates its own invoice through
 * ClassicDocumentTest.createInvoice, acts on it from one session and checks the effect from the
 * other. A lock blocks the second user until it is released, and an update leaves older versions
 * that can be read and restored. An ACL decides which user may read, and annotations written by
 * one user are read back by the other.
 */
package com.sydador.connector;

import static com.sydador.connector.ClassicDocumentTest.createInvoice;
import static com.sydador.connector.ClassicDocumentTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sydador.exception.SaLockException;
import com.sydador.intf.SaSaveInfo;
import com.sydador.intf.SaVersionData;
import com.sydador.stubs.StandInFixture;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Locks, versions, ACLs, annotations and users, through the classic connector over RMI to the
 * stand-in server.
 */
public class ClassicDocumentAdminTest {

	/**
	 * Two sessions held for the whole class, so one user's actions can be checked from the other
	 * user's view.
	 */
	private static SaClassicConnectorImpl jdoe;
	private static SaClassicConnectorImpl asmith;

	@BeforeClass
	public static void logon() throws Exception {
		jdoe = StandInFixture.logon("jdoe", "secret");
		asmith = StandInFixture.logon("asmith", "secret");
	}

	@Test
	public void locksUnlocksAndTellsLockInfo() throws Exception {
		SaSaveInfo info = createInvoice(jdoe, "Locked", "2001", "locked text");
		assertTrue(jdoe.lockDocument(info.getSysRowId(), "INVOICE"));
		// asmith sees jdoe as the lock owner without holding the lock itself.
		assertEquals("jdoe", asmith.getLockInfo(info.getSysRowId()).getLockUser());
		try {
			asmith.lockDocument(info.getSysRowId(), "INVOICE");
			fail("lock held by another session");
		} catch (SaLockException e) {
			assertTrue(e.getMessage().contains("locked by jdoe"));
		}
		assertTrue(jdoe.unlockDocument(info.getSysRowId(), "INVOICE"));
		// After jdoe unlocks, the same call by asmith succeeds, so the earlier refusal came from
		// jdoe's lock.
		assertTrue(asmith.lockDocument(info.getSysRowId(), "INVOICE"));
	}

	@Test
	public void keepsReadsAndRestoresVersions() throws Exception {
		SaSaveInfo info = createInvoice(jdoe, "Old title", "2002", "old text");
		Properties changed = new Properties();
		changed.setProperty("TITLE", "New title");
		jdoe.updateDocument("INVOICE", info.getHdoc(), changed, null, "renamed");
		// Index 0 is expected to be the version written at creation, with title Old title and
		// comment created, so the list runs oldest first.
		List<String> versions = jdoe.getVersionIDs("INVOICE", info.getSysRowId());
		SaVersionData first = jdoe.readVersionMetadata(versions.get(0));
		assertEquals("Old title", first.getProperties()[0].getStringValue());
		assertEquals("created", first.getVersionData().getRevisionComment());
		assertEquals("old text", new String(read(jdoe.readVersionDocument(versions.get(0), 0)), "UTF-8"));
		jdoe.restoreVersion(versions.get(0));
		assertEquals("Old title", jdoe.readDocumentMetadata(info.getHdoc(), "INVOICE", null)[0].getStringValue());
		// Restoring adds a version instead of rewinding: creation, rename and restore give three
		// IDs.
		assertEquals(3, jdoe.getVersionIDs("INVOICE", info.getSysRowId()).size());
	}

	@Test
	public void setsAclsAndTellsInvolvedUsersAndAccess() throws Exception {
		assertEquals(Arrays.asList("BOARD", "FINANCE", "PUBLIC"), jdoe.getAllACLs());
		SaSaveInfo info = createInvoice(jdoe, "Salaries", "2003", "confidential");
		jdoe.setACLName("INVOICE", info.getHdoc(), "FINANCE", "restricted");
		assertEquals("FINANCE", jdoe.getACLNames(info.getHdoc()));
		// admin is listed along with the creator; admin and jdoe are also the two users
		// getUsers("FINANCE") returns below.
		assertEquals(Arrays.asList("admin", "jdoe"), jdoe.getInvolvedUsers(info.getHdoc()));
		assertTrue(jdoe.getDocumentAccessData(info.getHdoc()).isWriteable());
		// asmith is not among the FINANCE users, so the restricted ACL denies asmith read access.
		assertFalse(asmith.getDocumentAccessData(info.getHdoc()).isReadable());
	}

	@Test
	public void storesAnnotations() throws Exception {
		SaSaveInfo info = createInvoice(jdoe, "Annotated", "2004", "text");
		jdoe.setAnnotations(info.getHdoc(), "<annotations><note page=\"1\">paid</note></annotations>");
		// The annotation XML comes back exactly as written, and to a different user than the
		// writer.
		assertEquals("<annotations><note page=\"1\">paid</note></annotations>", asmith.getAnnotations(info.getHdoc()));
	}

	@Test
	public void listsUsers() throws Exception {
		// A null argument asks for all users; an ACL name narrows the list to that ACL's users.
		assertEquals(Arrays.asList("admin", "asmith", "jdoe"), jdoe.getUsers(null));
		assertEquals(Arrays.asList("admin", "jdoe"), jdoe.getUsers("FINANCE"));
	}
}
