/*
 * Root of the server's RMI exceptions, extending RemoteException so any remote method may throw
 * it, plus a helper that renders stack traces as text.
 */
package com.sydador.rmi.serverexception;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.rmi.RemoteException;

/**
 * Base RMI exception used within the server
 * 
 */
public class SaRMIBaseException extends RemoteException {

    private static final long serialVersionUID = 819427032790559338L;

    public SaRMIBaseException() {
        super();
    }

    public SaRMIBaseException(String message) {
        super(message);
    }

    public SaRMIBaseException(String message, Throwable e) {
        super(message, e);
    }

    /**
     * Captures the printed trace in memory; decoding uses the platform default charset.
     */
    public static String getStackTraceString(Throwable e) {
        OutputStream out = new ByteArrayOutputStream();
        e.printStackTrace(new PrintStream(out));
        return out.toString();
    }
}
