/*
 * Drives SaClassicConnectorImpl against the server that StandInFixture provides. A session is
 * opened either through StandInFixture.logon or through a bare logon call. The tests then check
 * liveness, the user name, a wrong password, a second logon and a read without logon. The last
 * test reads two server settings, stops the server through the connector and waits for it to stop.
 * It then asks StandInFixture for a server again and expects the same connector to report alive.
 */
package com.sydador.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydador.exception.SaAuthenticationException;
import com.sydador.stubs.StandInFixture;
import com.sydador.stubs.StandInServer;

import org.junit.Test;

/**
 * Connecting, logging on and off, server settings and stopServer, through the classic connector over RMI
 * to the stand-in server.
 */
public class ClassicConnectionTest {

	@Test
	public void logsOnChecksAliveAndLogsOff() throws Exception {
		SaClassicConnectorImpl connector = StandInFixture.logon("jdoe", "secret");
		assertTrue(connector.isAlive());
		assertEquals("jdoe", connector.getCurrentUserName());
		assertTrue(connector.logoff());
		// After logoff the connector counts as neither active nor alive.
		assertFalse(connector.isActive());
		assertFalse(connector.isAlive());
	}

	@Test(expected = SaAuthenticationException.class)
	public void refusesWrongPassword() throws Exception {
		// The returned server is not used; only the call is needed before the bare logon below.
		StandInFixture.server();
		new SaClassicConnectorImpl().logon("jdoe", "wrong", 0, "");
	}

	@Test(expected = SaAuthenticationException.class)
	public void refusesSecondLogonOnOneConnector() throws Exception {
		// The connector from StandInFixture.logon is already logged on as jdoe, so logging on as
		// asmith on the same object must throw SaAuthenticationException.
		StandInFixture.logon("jdoe", "secret").logon("asmith", "secret", 0, "");
	}

	@Test(expected = SaAuthenticationException.class)
	public void refusesReadWithoutLogon() throws Exception {
		StandInFixture.server();
		// The handle is a well-formed 32-character hex string, so the expected exception points at
		// the missing logon, not at the form of the handle.
		new SaClassicConnectorImpl().readDocument("0123456789ABCDEF0123456789ABCDEF", true, 0);
	}

	@Test(timeout = 60000)
	public void readsSettingsStopsServerAndReconnectsToTheNextOne() throws Exception {
		SaClassicConnectorImpl connector = StandInFixture.logon("admin", "admin");
		assertEquals("1", connector.getConfiguration("ApplicationServer").getProperty("commitmode"));
		assertEquals("0", connector.getConfiguration("Broker").getProperty("BackupCount"));
		StandInServer server = StandInFixture.server();
		connector.stopServer();
		// awaitStop blocks until the stopped server is down, and the test's 60 s timeout bounds
		// that wait.
		server.awaitStop();
		// Asking StandInFixture for a server again is what lets isAlive succeed afterwards on the
		// very same connector, so the connector reconnects to the next server.
		StandInFixture.server();
		assertTrue(connector.isAlive());
	}
}
