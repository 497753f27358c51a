/*
 * Captures the last completed step of a task (node id, node name, status text and user) from a
 * flat property map. It writes this as a SAX element whose name the caller chooses, with the user
 * nested as a lastuser child.
 */
package com.sydador.wf;

import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.LastTaskInfo;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * <p>Last task information</p>
 * <p>Implementation of LastTaskInfo.</p>
 */
public final class LastTaskInfoImpl extends AbstractInfo implements LastTaskInfo {

    private static final long serialVersionUID = 5731691751418734809L;
    private final int nodeId;
    private final String nodeName;
    private final ActorInfo user;
    private final String statusText;

    /**
     * All values come from the LASTNODEID, LASTNODENAME and STATUSTEXT keys of the shared task
     * map; the user is built from the same map by ActorInfoImpl.
     */
    public LastTaskInfoImpl(Map<String, Object> propertyList) {
        nodeId = getIntValue("LASTNODEID", propertyList);
        nodeName = getStringValue("LASTNODENAME", propertyList);
        statusText = getStringValue("STATUSTEXT", propertyList);
        user = new ActorInfoImpl(propertyList, true);
    }

    public void writeXML(ContentHandler hd, String partName) throws SAXException {
        AttributesImpl atts = new AttributesImpl();

        atts.addAttribute("", "", "nodeid", "CDATA", "" + nodeId);
        atts.addAttribute("", "", "nodename", "CDATA", nodeName);
        atts.addAttribute("", "", "statustext", "CDATA", statusText);
        hd.startElement("", "", partName, atts);
        ((ActorInfoImpl) user).writeXML(hd, "lastuser");
        hd.endElement("", "", partName);
    }

    /**
     * Returns the node id read from LASTNODEID.
     */
    public int getActivityId() {
        return nodeId;
    }

    public String getActivityName() {
        return nodeName;
    }

    public ActorInfo getActor() {
        return user;
    }

    public String getStatusText() {
        return statusText;
    }
}
