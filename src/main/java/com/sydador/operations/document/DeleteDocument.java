/*
 * Deletes a document identified by its HDOC. The server command is called with the injected RMI
 * token and the delete type, which is passed through unchanged. The constructor rejects a null or
 * empty HDOC with an IllegalArgumentException before any field is set.
 */
package com.sydador.operations.document;

import com.google.inject.Inject;
import com.sydador.common.lang.string.Strings;
import com.sydador.operations.VoidOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;

/**
 * Operation for deleting documents from a database.
 */
public class DeleteDocument extends VoidOperation {

    private static final long serialVersionUID = 3869614083704483114L;

    private String documentHDOC;
    /**
     * Forwarded as given; no range check is made here.
     */
    private int deleteType;
    
    @Inject
    private transient SaRMIServerCommand serverCommand;
    
    @Inject
    @RmiToken
    private int rmiToken;
    
    /**
     * Constructor
     * 
     * @param documentHDOC HDOC of the document
     * @param deleteType Type of deletion
     */
    public DeleteDocument(final String documentHDOC, final int deleteType) {
        
        validate(documentHDOC);

        this.documentHDOC = documentHDOC;
        this.deleteType = deleteType;
        
    }

    private void validate(final String hdoc) {
        if (Strings.isNullOrEmpty(hdoc)) {
            throw new IllegalArgumentException("Document ID was empty.");
        }
    }

    @Override
    protected void voidInvoke() throws Exception {

        // Arguments are passed in the order token, delete type, HDOC.
        this.serverCommand.deleteDocument(rmiToken, deleteType, documentHDOC);
        
    }
    

}
