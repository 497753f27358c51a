package com.sydador.osgi.server.plugin.workflow.converter;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

/**
 * Returned over RMI, so each getter declares RemoteException.
 */
public interface BpmnTransformerResult extends Remote{

	/**
	 * Returns the new unique build number of the imported BPMN 2.0 XML 
	 * @return unique buildnr
	 * @throws RemoteException
	 */
	int getBuildNr() throws RemoteException;

	/**
	 * Returns the new current version of the imported BPMN 2.0 XML Model
	 * @return new version
	 * @throws RemoteException
	 */
	int getVersion() throws RemoteException;

	/**
	 * Returns the new deploy time of the imported BPMN 2.0 XML Model
	 * @return deploy time
	 * @throws RemoteException
	 */
	Calendar getDeployTime() throws RemoteException;
	
	/**
	 * Returns the protocol of the transformation of the BPMN 2.0 XML Model
	 * @return transformation protocol
	 * @throws RemoteException
	 */
	String getTransformationProtocol()throws RemoteException;

}
