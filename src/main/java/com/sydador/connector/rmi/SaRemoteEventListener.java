/*
 * Remote callback interface through which events are delivered to a listener and its filter read
 * or replaced.
 */
package com.sydador.connector.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SaRemoteEventListener extends Remote{
	void fireEvent(final SaRemoteEvent event) throws RemoteException;

	SaRemoteEventFilter getEventFilter() throws RemoteException;

	void setEventFilter(SaRemoteEventFilter filter) throws RemoteException;

	int getListenerNumber() throws RemoteException;
}
