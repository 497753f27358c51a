/*
 * Serializable box with a numeric id, a name and one of four BoxType kinds.
 */
package com.sydador.intf.wf;

import java.io.Serializable;

public interface BoxDefinition extends Serializable {
  public enum BoxType {
    INBOX, GROUPBOX, SUBSTITUTEBOX, ORGUNITBOX;
  }
  
  public int getBoxID();

  public String getBoxName();
  
  public BoxType getBoxType();
}
