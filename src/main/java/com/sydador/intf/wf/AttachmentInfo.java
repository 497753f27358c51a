/*
 * Serializable reference to an attachment by document UID, definition and SysRowId.
 */
package com.sydador.intf.wf;

import java.io.Serializable;

public interface AttachmentInfo extends Serializable {
  public String getDocUID();
  
  public String getDefinition(); 
  
  public String getSysRowId();
}
