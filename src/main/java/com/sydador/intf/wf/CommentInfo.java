/*
 * Serializable workflow comment carrying an index, date, user, kind and level codes, a history id
 * and its text; HistoryInfo returns these as an array.
 */
package com.sydador.intf.wf;

import java.io.Serializable;
import java.util.Date;

public interface CommentInfo extends Serializable {
  
  public int getIndex(); 
  
	public Date getDate();
    
	public String getUser();
    
    public int getCommentKind();
    
    public int getCommentLevel();
    
    public int getHistId();

	public String getCommentString();
}
