package com.sydador.connector.rmi;

import com.sydador.connector.ldap.SaLDAPAuthenticator;
import com.sydador.exception.SaSystemException;
import com.sydador.rmi.common.SaRMIServerCommand;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Base class for the RMI client commands, containing the connection state
 * and the logic to reconnect if there is a failure.
 *
 */

public abstract class AbstractRMIClientCommand implements SaRMIClientCommand {

    /**
     * The remote server command.
     */
    protected SaRMIServerCommand appl = null;

    /**
     * The log4j logger to use.
     */
    protected static final Logger LOGGER = Logger.getLogger(SaRMIClientCommandImpl.class);

    /*
     * SaRMISystemConnector
     */
    protected SaRMISystemConnector sysConnector = null;

    /*
     * saved name
     */
    protected String name = null;
    
    /*
     * saved pass
     */
    protected String pass;
    
    /*
     * saved Login Type 
     */
    protected int userType;
    
    /*
     * saved Client Name 
     */
    protected String clientName;

    /*
     * set isTrusted  
     */
    protected boolean isTrusted = false;
    
    
    /**
     * The logon state-ful token on the application server.
     */
    protected int clientToken = 0;

    // ------------------ Constants ---------------------------------------

    /**
     * 0 == append param.
     */
    protected static final int APPEND_CONTENT = 0;

    /*
     * Properties
     */
    protected Properties props = null;

    /*
     * Authenticator for LDAP authentication.
     */
    protected SaLDAPAuthenticator auth = null;

    /* 
     *  Reconnects and logs on again with the saved credentials.
     */
    protected void reLogon() throws SaSystemException {
        try {
        	// This needs a connector from an earlier init(). Without one, the NullPointerException
        	// is caught below and rethrown as SaSystemException.
        	sysConnector.setStopped();
            init();

            // With no saved name, only the connection is rebuilt and clientToken keeps its old
            // value.
            if (null != name) {
                // A trusted logon sends no password.
                if (isTrusted) {
                    clientToken = appl.logon(name, userType, clientName);
                } else{
                    clientToken = appl.logon(name, pass, userType, clientName);
                }
            }

            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("ReConnected to: " + sysConnector.getBrokerName() + ":" + sysConnector.getBrokerPort());
            }
        } catch (Exception e) {
        	throw new SaSystemException("reLogon failed"+e.getMessage(),e);
        }
    }

    /**
     * Looks up the system connector and the server command and loads the settings.
     */
    protected void init() throws NotBoundException, RemoteException {
    	// Every call replaces the connector, server command and settings with fresh ones.
    	sysConnector = SaRMIConnectionHandler.getInstance().getServerCommand();
        if (null == sysConnector) {
            throw new NotBoundException("Missing connection: No command found.");
        }
        final Registry registry = sysConnector.getRegistry();
        appl = (SaRMIServerCommand) registry.lookup("SaRMIServer");
        props = sysConnector.loadSettings();
        // auth is only set when a provider URL is configured; otherwise it keeps its previous
        // value. Because the authenticator is a singleton, only the first settings passed to it
        // take effect.
        if (props.getProperty("ldap_provider_url", "").length() > 0) {
            auth = SaLDAPAuthenticator.getInstance(props);
        }
    }
}
