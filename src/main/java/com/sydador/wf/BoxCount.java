package com.sydador.wf;

import java.io.Serializable;

/**
 * Task counts of a workflow box (total and unread), the result of a box count query.
 */
public class BoxCount implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after the class changes.
	 */
	private static final long serialVersionUID = 6020497130865425717L;

	private final int boxId;
	private final long totalCount;
	private final long unreadCount;

	/**
	 * @param id the box id
	 * @param total the number of tasks counted
	 * @param unread the number of those not read yet
	 */
	public BoxCount(final int id, final long total, final long unread) {
		// Values are stored as given; unread is not checked against total.
		this.boxId = id;
		this.totalCount = total;
		this.unreadCount = unread;
	}

	public int getBoxId() {
		return boxId;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public long getUnreadCount() {
		return unreadCount;
	}
}
