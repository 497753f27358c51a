/*
 * Fetches the workflow process definitions for the given name from the RMI server and returns them
 * as a typed list.
 */
package com.sydador.operations.workflow;

import com.google.inject.Inject;
import com.sydador.operations.AbstractOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.wf.ProcessDefinitionDescriptor;

import java.util.ArrayList;

public class GetProcessDefinitions extends AbstractOperation<ArrayList<ProcessDefinitionDescriptor>> {
    private static final long serialVersionUID = -2150743161227189576L;

    @Inject
    private transient SaRMIServerCommand serverCommand;
    @Inject
    @RmiToken
    private int rmiToken;
    private final String ddcName;

    public GetProcessDefinitions(String ddcName) {
        this.ddcName = ddcName;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ArrayList<ProcessDefinitionDescriptor> invoke() throws Exception {
        // The name comes before the token here, the reverse of the box-count calls. The raw cast
        // checks only that the result is an ArrayList. Element types are unchecked, so a wrong
        // element would fail only when it is read.
        return (ArrayList) serverCommand.getWorkflowDefinitions(ddcName, rmiToken);
    }
}
