package com.sydador.wf;

import com.sydador.intf.wf.EscalationHoldInfo;
import com.sydador.util.SaDateHelper;

import java.util.Date;
import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * class for presenting escalation and hold values of a workflowtask.
 */
public final class EscalationHoldInfoImpl extends WorkflowDataHolder implements EscalationHoldInfo {
  private static final long  serialVersionUID  = -5540850418694133211L;
  private final Date         escalationDate;
  private final Date         poolEscalationDate;
  private final Date         holdDate;
  private final int          escalationId;

  /**
   * All four values are read once from the property map by their upper-case keys and never change
   * afterwards. The key strings must match the keys used to fill the map.
   */
  public EscalationHoldInfoImpl(final Map<String, Object> propertyMap) {
    super(propertyMap);
    escalationDate = getDateValue("ESCALATIONDATE");
    escalationId = getIntValue("ESCALATIONID");
    holdDate = getDateValue("HOLDDATE");
    poolEscalationDate = getDateValue("POOLESCALATIONDATE");
  }

  public void writeXML(final ContentHandler hd, final String partName) throws SAXException {
    AttributesImpl atts = new AttributesImpl();
    // The id is written as its decimal text, e.g. 42 becomes "42".
    atts.addAttribute("", "", "escalationid", "CDATA", escalationId + "");
    atts.addAttribute("", "", "escalationdate", "CDATA", SaDateHelper.getDateString(escalationDate));
    atts.addAttribute("", "", "poolescalationdate", "CDATA", SaDateHelper.getDateString(poolEscalationDate));
    atts.addAttribute("", "", "holddate", "CDATA", SaDateHelper.getDateString(holdDate));

    // The element has no children. All data travels in its attributes, so start and end are
    // written back to back.
    hd.startElement("", "", partName, atts);
    hd.endElement("", "", partName);
  }

  /**
   * returns the escalation id.
   * 
   * @return int escalationset id.
   */
  public int getEscalationId() {
    return escalationId;
  }

  /**
   * returns escalation date.
   * 
   * @return Date escalation date.
   */
  public Date getEscalationDate() {
    return escalationDate;
  }

  /**
   * returns pool escalation date.
   * 
   * @return Date pool escalation date.
   */
  public Date getPoolEscalationDate() {
    return poolEscalationDate;
  }

  /**
   * returns the hold date.
   * 
   * @return Date hold date.
   */
  public Date getHoldDate() {
    return holdDate;
  }
}
