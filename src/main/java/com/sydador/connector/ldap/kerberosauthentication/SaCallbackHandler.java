package com.sydador.connector.ldap.kerberosauthentication;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * JAAS callback handler of the Kerberos authentication: the name callback gets the login module's default name
 * (e.g. from a ticket cache), the password callback none.
 */
public class SaCallbackHandler implements CallbackHandler {

	/**
	 * Answers the name and password callbacks.
	 * 
	 * @throws UnsupportedCallbackException for any other callback
	 */
	public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
		for (Callback callback : callbacks) {
			if (callback instanceof NameCallback) {
				NameCallback nameCallback = (NameCallback) callback;
				// The name the login module proposes is used as it stands.
				nameCallback.setName(nameCallback.getDefaultName());
			} else if (!(callback instanceof PasswordCallback)) {
				// Password callbacks are left unanswered, so no password is supplied. Any other
				// callback type makes the login fail.
				throw new UnsupportedCallbackException(callback);
			}
		}
	}
}
