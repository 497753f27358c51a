/*
 * Categories carried by SaRMISapException: access denied, server error, not found.
 */
package com.sydador.rmi.serverexception;

public enum SapError {
	ACCESS_DENIED, 
	SERVER_ERROR, 
	NOT_FOUND;
}
