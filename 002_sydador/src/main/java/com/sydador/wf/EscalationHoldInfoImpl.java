package com.sydador.wf;

import com.sydador.intf.wf.EscalationHoldInfo;
import com.sydador.util.SaDateHelper;

import java.util.Date;
import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Implementation of the EscalationHoldInfo interface.
 * Contains information about the escalation or hold date of a ticket.
 */
public final class EscalationHoldInfoImpl extends AbstractInfo implements EscalationHoldInfo {
	
	/** serialVersionUID. */
	private static final long serialVersionUID = -5540850418694133211L;
	/**  escalation id.  */
	private final int escalationId;
	/** escalation date.  */
	private final Date escalationDate;
	/** pool escalation date.  */
	private final Date poolEscalationDate;
	/** hold date.  */
	private final Date holdDate;
	
	/**
	 * Constructor.
	 * @param propertyList map containing all needed parameters
	 */
	public EscalationHoldInfoImpl(final Map<String, Object> propertyList) {
		// All three dates are read through the same helper. The id comes from the ESCALATIONID key
		// and the pool date from POOLESCALATIONDATE.
		this.escalationDate = getDateValue("ESCALATIONDATE", propertyList);
		this.escalationId = getIntValue("ESCALATIONID", propertyList);
		this.holdDate = getDateValue("HOLDDATE", propertyList);
		this.poolEscalationDate = getDateValue("POOLESCALATIONDATE", propertyList);
	}
	
	/**
	 * Writes the information to a xml structure.
	 * @param hd the ContentHandler
	 * @param partName local name of the xml tag
	 * @throws SAXException exception
	 */
	@Override
	public void writeXML(final ContentHandler hd, final String partName) throws SAXException {
		// Each date is formatted by SaDateHelper.getDateString, so the XML date format follows
		// that helper rather than this class.
		AttributesImpl atts = new AttributesImpl();
		atts.addAttribute("", "", "escalationid", "CDATA", "" + this.escalationId);
		atts.addAttribute("", "", "escalationdate", "CDATA", SaDateHelper.getDateString(this.escalationDate));
		atts.addAttribute("", "", "poolescalationdate", "CDATA", SaDateHelper.getDateString(this.poolEscalationDate));
		atts.addAttribute("", "", "holddate", "CDATA", SaDateHelper.getDateString(this.holdDate));
		hd.startElement("", "", partName, atts);
		hd.endElement("", "", partName);
	}
	
	/**
	 * Gets the escalation id.
	 * @return the escalation id
	 */	
	@Override
	public int getEscalationId() {
		return escalationId;
	}
	
	/**
	 * Gets the escalation date.
	 * @return the escalation date
	 */	
	@Override
	public Date getEscalationDate() {
		// The getters return the stored Date references directly; modifying a returned Date
		// changes this object.
		return escalationDate;
	}
	
	/**
	 * Gets the pool escalation date.
	 * @return the pool escalation date
	 */	
	@Override
	public Date getPoolEscalationDate() {
		return poolEscalationDate;
	}
	


	/**
	 * Gets the hold date.
	 * @return the hold date
	 */	
	@Override
	public Date getHoldDate() {
		return holdDate;
	}
}
