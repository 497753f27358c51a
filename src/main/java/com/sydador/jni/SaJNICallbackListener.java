package com.sydador.jni;

import com.sydador.rmi.serverexception.SaRMISystemException;

/**
 * <p>
 * Interface for callbacks from the native library.
 * </p>
 * 
 */
public interface SaJNICallbackListener {

	/**
	 * This method will be called from the native DLL or SO.
	 * 
	 * @param type
	 *            Type of the event.
	 * @param info
	 *            Information string.
	 */
	void raiseEvent(int type, String info);

	/**
	 * This method will be called from the native DLL or SO.
	 * 
	 * @param type
	 *            Type of the Workflow event.
	 * @param info
	 *            Information string.
	 */
	void raiseWFEvent(int type, String info);

	/**
	 * This method will be called from the native DLL or SO.
	 * 
	 * @throws SaRMISystemException
	 *             in case errors occur
	 */
	void doExitCallback() throws SaRMISystemException;
}
