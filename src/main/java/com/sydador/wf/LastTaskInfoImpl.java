package com.sydador.wf;

import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.LastTaskInfo;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * class represents last task of one process.
 */
public final class LastTaskInfoImpl extends WorkflowDataHolder implements LastTaskInfo {
  private static final long  serialVersionUID = 5731691751418734809L;
  private final int          nodeId;
  private final String       nodeName;
  private final ActorInfo    user;
  private final String       statusText;

  /**
   * ctor.
   * 
   * @param propertyMap
   *          sa properties.
   */
  public LastTaskInfoImpl(final Map<String, Object> propertyMap) {
    super(propertyMap);
    // Activity id and name come from the LASTNODEID and LASTNODENAME keys and are returned by
    // getActivityId and getActivityName.
    this.nodeId = this.getIntValue("LASTNODEID");
    this.nodeName = this.getStringValue("LASTNODENAME");
    // The actor is built from the same property map. ProcessInfoImpl passes false for its owner,
    // while this passes true.
    this.user = new ActorInfoImpl(propertyMap, true);
    this.statusText = this.getStringValue("STATUSTEXT");
  }

  public void writeXML(final ContentHandler hd, final String partName) throws SAXException {
    AttributesImpl atts = new AttributesImpl();
    atts.addAttribute("", "", "nodeid", "CDATA", nodeId + "");
    atts.addAttribute("", "", "nodename", "CDATA", nodeName);
    atts.addAttribute("", "", "statustext", "CDATA", statusText);
    // The lastuser element is written inside partName, so this start must come before it and the
    // end after it.
    hd.startElement("", "", partName, atts);
    ((ActorInfoImpl)user).writeXML(hd, "lastuser");
    hd.endElement("", "", partName);
    
  }

  /**
   * returns the activity id.
   * 
   * @return int activity id.
   */
  public int getActivityId() {
    return nodeId;
  }

  /**
   * returns the name of the activity.
   * 
   * @return String activity name.
   */
  public String getActivityName() {
    return nodeName;
  }

  /**
   * returns the last actor.
   * 
   * @return ActorInfo last actor.
   */
  public ActorInfo getActor() {
    return this.user;
  }

  /**
   * returns status of task.
   * 
   * @return String status of last task.
   */
  public String getStatusText() {
    return this.statusText;
  }
}
