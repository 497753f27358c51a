package com.sydador.jni;

/**
 * Callback interface invoked when an event occurs.
 */
public interface SaJNICallbackListener {

	/**
	 * This method gets invoked when the add,delete, modify event happens
	 * @param eventid the event id
	 * @param szUID the document UID
	 */
	void raiseEvent(final int eventid, final String szUID);

	/**
	 * This method gets invoked when a workflow event happens.
	 * 
	 * @param eventid the event id
	 * @param szUID the document UID
	 */
	void raiseWFEvent(final int eventid, final String szUID);

}
