/*
 * Subclass of SaRMIBaseException holding nothing beyond message and cause; its own type marks the
 * failure for catch blocks.
 */
package com.sydador.rmi.serverexception;

public class SaRMIHibernateExeption extends SaRMIBaseException {

	private static final long serialVersionUID = -8871098544635150861L;

	public SaRMIHibernateExeption() {
        super();
    }

    public SaRMIHibernateExeption(String message) {
        super(message);
    }

    public SaRMIHibernateExeption(String message, Throwable e) {
    	super(message, e);
    }
}
