package com.sydador.structures;

import java.util.Map;

/** <code>LinkInfo</code> */
public class LinkInfo extends Description {
	
	/** Serial Version UID */
	private static final long serialVersionUID = 582397382726803726L;
	
	/** Linked doc id */
	private String linkId;
	
	/**
	 * Create a new LinkInfo
	 *
	 * @param ddcName		ddc name of the new linked document
	 * @param linkId		id of the linked document
	 * @param nameValuePairs	metadata of the new link
	 * @param versionComment	version comment
	 */
	public LinkInfo(final String ddcName, final String linkId,
			final Map<String, Object> nameValuePairs,
			final String versionComment) {
		super(ddcName, nameValuePairs, versionComment);
		// The linkId is not checked here and may be null.
		this.linkId = linkId;
	}
	
	/**
	 * Gets the linkId
	 *
	 * @return linkId
	 */
	public String getLinkId() {
		return this.linkId;
	}
	
	/**
	 * Sets the linkId
	 *
	 * @param xhdoc linkId
	 */
	public void setLinkId(final String xhdoc) {
		// Replaces the id given at construction.
		this.linkId = xhdoc;
	}
}
