package com.sydador.rmi;

import com.sydador.rmi.common.SaRMIServerCommand;

import java.io.IOException;
import java.io.InputStream;

/**
 * This serializable stream handler writes the data directly through the server command without buffering it.
 */
public class DirectWriteContentHandler implements SerializableStreamContentHandler {

    /**
     * Each chunk goes straight to the server call, and that call's return value is passed through
     * unchanged.
     */
    @Override
    public long write(SaRMIServerCommand serverCommand, int token, String source, byte[] data, boolean finished, int element, boolean doStreaming) throws IOException {
        return serverCommand.writeDocument(token, source, data, finished, element, doStreaming);
    }

    @Override
    public boolean persisted() {
        return true;
    }

    /**
     * No copy of the content is kept, so it cannot be read back.
     */
    @Override
    public InputStream getInputStream() throws IOException {
        throw new UnsupportedOperationException("Not supported because content is not buffered.");
    }

    @Override
    public void close() {
        // Nothing to do for this content handler
    }
}
