package com.sydador.rmi;

import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaRevision;
import com.sydador.intf.SaVersionData;

import java.io.Serializable;

/**
 * This is a simple class to transport the data of a version
 * to the client.
 *
 */
public class SaVersionDataImpl implements Serializable, SaVersionData {

	/** Properties of this version. */
	private SaPropertyValue[] properties = null;

	/** Version data. */
	private SaRevision versionData = null;

	/** Serial uid. */
	private static final long serialVersionUID = -3448417648498264404L;
	
	/**
	 * Creates a version data object without any stored data.
	 */
	public SaVersionDataImpl() {

	}

	/**
	 * Creates a version data object, which will return the given
	 * properties and the given version data.
	 * @param newProperties properties of this version.
	 * @param newVersionData version data.
	 */
	public SaVersionDataImpl(
			final SaPropertyValue[] newProperties,
			final SaRevision newVersionData) {
		// Both arguments may be null and the array is kept by reference. The no-argument
		// constructor leaves both fields null.
		properties = newProperties;
		versionData = newVersionData;
	}

	/**
	 * Returns the properties of this version.
	 * @return properties of this version.
	 */
	public SaPropertyValue[] getProperties() {
		// May return null, so callers must check before using the result.
		return properties;
	}
	
	/**
	 * Returns the version data.
	 * @return version data.
	 */
	public SaRevision getVersionData() {
		// May return null when no revision was given.
		return versionData;
	}
	
	
	
}
