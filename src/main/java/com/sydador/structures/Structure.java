package com.sydador.structures;

import com.sydador.bean.ContentStream;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Structure.
 * 
 */
public class Structure implements Serializable {
	
	/** Serial Version UID */
	private static final long serialVersionUID = 5378892642261482856L;
	
	/** Content Streams */
	protected transient ContentStream[] contentStreams;
	
	/** Variables hosted on the structure */
	protected Map<String, String> variables;
	
	/** Selected image */
	protected int selectedImage = -1;
	
	/**
	 * Create a structure.
	 * 
	 * @param content ContentStream[]
	 */
	public Structure(@Nonnull final ContentStream[] content) {
		// Despite @Nonnull, a null array is accepted and kept as null.
		if (content != null) {
			// This is a shallow copy: the array belongs to this object, but its ContentStream
			// elements are shared with the caller.
			this.contentStreams = content.clone();
		} else {
			this.contentStreams = null;
		}
	}
	
	/**
	 * Return array of content streams.
	 * 
	 * @return array of content stream
	 */
	public ContentStream[] getContent() {
		// contentStreams is transient, so after deserialization it is null and this returns null.
		if (this.contentStreams != null) {
			return this.contentStreams.clone();
		}
		return null;
	}
	
	/**
	 * setSelectedImage, allows selection of image/variable during checkin.
	 * 
	 * @param elementNumber selected image
	 */
	public void setSelectedImage(final int elementNumber) {
		this.selectedImage = elementNumber;
	}
	
	/**
	 * getSelectedImage
	 * 
	 * @return selected image number, -1 if none was selected
	 */
	public int getSelectedImage() {
		return this.selectedImage;
	}
	
	/** Return Map of variables. */
	public Map<String, String> getVariables() {
		// The map is created lazily, so this never returns null; the live map is returned, and
		// changes through it affect this structure.
		if (this.variables == null) {
			this.variables = new HashMap<String, String>();
		}
		return this.variables;
	}
	
	/**
	 * Adds or replaces variable name: value.
	 * 
	 * @param varName variable name
	 * @param varValue variable value
	 */
	public Structure addVariable(final String varName, final String varValue) {
		if (this.variables == null) {
			this.variables = new HashMap<String, String>();
		}
		// Putting an existing name replaces its previous value.
		this.variables.put(varName, varValue);
		return this;
	}
	
}
