/*
 * Holds the build number, version, deploy time and transformation protocol of an imported BPMN
 * model as an RMI remote object. Extending UnicastRemoteObject exports it on construction, which
 * is why the constructor throws RemoteException. The setters are not part of the remote interface,
 * so only code holding this class can change the values.
 */
package com.sydador.osgi.server.plugin.workflow.converter;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Calendar;

public class BpmnTransformerResultImpl extends UnicastRemoteObject implements
		BpmnTransformerResult {

	private static final long serialVersionUID = -5919578582134638559L;
	private int buildNr;
	private int version;
	private Calendar deployTime;
	private String transformationProtocol;
	
	/**
	 * Argument order is build number, deploy time, version, then protocol.
	 */
	public BpmnTransformerResultImpl(int	buildNr, Calendar deployTime, int version, String transformationProtocol) throws RemoteException {
		this.buildNr = buildNr;
		this.deployTime = deployTime;
		this.version = version;
		this.transformationProtocol = transformationProtocol;
	}
	
	@Override
	public int getBuildNr() {
		return buildNr;
	}
	
	public void setBuildNr(int buildNr) {
		this.buildNr = buildNr;
	}

	@Override
	public int getVersion() {
		return version;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public Calendar getDeployTime() {
		return deployTime;
	}
	
	public void setDeployTime(Calendar deployTime) {
		this.deployTime = deployTime;
	}

	
	public void  setTransformationProtocol(String transformationProtocol){
		this.transformationProtocol = transformationProtocol;
	}

	@Override
	public String getTransformationProtocol() {
		return transformationProtocol;
	}

}
