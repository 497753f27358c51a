package com.sydador.rmi.serverexception;

/**
 * This exception indicates that a UNIQUE constraint defined on a field 
 * has been violated when trying to store objects.  
 */
public class SaRMIUniqueConstraintViolationException extends SaRMIBaseException {

	private static final long serialVersionUID = -1076092799590688594L;
	
	/**
	 * Only a message is kept; no cause or field name is carried.
	 */
	public SaRMIUniqueConstraintViolationException(String msg) {
		super(msg);
	}
}
