/*
 * Holds one user session's broker address, port and numeric token, which are fixed at
 * construction. The mandant, user name and user type stay changeable through setters after
 * creation.
 */
package com.sydador.jni;

import java.io.Serializable;

/**
 * This class contains information about a user session: broker address,
 * token, user name, user type and mandant.
 */
public class SaJNIUserToken implements Serializable {
	
	private static final long serialVersionUID = -8663836106773544981L;
	/**
	 * Starts as an empty string, unlike username, which stays null until setUsername is called.
	 */
	private String mandant = "";
	private String brokerIP;
	private int brokerPort;
	private long token;
	private String username;
	/**
	 * Stays 0 until setUsertype is called.
	 */
	private int usertype;
	
	public SaJNIUserToken(final String brIP, final int brPort, final long uToken) {
		this.brokerIP = brIP;
		this.brokerPort = brPort;
		this.token = uToken;
	}
	
	public final String getMandant() {
		return this.mandant;
	}
	
	public final void setMandant(final String value) {
		this.mandant = value;
	}
	
	public final String getUsername() {
		return this.username;
	}
	
	public final void setUsername(final String value) {
		this.username = value;
	}
	
	public final int getUsertype() {
		return this.usertype;
	}
	
	public final void setUsertype(final int value) {
		this.usertype = value;
	}
	
	public final String getBrokerIP() {
		return this.brokerIP;
	}
	
	public final int getBrokerPort() {
		return this.brokerPort;
	}
	
	public final long getToken() {
		return this.token;
	}
}
