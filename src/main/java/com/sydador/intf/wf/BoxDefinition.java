package com.sydador.intf.wf;

import java.io.Serializable;

/**
 * Interface which describes an available box for a user
 *
 */
public interface BoxDefinition extends Serializable {
	/**
	 * The system known types
	 *
	 */
	public enum BoxType {
		/**
		 * Constants are referenced by name; reordering changes their ordinals.
		 */
		INBOX, GROUPBOX, SUBSTITUTEBOX, ORGUNITBOX
	}

	/**
	 * Returns the box id
	 * 
	 * @return
	 * 		the id of the box
	 */
	public int getBoxID();

	/**
	 * Returns the type of the box
	 * 
	 * @return
	 */
	public BoxType getBoxType();

	/**
	 * The box name
	 * 
	 * @return
	 */
	public String getBoxName();

	/**
	 * the total count of tasks contained in this box
	 * 
	 * @return
	 */
	public Long getTotalCount();

	/**
	 * the count of unread tasks in box
	 * 
	 * @return
	 */
	public Long getUnreadCount();
}
