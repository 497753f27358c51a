package com.sydador.operations.document;

import com.google.inject.Inject;
import com.sydador.operations.VoidOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;

/**
 * Set a document to 'read' state.
 */
public class SetDocumentRead extends VoidOperation {
    
    private static final long serialVersionUID = 3622137253841302850L;

    @Inject
    private transient SaRMIServerCommand serverCommand;
    
    @Inject
    @RmiToken
    private int rmiToken;
    
    private final String ddcName;
    private final String hdoc;
    
    /**
     * Constructor
     * @param ddcName DDC name of the document
     * @param hdoc HDOC of the document
     */
    public SetDocumentRead(final String ddcName, final String hdoc) {
        
        // Neither argument is checked, so null values reach the server call unchanged.
        this.ddcName = ddcName;
        this.hdoc = hdoc;
        
    }
    
    @Override
    protected void voidInvoke() throws Exception {
        
        // A null state marks the document read. SetDocumentUnread passes "u" instead.
        serverCommand.setDocumentState(rmiToken, ddcName, hdoc, null);
        
    }
}
