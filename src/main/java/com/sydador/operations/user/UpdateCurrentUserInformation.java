/*
 * Writes the caller's changed user information to the current user's record in one native call.
 */
package com.sydador.operations.user;

import com.google.inject.Inject;
import com.sydador.intf.MutableUserInformation;
import com.sydador.jni.SaJNIException;
import com.sydador.jni.SaJNIUserToken;
import com.sydador.jni.ScrNativeInterface;
import com.sydador.operations.VoidOperation;

/**
 * You can update your user record information using this operation.
 */
public class UpdateCurrentUserInformation extends VoidOperation {
    private static final long serialVersionUID = -5551963792241771764L;

    @Inject
    private transient ScrNativeInterface nativeConnection;

    @Inject
    private SaJNIUserToken token;

    /**
     * Stored as passed to the constructor and sent unchanged when invoked, so changes the caller
     * makes to it before invoke are included.
     */
    private final MutableUserInformation user;

    public UpdateCurrentUserInformation(MutableUserInformation user) {
        this.user = user;
    }

    @Override
    protected void voidInvoke() throws SaJNIException {
        nativeConnection.updateCurrentUser(token, user);
    }
}
