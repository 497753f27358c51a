package com.sydador.connector.ldap;

import javax.naming.ldap.Control;

/**
 * Connection request control sent on the LDAP bind: asks for a fast (concurrent) bind, which only checks the
 * credentials. It is not critical, so servers that do not know it ignore it.
 */
public class ConnectionControl implements Control {

	private static final long serialVersionUID = 7516470385183125434L;

	/**
	 * OID of the Active Directory fast bind control.
	 */
	private static final String FAST_BIND_OID = "1.2.840.113556.1.4.1781";

	/**
	 * The OID returned here is the one sent on the bind as the fast bind control.
	 */
	public String getID() {
		return FAST_BIND_OID;
	}

	public boolean isCritical() {
		return NONCRITICAL;
	}

	public byte[] getEncodedValue() {
		// The fast bind control carries no value, so no encoded value is sent.
		return null;
	}
}
