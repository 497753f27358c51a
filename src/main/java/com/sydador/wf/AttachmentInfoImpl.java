/*
 * Holds a workflow attachment's definition, document UID and row id, read from a property map
 * through WorkflowDataHolder. writeXML emits them as attributes of one empty SAX element. Only the
 * document UID can change after construction.
 */
package com.sydador.wf;

import com.sydador.intf.wf.AttachmentInfo;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public final class AttachmentInfoImpl extends WorkflowDataHolder implements
		AttachmentInfo {

	private static final long serialVersionUID = 7639217764358959293L;
	private String docUID;
	private final String definition;
	private final String sysRowId;

	/**
	 * Reads the DEFINITION, DOCUID and DOCROWID keys. The DOCROWID value is exposed as sysRowId.
	 */
	protected AttachmentInfoImpl(final Map<String,Object> propertyMap){
		super(propertyMap);
		definition = getStringValue("DEFINITION");
		docUID = getStringValue("DOCUID");
		sysRowId = getStringValue("DOCROWID");
	}
	
	public void writeXML(ContentHandler hd, String partName) throws SAXException {
		final AttributesImpl atts = new AttributesImpl();
		atts.addAttribute("", "", "defintion",
				"CDATA", definition);
		atts.addAttribute("", "", "docuid", "CDATA",
				docUID);
		atts.addAttribute("", "", "sysrowid",
				"CDATA", sysRowId);

		// Start and end come back to back, so all data is in the attributes and the element has no
		// content.
		hd.startElement("", "", partName, atts);
		hd.endElement("", "", partName);
	}
	
	
	
	@Override
	public String getDocUID() {
		return docUID;
	}

	public void setDocUID(String uid) {
		docUID = uid;

	}

	@Override
	public String getDefinition() {
		return definition;
	}

	@Override
	public String getSysRowId() {

		return sysRowId;
	}

}
