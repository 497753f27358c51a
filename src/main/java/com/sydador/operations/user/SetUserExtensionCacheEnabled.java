/*
 * Turns caching of the current user's extensions on or off with one application-server call. A
 * failing return code is turned into an exception.
 */
package com.sydador.operations.user;

import com.google.inject.Inject;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.operations.VoidOperation;
import com.sydador.rmi.serverexception.NativeException;

/**
 * Enable or disable caching of the user's extensions.
 */
public class SetUserExtensionCacheEnabled extends VoidOperation {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(SetUserExtensionCacheEnabled.class);

    /**
     * Sent as given to the server, where true enables the cache and false disables it.
     */
    private final boolean enabled;

    /**
     * Both collaborators are transient, so neither travels with a serialized operation.
     */
    @Inject
    private transient ApplicationServer applicationServer;
    @Inject
    private transient UsrToken userToken;

    public SetUserExtensionCacheEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void voidInvoke() throws Exception {
        Returncodes returnCode = applicationServer.SetUserExtensionCacheEnabled(userToken, enabled);
        // Any return code other than retOk is logged and thrown as a NativeException that carries
        // the code. On retOk the method just returns.
        if (returnCode != Returncodes.retOk) {
            throw LOGGER.logThrow(new NativeException(ExceptionFormatter.format("SetUserExtensionCacheEnabled failed"), returnCode));
        }
    }
}
