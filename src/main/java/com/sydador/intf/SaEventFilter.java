/*
 * Serializable event filter holding a number, type, database name and SaFilterValue entries;
 * mandant is its one writable property.
 */
package com.sydador.intf;

import java.io.Serializable;

public interface SaEventFilter extends Serializable {
  public int getNumber();

  public SaFilterValue[] getFilters();

  public int getType();
  
  public String getDbName();
  
  public void setMandant(int mandant);
  
  public int getMandant();
  
  public boolean useFilterNumber();
  
}
