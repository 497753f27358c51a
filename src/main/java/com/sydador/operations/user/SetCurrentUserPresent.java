/*
 * Sets only the current user's present flag by reading the full user record, rebuilding it with
 * the new flag, and writing it back. The read must come before the write, because the write sends
 * a whole record built from what was read.
 */
package com.sydador.operations.user;

import com.google.inject.Inject;
import com.sydador.intf.SaUserInfo;
import com.sydador.jni.SaJNIException;
import com.sydador.jni.SaJNIUserToken;
import com.sydador.jni.ScrNativeInterface;
import com.sydador.operations.VoidOperation;
import com.sydador.rmi.SaUserInfoImpl;

public class SetCurrentUserPresent extends VoidOperation {
    private static final long serialVersionUID = 4987153459096182191L;

    @Inject
    private transient ScrNativeInterface nativeConnection;
    @Inject
    private SaJNIUserToken token;
    private final boolean isPresent;

    public SetCurrentUserPresent(boolean isPresent) {
        this.isPresent = isPresent;
    }

    @Override
    protected void voidInvoke() throws SaJNIException {
        // Warning: break the abstraction and use SaUserInfoImpl to construct a SaUserInfo based on the current user info
        final SaUserInfo currentUser = nativeConnection.getCurrentUserInfo(token);
        // Copies every field of the record that was read, except the present flag, which is
        // replaced by isPresent. The flags object is passed through as read.
        final SaUserInfoImpl updatesForCurrentUser = new SaUserInfoImpl(currentUser.getUid(), currentUser.getType(),
                currentUser.getUserName(), currentUser.getOrgUnitUid(), currentUser.getMandantUid(), isPresent,
                currentUser.getUserFlags());
        // Sends the rebuilt record back, so every field other than the present flag goes out with
        // the value it had when it was read.
        nativeConnection.setCurrentUserInfo(token, updatesForCurrentUser);
    }
}
