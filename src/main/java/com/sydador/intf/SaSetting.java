package com.sydador.intf;

/**
 * Shared base of SaSystemSetting and SaUserSetting, so both are stored under one access key.
 */
public interface SaSetting {

	/**
	 * Returns the key to access this setting. This key is, e.g., used by a
	 * backend to store the setting.
	 * 
	 * @return
	 *            the access key String
	 */

	public String getAccessKey();
}
