package com.sydador.operations.inject;

import com.sydador.intf.DDC;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMISystemException;

/**
 * Instances of this type are able to access document definitions
 * by name.<br/><br/>
 */
public interface DocumentDefinitionManager {
	
	/**
	 * Returns the document definition {@code ddcName}.
	 * @param ddcName the name of the document definition.
	 * @return the definition of the document with {@code ddcName}.
	 * @throws SaRMIDDCException
	 * @throws SaRMIAuthenticationException
	 * @throws SaRMISystemException
	 */
	DDC getDefinition(String ddcName) throws SaRMIDDCException, SaRMIAuthenticationException, SaRMISystemException;

}
