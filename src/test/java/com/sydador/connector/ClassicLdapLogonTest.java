package com.sydador.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sydador.connector.rmi.SaRMIConnectionHandler;
import com.sydador.exception.SaSystemException;
import com.sydador.stubs.StandInFixture;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.SimpleBindRequest;

import java.net.InetAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * When the server's settings name an LDAP provider, logon checks the password there and then logs on
 * trusted. The stand-in's setting is switched on for this class only.
 */
public class ClassicLdapLogonTest {

	private static final String BASE = "dc=sydador,dc=test";

	private static InMemoryDirectoryServer ldap;

	@BeforeClass
	public static void startLdap() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(),
				0, null));
		// binds with a plain login name, as a directory like Active Directory accepts them
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) {
				SimpleBindRequest bind = request.getRequest();
				request.setRequest(new SimpleBindRequest("uid=" + bind.getBindDN() + "," + BASE,
						bind.getPassword().getValue()));
			}
		});
		ldap = new InMemoryDirectoryServer(config);
		ldap.add("dn: " + BASE, "objectClass: domain", "dc: sydador");
		ldap.add("dn: uid=jdoe," + BASE, "objectClass: inetOrgPerson", "uid: jdoe", "cn: John Doe", "sn: Doe",
				"userPassword: ldap-pass");
		ldap.startListening();
		switchLdap("ldap://127.0.0.1:" + ldap.getListenPort());
	}

	@AfterClass
	public static void stopLdap() throws Exception {
		switchLdap("");
		ldap.shutDown(true);
	}

	/** Sets the stand-in's LDAP provider; the client reads the server's settings once a connection, so reconnect. */
	private static void switchLdap(String url) throws Exception {
		StandInFixture.server().getStore().setSetting("ApplicationServer", "ldap_provider_url", url);
		SaRMIConnectionHandler handler = SaRMIConnectionHandler.getInstance();
		handler.getServerCommand().setStopped();
		handler.getServerCommand();
	}

	@Test
	public void logsOnWithTheLdapPassword() throws Exception {
		SaClassicConnectorImpl connector = new SaClassicConnectorImpl();
		assertTrue(connector.logon("jdoe", "ldap-pass", 0, "") != 0);
		assertEquals("jdoe", connector.getCurrentUserName());
		connector.logoff();
	}

	@Test(expected = SaSystemException.class)
	public void refusesAPasswordTheLdapServerRejects() throws Exception {
		new SaClassicConnectorImpl().logon("jdoe", "secret", 0, "");
	}
}
