/*
 * Describes an event subscription by filter values, database name, event type and mandant, and
 * derives a non-negative filter number from them. The number is computed in the constructor and
 * again in setMandant. A null filter array becomes an empty one and turns off useFilterNumber.
 */
package com.sydador.rmi;

import com.sydador.intf.SaEventFilter;
import com.sydador.intf.SaFilterValue;

public class SaRMIEventFilter implements SaEventFilter {
	
	private static final long serialVersionUID = -5251211266600816317L;

	private final SaFilterValue[] filters;
	private final String dbName;
	private final int type;
	private int filterNumber;
	private boolean useFilterNumber = true;
	
	private int mandant = 0x10000000;

	private static final int HASH7 = 7;
	private static final int HASH31 = 31;

	/**
	 * Folds type, mandant, dbName (0 when null) and each filter's hashCode with the 31-multiplier
	 * scheme; masking the sign bit keeps the result non-negative, e.g. -5 & 0x7FFFFFFF gives
	 * 2147483643.
	 */
	private int hashNumber() {
		int hash = HASH7;
		
		hash = HASH31 * hash + type;
		hash = HASH31 * hash + mandant;
		
		if (null == dbName) {
			hash = HASH31 * hash;
		} else {
			hash = HASH31 * hash + dbName.hashCode();
		}
		
		for (SaFilterValue value : this.filters) {
			hash = HASH31 * hash + value.hashCode();
		}
		
		return hash & 0x7FFFFFFF;
	}

	public SaRMIEventFilter(final SaFilterValue[] filterArray, final String ddcName, final int eventType) {
		
		if (null == filterArray) {
			useFilterNumber = false;
			filters = new SaFilterValue[0];
		} else {
			this.filters = filterArray;
		}
		this.dbName = ddcName;
		this.type = eventType;
		// Runs after filters and dbName are assigned, with mandant still at its field initial
		// value.
		this.filterNumber = hashNumber();
	}

	@Override
	public final int getNumber() {
		return filterNumber;
	}
	
	@Override
	public final void setFilterNumber(final int number) {
		this.filterNumber = number;
	}
	
	@Override
	public final String getDbName() {
		return dbName;
	}

	/**
	 * 
	 * @return the filters
	 */
	public final SaFilterValue[] getFilters() {
		return filters;
	}

	/**
	 * @return the eventType
	 */
	public final int getType() {
		return type;
	}

	/**
	 * @return the mandant
	 */
	public int getMandant() {
		return mandant;
	}

	/**
	 * @param loginMandant the mandant to set
	 */
	public void setMandant(int loginMandant) {
		this.mandant = loginMandant;
		// Recomputing here overwrites any number set earlier through setFilterNumber.
		this.filterNumber = hashNumber();
	}

	@Override
	public boolean useFilterNumber() {
		return useFilterNumber;
	}

	
}
