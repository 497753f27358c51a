package com.sydador.intf;

/**
 * Read-only view of a lock: there are no setters, so lock state cannot be changed through it.
 */
public interface SaLockInfo {

  /**
   * Return the lock mode
   * 
   * @return The lock mode
   */
  public int getLockType();

  /**
   * Query the user name that set the lock
   * 
   * @return The user name
   */
  public String getLockUser();

  /**
   * Indicates if a write lock exists or not
   * 
   * @return True if readonly, otherwise false
   */
  public boolean isReadonly();

  public String getLockToken();

}
