/*
 * Carries out document operations over RMI. Each call sends the session's clientToken to the
 * remote appl object and turns server-side failures into the local Sa exception types. Many
 * operations come in pairs. A private overload takes the token explicitly, maps the cause of a
 * ServerException to the matching local exception, and reports a lost connection as a
 * SocketException. A public overload catches that SocketException, calls reLogon and tries exactly
 * once more. Streaming and content-editing calls such as writeDocument and readDocumentNext
 * instead call reLogon and throw SaConnectException without a retry. writeContent cuts an
 * InputStream into chunks and passes them to writeDocument in order, marking only the final call
 * as last.
 */
package com.sydador.connector.rmi;

import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaConnectException;
import com.sydador.exception.SaDDCException;
import com.sydador.exception.SaGetNodeException;
import com.sydador.exception.SaJCRException;
import com.sydador.exception.SaLockException;
import com.sydador.exception.SaPropertyException;
import com.sydador.exception.SaSetACLException;
import com.sydador.exception.SaSetContentException;
import com.sydador.exception.SaSetNodeException;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaLockInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.intf.SaVersionData;
import com.sydador.jni.SaJNIDocAccessData;
import com.sydador.jni.SaJNIDocHandle;
import com.sydador.jni.SaJNIReadBuffer;
import com.sydador.rmi.SaCloneInfo;
import com.sydador.rmi.SaContentStream;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMIGetNodeException;
import com.sydador.rmi.serverexception.SaRMIHibernateExeption;
import com.sydador.rmi.serverexception.SaRMILockException;
import com.sydador.rmi.serverexception.SaRMIPropertyException;
import com.sydador.rmi.serverexception.SaRMISetACLException;
import com.sydador.rmi.serverexception.SaRMISetContentException;
import com.sydador.rmi.serverexception.SaRMISetNodeException;
import com.sydador.rmi.serverexception.SaRMISystemException;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.List;

/**
 * This abstract class is used by document related proxy client commands.
 */
public abstract class AbstractDocRMIClientCommand extends AbstractRMIClientCommand {

