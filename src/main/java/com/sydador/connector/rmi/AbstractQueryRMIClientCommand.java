/*
 * Gives client code query, link, revision, workspace and SQL operations by forwarding each call to
 * the remote object in the inherited field appl, or to sysConnector for raw SQL. Most operations
 * come as a pair: a private overload takes an explicit token and sorts RMI failures into the Sa*
 * exception types, and a public overload supplies the inherited clientToken. When the private
 * overload reports a lost link, the public one calls reLogon and makes one more attempt. The
 * executeQuery, executeUpdateSQL and startSQLTransaction methods do the same lost-link test inline
 * on the RemoteException instead of using a private helper. Which server failures keep their own
 * type differs from method to method, so the declared checked exceptions are not uniform.
 */
package com.sydador.connector.rmi;

import com.sydador.constants.SaConstants;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaDBException;
import com.sydador.exception.SaDDCException;
import com.sydador.exception.SaGetNodeException;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaRevision;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIDBException;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMIGetNodeException;
import com.sydador.rmi.serverexception.SaRMIHibernateExeption;
import com.sydador.rmi.serverexception.SaRMIPropertyException;
import com.sydador.rmi.serverexception.SaRMISQLException;

import java.net.SocketException;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.List;
import java.util.Map;

/**
 * Query commands over RMI. The private variants throw SocketException on a lost connection,
 * so that the public variants can log on again and retry once.
 */
public abstract class AbstractQueryRMIClientCommand extends AbstractDocRMIClientCommand {

