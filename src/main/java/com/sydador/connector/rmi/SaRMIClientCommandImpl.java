/*
 * Implements the client command set on top of AbstractWfRMIClientCommand, whose inherited fields
 * (appl, sysConnector, clientToken, props and the credential fields) hold the session state. Calls
 * go either to appl with the stored clientToken or to sysConnector. Most remote failures are
 * sorted the same way: a ServerException caused by a server-side authentication or DDC exception
 * becomes SaAuthenticationException or SaDDCException, and other failures become
 * SaSystemException. A ConnectException or a socket cause triggers reLogon followed by one retry.
 * Three private token-taking helpers report a lost connection as SocketException, so that their
 * public wrappers can reconnect and call again with the current clientToken.
 */
package com.sydador.connector.rmi;

import com.sydador.connector.ldap.SaLDAPAuthenticator;
import com.sydador.constants.SaConstants;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaDDCException;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaFieldDescription;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIDDCException;

import java.net.SocketException;
import java.rmi.ConnectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class SaRMIClientCommandImpl extends AbstractWfRMIClientCommand
{

	/**
	 * Server-side failures are wrapped with their message only. A connection loss is rethrown as
	 * the underlying SocketException so the public wrapper can reconnect and retry.
	 */
	private int[] getUserIdsForQuery(int token) throws SaSystemException, SocketException
	{
		try
		{
			return appl.getUserIdsForQuery(token);
		}
		catch (ServerException e)
		{
			throw new SaSystemException(e.getMessage());
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				throw (SocketException) e.getCause();
			else
				throw new SaSystemException(e.getMessage());
		}
	}

	private SaFieldDescription[] getFieldDescriptions(int token, String ddcName) throws SaSystemException,
			SaAuthenticationException, SaDDCException, SocketException
	{
		// ServerException is a subclass of RemoteException, so its catch must come first.
		// Otherwise server-side faults would fall into the connection branch.
		try
		{
			return appl.getFieldDescriptions(token, ddcName);
		}
		catch (ServerException e)
		{
			Throwable ex = e.getCause();
			if (ex instanceof SaRMIAuthenticationException)
				throw new SaAuthenticationException(ex.getMessage(), ex);
			else if (ex instanceof SaRMIDDCException)
				throw new SaDDCException(ex.getMessage(), ex);
			throw new SaSystemException(e.getMessage());
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				throw (SocketException) e.getCause();
			throw new SaSystemException(e.getMessage());
		}
	}

	/**
	 * Only an authentication cause is mapped to its own type here. Every other server-side fault
	 * becomes SaSystemException.
	 */
	private String[] loadDDCNames(int token) throws SaSystemException, SaAuthenticationException, SocketException
	{
		try
		{
			return appl.loadDDCNames(token);
		}
		catch (ServerException e)
		{
			Throwable ex = e.getCause();
			if (ex instanceof SaRMIAuthenticationException)
				throw new SaAuthenticationException(ex.getMessage(), ex);
			throw new SaSystemException(e.getMessage());
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				throw (SocketException) e.getCause();
			throw new SaSystemException(e.getMessage());
		}
	}

	/**
	 * The superclass constructor runs first and init runs afterwards. NotBoundException in the
	 * signature is the RMI registry's lookup failure, so construction fails if the remote objects
	 * cannot be found.
	 */
	public SaRMIClientCommandImpl() throws RemoteException, NotBoundException
	{
		super();
		init();
	}

	@Override
	public int getToken()
	{
		return clientToken;
	}

	@Override
	public SaRMISystemConnector getSystemConnector()
	{
		return sysConnector;
	}

	@Override
	public String getMandant()
	{
		return clientName;
	}

	@Override
	public SaLDAPAuthenticator getAuthenticator()
	{
		return auth;
	}

	/**
	 * Falls back to SAVENODE_COMMITMODE_MEMORY when the property is missing, not numeric, or
	 * outside the MEMORY to MEDIUMVERIFIED bounds. For example, "abc" or a value above
	 * MEDIUMVERIFIED both yield MEMORY.
	 */
	@Override
	public int getCommitMode()
	{
		if (props.containsKey("commitmode"))
		{
			String val = props.getProperty("commitmode");
			int result;
			try
			{
				result = Integer.parseInt(val);
			}
			catch (NumberFormatException e)
			{
				return SaConstants.SAVENODE_COMMITMODE_MEMORY;
			}
			if (result < SaConstants.SAVENODE_COMMITMODE_MEMORY || result > SaConstants.SAVENODE_COMMITMODE_MEDIUMVERIFIED)
				return SaConstants.SAVENODE_COMMITMODE_MEMORY;
			return result;
		}
		return SaConstants.SAVENODE_COMMITMODE_MEMORY;
	}

	/**
	 * The same scheme as getCommitMode, with bounds 0 to 2 and default 2. For example, "1" gives
	 * 1, while "5", "-1", "x" or a missing key all give 2.
	 */
	@Override
	public int getDeleteMode()
	{
		if (props.containsKey("deletemode"))
		{
			String val = props.getProperty("deletemode");
			int result;
			try
			{
				result = Integer.parseInt(val);
			}
			catch (NumberFormatException e)
			{
				return 2;
			}
			if (result < 0 || result > 2)
				return 2;
			return result;
		}
		return 2;
	}

	/**
	 * The credential fields are cleared before the remote call, but clientToken is reset only
	 * after it returns. If logoff throws, the old token stays set while the credentials are
	 * already gone. Connection failures here are not retried.
	 */
	@Override
	public boolean logoff() throws SaSystemException, SaAuthenticationException
	{
		try
		{
			name = null;
			pass = null;
			userType = 0;
			clientName = null;
			isTrusted = false;
			boolean result = appl.logoff(clientToken);
			clientToken = 0;
			return result;
		}
		catch (ServerException e)
		{
			Throwable ex = e.getCause();
			if (ex instanceof SaRMIAuthenticationException)
				throw new SaAuthenticationException(ex.getMessage(), ex);
			throw new SaSystemException(e.getMessage(), e);
		}
		catch (RemoteException e)
		{
			throw new SaSystemException(e.getMessage(), e);
		}
	}

	/**
	 * Trusted logon without a password. On a connection failure it calls reLogon instead of
	 * repeating this logon, then returns whatever clientToken holds afterwards.
	 */
	@Override
	public int logon(String username, int userType, String mandant) throws SaSystemException,
			SaAuthenticationException
	{
		try
		{
			name = username;
			this.userType = userType;
			clientName = mandant;
			isTrusted = true;
			clientToken = appl.logon(username, userType, mandant);
			return clientToken;
		}
		catch (ServerException e)
		{
			Throwable ex = e.getCause();
			if (ex instanceof SaRMIAuthenticationException)
				throw new SaAuthenticationException(ex.getMessage(), ex);
			throw new SaSystemException(e.getMessage(), e);
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				reLogon();
			else
				throw new SaSystemException(e.getMessage(), e);
		}
		return clientToken;
	}

	@Override
	public int logon(String username, String password, int userType, String clientName) throws SaSystemException,
			SaAuthenticationException
	{
		try
		{
			// A null username is only logged. The call still proceeds and the server decides the
			// outcome.
			if (null == username)
			{
				LOGGER.error("Username is null.");
			}
			this.name = username;
			this.pass = password;
			this.userType = userType;
			this.clientName = clientName;
			this.isTrusted = false;
			clientToken = appl.logon(username, password, userType, clientName);
			return clientToken;
		}
		catch (ServerException e)
		{
			Throwable ex = e.getCause();
			if (ex instanceof SaRMIAuthenticationException)
				throw new SaAuthenticationException(ex.getMessage(), ex);
			throw new SaSystemException(e.getMessage(), e);
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				reLogon();
			else
				throw new SaSystemException(e.getMessage(), e);
		}
		return clientToken;
	}

	/**
	 * One reconnect and one retry. A second SocketException ends as SaSystemException instead of
	 * looping.
	 */
	@Override
	public int[] getUserIdsForQuery() throws SaSystemException
	{
		try
		{
			return getUserIdsForQuery(clientToken);
		}
		catch (SocketException e)
		{
			reLogon();
			try
			{
				return getUserIdsForQuery(clientToken);
			}
			catch (SocketException e1)
			{
				throw new SaSystemException(e1.getMessage());
			}
		}
	}

	@Override
	public SaFieldDescription[] getFieldDescriptions(String ddcName) throws SaSystemException,
			SaAuthenticationException, SaDDCException
	{
		try
		{
			return getFieldDescriptions(clientToken, ddcName);
		}
		catch (SocketException e)
		{
			reLogon();
			try
			{
				return getFieldDescriptions(clientToken, ddcName);
			}
			catch (SocketException e1)
			{
				throw new SaSystemException(e1.getMessage());
			}
		}
	}

	/**
	 * Goes through sysConnector with an explicit mandant and no token, retrying once after reLogon
	 * on a connection failure.
	 */
	@Override
	public SaFieldDescription[] getFieldDescriptions(String ddcName, String mandant) throws SaSystemException
	{
		try
		{
			return sysConnector.getFieldDescriptions(ddcName, mandant);
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
			{
				reLogon();
			}
			else
				throw new SaSystemException(e.getMessage());

			try
			{
				return sysConnector.getFieldDescriptions(ddcName, mandant);
			}
			catch (RemoteException e1)
			{
				throw new SaSystemException(e.getMessage());
			}
		}
	}

	@Override
	public String[] loadDDCNames() throws SaSystemException, SaAuthenticationException
	{
		try
		{
			return loadDDCNames(clientToken);
		}
		catch (SocketException e)
		{
			reLogon();
			try
			{
				return loadDDCNames(clientToken);
			}
			catch (SocketException e1)
			{
				throw new SaSystemException(e1.getMessage());
			}
		}
	}

	/**
	 * Retries once after reLogon when the connection is lost. Any other remote failure is reported
	 * as SaSystemException without a retry.
	 */
	@Override
	public boolean isAlive() throws SaSystemException
	{
		try
		{
			return appl.isAlive(clientToken);
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				reLogon();
			else
				throw new SaSystemException(e.getMessage());
			try
			{
				return appl.isAlive(clientToken);
			}
			catch (RemoteException e1)
			{
				throw new SaSystemException(e.getMessage());
			}
		}
	}

	/**
	 * The retry sends the caller's token again, not clientToken, so a token refreshed by reLogon
	 * is not picked up here.
	 */
	@Override
	public boolean isRevisionEnabled(int token, String ddcName) throws SaSystemException, SaAuthenticationException
	{
		try
		{
			return appl.isRevisionEnabled(token, ddcName);
		}
		catch (RemoteException e)
		{
			// server not reachable
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				reLogon();
			else
				throw new SaSystemException(e.getMessage());
			try
			{
				return appl.isRevisionEnabled(token, ddcName);
			}
			catch (RemoteException e1)
			{
				throw new SaSystemException(e.getMessage());
			}
		}
	}

	/**
	 * A successful first call returns from inside the try. The second call after the catch is
	 * reached only once reLogon has run.
	 */
	@Override
	public Properties loadSettings(String section) throws SaSystemException
	{
		try
		{
			return sysConnector.loadSettings(section);
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				reLogon();
			else
				throw new SaSystemException(e.getMessage());
		}
		try
		{
			return sysConnector.loadSettings(section);
		}
		catch (RemoteException e1)
		{
			throw new SaSystemException(e1.getMessage());
		}
	}

	@Override
	public void stopServer() throws SaSystemException
	{
		try
		{
			sysConnector.stopServer();
		}
		catch (RemoteException e)
		{
			throw new SaSystemException(e.getMessage());
		}
	}

	@Override
	public Map<String, String> getBackendMapping() throws SaSystemException
	{
		try
		{
			return sysConnector.getBackendMapping();
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				reLogon();
			else
				throw new SaSystemException(e.getMessage());
		}
		try
		{
			return sysConnector.getBackendMapping();
		}
		catch (RemoteException e1)
		{
			throw new SaSystemException(e1.getMessage());
		}
	}

	/**
	 * Unlike loadSettings, the retry sits inside the connection branch, and other remote failures
	 * are thrown at once.
	 */
	@Override
	public void setMixinDDCs(String mandant, Map<String, Set<String>> mixins) throws SaSystemException
	{
		try
		{
			sysConnector.setMixinDDCs(mandant, mixins);
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
			{
				reLogon();
				try
				{
					sysConnector.setMixinDDCs(mandant, mixins);
				}
				catch (RemoteException e1)
				{
					throw new SaSystemException(e1.getMessage());
				}
			}
			else
				throw new SaSystemException(e.getMessage());
		}
	}

	/**
	 * Forwarded to sysConnector without a token, with the same single retry after reLogon as the
	 * other system calls.
	 */
	@Override
	public String getRealDBName(String ddcName, String fieldName, String mandant) throws SaSystemException
	{
		try
		{
			return sysConnector.getRealDBName(ddcName, fieldName, mandant);
		}
		catch (RemoteException e)
		{
			if (e instanceof ConnectException || e.getCause() instanceof SocketException)
				reLogon();
			else
				throw new SaSystemException(e.getMessage());
			try
			{
				return sysConnector.getRealDBName(ddcName, fieldName, mandant);
			}
			catch (RemoteException e1)
			{
				throw new SaSystemException(e.getMessage());
			}
		}
	}

}
