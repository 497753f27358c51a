package com.sydador.osgi.server.plugin.workflow.converter;

import com.sydador.osgi.server.plugin.workflow.converter.exceptions.ExceptionList;
import com.sydador.rmi.common.SaRMIServerCommand;

/**
 * Converts BPMN 2.0 XML. Every failure is reported as an ExceptionList, which can carry several
 * causes at once.
 */
public interface BpmnConverter {
	
	/**
	 * Converts a BPMN 2.0 XML.
	 * 
	 * @param cmdId Id of the workflow designer command
	 * @param parent The server command this conversion belongs to
	 * @param importDesc The description of the BPMN 2.0 XML which is to be converted
	 * @return the result of the conversion
	 * @throws ExceptionList if the conversion fails
	 */
	BpmnTransformerResult convert(int cmdId, SaRMIServerCommand parent, BpmnImportDescription importDesc) throws ExceptionList;

}
