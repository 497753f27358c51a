package com.sydador.intf;

import com.sydador.rmi.serverexception.SaRMISystemException;

/**
 * Defines the contract for types that have resources that need to be freed after use.
 * An example would be the temporarily downloaded media contents. 
 * Even though there are expected to be garbage collected some time, it is advised to free media contens
 * explicitly by calling {@link #release()}.
 * 
 *
 */
public interface ObtainsCasually {
	/**
	 * Performs releasing of outstanding resources.
	 * 
	 * @throws SaRMISystemException if something went wrong during freeing of resources
	 */
	void release() throws SaRMISystemException;
}
