/*
 * Runs a JAAS login under the "Auth" entry of the jaas.config file. Then, as the resulting
 * Subject, it binds to the LDAP server named by ldap_provider_url using GSSAPI and closes the
 * context at once. Construction succeeds only if both steps succeed; either failure is logged and
 * thrown as IllegalStateException.
 */
package com.sydador.connector.ldap.kerberosauthentication;

import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;

import org.apache.log4j.Logger;

public final class Authentication {

	/**
	 * The log4j logger to use.
	 */
	private static final Logger LOGGER = Logger.getLogger(Authentication.class);
	
	private Properties authProperties = null;

	/**
	 * Private constructor performing the JAAS login and the privileged LDAP login.
	 * 
	 * @param properties the properties to use
	 */
	private Authentication(Properties properties) {
	    LoginContext lc = null;
		// This must be stored before the doAs call below, because the inner Login action reads the
		// provider URL from this field of the enclosing instance.
		this.authProperties = properties;
	    // These are JVM-wide system properties and must be set before the LoginContext is created,
	    // since it reads the login configuration then.
	    System.setProperty("java.security.auth.login.config", "jaas.config");
	    System.setProperty("debug", "true");
	    try {
	        lc = new LoginContext("Auth", new SaCallbackHandler());
	        lc.login();
	    } catch (Throwable le) {
	        LOGGER.error("Authentication attempt failed"+le.getMessage());
	        throw new IllegalStateException("Authentication attempt failed", le);
	    }

	    if (LOGGER.isInfoEnabled()) {
	        LOGGER.info("Authenticated via GSS-API");
	    }

	    // doAs runs Login with the logged-in Subject in the access control context, so the GSSAPI
	    // bind in performLogin can use that Subject's credentials.
	    Subject.doAs(lc.getSubject(), new Login());
	}

	/**
	 * Our JAAS privileged action.
	 */
	public class Login implements PrivilegedAction<Object> {

		/**
		 * Our JAAS action.
		 * 
		 */
		public Object run() {
			performLogin();
			return null;
		}

		/**
		 * Performs the privileged login for the action.
		 */
		private void performLogin() {
            final Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY,
                    "com.sun.jndi.ldap.LdapCtxFactory");
            env.put(Context.PROVIDER_URL, authProperties.getProperty("ldap_provider_url"));
            env.put(Context.SECURITY_AUTHENTICATION, "GSSAPI");
            try {
                // Creating the context performs the bind; it is closed at once, since only the
                // bind's success matters.
                DirContext ctx = new InitialDirContext(env);
                ctx.close();
            } catch (NamingException e) {
		        LOGGER.error("Authentication attempt failed"+e.getMessage());
		        throw new IllegalStateException("Authentication attempt failed", e);
            }
		}
	}
}
