package com.sydador.structures;

import com.sydador.bean.ContentStream;

import java.util.Map;

/**
 * DocumentInfo - description of the document; separated from the Document-Bean.
 * 
 */
public class DocumentInfo extends Description {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3377662415672831354L;
	
	/**
	 * Document structure.
	 */
	protected Structure structure;
	
	/**
	 * DocumentInfo, wrap content structure to document.
	 * 
	 * @param ddcName
	 *            ddcname
	 * @param nameValuePairs
	 *            metadata
	 * @param content
	 *            document content
	 * @param versionComment
	 *            version comment
	 */
	public DocumentInfo(final String ddcName,
			final Map<String, Object> nameValuePairs,
			final ContentStream[] content, final String versionComment) {
		super(ddcName, nameValuePairs, versionComment);
		// Structure clones the array, so later changes to the caller's array do not reach this
		// document, but the ContentStream objects themselves are shared.
		this.structure = new Structure(content);
	}
	
	/**
	 * selectedImage.
	 * 
	 * @param elementNumber
	 *            selectedImage
	 */
	public void setSelectedImage(final int elementNumber) {
		this.structure.setSelectedImage(elementNumber);
	}
	
	/**
	 * Returns -1 when no image was selected.
	 */
	public int getSelectedImage() {
		return this.structure.getSelectedImage();
	}
	
	/**
	 * Return array of contents.
	 * 
	 * @return array of content
	 */
	public ContentStream[] getContent() {
		// Each call returns a fresh shallow copy of the array, or null if the document was built
		// with a null array.
		return this.structure.getContent();
	}
	
	/**
	 * @return Map of variables and their content.
	 */
	public Map<String, String> getVariables() {
		// Never null, because Structure creates the map on first use; the returned map is live.
		return this.structure.getVariables();
	}
	
	/**
	 * Return document structure object.
	 * 
	 * @return document structure object
	 */
	public Structure getStructure() {
		return this.structure;
	}
	
	/**
	 * Adds or replaces variable name: value.
	 * 
	 */
	public DocumentInfo addVariable(final String name, final String value) {
		this.structure.addVariable(name, value);
		return this;
	}
}
