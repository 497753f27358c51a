/*
 * Serializable copy of an SaEvent's values so it can be sent through RMI. The constructor reads
 * every value once from the source event; after that, only the field names can change, through
 * setFieldNames.
 */
package com.sydador.connector.rmi;

import com.sydador.intf.SaEvent;

import java.io.Serializable;
import java.util.Date;

public class SaRemoteEvent implements Serializable{
	
	private static final long serialVersionUID = 2559957717463618865L;
	private final String sysRowId;
	private final String hDoc;
	private final int eventNumber;
	private final int status;
	private final Date timestamp;
	private final String transactionId;
	private String[] fieldnames;
		
	public SaRemoteEvent(SaEvent event){
		this.sysRowId = event.getSysRowId();
		this.hDoc = event.getHDoc();
		this.eventNumber = event.getEventNumber();
		this.status = event.getStatus();
		this.timestamp = event.getTimestamp();
		this.transactionId = event.getTransactionId();
		// Keeps the array reference returned by getFieldNames; this class makes no copy of it.
		this.fieldnames = event.getFieldNames();
	}

	public final int getEventNumber(){
		return this.eventNumber;
	}

	public final String getHDoc(){
		return this.hDoc;
	}

	public final int getStatus(){
		return this.status;
	}

	public final String getSysRowId(){
		return this.sysRowId;
	}

	public final Date getTimestamp(){
		return this.timestamp;
	}

	public final String getTransactionId(){
		return this.transactionId;
	}

	public final String[] getFieldNames(){
		return this.fieldnames;
	}
	
	/**
	 * Replaces the whole array; the other values stay as captured at construction.
	 */
	public void setFieldNames(String[] names){
		fieldnames = names;
	}
}
