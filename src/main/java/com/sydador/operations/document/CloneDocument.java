/*
 * Clones a document through the native application server and returns the clone's identifier
 * string. invoke creates a native DocUIDType through the injected factory, and the native
 * CloneDocument call fills it in. Any return code other than retOk becomes a NativeException that
 * carries the code; otherwise the clone's value is returned. The constructor rejects a null source
 * identifier.
 */
package com.sydador.operations.document;

import com.google.inject.Inject;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.factories.NativeTypeFactory;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.m2j.natives.DocUIDType;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.operations.AbstractOperation;
import com.sydador.rmi.serverexception.NativeException;

public class CloneDocument extends AbstractOperation<String> {

    private static final long serialVersionUID = 2L;
    private static final Logger LOGGER = Logger.getLogger(CloneDocument.class);
    
    private final String documentHdoc;

    @Inject
    private transient ApplicationServer applicationServer;
    
    @Inject
    private transient UsrToken token;
    
    @Inject
    private transient NativeTypeFactory factory;
    
    public CloneDocument(final String documentHdoc) {
        if (documentHdoc == null) {
            throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("documentHdoc is null")));
        }
        this.documentHdoc = documentHdoc;
    }
    
    @Override
    public String invoke() throws Exception {
        
        // Created before the try, so if creation itself throws there is nothing to dispose.
        final DocUIDType clone = factory.createModulaType(DocUIDType.class);
        Returncodes returncodes = null;
        try {
            returncodes = applicationServer.CloneDocument(
                    token,
                    documentHdoc,
                    clone);
        
            if (returncodes != Returncodes.retOk) {
                throw LOGGER.logThrow(new NativeException(ExceptionFormatter.format(
                        "clone document failed",
                        "documentHdoc", documentHdoc),
                        returncodes));
            }
            
            // The value is read before the finally block disposes the native object, so the string
            // is taken while the object is still alive.
            return clone.getValue();
        } finally {
            // Native objects have to be disposed explicitly.
            clone.dispose();
        }
    }

}
