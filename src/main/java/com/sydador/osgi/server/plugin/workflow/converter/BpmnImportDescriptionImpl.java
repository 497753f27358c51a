package com.sydador.osgi.server.plugin.workflow.converter;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Being a UnicastRemoteObject, each instance is exported when constructed, which is why both
 * constructors declare RemoteException. Remote callers receive a stub that reaches this object.
 */
public class BpmnImportDescriptionImpl extends UnicastRemoteObject implements
		BpmnImportDescription {

	private static final long serialVersionUID = -494487953776788284L;
	private String modelName;
	private String modelId;
	private int revision;
	private String bpmnXml;
	
	/**
	 * Leaves every field unset, so a null name, id and XML and a revision of 0 are returned until
	 * the setters are called.
	 */
	public BpmnImportDescriptionImpl() throws RemoteException {
		
	}
	
	/**
	 * Creates a new {@linkplain BpmnImportDescriptionImpl}
	 * @param bpmnXml String based representation of the BPMN 2.0 XML to be imported.
	 * @param modelId Unique Id of the BPMN 2.0 XML.
	 * @param modelName Name of the BPMN XML.
	 * @param revision Revision number of the imported BPMN 2.0 XML Document. 
	 * @throws RemoteException because of the RMI server implementation.
	 */
	public BpmnImportDescriptionImpl(String bpmnXml, String modelId,
			String modelName, int revision) throws RemoteException {
		this.bpmnXml = bpmnXml;
		this.modelId = modelId;
		this.modelName = modelName;
		this.revision = revision;
	}

	@Override
	public String getModelName() {
		return modelName;
	}
	
	/**
	 * The setters are not part of BpmnImportDescription, so they cannot be called through an RMI
	 * stub.
	 */
	public void setModelName(String name) {
		this.modelName = name;
	}

	@Override
	public String getModelId() {
		return modelId;
	}
	
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	@Override
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	@Override
	public String getBpmnXml() {
		return bpmnXml;
	}

	public void setBpmnXml(String bpmnXml) {
		this.bpmnXml = bpmnXml;
	}

}
