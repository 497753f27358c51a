package com.sydador.jni;

/**
 * Workflow actor (user) as the native workflow layer delivers it.
 */
public class SaJNIWfActor {

	/**
	 * The constructor parameter names differ from the fields: fullName goes to name and shortName
	 * to displayName. The org unit is held only as its id.
	 */
	private final int uid;
	private final String name;
	private final String displayName;
	private final int orgUnitUid;

	/**
	 * Constructor.
	 * @param id the user id
	 * @param fullName the full name of the user
	 * @param shortName the display (short) name of the user
	 * @param orgUnit the id of the user's org unit
	 */
	public SaJNIWfActor(final int id, final String fullName, final String shortName, final int orgUnit) {
		this.uid = id;
		this.name = fullName;
		this.displayName = shortName;
		this.orgUnitUid = orgUnit;
	}

	public int getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getOrgUnitUid() {
		return orgUnitUid;
	}
}
