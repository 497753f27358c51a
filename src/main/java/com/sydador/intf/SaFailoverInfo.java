package com.sydador.intf;

import java.io.Serializable;
import java.util.List;

/**
 * This interface describes Failover informations
 *
 */
public interface SaFailoverInfo extends Serializable {
	/**
	 * Adds an IP Address to the failover info
	 * 
	 * @param ipAddress
	 * @param hostname
	 * @param port
	 * @param aStatus
	 */
	void addElement(String ipAddress, String hostname, String port, boolean aStatus);

	/**
   * Returns a failover IP from the list if available, otherwise the immediate IP address of the
   * running server.
   * 
   * @return
   */
	String getFailoverIP();
	
	
	/**
	 * Returns a list of all available Failover IP, spanned over all machines
	 * 
	 * @return
	 */
	public List<String> getAllFailoverIP();
}
