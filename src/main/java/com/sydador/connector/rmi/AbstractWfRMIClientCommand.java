/*
 * Wraps the workflow calls of the remote server command appl so callers get the application's own
 * exceptions. Each private overload takes an explicit token, calls appl once, maps a
 * ServerException by its cause to SaAuthenticationException, SaWorkflowException or
 * SaSystemException, and rethrows a lost connection as SocketException. Each public overload
 * passes the shared clientToken to its private twin. On SocketException it calls reLogon, which
 * replaces appl and clientToken, and retries exactly once. executeCommand, addComment and
 * addHistory skip this path: they call appl directly and report every remote failure without
 * reconnecting.
 */
package com.sydador.connector.rmi;

import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaSystemException;
import com.sydador.exception.wf.SaWorkflowException;
import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMIHibernateExeption;
import com.sydador.rmi.serverexception.wf.SaRMIWorkflowException;

import java.net.SocketException;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.List;

/**
 * This class contains the method wrappers for Workflow RMI calls.
 * In the case of a socket exception a reLogon is performed (once only).
 * 
 */

public abstract class AbstractWfRMIClientCommand extends AbstractQueryRMIClientCommand {

	/**
     * Getter for get task list methode.
     * 
     * @param token
     * @param ids
     * @param orderBy
     * @return List<TaskInfo>
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private List<TaskInfo> getTaskList(final int token, final int[] ids, final String orderBy)
                    throws SaAuthenticationException, SaSystemException, SocketException {
        // Only an authentication cause gets its own exception type here. Any other server cause
        // becomes SaSystemException with just the message, without the ServerException attached as
        // cause, unlike the other wrappers below.
        try {
            return appl.getTaskList(token, ids, orderBy);
        } catch (ServerException e) {
            // A ServerException wraps the exception thrown inside the remote method, so its cause
            // tells which kind of server-side failure happened.
            final Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage());
            }
        } catch (RemoteException e) {
            // A ConnectException, or any RemoteException caused by a SocketException, counts as a
            // lost connection: the cause is rethrown as SocketException so the public overload can
            // reconnect and retry. Every other remote failure becomes SaSystemException and is not
            // retried.
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
    
    /**
     * Getter for get task methode.
     * 
     * @param token
     * @param taskUID
     * @return TaskInfo
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private TaskInfo getTask(final int token, final String taskUID) throws SaAuthenticationException, SaSystemException, SocketException {
        try {
            return appl.getTask(token, taskUID);
        } catch (ServerException e) {
            // The DDC and Hibernate branches attach the server-side exception itself as cause,
            // while the fallback attaches the ServerException. Callers get SaSystemException in
            // all three cases; only the cause chain differs.
            final Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
    
    /**
     * Getter for get parent task task methode.
     * 
     * @param token
     * @param taskUID
     * @return TaskInfo
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private TaskInfo getParentTask(final int token, final String taskUID) throws SaAuthenticationException, SaSystemException, SocketException {
        try {
            // The exception mapping is the same as in getTask; only the remote method differs.
            return appl.getParentTask(token, taskUID);
        } catch (ServerException e) {
            final Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
    
    /**
     * Getter for get available command methode.
     * 
     * @param token
     * @param taskUID
     * @return CommandInfo[]
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private CommandInfo[] getCommandInfos(final int token, final String taskUID)
            throws SaAuthenticationException, SaSystemException, SocketException {
        try {
    		return appl.getCommandInfos(token, taskUID);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            // A workflow cause is reported as SaSystemException here, not SaWorkflowException, so
            // callers of getCommandInfos cannot tell it apart from other system errors.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIWorkflowException) {
                throw new SaSystemException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (final RemoteException e) {
            // There is no else here, but the throw leaves the block, so the line after it only
            // runs for remote failures that are not connection losses.
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException)e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Getter for get box definition methode.
     * 
     * @param token
     * @return List<BoxDefinition>
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private List<BoxDefinition> getBoxDefinitions(final int token) throws SaAuthenticationException, SaSystemException, SocketException {
        try {
            return appl.getBoxDefinitions(token);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            // Four causes are checked, but only authentication changes the exception type.
            // Workflow, DDC and Hibernate causes all become SaSystemException, with the
            // server-side exception kept as cause.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIWorkflowException) {
                throw new SaSystemException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException)e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
    
    /**
     * Getter for get history info methode.
     * 
     * @param token
     * @param taskUID
     * @return List<HistoryInfo>
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SaWorkflowException
     * @throws SocketException
     */
    private List<HistoryInfo> getHistoryInfos(final int token, final String taskUID) throws SaAuthenticationException, SaSystemException, SaWorkflowException, SocketException {
        try {
            return appl.getHistoryInfos(token, taskUID);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            // Unlike getCommandInfos and getBoxDefinitions, a workflow cause surfaces as
            // SaWorkflowException, which this method declares in its throws clause.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIWorkflowException) {
                throw new SaWorkflowException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (final RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException)e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
    
    /**
     * Getter for workflow definitions methode.
     * 
     * @param token
     * @return List<String>
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SaWorkflowException
     * @throws SocketException
     */
    
    private List<String> getWorkflowDefinitions(final int token)
    	throws SaAuthenticationException, SaSystemException,
    		   SaWorkflowException, SocketException {
    	try {
    		return appl.getWorkflowDefinitions(token);
    	} catch (final ServerException e) {
    		// rethrow actual exception
            final Throwable ex = e.getCause();
            // This is the same three-way split as getHistoryInfos: authentication, workflow, and
            // everything else as SaSystemException.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIWorkflowException) {
                throw new SaWorkflowException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }        	
    	} catch (final RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException)e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
    	}
    }
    
