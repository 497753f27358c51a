package com.sydador.wf;

import com.sydador.intf.wf.AttachmentInfo;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Implementation of the AttachmentInfo interface.
 * Contains data about the attached data of a ticket.
 */
public final class AttachmentInfoImpl extends AbstractInfo implements AttachmentInfo {
	
	/** serialVersionUID. */
	private static final long serialVersionUID = 7639217764358959293L;
	/** document uid. */
	private String docUID;
	/** document definition. */
	private final String definition;
	/** system row id. */
	private final String sysRowId;
	
	/**
	 * Constructor.
	 * @param propertyList map containing all needed parameters
	 */
	protected AttachmentInfoImpl(final Map<String, Object> propertyList) {
		// The system row id is read from the DOCROWID key. The key names must match what the
		// property map producer writes.
		this.definition = getStringValue("DEFINITION", propertyList);
		this.docUID = getStringValue("DOCUID", propertyList);
		this.sysRowId = getStringValue("DOCROWID", propertyList);
	}
	
	/**
	 * Writes the information to a xml structure.
	 * @param hd the ContentHandler
	 * @param partName := local name of the xml tag
	 * @throws SAXException exception
	 */
	@Override
	public void writeXML(final ContentHandler hd, final String partName) throws SAXException  {
		AttributesImpl atts = new AttributesImpl();
		// Attribute names, including "defintion", are emitted exactly as spelled here; changing
		// any spelling changes the produced XML.
		atts.addAttribute("", "", "defintion", "CDATA", this.definition);
		atts.addAttribute("", "", "docuid", "CDATA", this.docUID);
		atts.addAttribute("", "", "sysrowid", "CDATA", this.sysRowId);
		hd.startElement("", "", partName, atts);
		hd.endElement("", "", partName);
	}
	
	/**
	 * Gets the document uid of the attachment.
	 * @return the document uid
	 */		
	@Override
	public String getDocUID() {
		return docUID;
	}
	
	/**
	 * Sets the document uid of the attachment.
	 * @param uid the new document uid
	 */	
	public void setDocUID(final String uid) {
		// The document uid is the only mutable field; definition and system row id are fixed at
		// construction.
		this.docUID = uid;
	}	
	
	/**
	 * Gets the document definition of the attachment.
	 * @return the document definition
	 */	
	@Override
	public String getDefinition() {
		return definition;
	}
	
	/**
	 * Gets the system row id of the attachment.
	 * @return the system row id
	 */	
	@Override
	public String getSysRowId() {
		return sysRowId;
	}

}
