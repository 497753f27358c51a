package com.sydador.osgi.server.plugin.workflow.converter;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Passed over RMI, so every getter must declare RemoteException. Only the methods declared here
 * are callable remotely.
 */
public interface BpmnImportDescription extends Remote {

	/**
	 * Returns the name of the BPMN XML.
	 * @return BPMN 2.0 XML name
	 * @throws RemoteException
	 */
	String getModelName() throws RemoteException;

	/**
	 * Unique Id of the BPMN 2.0 XML.
	 * @return unique BPMN 2.0 XML id
	 * @throws RemoteException
	 */
	String getModelId() throws RemoteException;

	/**
	 * Revision number of the imported BPMN 2.0 XML Document. 
	 * @return BPMN 2.0 XML revision version
	 * @throws RemoteException
	 */
	int getRevision() throws RemoteException;

	/**
	 * String based representation of the BPMN 2.0 XML to be imported.
	 * @return String representation of the BPMN 2.0 XML
	 * @throws RemoteException
	 */
	String getBpmnXml() throws RemoteException;

}
