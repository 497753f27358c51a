package com.sydador.operations.document;

import com.google.inject.Inject;
import com.sydador.operations.VoidOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;

/**
 * Set a document to 'unread' state.
 */
public class SetDocumentUnread extends VoidOperation {
    
    private static final long serialVersionUID = 8731534919394551807L;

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
    public SetDocumentUnread(final String ddcName, final String hdoc) {
        
        // Neither argument is checked, so null values reach the server call unchanged.
        this.ddcName = ddcName;
        this.hdoc = hdoc;
        
    }
    
    @Override
    protected void voidInvoke() throws Exception {
        
        // The state "u" marks the document unread. SetDocumentRead passes null instead.
        serverCommand.setDocumentState(rmiToken, ddcName, hdoc, "u");
        
    }
}
