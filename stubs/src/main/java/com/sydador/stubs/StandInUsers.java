// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.intf.MutableUserInformation;
import com.sydador.intf.SaUserInfo;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jni.SaJNIException;
import com.sydador.jni.SaJNIUserToken;
import com.sydador.jni.ScrNativeInterface;
import com.sydador.rmi.SaUserInfoImpl;
import com.sydador.users.UserFlags;
import com.sydador.users.UserName;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Stands in for the server's native interface {@link ScrNativeInterface} as far as the server-side operations
 * use it: the current user's record (users of the {@link StandInStore}, presence and flags in
 * {@code SA_USERINFO}, see {@link StandInNatives}). The other members throw a {@link SaJNIException}.
 */
public final class StandInUsers implements InvocationHandler {

	private final StandInStore store;

	private StandInUsers(final StandInStore store) {
		this.store = store;
	}

	/**
	 * @param store the store holding the users
	 * @return the native interface on the store's users
	 */
	public static ScrNativeInterface create(final StandInStore store) {
		return (ScrNativeInterface) Proxy.newProxyInstance(ScrNativeInterface.class.getClassLoader(),
				new Class<?>[] { ScrNativeInterface.class }, new StandInUsers(store));
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
		if (method.getDeclaringClass() == Object.class) {
			return method.invoke(this, args);
		}
		try {
			switch (method.getName()) {
			case "getCurrentUserInfo":
				return current((SaJNIUserToken) args[0]);
			case "setCurrentUserInfo":
				if (((SaUserInfo) args[1]).getUid() != current((SaJNIUserToken) args[0]).getUid()) {
					throw failure("a user may change only his own record");
				}
				return update((SaJNIUserToken) args[0], (SaUserInfo) args[1]);
			case "updateCurrentUser":
				return update((SaJNIUserToken) args[0], (MutableUserInformation) args[1]);
			default:
				throw failure(method.getName() + " is not supported by the stand-in server");
			}
		} catch (final RemoteException e) {
			throw failure(e.getMessage());
		}
	}

	private static SaJNIException failure(final String message) {
		return new SaJNIException(message, (int) Returncodes.retExcept.toNative());
	}

	private SaUserInfo current(final SaJNIUserToken token) throws RemoteException {
		final Map<String, Object> row = store.query("SELECT U.USERID, U.LOGIN, U.FULLNAME, I.PRESENT, I.FLAGS "
				+ "FROM SA_USER U JOIN SA_USERINFO I ON I.LOGIN = U.LOGIN WHERE U.LOGIN = ?",
				store.user((int) token.getToken())).get(0);
		final UserFlags flags = row.get("FLAGS") != null ? (UserFlags) row.get("FLAGS")
				: new UserFlags(false, false, false, false, false, false, false, false);
		return new SaUserInfoImpl((Integer) row.get("USERID"), 0, new UserName((String) row.get("FULLNAME"),
				(String) row.get("LOGIN")), 0, 0, (Boolean) row.get("PRESENT"), flags);
	}

	private Object update(final SaJNIUserToken token, final MutableUserInformation user) throws RemoteException {
		store.update("UPDATE SA_USERINFO SET PRESENT = ?, FLAGS = ? WHERE LOGIN = ?", user.isPresent(),
				user.getUserFlags(), store.user((int) token.getToken()));
		return null;
	}
}