    /**
     * get a string result list for the given query
     *
     * @return List<SaPropertyValue[]>
     */
    private List<SaPropertyValue[]> getStringQueryResult(int token, String hqlQuery) throws SaSystemException, SaAuthenticationException, SaDBException, SocketException {
        // The token is supplied by the caller rather than read from clientToken here, so the
        // public overload can re-read clientToken after reLogon and pass the fresh value.
        try {
            return appl.getStringQueryResult(token, hqlQuery);
        } catch (ServerException e) {
            // ServerException is a subclass of RemoteException, so this catch must stay above the
            // RemoteException one; the exception raised on the server arrives as its cause, and
            // the instanceof chain below inspects that cause.
            Throwable ex = e.getCause();

            // An authentication failure on the server keeps its meaning for the caller as
            // SaAuthenticationException, with the server exception chained as cause.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            // Example: a cause of type SaRMISQLException with message "bad column" becomes
            // SaDBException("bad column", cause); the Hibernate branch below maps to the same
            // type, so callers see one database exception for both.
            if (ex instanceof SaRMISQLException) {
                throw new SaDBException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaDBException(ex.getMessage(), ex);
            }
            // Any other cause, including a null cause (instanceof is false for null), ends here;
            // RemoteException.getMessage also appends the nested exception's text, so the server
            // detail still reaches the message.
            throw new SaSystemException(e.getMessage());

        } catch (RemoteException e) {
            // A java.rmi.ConnectException, or any RemoteException whose cause is a
            // SocketException, counts as a lost link; the cause is rethrown as SocketException so
            // the public overload can log on again and retry.
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            // Any other transport failure is not retried and reaches the caller as
            // SaSystemException.
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Reads the named fields of one record; SaRMIGetNodeException is kept apart as
     * SaGetNodeException, authentication keeps its type, and every other server cause becomes
     * SaSystemException.
     */
    private SaPropertyValue[] readDocumentMetadata(int token, String sysRowId, String ddcName, String[] fields) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SocketException {
        try {
            // The fields array is marshalled by value to the server, so anything the server does
            // to it is not seen in the caller's array.
            return appl.readDocumentMetadata(token, sysRowId, ddcName, fields);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIGetNodeException) {
                throw new SaGetNodeException(ex.getMessage(), ex);
            }
            // Unlike the lookups further down, this fallback is built from the message only and
            // passes no cause.
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }
    }


    /**
     * Only authentication keeps its own type here; every other server cause becomes
     * SaSystemException with the ServerException chained.
     */
    private List<String> getVersionList(int token, String ddcName, String sysrowID) throws SaSystemException, SaAuthenticationException, SocketException {
        try {
            // The remote call takes ddcName before sysrowID, the same order as this method's
            // parameters.
            return appl.getVersionList(token, ddcName, sysrowID);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }
    }


    /**
     * From here through getNodeByMixin each lookup maps errors the same way: authentication
     * becomes SaAuthenticationException, SaRMIDDCException becomes SaDDCException, anything else
     * becomes SaSystemException chained to the ServerException.
     */
    private String[] getChildren(int token, String uniqueId, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            // The returned array comes back as a copy deserialized from the server reply, so a
            // caller may change it without affecting the server.
            return appl.getChildren(token, uniqueId, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            // The DDC check runs before the fallback so that a DDC failure keeps its own checked
            // type instead of collapsing into SaSystemException.
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * Resolves a value from a node's hDoc within ddcName; errors are mapped the same way as in
     * getChildren.
     */
    private String getHDocForLinks(int token, String nodeHDoc, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            // nodeHDoc is passed through as given; no check for null or empty happens on the
            // client side.
            return appl.getHDocForLinks(token, nodeHDoc, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Same error mapping as getHDocForLinks, but the lookup is keyed by sysRowId instead of an
     * hDoc.
     */
    private String getHDocForSysRowId(int token, String sysRowId, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getHDocForSysRowId(token, sysRowId, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * Returns a property map for a node's links keyed by its hDoc; the map is deserialized from
     * the server reply, so changes to it stay local.
     */
    private Map<String, SaPropertyValue> getLinkedPropertyResultSet(int token, String nodeHDoc, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getLinkedPropertyResultSet(token, nodeHDoc, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }


    /**
     * Same shape as getLinkedPropertyResultSet, but the node is identified by sysRowId.
     */
    private Map<String, SaPropertyValue> getNodeResultSet(int token, String sysRowId, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getNodeResultSet(token, sysRowId, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * strategy and mixinMap are marshalled by value, so the concrete map and every list in it must
     * be serializable, and any change the server makes to them is not visible to the caller.
     */
    private Map<String, SaPropertyValue> getNodeInfoSet(int token, String id, String ddcName, SaConstants.SaQueryStrategy strategy, Map<String, List<String>> mixinMap) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getNodeInfoSet(token, id, ddcName, strategy, mixinMap);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            // As in the other lookups, the chained cause here is the ServerException itself, not
            // the unwrapped server exception.
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }


    /**
     * Looks up a workspace by name within ddcName; the name is forwarded unchanged.
     */
    private String getWorkspaceHDoc(int token, String wsName, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getWorkspaceHDoc(token, wsName, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * Takes no node key, only ddcName; errors are mapped as in the other lookups.
     */
    private String[] getWorkspaceNames(int token, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getWorkspaceNames(token, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * Each map in the returned list comes from the server reply; the client code does not check or
     * reshape its keys.
     */
    private List<Map<String, String>> getWorkspaces(int token, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getWorkspaces(token, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * mixinTabName is forwarded between sysRowId and ddcName, matching the remote signature's
     * order.
     */
    private Map<String, SaPropertyValue> getNodeByMixin(int token, String sysRowId, String mixinTabName, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getNodeByMixin(token, sysRowId, mixinTabName, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaDDCException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * The public API fixes the remote call's boolean argument to true, so callers of this class
     * cannot choose another value.
     */
    private List<String> getIdsFromQuery(int token, String query) throws SaSystemException, SaAuthenticationException, SocketException {
        try {
            // The remote method takes the token first, then the query, then the flag.
            return appl.getIdsFromQuery(token, query, true);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            // A Hibernate cause ends the same way as the fallback below: SaSystemException built
            // from the ServerException's message.
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(e.getMessage());
            }
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * Only SaSystemException or SocketException can leave this method, so callers cannot tell
     * authentication failures apart from other errors by type.
     */
    private String[] getBackLinks(int token, String nodeId, String ddcName) throws SaSystemException, SocketException {
        try {
            return appl.getBackLinks(token, nodeId, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            // DDC, authentication and Hibernate causes are chained as cause; other causes only
            // contribute their text through the message.
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * Authentication keeps its type; DDC, DB, SQL and Hibernate failures all become
     * SaSystemException with the server exception chained, so their original type is still
     * reachable through getCause.
     */
    private String getFulltext(int token, String ddcName, String sysRowId) throws SaSystemException, SaAuthenticationException, SocketException {
        try {
            // The remote call takes ddcName before sysRowId, the same order as this method's
            // parameters.
            return appl.getFulltext(token, ddcName, sysRowId);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDBException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMISQLException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }


    /**
     * Note the argument order: the remote insertBacklink takes the token last, unlike most calls
     * in this class, so a reorder here would pass the wrong values.
     */
    private int insertBacklink(int token, String sysRowId, String hdoc, String destination, String ddcName) throws SaSystemException, SaAuthenticationException, SocketException {
        try {
            return appl.insertBacklink(sysRowId, hdoc, destination, ddcName, token);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            // Only authentication keeps its own type; the four other named causes are chained
            // inside SaSystemException.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaAuthenticationException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDBException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMISQLException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Like insertBacklink, the remote call takes the token last; the returned int is whatever the
     * server reports and is not checked here.
     */
    private int removeBackLink(int token, String sysRowId, String hdoc, String srcId, String ddcName) throws SaSystemException, SocketException {
        try {
            return appl.removeBackLink(sysRowId, hdoc, srcId, ddcName, token);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            // Authentication failure is wrapped as SaSystemException here, unlike insertBacklink,
            // so callers that remove links see only that one exception type.
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Returns the server's boolean result unchanged; an authentication, DDC or Hibernate failure
     * is raised as SaSystemException instead of a false result.
     */
    private boolean checkPath(int token, String uniqueId, String ddcName) throws SaSystemException, SocketException {
        try {
            return appl.checkPath(token, uniqueId, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Returns the path string from the server for one sysRowId; the same three causes are chained
     * inside SaSystemException.
     */
    private String getPathBySysRowId(int token, String sysRowId, String ddcName) throws SaSystemException, SocketException {
        try {
            return appl.getPathBySysRowId(token, sysRowId, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * The remote call's order is ddcName, uniqueID, token, so the token moves from first to last
     * between this method and appl.
     */
    private List<String[]> getChildInfos(int token, String ddcName, String uniqueID) throws SaSystemException, SocketException {
        try {
            // Each String[] in the result is one entry as the server builds it; no length or order
            // is enforced here.
            return appl.getChildInfos(ddcName, uniqueID, token);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * The signature also declares SaAuthenticationException and SaDDCException, yet every server
     * cause, authentication and DDC included, leaves this body as SaSystemException.
     */
    private String getMaxOrderKey(int token, String ddcName, String parentid) throws SaSystemException, SaAuthenticationException, SaDDCException, SocketException {
        try {
            return appl.getMaxOrderKey(token, ddcName, parentid);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * This overload also takes hDoc; SaRMIPropertyException is mapped only by the two getRevision
     * overloads, and like the others it is chained inside SaSystemException.
     */
    private SaRevision getRevision(int token, String sysRowId, String hDoc, String propertyName, String ddcName) throws SaSystemException, SocketException {
        try {
            return appl.getRevision(token, sysRowId, hDoc, propertyName, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIPropertyException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }


    /**
     * Same mapping as the overload above, but the remote call is the four-argument getRevision
     * without hDoc; overload resolution picks it from the argument count.
     */
    private SaRevision getRevision(int token, String sysRowId, String propertyName, String ddcName) throws SaSystemException, SocketException {
        try {
            return appl.getRevision(token, sysRowId, propertyName, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIPropertyException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * Lists every revision for one sysRowId; an empty or null list from the server is returned as
     * is.
     */
    private List<SaRevision> getAllRevisions(int token, String sysRowId, String ddcName) throws SaSystemException, SocketException {
        try {
            return appl.getAllRevisions(token, sysRowId, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }

    /**
     * xhdoc is forwarded between sysrowid and ddcName; the three named causes and the fallback all
     * become SaSystemException.
     */
    private String[] getVersionsReferences(int token, String sysrowid, String xhdoc, String ddcName) throws SaSystemException, SocketException {
        try {
            return appl.getVersionsReferences(token, sysrowid, xhdoc, ddcName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIDDCException) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            if (ex instanceof SaRMIHibernateExeption) {
                throw new SaSystemException(ex.getMessage(), ex);
            }
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException)
                throw (SocketException) e.getCause();
            throw new SaSystemException(e.getMessage());
        }

    }


    /**
     * Reads clientToken afresh on each attempt, so the retry uses whatever value reLogon leaves in
     * it.
     */
    public List<String> getIdsFromQuery(String query) throws SaSystemException, SaAuthenticationException {
        try {
            return getIdsFromQuery(clientToken, query);
        } catch (SocketException e) {
            // Example: the first call loses the socket, reLogon runs, and the second call returns
            // the id list; if the second attempt also loses the socket, its SocketException
            // becomes SaSystemException.
            reLogon();
            try {
                return getIdsFromQuery(clientToken, query);
            } catch (SocketException e1) {
                // Only the message of the second SocketException is kept; authentication errors
                // from either attempt pass through unchanged because they are not caught here.
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Every failure except connection loss already arrives as SaSystemException from the private
     * overload, so this method declares only that type.
     */
    public String[] getBackLinks(String nodeId, String ddcName) throws SaSystemException {
        try {
            return getBackLinks(clientToken, nodeId, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getBackLinks(clientToken, nodeId, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * get a string result list for the given query
     *
     * @return List<SaPropertyValue[]>
     */
    public List<SaPropertyValue[]> getStringQueryResult(String hqlQuery) throws SaSystemException, SaAuthenticationException, SaDBException {
        // SaDBException from either attempt is not caught, so a database failure after a
        // successful reLogon still reaches the caller with its own type.
        try {
            return getStringQueryResult(clientToken, hqlQuery);
        } catch (SocketException e) {
            reLogon();
            try {
                return getStringQueryResult(clientToken, hqlQuery);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * A SaGetNodeException from either attempt passes straight through; only a lost link triggers
     * reLogon.
     */
    public SaPropertyValue[] readDocumentMetadata(String sysRowId, String ddcName, String[] fields) throws SaSystemException, SaAuthenticationException, SaGetNodeException {
        try {
            return readDocumentMetadata(clientToken, sysRowId, ddcName, fields);
        } catch (SocketException e) {
            reLogon();
            try {
                return readDocumentMetadata(clientToken, sysRowId, ddcName, fields);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * At most two remote calls are made: one before reLogon and one after it.
     */
    public String getFulltext(String ddcName, String sysRowId) throws SaSystemException, SaAuthenticationException {
        try {
            return getFulltext(clientToken, ddcName, sysRowId);
        } catch (SocketException e) {
            reLogon();
            try {
                return getFulltext(clientToken, ddcName, sysRowId);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * A lost link makes this insert run a second time after reLogon; if the first request had
     * already reached the server before the link failed, the server sees it twice.
     */
    public int insertBacklink(String sysRowId, String hdoc, String destination, String ddcName) throws SaSystemException, SaAuthenticationException {
        try {
            return insertBacklink(clientToken, sysRowId, hdoc, destination, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return insertBacklink(clientToken, sysRowId, hdoc, destination, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Same retry shape as insertBacklink; the int result comes from whichever attempt succeeds.
     */
    public int removeBackLink(String sysRowId, String hdoc, String srcId, String ddcName) throws SaSystemException {
        try {
            return removeBackLink(clientToken, sysRowId, hdoc, srcId, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return removeBackLink(clientToken, sysRowId, hdoc, srcId, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * The parameter order is ddcName, then sysrowID, matching the private overload.
     */
    public List<String> getVersionList(String ddcName, String sysrowID) throws SaSystemException, SaAuthenticationException {
        try {
            return getVersionList(clientToken, ddcName, sysrowID);
        } catch (SocketException e) {
            reLogon();
            try {
                return getVersionList(clientToken, ddcName, sysrowID);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * SaDDCException and SaAuthenticationException from either attempt are declared and pass
     * through; only SocketException is caught.
     */
    public String[] getChildren(String uniqueId, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getChildren(clientToken, uniqueId, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getChildren(clientToken, uniqueId, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * The retry re-reads clientToken after reLogon rather than reusing the token from the first
     * call.
     */
    public String getHDocForLinks(String nodeHDoc, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getHDocForLinks(clientToken, nodeHDoc, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getHDocForLinks(clientToken, nodeHDoc, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Same retry pattern; a failing reLogon throws before the second attempt starts.
     */
    public String getHDocForSysRowId(String sysRowId, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getHDocForSysRowId(clientToken, sysRowId, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getHDocForSysRowId(clientToken, sysRowId, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * The map returned by whichever attempt succeeds is handed back unchanged.
     */
    public Map<String, SaPropertyValue> getLinkedPropertyResultSet(String nodeHDoc, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getLinkedPropertyResultSet(clientToken, nodeHDoc, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getLinkedPropertyResultSet(clientToken, nodeHDoc, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Connection loss on the retry becomes SaSystemException, so callers never see SocketException
     * from this class.
     */
    public Map<String, SaPropertyValue> getNodeResultSet(String sysRowId, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getNodeResultSet(clientToken, sysRowId, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getNodeResultSet(clientToken, sysRowId, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * strategy and mixinMap are sent again on the retry, so their contents must not be changed
     * between the two attempts.
     */
    public Map<String, SaPropertyValue> getNodeInfoSet(String id, String ddcName, SaConstants.SaQueryStrategy strategy, Map<String, List<String>> mixinMap) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getNodeInfoSet(clientToken, id, ddcName, strategy, mixinMap);
        } catch (SocketException e) {
            reLogon();
            try {
                return getNodeInfoSet(clientToken, id, ddcName, strategy, mixinMap);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * If reLogon succeeds but the workspace lookup then fails on the server, the mapped Sa*
     * exception from the second attempt is what the caller sees.
     */
    public String getWorkspaceHDoc(String wsName, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getWorkspaceHDoc(clientToken, wsName, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getWorkspaceHDoc(clientToken, wsName, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Same one-retry pattern as the other workspace lookups.
     */
    public String[] getWorkspaceNames(String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getWorkspaceNames(clientToken, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getWorkspaceNames(clientToken, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * The list of maps is returned from the first attempt that does not lose the link.
     */
    public List<Map<String, String>> getWorkspaces(String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getWorkspaces(clientToken, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getWorkspaces(clientToken, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * mixinTabName is passed unchanged on both attempts.
     */
    public Map<String, SaPropertyValue> getNodeByMixin(String sysRowId, String mixinTabName, String ddcName) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getNodeByMixin(clientToken, sysRowId, mixinTabName, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getNodeByMixin(clientToken, sysRowId, mixinTabName, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * A false result means the server answered false; transport failures never turn into false,
     * they raise SaSystemException.
     */
    public boolean checkPath(String uniqueId, String ddcName) throws SaSystemException {
        try {
            return checkPath(clientToken, uniqueId, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return checkPath(clientToken, uniqueId, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Declares only SaSystemException because the private overload wraps every server cause in it.
     */
    public String getPathBySysRowId(String sysRowId, String ddcName) throws SaSystemException {
        try {
            return getPathBySysRowId(clientToken, sysRowId, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getPathBySysRowId(clientToken, sysRowId, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Note the public parameter order ddcName, uniqueID, which the private overload keeps before
     * moving the token to the end of the remote call.
     */
    public List<String[]> getChildInfos(String ddcName, String uniqueID) throws SaSystemException {
        try {
            return getChildInfos(clientToken, ddcName, uniqueID);
        } catch (SocketException e) {
            reLogon();
            try {
                return getChildInfos(clientToken, ddcName, uniqueID);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * The declared SaAuthenticationException and SaDDCException are not produced by the private
     * overload's body, which wraps every server cause in SaSystemException.
     */
    public String getMaxOrderKey(String ddcName, String parentid) throws SaSystemException, SaAuthenticationException, SaDDCException {
        try {
            return getMaxOrderKey(clientToken, ddcName, parentid);
        } catch (SocketException e) {
            reLogon();
            try {
                return getMaxOrderKey(clientToken, ddcName, parentid);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Calls the five-argument private overload, the one that sends hDoc to the server.
     */
    public SaRevision getRevision(String sysRowId, String hDoc, String propertyName, String ddcName) throws SaSystemException {
        try {
            return getRevision(clientToken, sysRowId, hDoc, propertyName, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getRevision(clientToken, sysRowId, hDoc, propertyName, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Calls the four-argument private overload without hDoc; both getRevision pairs retry the same
     * way.
     */
    public SaRevision getRevision(String sysRowId, String propertyName, String ddcName) throws SaSystemException {
        try {
            return getRevision(clientToken, sysRowId, propertyName, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getRevision(clientToken, sysRowId, propertyName, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * The retry runs with the same sysRowId and ddcName after reLogon.
     */
    public List<SaRevision> getAllRevisions(String sysRowId, String ddcName) throws SaSystemException {
        try {
            return getAllRevisions(clientToken, sysRowId, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getAllRevisions(clientToken, sysRowId, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * Same single retry; the second connection loss keeps only its message.
     */
    public String[] getVersionsReferences(String sysrowid, String xhdoc, String ddcName) throws SaSystemException {
        try {
            return getVersionsReferences(clientToken, sysrowid, xhdoc, ddcName);
        } catch (SocketException e) {
            reLogon();
            try {
                return getVersionsReferences(clientToken, sysrowid, xhdoc, ddcName);
            } catch (SocketException e1) {
                throw new SaSystemException(e1.getMessage());
            }
        }
    }

    /**
     * This call goes through sysConnector instead of appl and passes no token, so the retry relies
     * on reLogon restoring sysConnector's session.
     */
    public List<Map> executeQuery(String query, List<String> selectFields) throws SaSystemException {
        try {
            return sysConnector.executeQuery(query, selectFields);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) { // Retry the value only once if connection lost ...
                // reLogon runs only for lost-link failures; any other RemoteException on the first
                // attempt skips the retry and reaches the throw below.
                reLogon();
                try {
                    return sysConnector.executeQuery(query, selectFields);
                } catch (RemoteException re) {
                    // On the retry any RemoteException becomes SaSystemException, including a
                    // non-connection failure; there is no third attempt.
                    throw new SaSystemException(re.getMessage());
                }
            }
            // Reached only when the first failure was not a lost link.
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Same retry logic as the overload above, but the result is a plain string list and no select
     * fields are sent.
     */
    public List<String> executeQuery(String query) throws SaSystemException {
        try {
            return sysConnector.executeQuery(query);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) { // Retry the value only once if connection lost ...
                reLogon();
                try {
                    return sysConnector.executeQuery(query);
                } catch (RemoteException re) {
                    throw new SaSystemException(re.getMessage());
                }
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * getSaSystemCommand() is called again inside the retry, so the command object is fetched
     * after reLogon instead of reusing the one from the failed attempt.
     */
    public int executeUpdateSQL(String sqlStmt, List<Object> criteriavalues) throws SaSystemException {
        try {
            // criteriavalues is sent by value; the int returned is the server's result and is not
            // checked here.
            return sysConnector.getSaSystemCommand().executeUpdateSQL(sqlStmt, criteriavalues);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) { // Retry the value only once if connection lost ...
                reLogon();
                try {
                    return sysConnector.getSaSystemCommand().executeUpdateSQL(sqlStmt, criteriavalues);
                } catch (RemoteException re) {
                    throw new SaSystemException(re.getMessage());
                }
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Uses clientToken through appl, unlike the query methods above; the same lost-link test
     * decides whether to log on again.
     */
    public void startSQLTransaction() throws SaSystemException {
        try {
            appl.startSQLTransaction(clientToken);
        } catch (RemoteException e) {
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) { // Retry the value only once if connection lost ...
                reLogon();
                try {
                    // The retry re-reads clientToken, so the transaction is started under the
                    // token that reLogon leaves in place.
                    appl.startSQLTransaction(clientToken);
                    // This return is needed because the method returns void: without it, a
                    // successful retry would fall out of the if block and reach the throw after
                    // it.
                    return;
                } catch (RemoteException re) {
                    throw new SaSystemException(re.getMessage());
                }
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Has no reLogon or retry: any RemoteException, connection loss included, becomes
     * SaSystemException, and commit is passed to the server unchanged.
     */
    public void finishSQLTransaction(boolean commit) throws SaSystemException {
        try {
            appl.finishSQLTransaction(clientToken, commit);
        } catch (RemoteException e) {
            throw new SaSystemException(e.getMessage());
        }
    }
}
