package com.sydador.stubs;

import com.sydador.connector.SaClassicConnectorImpl;

import java.io.IOException;

/**
 * Test fixture: one stand-in server per test JVM on the configured port (the client's connection handler is a
 * JVM-wide singleton bound to that port), and classic connectors logged on to it.
 */
public final class StandInFixture {

	private static StandInServer server;

	static {
		// The static block runs before any server starts, so a default config directory "conf"
		// applies unless one is given.
		if (System.getProperty("sydador.config") == null) {
			System.setProperty("sydador.config", "conf");
		}
	}

	private StandInFixture() {
	}

	/** @return the running stand-in server; starts one (fresh data) if none runs */
	public static synchronized StandInServer server() throws IOException {
		// Synchronized so concurrent callers cannot start two servers on the one port. A stopped
		// server is replaced with a new one, which starts on fresh data.
		if (server == null || !server.isRunning()) {
			server = StandInServer.start(StandInServer.configuredPort());
		}
		return server;
	}

	/** @return a new classic connector, logged on to the stand-in server */
	public static SaClassicConnectorImpl logon(String user, String password) throws Exception {
		// Makes sure the server runs before the connector logs on.
		server();
		SaClassicConnectorImpl connector = new SaClassicConnectorImpl();
		connector.logon(user, password, 0, "");
		return connector;
	}
}
