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
	 * @param serverName
	 * @param failoverName
	 * @param ip
	 * @param own
	 */
	void addElement(String serverName, String failoverName, String ip, boolean own);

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
