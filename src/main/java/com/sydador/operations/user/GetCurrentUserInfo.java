/*
 * Fetches the current user's record through the native connection with the injected user token and
 * returns it unchanged.
 */
package com.sydador.operations.user;

import com.google.inject.Inject;
import com.sydador.intf.SaUserInfo;
import com.sydador.jni.SaJNIException;
import com.sydador.jni.SaJNIUserToken;
import com.sydador.jni.ScrNativeInterface;
import com.sydador.operations.AbstractOperation;

public class GetCurrentUserInfo extends AbstractOperation<SaUserInfo> {
    private static final long serialVersionUID = 7439715765905506559L;

    /**
     * Transient, so it is left out when the operation is serialized; the token below is not.
     */
    @Inject
    private transient ScrNativeInterface nativeConnection;
    @Inject
    private SaJNIUserToken token;

    @Override
    public SaUserInfo invoke() throws SaJNIException {
        return nativeConnection.getCurrentUserInfo(token);
    }
}
