package com.sydador.connector.ldap.kerberosauthentication;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * JAAS callback handler answering the name and password callbacks of a login module with the credentials
 * handed to it.
 */
public class SaCallbackHandler implements CallbackHandler {

	private final String name;

	private final char[] password;

	/**
	 * Handler without credentials: the name callback gets the login module's default name (e.g. from a ticket
	 * cache), the password callback none.
	 */
	public SaCallbackHandler() {
		this(null, null);
	}

	/**
	 * @param name the user name to answer
	 * @param password the password to answer
	 */
	public SaCallbackHandler(String name, char[] password) {
		this.name = name;
		this.password = password;
	}

	/**
	 * Answers the name and password callbacks.
	 * 
	 * @throws UnsupportedCallbackException for any other callback
	 */
	public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
		for (Callback callback : callbacks) {
			if (callback instanceof NameCallback) {
				NameCallback nameCallback = (NameCallback) callback;
				nameCallback.setName(name != null ? name : nameCallback.getDefaultName());
			} else if (callback instanceof PasswordCallback) {
				((PasswordCallback) callback).setPassword(password);
			} else {
				throw new UnsupportedCallbackException(callback);
			}
		}
	}
}
