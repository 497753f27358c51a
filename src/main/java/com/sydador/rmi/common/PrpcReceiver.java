/*
 * Remote interface with a single call that sends a byte buffer and returns bytes.
 */
package com.sydador.rmi.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PrpcReceiver extends Remote {

    byte[] saveData(byte[] buffer) throws RemoteException;

}
