/*
 * Creates a document on the server from a DocumentInfo, in several server calls under the injected
 * RMI token. beforeInvoke has to run first: it wraps each original content stream in a
 * SerializableStream bound to the client token. invoke checks the metadata against the DDC field
 * descriptions, converts it to property values, and creates the document. It then sets the
 * variables, persists the streams, marks the selected element, and stores the document. Any
 * exception after creation discards the document and is rethrown.
 */
package com.sydador.operations.document;

import com.google.inject.Inject;
import com.sydador.bean.ContentStream;
import com.sydador.constants.SaConstants;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.operations.AbstractOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.SerializableStream;
import com.sydador.rmi.SerializableStreamContentHandler;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.structures.DocumentInfo;
import com.sydador.util.ClassicConnectorUtil;
import com.sydador.util.SydadorDataType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateDocument extends AbstractOperation<SaSaveInfo> {

    private static final long serialVersionUID = 7268019274651194145L;

    private String ddcName;
    private Map<String, Object> metadata;
    private String versionComment;
    private int selectedImage;
    private Map<String, String> variables = new HashMap<>();
    private String acls;
    private SerializableStream[] streams;
    
    /**
     * Transient, so it is not serialized; beforeInvoke must therefore run before the operation is
     * serialized, or the content never reaches the streams.
     */
    private transient ContentStream[] originalContent;
    
    @Inject
    private transient SaRMIServerCommand serverCommand;
    
    @Inject
    @RmiToken
    private int rmiToken;

    /**
     * Constructor
     * 
     * @param document DocumentInfo instance to create the document from
     */
    public CreateDocument(final DocumentInfo document) {
        this.ddcName = document.getDdcName();
        this.metadata = document.getMetadatas();
        this.versionComment = document.getVersionComment();
        this.selectedImage = document.getSelectedImage();
        this.variables = document.getVariables();
        this.acls = document.getAcls();
        
        // Kept only so that beforeInvoke can build the streams from it.
        this.originalContent = document.getContent();
    }
    
    @Override
    public void beforeInvoke(final int token) {
        super.beforeInvoke(token);
        if (originalContent != null) {
            // With null content, streams stays null and invoke skips all element handling,
            // including the selected image.
            streams = new SerializableStream[originalContent.length];
            for (int i = 0; i < originalContent.length; i++) {
                streams[i] = new SerializableStream(token, originalContent[i], SaConstants.WRITE_BUFFER_SIZE,
                        SerializableStreamContentHandler.ContentHandlers.TEMP_FILE_BUFFER);
            }
        }
    }
    
    @Override
    public SaSaveInfo invoke() throws Exception {
        
        final ClassicConnectorUtil connectorUtil = new ClassicConnectorUtil();
        final SaFieldDescription[] fields = serverCommand.getFieldDescriptions(rmiToken, ddcName);
        connectorUtil.checkProperties(metadata, this.ddcName, fields);
        List<SaPropertyValue> saPropertyValues;
        try {
            saPropertyValues = SydadorDataType.convert(fields, this.metadata, ddcName);
        } catch (SydadorDataType.DataTypeConversionException dtce) {
            // Conversion fails before createDocument is called, so there is nothing to discard
            // yet.
            throw new SaSystemException(dtce.getMessage());
        }
        serverCommand.createDocument(rmiToken, this.ddcName, saPropertyValues);
        try {
            if (variables != null && variables.size() > 0) {
                // Slot 0 holds document-level variables. Elements use i + 1, so the stream at
                // index 2 gets its variables on slot 3.
                serverCommand.setVariables(rmiToken, 0, variables);
            }
            if (streams != null) {
                for (int i = 0; i < streams.length; i++) {
                    final SerializableStream stream = streams[i];
                    // Each stream is persisted in array order before its own variables are set.
                    stream.persist();
                    final Map<String, String> elementVariables = stream.getVariables();
                    if (elementVariables != null && elementVariables.size() > 0) {
                        serverCommand.setVariables(rmiToken, i + 1, elementVariables);
                    }
                }
                // A negative index means no element is marked. This is checked only when streams
                // exist.
                if (selectedImage >= 0) {
                    serverCommand.setElementMark(rmiToken, selectedImage);
                }
            }
            return serverCommand.storeDocument(rmiToken, true, 1, this.versionComment, this.ddcName, this.acls);
        } catch (final Exception e) {
            // The document is discarded first, and then the original exception is rethrown
            // unchanged.
            serverCommand.discardDocument(rmiToken);
            throw e;
        }
    }

}
