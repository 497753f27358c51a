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
 * class represents process information
 */

public final class ProcessInfoImpl extends WorkflowDataHolder implements ProcessInfo {
  private static final long serialVersionUID = -3569331843488162332L;
  private final Date        createDate;
  private final String      nodeName;
  private final String      processName;
  private final String      dfUID;
  private final int         dfFlag;
  private final int         dfError;
  private final int         linkId;
  private final String      dfServer;
  private final AttachmentInfo  baseDocInfo;
  private final ActorInfo   owner;
  private final TimeInfo    processTimeInfo;
  private final String      processDdcName;
  private final String      taskID;
  private final int         nodeIndex;
  private String            taskUID;

  /**
   * ctor.
   * 
   * @param propertyMap
   *          properties of process.
   * @param ddcName
   *          ddcs name.
   */
  public ProcessInfoImpl(final Map<String, Object> propertyMap, final String ddcName) {
    super(propertyMap);
    // The ddc name comes from the caller, not from the map, and writeXML does not write it.
    this.processDdcName = ddcName;
    this.createDate = this.getDateValue("CREATEDATE");
    this.nodeName = this.getStringValue("NODENAME");
    this.processName = this.getStringValue("PROCESSNAME");
    // DFUID, DFFLAG, DFERROR and DFSERVER are exposed as getWfUID, getWfFlag, getWfError and
    // getWfServer. LINKID is exposed as getTransitionId.
    this.dfUID = this.getStringValue("DFUID");
    this.dfFlag = this.getIntValue("DFFLAG");
    this.dfError = this.getIntValue("DFERROR");
    this.linkId = this.getIntValue("LINKID");
    this.dfServer = this.getStringValue("DFSERVER");
    // Attachment, owner and time info are each built from the whole property map and written by
    // writeXML as nested child elements.
    this.baseDocInfo = new AttachmentInfoImpl(propertyMap);
    this.owner = new ActorInfoImpl(propertyMap, false);
    this.processTimeInfo = new TimeInfoImpl(propertyMap, false);
    // taskUID starts as the XHDOC value and is the only field setTaskUID can change later. taskID
    // stays the SYSROWID value.
    this.taskUID = this.getStringValue("XHDOC");
    this.taskID = this.getStringValue("SYSROWID");
    this.nodeIndex = this.getIntValue("NODEIDX");
  }

  public void writeXML(final ContentHandler hd, final String partName) throws SAXException {
    AttributesImpl atts = new AttributesImpl();
    atts.addAttribute("", "", "createdate", "CDATA", SaDateHelper.getDateString(createDate));
    atts.addAttribute("", "", "nodename", "CDATA", nodeName);
    atts.addAttribute("", "", "processname", "CDATA", processName);
    atts.addAttribute("", "", "dfuid", "CDATA", dfUID);
    // Ints are joined to an empty string to get their decimal text, e.g. 3 becomes "3".
    atts.addAttribute("", "", "dfflag", "CDATA", "" + dfFlag);
    atts.addAttribute("", "", "dferror", "CDATA", "" + dfError);
    atts.addAttribute("", "", "linkid", "CDATA", "" + linkId);
    atts.addAttribute("", "", "dfserver", "CDATA", dfServer);
    atts.addAttribute("", "", "taskuid", "CDATA", taskUID);
    atts.addAttribute("", "", "taskid", "CDATA", taskID);
    atts.addAttribute("", "", "nodeidx", "CDATA", "" + nodeIndex);
    // Child elements follow in a fixed order: attachment, owner, timebc. Each must be the matching
    // Impl class because of the casts.
    hd.startElement("", "", partName, atts);
    ((AttachmentInfoImpl)baseDocInfo).writeXML(hd, "attachment");
    ((ActorInfoImpl) owner).writeXML(hd, "owner");
    ((TimeInfoImpl) processTimeInfo).writeXML(hd, "timebc");
    hd.endElement("", "", partName);
  }

  /**
   * returns the unique identifier in wfserver.
   * 
   * @return String wfserver id.
   */
  public String getWfUID() {
    return dfUID;
  }

  /**
   * returns processflag in wfserver.
   * 
   * @return int wf processflag.
   */
  public int getWfFlag() {
    return dfFlag;
  }

  /**
   * returns error code in wfserver.
   * 
   * @return int wf error code.
   */
  public int getWfError() {
    return dfError;
  }

  /**
   * returns linkid of process.
   * 
   * @return int linkid.
   */
  public int getTransitionId() {
    return linkId;
  }

  /**
   * returns wfserver name.
   * 
   * @return String wfservername.
   */
  public String getWfServer() {
    return dfServer;
  }

  /**
   * returns process createdate.
   * 
   * @return Date createdate.
   */
  public Date getCreateDate() {
    return this.createDate;
  }

  /**
   * returns process name.
   * 
   * @return String processname.
   */
  public String getProcessName() {
    return this.processName;
  }

  /**
   * returns nodename of task.
   * 
   * @return String nodename.
   */
  public String getActivityName() {
    return this.nodeName;
  }

  /**
   * returns process owner.
   * 
   * @return ActorInfo owner.
   */
  public ActorInfo getOwner() {
    return this.owner;
  }

  /**
   * returns process timeinfo.
   * 
   * @return TimeInfo process timeinfo.
   */
  public TimeInfo getProcessTimeInfo() {
    return this.processTimeInfo;
  }

  /**
   * returns basdocument of process.
   * 
   * @return Attachmentinfo attachmentinfo.
   */
  public AttachmentInfo getAttachmentInfo() {
    return this.baseDocInfo;
  }

  /**
   * returns ddcs name.
   * 
   * @return String ddcname.
   */
  public String getProcessDDC() {
    return processDdcName;
  }

  /**
   * task id in wfserver.
   */
  public String getTaskID() {
    return this.taskID;
  }

  public String getTaskUID() {
    return this.taskUID;
  }

  public void setTaskUID(final String uid) {
    this.taskUID = uid;
  }

  /**
   * returns node index of process.
   * @return int node index.
   */
  public int getNodeIndex() {
    return this.nodeIndex;
  }
}
