/*
 * Holds the process-level data of a workflow task, read once from the same flat property map a
 * task is built from, and writes it as a SAX element named by the caller. Almost every field is
 * final. Only the task UID can be replaced later, through setTaskUID, and writeXML emits whatever
 * value it holds at that moment. The base document, owner and process time are delegated to
 * AttachmentInfoImpl, ActorInfoImpl and TimeInfoImpl, built from the same map and nested as
 * attachment, owner and timebc children in that order.
 */
package com.sydador.wf;

import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.AttachmentInfo;
import com.sydador.intf.wf.ProcessInfo;
import com.sydador.intf.wf.TimeInfo;
import com.sydador.util.SaDateHelper;

import java.util.Date;
import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * <p>Basic process information</p>
 * <p>Implementation of ProcessInfo.</p>
 */
public final class ProcessInfoImpl extends AbstractInfo implements ProcessInfo {

    private static final long serialVersionUID = -3569331843488162332L;
    private final String dfUID;
    private final int dfFlag;
    private final int dfError;
    private final Date createDate;
    private final String processName;
    private final int linkId;
    private final String nodeName;
    private final ActorInfo owner;
    private final String dfServer;
    private final TimeInfo processTimeInfo;
    private final AttachmentInfo baseDocInfo;
    /**
     * Passed in by the caller rather than read from the map. It is returned by getProcessDDC but
     * not written to XML.
     */
    private final String processDdcName;
    /**
     * Starts from the XHDOC key and can be replaced through setTaskUID.
     */
    private String taskUID;
    private final String taskID;
    private final int nodeIndex;

    /**
     * The DDC name is the only value not taken from propertyList; every other field comes from a
     * fixed key such as DFUID, LINKID or NODEIDX.
     */
    public ProcessInfoImpl(Map<String, Object> propertyList, String ddcName) {
        processDdcName = ddcName;
        createDate = getDateValue("CREATEDATE", propertyList);
        nodeName = getStringValue("NODENAME", propertyList);

        processName = getStringValue("PROCESSNAME", propertyList);
        dfUID = getStringValue("DFUID", propertyList);
        dfFlag = getIntValue("DFFLAG", propertyList);
        dfError = getIntValue("DFERROR", propertyList);
        linkId = getIntValue("LINKID", propertyList);
        dfServer = getStringValue("DFSERVER", propertyList);
        baseDocInfo = new AttachmentInfoImpl(propertyList);
        owner = new ActorInfoImpl(propertyList, false);
        // False makes TimeInfoImpl read the key set ending in AC.
        processTimeInfo = new TimeInfoImpl(propertyList, false);
        taskUID = getStringValue("XHDOC", propertyList);
        taskID = getStringValue("SYSROWID", propertyList);
        nodeIndex = getIntValue("NODEIDX", propertyList);
    }

    /**
     * Attributes are collected first because startElement takes them all at once. The three child
     * parts must follow startElement and come before endElement.
     */
    public void writeXML(ContentHandler hd, String partName) throws SAXException {
        AttributesImpl atts = new AttributesImpl();

        atts.addAttribute("", "", "createdate", "CDATA", SaDateHelper.getDateString(createDate));
        atts.addAttribute("", "", "nodename", "CDATA", nodeName);
        atts.addAttribute("", "", "processname", "CDATA", processName);
        atts.addAttribute("", "", "dfuid", "CDATA", dfUID);
        atts.addAttribute("", "", "dfflag", "CDATA", "" + dfFlag);
        atts.addAttribute("", "", "dferror", "CDATA", "" + dfError);
        atts.addAttribute("", "", "linkid", "CDATA", "" + linkId);
        atts.addAttribute("", "", "dfserver", "CDATA", dfServer);
        atts.addAttribute("", "", "taskuid", "CDATA", taskUID);
        atts.addAttribute("", "", "taskid", "CDATA", taskID);
        atts.addAttribute("", "", "nodeidx", "CDATA", "" + nodeIndex);
        hd.startElement("", "", partName, atts);
        ((AttachmentInfoImpl) baseDocInfo).writeXML(hd, "attachment");
        ((ActorInfoImpl) owner).writeXML(hd, "owner");
        ((TimeInfoImpl) processTimeInfo).writeXML(hd, "timebc");
        hd.endElement("", "", partName);
    }

    /**
     * Exposes the DFUID value under the workflow name.
     */
    public String getWfUID() {
        return dfUID;
    }

    public int getWfFlag() {
        return dfFlag;
    }

    public int getWfError() {
        return dfError;
    }

    /**
     * Returns the value read from LINKID.
     */
    public int getTransitionId() {
        return linkId;
    }

    public String getWfServer() {
        return dfServer;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getProcessName() {
        return processName;
    }

    public String getActivityName() {
        return nodeName;
    }

    public ActorInfo getOwner() {
        return owner;
    }

    public TimeInfo getProcessTimeInfo() {
        return processTimeInfo;
    }

    public AttachmentInfo getAttachmentInfo() {
        return baseDocInfo;
    }

    public String getProcessDDC() {
        return processDdcName;
    }

    public String getTaskID() {
        return taskID;
    }

    public String getTaskUID() {
        return taskUID;
    }

    public int getNodeIndex() {
        return nodeIndex;
    }

    public void setTaskUID(String uid) {
        taskUID = uid;
    }
}
