package com.sydador.web;

/**
 * Classes, which implement this interface are called, initialized and managed
 * by the WebAppInitUtil.
 */
public interface WebAppInitializer {

	/**
	 * This method is called, if the WebAppInitUtil is initialized
	 */
	public void onWepAppInit();
	
	/**
	 * This method is called, if the WebAppInitUtil is destroyed
	 */
	public void onWepAppDestroy();
	
	/**
	 * This method is called, if this instance is removed from the 
	 * WebAppInitUtil.
	 * 
	 * Note: After this method the WebAppInitializer has no connection
	 * to the WebAppInitUtil.
	 */
	public void onRemove();
	
	/**
	 * Called to check if this initialization was successful.
	 * 
	 * @return True if everything was okay, otherwise false
	 */
	public boolean initializedSuccessfully();
}