    /**
     * Deletes a node through appl using the given token and deleteMode. ServerException is caught
     * before its superclass RemoteException, because Java rejects a subclass catch that follows
     * its superclass. Authentication, get-node and DDC causes keep their type and keep the remote
     * exception as cause. A lost connection is surfaced as SocketException so that the public
     * overload can call reLogon and retry.
     */
    private boolean deleteDocument(int clientToken, int deleteMode, String sysRowId) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaDDCException, SocketException {
        try {
            return appl.deleteDocument(clientToken, deleteMode, sysRowId);
        } catch (ServerException e) {
            // RMI wraps the exception thrown on the server inside the ServerException, so the
            // useful type is found in getCause rather than in e itself.
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            // Any other server-side cause ends here as SaSystemException, and only the
            // ServerException's message is carried over.
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            // A ConnectException, or any RemoteException whose cause is a SocketException, counts
            // as a lost connection.
            if (e instanceof ConnectException || e.getCause() instanceof SocketException) {
                // The cause itself is thrown rather than the RMI wrapper, so the caller sees the
                // socket failure directly.
                throw (SocketException) e.getCause();
            }
            // Other transport failures are not retried and reach the caller as SaSystemException.
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Fetches the first read buffer for sysRowId, passing checkOutFlag and contentNr through
     * unchanged. Only authentication and get-node causes keep their type. A DDC cause, which
     * deleteDocument maps, falls through to SaSystemException here.
     */
    private SaJNIReadBuffer readDocumentFirst(int clientToken, String sysRowId, boolean checkOutFlag, int contentNr) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SocketException {
        try {
            return appl.readDocumentFirst(clientToken, sysRowId, checkOutFlag, contentNr);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Loads the metadata of one stored version. Authentication, get-node and DDC causes keep their
     * type, and all other causes become SaSystemException.
     */
    private SaVersionData readVersionMetadata(int clientToken, String versionId) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException, SocketException {
        try {
            // A null versionId is rejected locally with SaGetNodeException before any remote call,
            // and the message then ends in the text null. An empty string is not checked and goes
            // to the server.
            if (versionId == null) throw new SaGetNodeException("Invalid versionId was provided: " + versionId);
            return appl.readVersionMetadata(clientToken, versionId);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Returns the access data of a node. Authentication and get-node causes are mapped, and
     * everything else from the server becomes SaSystemException.
     */
    private SaJNIDocAccessData getNodeAccessData(int clientToken, String sysRowId) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SocketException {
        try {
            return appl.getNodeAccessData(clientToken, sysRowId);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }


    /**
     * Creates a document of the named DDC with the given initial property values and returns the
     * server's save result. Authentication, DDC and get-node causes keep their type.
     */
    private SaSaveInfo createDocument(int clientToken, String ddcName, List<SaPropertyValue> propertyValues) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException, SocketException {
        try {
            return appl.createDocument(clientToken, ddcName, propertyValues);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Saves changes to an existing node identified by sysRowId. updateModificationInfo is
     * forwarded unchanged, and the public three-argument overload passes true for it.
     */
    private SaSaveInfo saveDocument(int clientToken, String sysRowId, String ddcName, List<SaPropertyValue> additionalPropertyValues, boolean updateModificationInfo) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaDDCException, SocketException {
        try {
            return appl.saveDocument(clientToken, sysRowId, ddcName, additionalPropertyValues, updateModificationInfo);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Asks the server to restore the given version and returns the resulting save information.
     * Unlike readVersionMetadata, a null versionId is not checked locally and is sent as is.
     */
    private SaSaveInfo restoreVersion(int clientToken, String versionId) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException, SocketException {
        try {
            return appl.restoreVersion(clientToken, versionId);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Reads the lock state of a node. A server-side lock failure arrives as SaLockException, in
     * addition to the authentication and get-node mappings.
     */
    private SaLockInfo getLockInfo(int clientToken, String sysRowId) throws SaSystemException, SaAuthenticationException, SaLockException, SaGetNodeException, SocketException {
        try {
            return appl.getLockInfo(clientToken, sysRowId);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMILockException) throw new SaLockException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Locks the node referenced by hDoc. lockMode and cascaded are forwarded without local
     * validation. Four server causes keep their type: authentication, lock, get-node and property.
     */
    private boolean lockNode(int clientToken, String hDoc, String superDDCName, int lockMode, boolean cascaded) throws SaSystemException, SaAuthenticationException, SaLockException, SaGetNodeException, SaPropertyException, SocketException {
        try {
            return appl.lockNode(clientToken, hDoc, superDDCName, lockMode, cascaded);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMILockException) throw new SaLockException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIPropertyException) throw new SaPropertyException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Releases a lock on sysRowId under superDDCName, with the same authentication, lock and
     * get-node mapping as lockNode minus the property case.
     */
    private boolean unlockNode(int clientToken, String sysRowId, String superDDCName) throws SaSystemException, SaAuthenticationException, SaLockException, SaGetNodeException, SocketException {
        try {
            return appl.unlockNode(clientToken, sysRowId, superDDCName);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMILockException) throw new SaLockException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }
    
    /**
     * Sends clone instructions to the server. Every recognised cause, authentication included,
     * becomes SaSystemException with the remote exception as its cause. Callers therefore only
     * handle SaSystemException, and SocketException in the public overload's retry. copyNode and
     * updateNode follow the same scheme.
     */
    private void cloneNode(int clientToken, SaCloneInfo cloneInfo) throws SaSystemException, SocketException {
        try {
            appl.cloneNode(clientToken, cloneInfo);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIHibernateExeption) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISystemException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIPropertyException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaSystemException(ex.getMessage(), ex);
            // An unrecognised cause is wrapped with the ServerException itself as cause, so the
            // server-side stack is still reachable from the log.
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Same error scheme as cloneNode, passing the SaCloneInfo to the server's copy operation
     * instead.
     */
    private void copyNode(int clientToken, SaCloneInfo cloneInfo) throws SaSystemException, SocketException {
        try {
            appl.copyNode(clientToken, cloneInfo);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIHibernateExeption) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISystemException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIPropertyException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaSystemException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Same error scheme as cloneNode, passing the SaCloneInfo to the server's update operation.
     */
    private void updateNode(int clientToken, SaCloneInfo cloneInfo) throws SaSystemException, SocketException {
        try {
            appl.updateNode(clientToken, cloneInfo);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIHibernateExeption) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISystemException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIPropertyException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaSystemException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Fetches annotations as one string. Authentication failures keep their type, while DDC and
     * get-node causes become SaSystemException. That is why only those two checked Sa exceptions
     * and SocketException are declared.
     */
    private String getAnnotations(int clientToken, String hDoc) throws SaAuthenticationException, SaSystemException, SocketException {
        try {
            return appl.getAnnotations(clientToken, hDoc);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
        	if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaSystemException(ex.getMessage(), ex);
            // Here the ServerException is kept as cause, unlike the get-node and DDC paths of
            // methods such as deleteDocument, which pass only the message.
            throw new SaSystemException(e.getMessage(), e);

        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Stores the annotations string for hDoc, mapping errors exactly like getAnnotations.
     */
    private void setAnnotations(int clientToken, String hDoc, String annotations) throws SaAuthenticationException, SaSystemException, SocketException {
        try {
            appl.setAnnotations(clientToken, hDoc, annotations);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
        	if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaSystemException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaSystemException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Returns the ACL names of a node as one string. Authentication, DDC and get-node causes keep
     * their type.
     */
    private String getACLNames(int clientToken, String hDoc) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException, SocketException {
        try{
            return appl.getACLNames(clientToken, hDoc);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }
    
    /**
     * Returns the users the server lists for hDoc, with the same error mapping as getACLNames.
     */
    private List<String> getInvolvedUsers(int clientToken, String hDoc) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException, SocketException {
        try{
            return appl.getInvolvedUsers(clientToken, hDoc);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Assigns an ACL and returns the save result. saveMode and versionComment are forwarded
     * unchanged. This has the widest mapping in the class, with five causes keeping their type:
     * authentication, DDC, set-ACL, set-node and get-node.
     */
    private SaSaveInfo setACLName(int clientToken, String ddcName, String hDoc, String aclName, int saveMode, String versionComment) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException, SaSetNodeException, SaSetACLException, SocketException {
        try {
            return appl.setACLName(clientToken, ddcName, hDoc, aclName, saveMode, versionComment);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISetACLException) throw new SaSetACLException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISetNodeException) throw new SaSetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Lists all ACL names visible to the token. Only an authentication cause keeps its type.
     */
    private List<String> getAllACLs(int clientToken) throws SaSystemException, SaAuthenticationException, SocketException {
        try{
            return appl.getAllACLs(clientToken);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage());
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            }
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Fills b from the stream as far as possible. It stops short of b.length only when the stream
     * has ended, so a short count always means end of content.
     */
    private static int readFully(InputStream in, byte[] b) throws IOException {
        int total = 0;
        while (total < b.length) {
            // A single read may deliver fewer bytes than requested, so the offset and the
            // remaining length both advance by what actually arrived.
            int n = in.read(b, total, b.length - total);
            // A negative count signals end of stream. Bytes already collected are kept and
            // returned.
            if (n < 0)
                break;
            total += n;
        }
        // For example, with a 32768-byte buffer a 10000-byte stream gives 10000 and an exhausted
        // stream gives -1. A zero-length buffer gives 0 because the loop body never runs.
        return (total == 0 && b.length > 0) ? -1 : total;
    }

    /**
     * Streams the content of inputStream to the server as consecutive writeDocument calls for the
     * given element. isLast is true only on the final call, so the server can tell where the
     * content ends.
     */
    public void writeContent(InputStream inputStream, String fileFullPath, int element) throws SaSystemException, SaAuthenticationException, SaConnectException {
    	// The target path comes from fileFullPath unless the stream is an SaContentStream, whose
    	// own file name then takes precedence.
    	String realFilePath = fileFullPath;
        if (inputStream instanceof SaContentStream)
        	realFilePath = ((SaContentStream)inputStream).getFileName();
        // If the SaContentStream gives no usable name, a non-empty fileFullPath is used again. If
        // both are empty, the path stays as it is and writeDocument turns a null into an empty
        // string.
        if ((null == realFilePath || realFilePath.length() == 0)
                && null != fileFullPath && fileFullPath.length() > 0)
        	realFilePath = fileFullPath;
        
        // BUFSIZE, 32768 bytes, is the read and send chunk size, and it shrinks to the first
        // read's length when the content is smaller. A read of exactly WS_BUFSIZE bytes is never
        // treated as the final one.
        int BUFSIZE = 32768;
        int WS_BUFSIZE = 8192;
        
    	byte[] buffer = new byte[BUFSIZE];
        boolean isLast = false;
        int len = 0;
        try {
            // Because readFully only returns short at end of stream, this first result already
            // shows whether the whole content fits into one chunk.
            len = readFully(inputStream, buffer);
            // Small content case. For example, 5000 bytes give len 5000, BUFSIZE becomes 5000,
            // isLast is true, and a single 5000-byte write finishes the stream.
            if (len < BUFSIZE && len > 0) {
                BUFSIZE = len;
                // A first read of exactly 8192 bytes is not marked last. The loop below then reads
                // -1 and sends an empty chunk with isLast true.
                if (BUFSIZE != WS_BUFSIZE)
                    isLast = true;
                // The data is copied into an array of exact length, so writeDocument receives only
                // real bytes and not the zero-filled tail of the 32768-byte buffer.
                byte[] wr_buffer = new byte[len];
                System.arraycopy(buffer, 0, wr_buffer, 0, BUFSIZE);
                try {
                    writeDocument(realFilePath, wr_buffer, isLast, element);
                } catch (SaJCRException e) {
                    throw new SaSystemException (e);
                }
                // The buffer is resized to the shrunken BUFSIZE, so later reads in the loop are
                // measured against the same size.
                buffer = new byte[BUFSIZE];
            } else {
                // readFully returned -1, so the stream was empty. writeDocument is still called
                // once, with an empty array and isLast true.
                if (len <= 0) {
                    isLast = true;
                    buffer = new byte[0];
                }
                try {
                    // Either a full 32768-byte chunk with isLast false, or the empty final chunk
                    // of an empty stream.
                    writeDocument(realFilePath, buffer, isLast, element);
                } catch (SaJCRException e) {
                    throw new SaSystemException (e);
                }
            }
            // More data can only follow when the first read found some. For an empty stream isLast
            // is already true.
            if (len > 0) {
                int i = 0;
                // For example, with 70000 bytes: the first chunk of 32768 bytes is already sent,
                // the loop sends another 32768, then reads 4464, which is short, and sends it as
                // the last chunk. For exactly 65536 bytes the third read returns -1 and an empty
                // last chunk is sent.
                while (!isLast) {
                    i = readFully(inputStream, buffer);
                    // a short read ends the content, unless it has exactly the web service chunk size
                    isLast = (i < BUFSIZE && i != WS_BUFSIZE);
                    // A full chunk is sent straight from the shared buffer without copying. The
                    // next readFully overwrites that buffer only after writeDocument has returned.
                    if (!isLast && i == BUFSIZE)
                        try {
                            writeDocument(realFilePath, buffer, isLast, element);
                        } catch (SaJCRException e) {
                            throw new SaSystemException (e);
                        }
                    else {
                    	// This covers a short final read, end of stream (where -1 gives an empty
                    	// array), and an 8192-byte read while BUFSIZE is larger, which is copied
                    	// and sent with isLast false.
                    	byte[] wr_buffer = (i <= 0) ? new byte[0] : new byte[i];
                        if (i > 0)
                            System.arraycopy(buffer, 0, wr_buffer, 0, i);
                        try {
                            writeDocument(realFilePath, wr_buffer, isLast, element);
                        } catch (SaJCRException e) {
                            throw new SaSystemException (e);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Chunks already passed to writeDocument are not withdrawn here. The caller only
            // learns that reading failed.
            LOGGER.error("Error reading streams.", e);
            throw new SaSystemException("Error reading streams: " + e.getMessage());
        }

        // When the stream supports marks it is rewound, so the caller can read the same content
        // again. A failing reset, for example on a stream without a valid mark, is only logged at
        // debug level.
        try{
            if (inputStream.markSupported())
                inputStream.reset();
        }
        catch(IOException ioe){
            if(LOGGER.isDebugEnabled()){
                LOGGER.debug(ioe.getMessage(), ioe);
            }
        }
    }

    /**
     * Convenience form with an empty path and element 0. An SaContentStream still supplies its own
     * file name.
     */
    public void writeContent(InputStream inputStream) throws SaSystemException, SaAuthenticationException, SaConnectException {
        writeContent(inputStream, "", 0);
    }

    /**
     * Closes the document handle on the server. There is no reconnect: any RemoteException other
     * than ServerException, a lost connection included, becomes SaSystemException.
     */
    public void closeDocument(SaJNIDocHandle docHandle) throws SaSystemException, SaAuthenticationException, SaGetNodeException {
        try{
            appl.closeDocument(clientToken, docHandle);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new SaSystemException("closeDocument failed: " + e.getMessage());
        }
    }

    /**
     * Public deletion entry. A SocketException from the first attempt triggers reLogon and exactly
     * one retry, and a second SocketException becomes SaSystemException. The retry reads the
     * clientToken field again, so a token replaced during reLogon would be the one used. The other
     * public wrappers with this shape follow the same sequence.
     */
    public boolean deleteDocument(int deleteMode, String sysRowId) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaDDCException {
        try {
            return deleteDocument(clientToken, deleteMode, sysRowId);
        } catch (SocketException e) {
            // The session is re-established before the single retry.
            reLogon();
            try {
                return deleteDocument(clientToken, deleteMode, sysRowId);
            } catch (SocketException e2) {
                // The method name is prefixed to the socket message so the failing operation can
                // be identified in logs.
                throw new SaSystemException("deleteDocument failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Retry wrapper for the first read. Any SaJNIReadBuffer returned by either attempt goes
     * straight to the caller.
     */
    public SaJNIReadBuffer readDocumentFirst(String sysRowId, boolean checkOutFlag, int contentNr) throws SaSystemException, SaAuthenticationException, SaGetNodeException {
        try {
            return readDocumentFirst(clientToken, sysRowId, checkOutFlag, contentNr);
        } catch (SocketException e) {
            reLogon();
            try {
                return readDocumentFirst(clientToken, sysRowId, checkOutFlag, contentNr);
            } catch (SocketException e2) {
                throw new SaSystemException("readDocumentFirst failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Reads the next buffer for an open docHandle. A set-node cause is mapped here as well. A lost
     * connection calls reLogon but does not repeat the read: SaConnectException is thrown and the
     * caller decides how to continue.
     */
    public SaJNIReadBuffer readDocumentNext(SaJNIDocHandle docHandle) throws SaSystemException, SaAuthenticationException, SaSetNodeException, SaGetNodeException, SaConnectException {
        try{
            return appl.readDocumentNext(clientToken, docHandle);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISetNodeException) throw new SaSetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                reLogon();
                throw new SaConnectException("readDocumentNext failed: " + e.getMessage());
            }
            throw new SaSystemException("readDocumentNext failed: " + e.getMessage());
        }
    }

    /**
     * Retry wrapper for version metadata. A null versionId fails on the first attempt with
     * SaGetNodeException, so it never reaches reLogon.
     */
    public SaVersionData readVersionMetadata(String versionId) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException {
        try {
            return readVersionMetadata(clientToken, versionId);
        } catch (SocketException e) {
            reLogon();
            try {
                return readVersionMetadata(clientToken, versionId);
            } catch (SocketException e2) {
                throw new SaSystemException("readVersionMetadata failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Retry wrapper for document creation. If the first attempt already reached the server before
     * the socket failed, the retry sends the same request a second time.
     */
    public SaSaveInfo createDocument(String ddcName, List<SaPropertyValue> propertyValues) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException {
        try{
            return createDocument(clientToken, ddcName, propertyValues);
        }
        catch (SocketException e) {
            reLogon();
            try {
                return createDocument(clientToken, ddcName, propertyValues);
            } catch (SocketException e2) {
                throw new SaSystemException("createDocument failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Saves with updateWhoAndWhen set to true.
     */
    public SaSaveInfo saveDocument(String sysRowId, String ddcName, List<SaPropertyValue> additionalPropertyValues) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaDDCException {
        return saveDocument(sysRowId, ddcName, additionalPropertyValues, true);
    }

    /**
     * Retry wrapper for saving. updateWhoAndWhen becomes the updateModificationInfo argument of
     * the private call.
     */
    public SaSaveInfo saveDocument(String sysRowId, String ddcName, List<SaPropertyValue> additionalPropertyValues, boolean updateWhoAndWhen) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaDDCException {
        try{
            return saveDocument(clientToken, sysRowId, ddcName, additionalPropertyValues, updateWhoAndWhen);
        }
        catch (SocketException e) {
            reLogon();
            try {
                return saveDocument(clientToken, sysRowId, ddcName, additionalPropertyValues, updateWhoAndWhen);
            } catch (SocketException e2) {
                throw new SaSystemException("saveDocument failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Sends the store request with lastPair, saveMode, versionComment, ddcName and acls unchanged.
     * There is no reconnect. Authentication, DDC, get-node and set-node causes keep their type,
     * and every other RemoteException becomes SaSystemException.
     */
    public SaSaveInfo storeDocument(boolean lastPair, int saveMode, String versionComment, String ddcName, String acls) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaSetNodeException, SaDDCException {
        try {
            return appl.storeDocument(clientToken, lastPair, saveMode, versionComment, ddcName, acls);
        } catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIDDCException) throw new SaDDCException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISetNodeException) throw new SaSetNodeException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new SaSystemException("storeDocument failed: " + e.getMessage());
        }
    }

    /**
     * Retry wrapper for restoring a version, with one reLogon between the two attempts.
     */
    public SaSaveInfo restoreVersion(String versionId) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException {
        try {
            return restoreVersion(clientToken, versionId);
        } catch (SocketException e) {
            reLogon();
            try {
                return restoreVersion(clientToken, versionId);
            } catch (SocketException e2) {
                throw new SaSystemException("restoreVersion failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Sends one content chunk for the given element, with isLast telling the server whether more
     * chunks follow. writeContent calls this in sequence. A lost connection calls reLogon and
     * throws SaConnectException, which writeContent passes on to its caller, without resending the
     * chunk.
     */
    public void writeDocument(String fileFullPath, byte[] content, boolean isLast, int element) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaSetContentException, SaConnectException  {
        try{
            // A null path is replaced by an empty string before the remote call, so the server
            // never receives null here.
            if (null == fileFullPath) {
                fileFullPath = "";
        	}
            appl.writeDocument(clientToken, fileFullPath, content, isLast, element);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISetContentException) throw new SaSetContentException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                reLogon();
                throw new SaConnectException("writeDocument failed: " + e.getMessage());
            }
            throw new SaSystemException("writeDocument failed: " + e.getMessage());
        }
    }

    /**
     * Clears the content held on the server for this token. Errors are mapped like writeDocument,
     * including reLogon followed by SaConnectException on a lost connection.
     */
    public void clearContent() throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaSetContentException, SaConnectException {
        try{
            appl.clearContent(clientToken);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISetContentException) throw new SaSetContentException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                reLogon();
                throw new SaConnectException("clearContent failed: " + e.getMessage());
            }
            throw new SaSystemException("clearContent failed: " + e.getMessage());
        }
    }

    /**
     * Removes one element by number. There is no retry after reLogon; the caller receives
     * SaConnectException instead.
     */
    public void removeElement(int elementNumber) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaSetContentException, SaConnectException {
        try {
            appl.removeElement(clientToken, elementNumber);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISetContentException) throw new SaSetContentException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                reLogon();
                throw new SaConnectException("removeElement failed: " + e.getMessage());
            }
            throw new SaSystemException("removeElement failed: " + e.getMessage());
        }
    }

    /**
     * Array form of removeElement, sending all numbers in one remote call, so one failure covers
     * the whole array.
     */
    public void removeElement(Integer[] propertyNumbers) throws SaSystemException, SaAuthenticationException, SaGetNodeException, SaSetContentException, SaConnectException {
        try {
            appl.removeElement(clientToken, propertyNumbers);
        }
        catch (ServerException e) {
            Throwable ex = e.getCause();
            if (ex instanceof SaRMIAuthenticationException) throw new SaAuthenticationException(ex.getMessage(), ex);
            else if (ex instanceof SaRMIGetNodeException) throw new SaGetNodeException(ex.getMessage(), ex);
            else if (ex instanceof SaRMISetContentException) throw new SaSetContentException(ex.getMessage(), ex);
            throw new SaSystemException(e.getMessage(), e);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                reLogon();
                throw new SaConnectException("removeElement failed: " + e.getMessage());
            }
            throw new SaSystemException("removeElement failed: " + e.getMessage());
        }
    }

    /**
     * Retry wrapper for reading lock information.
     */
    public SaLockInfo getLockInfo(String sysRowId) throws SaSystemException, SaAuthenticationException, SaLockException, SaGetNodeException {
        try {
            return getLockInfo(clientToken, sysRowId);
        } catch (SocketException e) {
            reLogon();
            try {
                return getLockInfo(clientToken, sysRowId);
            } catch (SocketException e2) {
                throw new SaSystemException("getLockInfo failed: " + e2.getMessage());
            }
        }    
    }

    /**
     * Retry wrapper for locking. If the first attempt set the lock before the socket failed, the
     * retry asks for the same lock again, and the server decides how that request ends.
     */
    public boolean lockNode(String hDoc, String superDDCName, int lockMode, boolean cascaded) throws SaSystemException, SaAuthenticationException, SaLockException, SaGetNodeException, SaPropertyException {
        try {
            return lockNode(clientToken, hDoc, superDDCName, lockMode, cascaded);
        } catch (SocketException e) {
            reLogon();
            try {
                return lockNode(clientToken, hDoc, superDDCName, lockMode, cascaded);
            } catch (SocketException e2) {
                throw new SaSystemException("lockNode failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Retry wrapper for unlocking, with one reLogon between attempts.
     */
    public boolean unlockNode(String sysRowId, String superDDCName) throws SaSystemException, SaAuthenticationException, SaLockException, SaGetNodeException {
        try {
            return unlockNode(clientToken, sysRowId, superDDCName);
        } catch (SocketException e) {
            reLogon();
            try {
                return unlockNode(clientToken, sysRowId, superDDCName);
            } catch (SocketException e2) {
                throw new SaSystemException("unlockNode failed: " + e2.getMessage());
            }
        }    
    }

    /**
     * Retry wrapper for access data. The public parameter hDoc is passed as the private method's
     * sysRowId argument.
     */
    public SaJNIDocAccessData getNodeAccessData(String hDoc) throws SaSystemException, SaAuthenticationException, SaGetNodeException {
        try {
            return getNodeAccessData(clientToken, hDoc);
        } catch (SocketException e) {
            reLogon();
            try {
                return getNodeAccessData(clientToken, hDoc);
            } catch (SocketException e2) {
                throw new SaSystemException("getNodeAccessData failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Ends the server-side transaction, committing when commit is true. Every RemoteException,
     * ServerException included, becomes SaSystemException with no reconnect and no retry.
     */
    public void finishTransaction(boolean commit) throws SaSystemException {
        try {
            appl.finishTransaction(clientToken, commit);
        } catch (RemoteException e) {
            throw new SaSystemException("finishTransaction failed: " + e.getMessage());
        }
    }

    /**
     * Opens a server-side transaction for the token. Failures become SaSystemException without
     * reconnecting.
     */
    public void startTransaction() throws SaSystemException {
        try {
            appl.startTransaction(clientToken);
        } catch (RemoteException e) {
            throw new SaSystemException("startTransaction failed: " + e.getMessage());
        }
    }

    /**
     * Retry wrapper for cloning. Because the private method already folds all server causes into
     * SaSystemException, only SaSystemException is declared.
     */
    public void cloneNode(SaCloneInfo cloneInfo) throws SaSystemException {
        try {
            cloneNode(clientToken, cloneInfo);
        } catch (SocketException e) {
            reLogon();
            try {
                cloneNode(clientToken, cloneInfo);
            } catch (SocketException e2) {
                throw new SaSystemException("cloneNode failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Retry wrapper for copying, with the same single-exception contract as cloneNode.
     */
    public void copyNode(SaCloneInfo cloneInfo) throws SaSystemException {
        try {
            copyNode(clientToken, cloneInfo);
        } catch (SocketException e) {
            reLogon();
            try {
                copyNode(clientToken, cloneInfo);
            } catch (SocketException e2) {
                throw new SaSystemException("copyNode failed: " + e2.getMessage());
            }
        }    
    }

    /**
     * Retry wrapper for updating, with the same single-exception contract as cloneNode.
     */
    public void updateNode(SaCloneInfo cloneInfo) throws SaSystemException {
        try {
            updateNode(clientToken, cloneInfo);
        } catch (SocketException e) {
            reLogon();
            try {
                updateNode(clientToken, cloneInfo);
            } catch (SocketException e2) {
                throw new SaSystemException("updateNode failed: " + e2.getMessage());
            }
        }  
    }

    /**
     * Retry wrapper for reading annotations. Authentication failures still reach the caller with
     * their own type.
     */
    public String getAnnotations(String hDoc) throws SaAuthenticationException, SaSystemException {
        try {
            return getAnnotations(clientToken, hDoc);
        } catch (SocketException e) {
            reLogon();
            try {
                return getAnnotations(clientToken, hDoc);
            } catch (SocketException e2) {
                throw new SaSystemException("getAnnotations failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Retry wrapper for writing annotations. The same annotations string is sent again on the
     * retry.
     */
    public void setAnnotations(String hDoc, String annotations) throws SaAuthenticationException, SaSystemException {
        try {
            setAnnotations(clientToken, hDoc, annotations);
        } catch (SocketException e) {
            reLogon();
            try {
                setAnnotations(clientToken, hDoc, annotations);
            } catch (SocketException e2) {
                throw new SaSystemException("setAnnotations failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Starts a multiple transaction for the token. Any RemoteException becomes SaSystemException
     * carrying only its message.
     */
    public void startMultipleTransaction() throws SaSystemException {
        try {
            appl.startMultipleTransaction(clientToken);
        } catch (RemoteException e) {
            throw new SaSystemException(e.getMessage());
        }    
    }

    /**
     * Commits the multiple transaction, with no reconnect on failure.
     */
    public void commitMultipleTransaction() throws SaSystemException {
        try {
            appl.commitMultipleTransaction(clientToken);
        } catch (RemoteException e) {
            throw new SaSystemException(e.getMessage());
        }
    }

    /**
     * Rolls back the multiple transaction, with the same error handling as the commit.
     */
    public void rollbackMultipleTransaction() throws SaSystemException {
        try {
            appl.rollbackMultipleTransaction(clientToken);
        } catch (RemoteException e) {
            throw new SaSystemException(e.getMessage());
        } 
    }

    /**
     * Lists locks for a DDC through the system command obtained from sysConnector rather than
     * through appl. Only a lost connection leads to reLogon and one retry. A ServerException falls
     * through to SaSystemException.
     */
    public List<String> getLocks(String ddcName) throws SaSystemException {
        try {
            return sysConnector.getSaSystemCommand().getLocks(ddcName);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                reLogon();
                try {
                    // The system command is fetched again for the retry rather than reusing the
                    // reference from the failed call.
                    return sysConnector.getSaSystemCommand().getLocks(ddcName);
                } catch (RemoteException e1) {
                    throw new SaSystemException(e1.getMessage());
                }
            }
            throw new SaSystemException("getLocks failed: " + e.getMessage());
        }
    }

    /**
     * Two-argument lock listing, narrowed by handle. It follows the same reconnect and single
     * retry as the one-argument form.
     */
    public List<String> getLocks(String ddcName, String handle) throws SaSystemException {
        try {
            return sysConnector.getSaSystemCommand().getLocks(ddcName, handle);
        } catch (RemoteException e) {
            if (e instanceof ConnectException  || e.getCause() instanceof SocketException) {
                reLogon();
                try {
                    return sysConnector.getSaSystemCommand().getLocks(ddcName, handle);
                } catch (RemoteException e1) {
                    throw new SaSystemException("getLocks failed: " + e1.getMessage());
                }
            }
            throw new SaSystemException("getLocks failed: " + e.getMessage());
        }
    }

    /**
     * Retry wrapper for the ACL names of a node.
     */
    public String getACLNames(String hDoc) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException {
            try {
                return getACLNames(clientToken, hDoc);
            } catch (SocketException e) {
                reLogon();
                try {
                    return getACLNames(clientToken, hDoc);
                } catch (SocketException e2) {
                    throw new SaSystemException("getACLNames failed: " + e2.getMessage());
                }
            }
    }

    /**
     * Retry wrapper for the involved users of a node.
     */
    public List<String> getInvolvedUsers(String hDoc) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException {
        try {
            return getInvolvedUsers(clientToken, hDoc);
        } catch (SocketException e) {
            reLogon();
            try {
                return getInvolvedUsers(clientToken, hDoc);
            } catch (SocketException e2) {
                throw new SaSystemException("getInvolvedUsers failed: " + e2.getMessage());
            }
        }
}
    
    /**
     * Retry wrapper for assigning an ACL. All five mapped exception types pass through unchanged
     * from either attempt.
     */
    public SaSaveInfo setACLName(String ddcName, String hDoc, String aclName, int saveMode, String versionComment) throws SaSystemException, SaAuthenticationException, SaDDCException, SaGetNodeException, SaSetNodeException, SaSetACLException {
        try {
            return setACLName(clientToken, ddcName, hDoc, aclName, saveMode, versionComment);
        } catch (SocketException e) {
            reLogon();
            try {
                return setACLName(clientToken, ddcName, hDoc, aclName, saveMode, versionComment);
            } catch (SocketException e2) {
                throw new SaSystemException("setACLName failed: " + e2.getMessage());
            }
        }
    }

    /**
     * Retry wrapper for listing every ACL. Only authentication and system failures are declared,
     * matching the private method's narrow mapping.
     */
    public List<String> getAllACLs() throws SaSystemException, SaAuthenticationException {
        try {
            return getAllACLs(clientToken);
        } catch (SocketException e) {
            reLogon();
            try {
                return getAllACLs(clientToken);
            } catch (SocketException e2) {
                throw new SaSystemException("getAllACLs failed: " + e2.getMessage());
            }
        }    
    }

}