    /**
     * Getter for out of office methode.
     * 
     * @param token
     * @return boolean
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private boolean getOutOfOffice(final int token)
    	throws SaAuthenticationException, SaSystemException, SocketException {
    	try {
            return appl.getOutOfOffice(token);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            // Only authentication is distinguished; every other server cause becomes
            // SaSystemException with the ServerException as cause.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (final RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException)e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
    
    /**
     * Getter for substitute methode.
     * 
     * @param token
     * @return String
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private String getSubstitute(final int token)
    	throws SaAuthenticationException, SaSystemException, SocketException {
    	try {
            return appl.getSubstitute(token);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            // The mapping matches getOutOfOffice: authentication, or SaSystemException for
            // everything else.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (final RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException)e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
	
    /**
     * Setter for out of office methode.
     * 
     * @param token
     * @param isOutOfOffice
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private void setOutOfOffice(final int token, final boolean isOutOfOffice)
    	throws SaAuthenticationException, SaSystemException, SocketException {
    	try {
            // This is a void remote call, so success is shown only by the absence of an exception.
            appl.setOutOfOffice(token, isOutOfOffice);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (final RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException)e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
    
    /**
     * Setter for substitute methode.
     * 
     * @param token
     * @param substituteName
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private void setSubstitute(final int token, final String substituteName)
    	throws SaAuthenticationException, SaSystemException, SocketException {
    	try {
            appl.setSubstitute(token, substituteName);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            // Same two-way mapping as setOutOfOffice.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException(e.getMessage(), e);
            }
        } catch (final RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                throw (SocketException)e.getCause();
            } else {
                throw new SaSystemException(e.getMessage());
            }
        }
    }
    
    /**
     * getter for users matching the filter.
     * 
     * @param token
     * @param filterName
     * @return List<String>
     * @throws SaAuthenticationException
     * @throws SaSystemException
     * @throws SocketException
     */
    private List<String> getUsers(final int token, final String filterName)
            throws SaAuthenticationException,SaSystemException, SocketException {
        try {
            // filterName is passed to the remote call unchanged; no filtering happens on the
            // client.
            return appl.getUsers(token, filterName);
		} catch (final ServerException e) {
		    // rethrow actual exception
		    final Throwable ex = e.getCause();
		    if (ex instanceof SaRMIAuthenticationException) {
		        throw new SaAuthenticationException(ex.getMessage(), ex);
		    } else {
		        throw new SaSystemException(e.getMessage(), e);
		    }
		} catch (final RemoteException e) {
		    if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
		        throw (SocketException)e.getCause();
		    } else {
		        throw new SaSystemException(e.getMessage());
		    }
		}    
    }
    
    /**
     * Getter task list.
     */
    public List<TaskInfo> getTaskList(final int[] ids, final String orderBy) throws SaAuthenticationException, SaSystemException {
        // Trace: with clientToken 7 and the server connection dropped, the first call fails with
        // SocketException. reLogon then sets clientToken to the new logon token, say 12, and the
        // retry sends 12. An SaAuthenticationException from either attempt is passed through
        // untouched.
        try {
            return getTaskList(clientToken, ids, orderBy);
        } catch (SocketException e) {
            // reLogon replaces appl and clientToken, so the retry below reads the field again and
            // uses the fresh token. If reLogon itself fails, its SaSystemException propagates and
            // no retry happens.
            reLogon();
            try {
                return getTaskList(clientToken, ids, orderBy);
            } catch (SocketException e1) {
                // Only one retry is made: a second connection loss is reported as
                // SaSystemException carrying the new SocketException's message only.
                throw new SaSystemException(e1.getMessage());
            }
        } 
    }
    
    /**
     * Getter task.
     */
    public TaskInfo getTask(final String taskUID) throws SaAuthenticationException, SaSystemException {
        try {
            return getTask(clientToken, taskUID);
        } catch (SocketException e) {
            // In AbstractRMIClientCommand, reLogon only logs on again when a name was saved.
            // Without one, the retry reuses the old clientToken against the new connection.
            reLogon();
            try {
                return getTask(clientToken, taskUID);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }  
    }

    /**
     * Getter parent task.
     */
    public TaskInfo getParentTask(final String taskUID) throws SaAuthenticationException, SaSystemException {
        // Same single reconnect-and-retry pattern as getTask.
        try {
            return getParentTask(clientToken, taskUID);
        } catch (SocketException e) {
            reLogon();
            try {
                return getParentTask(clientToken, taskUID);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }  
    }
    
    /**
     * Getter command infos.
     */
    public CommandInfo[] getCommandInfos(final String taskUID) throws SaAuthenticationException, SaSystemException {
        // Only SocketException triggers the reconnect. Server-side failures, already mapped by the
        // private overload, leave on the first attempt.
        try {
            return getCommandInfos(clientToken, taskUID);
        } catch (SocketException e) {
            reLogon();
            try {
                return getCommandInfos(clientToken, taskUID);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Getter boxdef list
     */
    public List<BoxDefinition> getBoxDefinitions() throws SaAuthenticationException, SaSystemException {
        // Same single reconnect-and-retry pattern; a second connection loss becomes
        // SaSystemException.
        try {
            return getBoxDefinitions(clientToken);
        } catch (SocketException e) {
            reLogon();
            try {
                return getBoxDefinitions(clientToken);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        } 
    }
    
    /**
     * Executes the command defined be the given comand info
     * @param contextInfo the info box of the workflow which contains the command info
     */
    public String executeCommand(final ContextInfo contextInfo) throws SaAuthenticationException, SaSystemException, SaWorkflowException {
    	// This calls appl directly, with no SocketException path and no reLogon. A dropped
    	// connection therefore surfaces as SaSystemException, and the command is sent at most once
    	// by this method.
    	try{
            return appl.executeCommand(clientToken, contextInfo);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            // Authentication and workflow causes keep their own types so callers can react to them
            // separately from system errors.
            if ( ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }else if (ex instanceof SaRMIWorkflowException) {
                throw new SaWorkflowException(ex.getMessage(), ex);
            }
            // Any other server cause is reduced to a message prefixed with the method name; the
            // original exception is not kept as cause.
            throw new SaSystemException("executeCommand failed: " + e.getMessage());
        } catch (final RemoteException e) {
            // This also covers connection losses, which the retrying methods would have turned
            // into a reLogon.
            throw new SaSystemException("executeCommand failed: " + e.getMessage());
        }
    }
    
    /**
     * Adds a comment to the specified task.
     * @param comment the comment
     * @param taskID the id of the task
     */
    public void addComment(final String comment, final String taskID, final int outcomeCalledBy) throws SaAuthenticationException, SaSystemException, SaWorkflowException {
    	try{
            // outcomeCalledBy is forwarded as is. Like executeCommand, a failed call is reported
            // once, without reconnecting or retrying.
            appl.addComment(clientToken, comment, taskID, outcomeCalledBy);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIWorkflowException) {
                throw new SaWorkflowException(ex.getMessage(), ex);
            } else {
                throw new SaSystemException("addComment failed: " + e.getMessage());
            }
        } catch (final RemoteException e) {
            throw new SaSystemException("addComment failed: " + e.getMessage());
        }
    }
    
    /**
     * Add a comment to history
     * 
     * @param comment the comment text
     * @param taskUID the UID of the task
     */
    public void addHistory(final String comment, final String taskUID) throws SaAuthenticationException, SaSystemException, SaWorkflowException {
        try {
            // Same direct call and mapping as addComment; no retry after a connection loss.
            appl.addHistory(clientToken, comment, taskUID);
        } catch (final ServerException e) {
            // rethrow actual exception
            final Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            } else if (ex instanceof SaRMIWorkflowException) {
                throw new SaWorkflowException(ex.getMessage(), ex);
            } else {
                // Non-auth, non-workflow causes lose their cause chain; only the message survives
                // in the new exception.
                throw new SaSystemException("addHistory failed: " + e.getMessage());
            }
        } catch (final RemoteException e) {
            throw new SaSystemException("addHistory failed: " + e.getMessage());
        }
    }
    
    /**
     * List history infos.
     */
    public List<HistoryInfo> getHistoryInfos(final String taskUID) throws SaAuthenticationException, SaSystemException, SaWorkflowException {
        try {
            // SaWorkflowException from either attempt passes straight through, as this method
            // declares it.
            return getHistoryInfos(clientToken, taskUID);
        } catch (SocketException e) {
            reLogon();
            try {
                return getHistoryInfos(clientToken, taskUID);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }
    
    /**
     * Getter for workflow definitions list
     */
    public List<String> getWorkflowDefinitions() throws SaAuthenticationException, SaSystemException, SaWorkflowException {
    	try {
    		// Single reconnect-and-retry with clientToken read again after reLogon.
    		return getWorkflowDefinitions(clientToken);
    	} catch (SocketException e) {
            reLogon();
            try {
                return getWorkflowDefinitions(clientToken);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }
    
    /**
     * Getter out of office.
     * @return boolean 
     * @throws SaAuthenticationException
     * @throws SaSystemException
     */
    public boolean getOutOfOffice()
    	throws SaAuthenticationException, SaSystemException {
    	try {
    		// If reLogon fails, its SaSystemException replaces the original SocketException, so no
    		// boolean is returned.
    		return getOutOfOffice(clientToken);
    	} catch (SocketException e) {
            reLogon();
            try {
                return getOutOfOffice(clientToken);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }   	
    }
    
    /**
     * Getter substitute.
     * @return String 
     * @throws SaAuthenticationException
     * @throws SaSystemException
     */
    public String getSubstitute()
    	throws SaAuthenticationException, SaSystemException {
    	try {
    		// Same retry pattern as getOutOfOffice, returning the remote string result.
    		return getSubstitute(clientToken);
    	} catch (SocketException e) {
            reLogon();
            try {
                return getSubstitute(clientToken);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        } 
    }
	
    /**
     * Setter out of office.
     * @param isOutOfOffice
     * @throws SaAuthenticationException
     * @throws SaSystemException
     */
    public void setOutOfOffice(final boolean isOutOfOffice)
    	throws SaAuthenticationException, SaSystemException {
    	try {
    		// On a connection loss, the same isOutOfOffice value is sent again after reLogon, with
    		// the token that reLogon obtained.
    		setOutOfOffice(clientToken, isOutOfOffice);
    	} catch (SocketException e) {
            reLogon();
            try {
                setOutOfOffice(clientToken, isOutOfOffice);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }
	
    /**
     * Setter substitute.
     * @param substituteName
     * @throws SaAuthenticationException
     * @throws SaSystemException
     */
    public void setSubstitute(final String substituteName)
    	throws SaAuthenticationException, SaSystemException {
    	try {
    		// On a connection loss, substituteName is resent once after reLogon; a second loss
    		// becomes SaSystemException.
    		setSubstitute(clientToken, substituteName);
    	} catch (SocketException e) {
            reLogon();
            try {
                setSubstitute(clientToken, substituteName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }
	
    /**
     * getter for users matching the filter.
     * 
     * @param filterName
     * @return List<String>
     * @throws SaAuthenticationException
     * @throws SaSystemException
     */
    public List<String> getUsers(final String filterName)
    		throws SaAuthenticationException, SaSystemException {
        try {
            // The retry uses the same filterName with the token obtained by reLogon.
            return getUsers(clientToken, filterName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getUsers(clientToken, filterName);
            } catch (SocketException e1) {
                // This is the final outcome for a connection that is still lost after one
                // reconnect; only the message of the second SocketException is kept.
                throw new SaSystemException(e1.getMessage());
            }
        } 
    }
}
