package com.sydador.connector.ldap;

import com.sydador.exception.SaSystemException;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.apache.log4j.Logger;

/**
 * Authenticates a user with a LDAP Server.
 *
 * The ldap provider URL and factory are specified in the provided properties.
 *
 */
public final class SaLDAPAuthenticator {

    private static final Logger LOGGER = Logger.getLogger(SaLDAPAuthenticator.class);

    /**
     * Default environment size.
     */
    private static final int ENV_SIZE = 11;
    
    private static Properties sProperties;
    
    private static SaLDAPAuthenticator instance = null;
    
    /**
     * Private constructor
     * @param pProperties the properties where the property values should be
     * read from
     * 
     */
    private SaLDAPAuthenticator(Properties pProperties) {
        // The field is static, so every instance reads the same properties.
        sProperties = pProperties;
    }

    /**
     * Returns the singleton (per JVM) instance of the authenticator.
     * 
     * @param pProperties the properties where the property values should be
     * read from
     * @return the authenticator singleton
     */
    public static SaLDAPAuthenticator getInstance(Properties pProperties) {
        // Only the first call creates the instance. Later calls return it unchanged and ignore
        // their argument, so the first properties stay in use.
        if (instance == null) {
            instance = new SaLDAPAuthenticator(pProperties);
        }

        return instance;
    }
    
    /**
     * Helper that authenticates against the LDAP server.
     *
     * @param pName the name of the user.
     * @param pPwd  the password.
     * @return the dircontext.
     * @throws SaSystemException if the configuration or the password is invalid or the authentication fails.
     */
    public DirContext authenticate(final String pName, final char[] pPwd) throws SaSystemException {
        String factoryClass = sProperties.getProperty("ldap_factory");
        // A missing or empty ldap_factory falls back to the JDK's built-in LDAP context factory.
        if (factoryClass == null || factoryClass.length() == 0) {
            factoryClass = "com.sun.jndi.ldap.LdapCtxFactory";
        }
        final String url = sProperties.getProperty("ldap_provider_url");
        try {
            if (null == url || url.length() == 0) {
                throw new SaSystemException(" ldap_provider_url not found ");
            }
            // An empty password is rejected here because an LDAP simple bind with an empty
            // password counts as an unauthenticated bind, which a server can accept without
            // checking the user.
            if (null == pPwd || pPwd.length == 0) {
                throw new SaSystemException(" Error authenticate Invalid password ");
            }
            final Hashtable<String, String> env = new Hashtable<String, String>(ENV_SIZE);
            env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, factoryClass);
            env.put(javax.naming.Context.PROVIDER_URL, url);
            env.put(javax.naming.Context.SECURITY_AUTHENTICATION, "simple");
            // The assert only runs with -ea. Otherwise a null name fails at put below, since
            // Hashtable rejects null values.
            assert null != pName;
            env.put(javax.naming.Context.SECURITY_PRINCIPAL, pName);
            // The environment holds strings only, so the password is copied into an immutable
            // String.
            final String cred = new String(pPwd);
            env.put(javax.naming.Context.SECURITY_CREDENTIALS, cred);

            // Add a special control to the request
            final Control[] connCtls = new Control[] {new ConnectionControl()};
            // Create an initial LDAP Context
            final LdapContext ctx = new InitialLdapContext(env, connCtls);

            // Now create a new connection to the server
            ctx.reconnect(connCtls);
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Authentication for user " + pName + " successfull.");
            }
            // The caller owns the open context and must close it.
            return ctx;
        } catch (final NamingException e) {
            // Only the user name is logged, never the credentials.
            LOGGER.error("Error authenticate user " + pName, e);
            throw new SaSystemException(" Error authenticate user : ", e);
        }
    }
}
