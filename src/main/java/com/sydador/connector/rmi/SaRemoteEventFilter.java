/*
 * Serializable event filter with a filter value array, a DDC name stored as dbName and an event
 * type, all fixed at construction. Only number changes, and it stays 0 until setNumber is called.
 */
package com.sydador.connector.rmi;

import com.sydador.intf.SaFilterValue;

import java.io.Serializable;

public class SaRemoteEventFilter implements Serializable{

	private static final long serialVersionUID = -340800453504141981L;
	private final SaFilterValue[] filters;
	private final String dbName;
	private final int type;
	private int number;
	
	public SaRemoteEventFilter(
			final SaFilterValue[] filterArray,
			final String ddcName,
			final int eventType){
		this.filters = filterArray;
		this.dbName = ddcName;
		this.type = eventType;
	}

	public final int getNumber(){
		return this.number;
	}

	public final void setNumber(int newNumber) {
		this.number = newNumber;
	}

	public final String getDbName(){
		return this.dbName;
	}

	public final SaFilterValue[] getFilters(){
		return this.filters;
	}

	public final int getType(){
		return this.type;
	}
}
