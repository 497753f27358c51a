package com.sydador.structures;

import java.io.Serializable;
import java.util.Map;

/**
 * Description
 * 
 */
public class Description implements Serializable {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3353068985105758866L;
	
	/**
	 * ddc
	 */
	protected String ddc;
	
	/**
	 * metadatas
	 */
	protected Map<String, Object> metadatas;
	
	/**
	 * comment
	 */
	protected String comment;
	
	/**
	 * optional acl, comma separated list like read@usergroup,write@groupD
	 */
	protected String acl;
	
	/**
	 * Values for ddc, values and versionComment.
	 * 
	 * @param ddcName
	 *            string name of the ddc
	 * @param nameValuePairs
	 *            map: key = field name; values could be of primitive types or a
	 *            Object field with primite attribute.
	 * @param versionComment
	 *            version comment
	 */
	public Description(final String ddcName,
			final Map<String, Object> nameValuePairs,
			final String versionComment) {
		this.ddc = ddcName;
		// The caller's map is stored as is, not copied, so later changes to it show through
		// getMetadatas.
		this.metadatas = nameValuePairs;
		this.comment = versionComment;
		// The acl stays null until setAcls is called.
		this.acl = null;
	}
	
	/**
	 * @return ddcname
	 */
	public String getDdcName() {
		return this.ddc;
	}
	
	/**
	 * @return map containing metadata pairs (name = field name, value =
	 *         field value).
	 */
	public Map<String, Object> getMetadatas() {
		// Returns the stored map itself, so edits through it change this description's metadata.
		return this.metadatas;
	}
	
	/**
	 * @return the comment
	 */
	public String getVersionComment() {
		return this.comment;
	}
	
	/**
	 * @return Returns the acl.
	 */
	public String getAcls() {
		return this.acl;
	}
	
	/**
	 * @param acls
	 *            Sets acl to a comma separated list.
	 * @return this description
	 */
	public Description setAcls(final String acls) {
		// Returns this so calls can be chained after construction.
		this.acl = acls;
		return this;
	}
	
}
