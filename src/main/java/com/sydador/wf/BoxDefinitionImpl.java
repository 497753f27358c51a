/*
 * Immutable description of a workflow box: its id, name, type, total count and unread count.
 * toString is built with ToStringFormatter.
 */
package com.sydador.wf;

import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.intf.wf.BoxDefinition;

public class BoxDefinitionImpl implements BoxDefinition {

	private static final long serialVersionUID = -3096087808909247322L;

	private final int boxId;
	private final String boxName;
	private final com.sydador.intf.wf.BoxDefinition.BoxType boxType;
	private final Long boxTotalCount;
	private final Long boxUnreadCount;


	/**
	 * The total is a Long and may be null here. The unread count is always fixed at 0.
	 */
	public BoxDefinitionImpl(final int id,final String name,final BoxType type,final Long totalCount){
		boxId = id;
		boxName = name;
		boxType = type;
		boxTotalCount = totalCount;
		boxUnreadCount = 0L;
	}

	/**
	 * Both counts are primitives that get autoboxed, so neither getter returns null for objects
	 * built this way.
	 */
	public BoxDefinitionImpl(final int id,final String name,final BoxType type,final long totalCount,final long unreadCount){
		boxId = id;
		boxName = name;
		boxType = type;
		boxTotalCount = totalCount;
		boxUnreadCount = unreadCount;
	}


	@Override
	@SuppressWarnings("static-access")
	public int getBoxID() {
		return boxId;
	}

	@Override
	@SuppressWarnings("static-access")
	public String getBoxName() {
		return boxName;
	}


	@Override
	@SuppressWarnings("static-access")
	public BoxType getBoxType() {
		return boxType;
	}


	@Override
	@SuppressWarnings("static-access")
	public Long getTotalCount() {
		return boxTotalCount;
	}


	@Override
	@SuppressWarnings("static-access")
	public Long getUnreadCount() {
		return boxUnreadCount;
	}

	@Override
	@SuppressWarnings("static-access")
	public String toString() {
		// Only the id, name and type are included; the counts are left out. A null type throws
		// NullPointerException here.
		return ToStringFormatter.format(this.getClass(), null,
				"boxID", boxId, "boxName", boxName, "boxType", boxType.toString());
	}

}
