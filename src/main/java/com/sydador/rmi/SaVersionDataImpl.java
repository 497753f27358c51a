package com.sydador.rmi;

import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaRevision;
import com.sydador.intf.SaVersionData;

import java.io.Serializable;

/**
 * Implementation of SaVersionData
 *
 */
public class SaVersionDataImpl implements Serializable, SaVersionData {
	/**
	 * Both fields stay null after the default constructor, so either getter can return null.
	 */
	private SaPropertyValue[] properties = null;
	private SaRevision versionData = null;

	private static final long serialVersionUID = -3448417648498264404L;

	/**
	 * Default constructor.
	 */
	public SaVersionDataImpl() {
		super();
	}

	/**
	 * To construct a SaVerionDataImpl object.
	 *
	 * @param newProperties
	 *            The array of properties
	 * @param newVersionData
	 *            The Revision Information
	 */

	public SaVersionDataImpl(SaPropertyValue[] newProperties, SaRevision newVersionData) {
		super();

		// The array reference is stored as given and getProperties returns that same array, so
		// changes on either side are visible to the other.
		this.properties = newProperties;
		this.versionData = newVersionData;
	}

	/**
	 * To get the array of properties.
	 *
	 * @return Returns the array of properties.
	 */

	public SaPropertyValue[] getProperties() {
		return this.properties;
	}

	/**
	 * @return Returns the Revision Information of the object.
	 */
	public SaRevision getVersionData() {
		return this.versionData;
	}
}
