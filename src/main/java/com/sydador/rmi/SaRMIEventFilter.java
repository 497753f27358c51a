package com.sydador.rmi;

import com.sydador.intf.SaEventFilter;
import com.sydador.intf.SaFilterValue;

public class SaRMIEventFilter implements SaEventFilter {

  private static final long serialVersionUID = -5251211266600816317L;
  /**
   * the event filter index elements/fields
   */
  private final SaFilterValue[] filters;
  /**
   * the DDC name to check events for
   */
  private final String dbName;
  /**
   * the type of events to check for
   */
  private final int type;
  /**
   * the assigned filter number for this filter object
   */
  private int filterNumber;
  /**
   * Defines if the filterNumber is used, false if the filter was set to null
   */
  private boolean useFilterNumber = true;
  /**
   * Enthält den mandantenspezifischen Wert. Der Default ist 0x10000000.
   */
  private int mandant = 0x10000000;

  private static final int HASH7 = 7;
  private static final int HASH31 = 31;

  /**
   * internal method to compute the hash number for this filter
   * 
   * @return the hash number
   */
  private int hashNumber() {
    // Combines type, mandant, dbName and each filter value with multiplier 31; a null dbName
    // contributes 0.
    int hash = HASH7;
    hash = HASH31 * hash + this.type;
    hash = HASH31 * hash + this.mandant;
    if (null == this.dbName) {
      hash = HASH31 * hash;
    } else {
      hash = HASH31 * hash + this.dbName.hashCode();
    }
    // Every element must be non-null; the order of the elements changes the result.
    for (final SaFilterValue value : this.filters) {
      hash = HASH31 * hash + value.hashCode();
    }
    // Clears the sign bit so the number lies in 0..Integer.MAX_VALUE. For example, -5 & 0x7FFFFFFF
    // = 2147483643.
    return hash & 0x7FFFFFFF;
  }

  /**
   * Constructor to create a filter object
   * 
   * @param filterArray the filter data
   * @param ddcName the opt DDC to check
   * @param eventType the type of events to check for
   */
  public SaRMIEventFilter(final SaFilterValue[] filterArray, final String ddcName, final int eventType) {
    // A null array becomes an empty array and switches off useFilterNumber; a number is still
    // computed.
    if (null == filterArray) {
      this.useFilterNumber = false;
      this.filters = new SaFilterValue[0];
    } else {
      this.filters = filterArray;
    }
    this.dbName = ddcName;
    this.type = eventType;

    // Field initialisers have already run, so this uses the default mandant; setMandant recomputes
    // the number.
    filterNumber = hashNumber();
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaEventFilter#getNumber()
   */
  @Override
  public final int getNumber() {
    return this.filterNumber;
  }

  /**
   * needed for internal use only
   * 
   * @param number value to set as filter number
   */
  public final void setFilterNumber(final int number) {
    // A number set here is replaced by the next setMandant call.
    this.filterNumber = number;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaEventFilter#getDbName()
   */
  @Override
  public final String getDbName() {
    return this.dbName;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaEventFilter#getFilters()
   */
  @Override
  public final SaFilterValue[] getFilters() {
    return this.filters;
  }

  /*
   * (non-Javadoc)
   * @see com.sydador.intf.SaEventFilter#getType()
   */
  @Override
  public final int getType() {
    return this.type;
  }

  /**
   * Given the Mandant id on the sydador server.
   * 
   * @return The Mandant id on the sydador server.
   */
  @Override
  public int getMandant() {
    return mandant;
  }

  /**
   * Set the mandant ID on the sydador server.
   * 
   * @param loginMandant The mandant ID
   */
  @Override
  public void setMandant(final int loginMandant) {
    // This recomputation also discards any number given through setFilterNumber.
    this.mandant = loginMandant;
    // the filter number depends on the mandant
    this.filterNumber = hashNumber();
  }

  @Override
  public boolean useFilterNumber() {
    return this.useFilterNumber;
  }

}
