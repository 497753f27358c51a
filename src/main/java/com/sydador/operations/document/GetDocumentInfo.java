/*
 * Fetches a document's info from the native application server and wraps it in an SaDocInfoImpl,
 * with the revision id turned into a hex string. Two native records come from the record factory.
 * GetDocInfo fills the info record according to the three flags, and a return code other than
 * retOk becomes an exception through NativeReturnCodeMapper. Base writes the hex revision id into
 * the second record. Both records are disposed in finally. equals and hashCode use hDoc and the
 * three flags, so requests with the same arguments compare equal.
 */
package com.sydador.operations.document;

import com.google.inject.Inject;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.exception.NativeReturnCodeMapper;
import com.sydador.intf.SaDocInfo;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.libraries.Base;
import com.sydador.jna.applsrv.m2j.RecordFactory;
import com.sydador.jna.applsrv.m2j.natives.DocumentInfoObject;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UIDString;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.operations.AbstractOperation;
import com.sydador.rmi.SaDocInfoImpl;

public class GetDocumentInfo extends AbstractOperation<SaDocInfo> {

    /**
     * Multiplier used by hashCode to mix each flag into the running value.
     */
    private static final int PRIME = 31;
    private static final long serialVersionUID = 7468608875842792860L;

    private static final Logger LOGGER = Logger.getLogger(GetDocumentInfo.class);

    private final String hDoc;
    private final boolean currentRevision;
    private final boolean resolveLinks;
    private final boolean forceSize;

    @Inject
    private transient ApplicationServer applicationServer;

    @Inject
    private transient Base base;

    @Inject
    private transient UsrToken token;

    @Inject
    private transient RecordFactory recordFactory;

    public GetDocumentInfo(final String hDoc,
            final boolean currentRevision,
            final boolean resolveLinks,
            final boolean forceSize) {

        // This check lets equals and hashCode dereference hDoc without a null test.
        if (null == hDoc) {
            throw LOGGER.logThrow(new IllegalArgumentException("hDoc is null"));
        }

        this.hDoc = hDoc;
        this.currentRevision = currentRevision;
        this.resolveLinks = resolveLinks;
        this.forceSize = forceSize;
    }
    
    @Override
    public SaDocInfo invoke() throws Exception {

        final DocumentInfoObject documentInfo = recordFactory.create(DocumentInfoObject.class);
        final UIDString revisionId = recordFactory.create(UIDString.class);

        try {

            final Returncodes returnCode = applicationServer.GetDocInfo(
                    token,
                    hDoc,
                    currentRevision,
                    resolveLinks,
                    forceSize,
                    documentInfo);

            if (returnCode != Returncodes.retOk) {
                // The message carries the return code and this operation's toString.
                throw LOGGER.logThrow(NativeReturnCodeMapper.fromReturnCode(
                        returnCode,
                        ExceptionFormatter.format(
                                "GetDocumentInfo failed.",
                                "returnCode", returnCode,
                                "parameters", this)));
            }

            // Must run before the finally block disposes documentInfo, because it reads the
            // revision id from that record.
            base.HDocument_MakeUIDHexString(documentInfo.getRevisionId(), revisionId);

            return new SaDocInfoImpl(documentInfo, revisionId.getValue());

        } finally {
            // Native objects have to be disposed explicitly.
            documentInfo.dispose();
            revisionId.dispose();
        }
        
    }
    
    public String getHDoc() {
        return hDoc;
    }

    public boolean isCurrentRevision() {
        return currentRevision;
    }

    public boolean isResolveLinks() {
        return resolveLinks;
    }

    public boolean isForceSize() {
        return forceSize;
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        // A null argument fails instanceof and gives false.
        if (!(o instanceof GetDocumentInfo)) {
            return false;
        }

        final GetDocumentInfo that = (GetDocumentInfo) o;

        if (currentRevision != that.currentRevision) {
            return false;
        }

        if (forceSize != that.forceSize) {
            return false;
        }

        if (resolveLinks != that.resolveLinks) {
            return false;
        }

        // hDoc is never null here, because the constructor rejects null.
        if (!hDoc.equals(that.hDoc)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For hash h and flags true, false, true: ((31h+1)*31+0)*31+1 = 29791h+962, wrapping on
        // int overflow.
        int result = hDoc.hashCode();
        result = PRIME * result + (currentRevision ? 1 : 0);
        result = PRIME * result + (resolveLinks ? 1 : 0);
        result = PRIME * result + (forceSize ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {

        // The base part comes from super.toString(), followed by the four request fields.
        return ToStringFormatter.format(getClass(), super.toString(),
                "hDoc", hDoc,
                "currentRevision", currentRevision,
                "resolveLinks", resolveLinks,
                "forceSize", forceSize);
    }
}
