package com.sydador.osgi.server.plugin.workflow.converter;

import com.sydador.osgi.server.plugin.workflow.converter.exceptions.ExceptionList;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Implemented by the caller and invoked over RMI, so every method must declare RemoteException.
 */
public interface BpmnImportCallback extends Remote {

	/**
	 * Notifies the caller that the BPMN 2.0 XML Transformation/Import was successfull.
	 * @param result The result containing the new build number for the transformed BPMN 2.0 XML model
	 * @throws RemoteException
	 */
	void notifySucces(BpmnTransformerResult result) throws RemoteException;

	/**
	 * Notifies that the BPMN 2.0 XML contains errors and can not be transformed/imported
	 * @param exceptions occured exceptions
	 * @throws RemoteException
	 */
	void notifyExcept(ExceptionList exceptions) throws RemoteException;

}
