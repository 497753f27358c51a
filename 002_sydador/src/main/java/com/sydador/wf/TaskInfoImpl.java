/*
 * Builds a complete workflow task snapshot from one flat property map and writes it out as a SAX
 * task element. The constructor reads the task's own scalar keys and turns every non-system field
 * with a known type into a user-defined property value. It then hands the same map to the actor,
 * escalation, time, last-task and process builders, so all parts describe one row. writeXML emits
 * the scalar attributes, a userdefineds list, and the nested parts, each of which writes its own
 * element. The object is fully set by the constructor and has no setters.
 */
package com.sydador.wf;

import com.sydador.constants.SaConstants;
import com.sydador.constants.SaWFConstants;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaValue;
import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.EscalationHoldInfo;
import com.sydador.intf.wf.LastTaskInfo;
import com.sydador.intf.wf.ProcessInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.intf.wf.TimeInfo;
import com.sydador.jni.SaJNIValue;
import com.sydador.rmi.SaPropertyValueImpl;
import com.sydador.util.SaDateHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * <p>Task Information</p>
 * <p>Implementation of the TaskInfo interface.</p>
 */

public final class TaskInfoImpl extends AbstractInfo implements TaskInfo {

    private static final Logger LOGGER = Logger.getLogger(TaskInfoImpl.class);
    private static final long serialVersionUID = -8441497615727826425L;
    private final String subject;
    private final int priority;
    private final int nodeId;
    private final ActorInfo user;
    private final String description;

    private final Date receiveDate;
    private final String errMsg;

    /**
     * Keyed by field name, and holds only the fields that passed the filter in readUserDefined.
     */
    private final Map<String, SaPropertyValue> userDefined;

    private final EscalationHoldInfo escalationHoldInfo;
    private final TimeInfo taskTimeInfo;
    private final LastTaskInfo lastInfo;
    private final ProcessInfo processInfo;
    private final int flags;

    /**
     * Builds the assigned user from the USERID, USERFULLNAME, USERSHORT, ORGUNIT and ORGUNITNAME
     * keys through ActorInfoImpl's five-argument constructor.
     */
    private ActorInfo makeUserInfo(Map<String, Object> propertyList) {
        int userId;
        String userFullName;
        String userShort;
        int userOrgUnit;
        String userOrgUnitName;
        userId = getIntValue("USERID", propertyList);
        userFullName = getStringValue("USERFULLNAME", propertyList);
        userShort = getStringValue("USERSHORT", propertyList);
        userOrgUnit = getIntValue("ORGUNIT", propertyList);
        userOrgUnitName = getStringValue("ORGUNITNAME", propertyList);
        return new ActorInfoImpl(userFullName, userId, userOrgUnit, userOrgUnitName, userShort);
    }

    /**
     * Turns custom fields into SaPropertyValue objects tagged with ddcName. A key is kept only if
     * it is not in WF_SYS_FIELDS and has an entry in fieldTypes. A conversion that throws is
     * logged and that field is dropped, so the rest still load. Example: if fieldTypes holds only
     * "AMOUNT", a non-system key "NOTE" is skipped and "AMOUNT" is stored under its own name.
     */
    private Map<String, SaPropertyValue> readUserDefined(Map<String, Object> propertyList,
            String ddcName, Map<String, SaConstants.SaFieldType> fieldTypes) {
        Map<String, SaPropertyValue> result = new HashMap<String, SaPropertyValue>();
        for (Map.Entry<String, Object> entry : propertyList.entrySet()) {
            if (SaWFConstants.WF_SYS_FIELDS.contains(entry.getKey()) == false) {
                SaConstants.SaFieldType fieldType = fieldTypes.get(entry.getKey());
                if (null != fieldType) {
                    try {
                        SaValue value = new SaJNIValue(entry.getValue(), fieldType);
                        SaPropertyValue property = new SaPropertyValueImpl(ddcName, entry.getKey(),
                                value);
                        result.put(entry.getKey(), property);
                    }
                    catch (Exception e) {
                        LOGGER.error("Property not stored.", e);
                    }
                }
            }
        }
        return result;
    }

    public TaskInfoImpl(Map<String, Object> propertyList, String ddcName,
            Map<String, SaConstants.SaFieldType> fieldTypes) {
        description = getStringValue("DESCRIPTION", propertyList);
        nodeId = getIntValue("NODEID", propertyList);
        priority = getIntValue("PRIORITY", propertyList);
        receiveDate = getDateValue("RECEIVEDATE", propertyList);
        subject = getStringValue("SUBJECT", propertyList);
        errMsg = getStringValue("ERRMSG", propertyList);

        userDefined = readUserDefined(propertyList, ddcName, fieldTypes);
        user = makeUserInfo(propertyList);
        escalationHoldInfo = new EscalationHoldInfoImpl(propertyList);
        // True makes TimeInfoImpl read the key set ending in BC.
        taskTimeInfo = new TimeInfoImpl(propertyList, true);
        lastInfo = new LastTaskInfoImpl(propertyList);
        processInfo = new ProcessInfoImpl(propertyList, ddcName);

        // Reads the same DFFLAG key that ProcessInfoImpl stores as its workflow flag.
        flags = getIntValue("DFFLAG", propertyList);
    }

    public void writeXML(ContentHandler hd) throws SAXException {
        AttributesImpl atts = new AttributesImpl();

        atts.addAttribute("", "", "description", "CDATA", description);
        atts.addAttribute("", "", "nodeid", "CDATA", "" + nodeId);
        atts.addAttribute("", "", "priority", "CDATA", "" + priority);
        atts.addAttribute("", "", "receivedate", "CDATA", SaDateHelper.getDateString(receiveDate));
        atts.addAttribute("", "", "subject", "CDATA", subject);
        atts.addAttribute("", "", "errmsg", "CDATA", errMsg);

        hd.startElement("", "", "task", atts);
        // startElement has already consumed the task attributes, so the list is cleared to give
        // userdefineds no attributes.
        atts.clear();
        hd.startElement("", "", "userdefineds", atts);
        // Iteration follows HashMap order, which is unspecified, so the order of the userdefined
        // elements is not fixed.
        for (Map.Entry<String, SaPropertyValue> entry : userDefined.entrySet()) {
            atts.clear();
            String val = "";
            // Only the first value of a property is written; an empty property yields an empty
            // value attribute.
            if (entry.getValue().isEmpty() == false) {
                val = entry.getValue().getValues()[0].asString();
            }
            atts.addAttribute("", "", "name", "CDATA", entry.getKey());
            atts.addAttribute("", "", "value", "CDATA", val);
            hd.startElement("", "", "userdefined", atts);
            hd.endElement("", "", "userdefined");
        }

        hd.endElement("", "", "userdefineds");
        ((ActorInfoImpl) user).writeXML(hd, "user");
        ((EscalationHoldInfoImpl) escalationHoldInfo).writeXML(hd, "escalationhold");
        ((TimeInfoImpl) taskTimeInfo).writeXML(hd, "timeac");
        ((LastTaskInfoImpl) lastInfo).writeXML(hd, "lastinfo");
        ((ProcessInfoImpl) processInfo).writeXML(hd, "process");

        // The nested parts are written just before this in a fixed order, and each cast needs the
        // concrete implementation that the constructor created.
        hd.endElement("", "", "task");
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Returns the internal map itself, so changes a caller makes affect later writeXML output.
     */
    public Map<String, SaPropertyValue> getUserDefined() {
        return userDefined;
    }

    /**
     * Returns null for system fields, untyped fields and fields whose conversion failed, since
     * none of these are stored.
     */
    public SaPropertyValue getUserDefined(String fieldName) {
        return userDefined.get(fieldName);
    }

    public EscalationHoldInfo getEscalationHoldInfo() {
        return escalationHoldInfo;
    }

    public TimeInfo getTaskTimeInfo() {
        return taskTimeInfo;
    }

    public LastTaskInfo getLastTaskInfo() {
        return lastInfo;
    }

    public ProcessInfo getProcessInfo() {
        return processInfo;
    }

    public String getSubject() {
        return subject;
    }

    public int getPriority() {
        return priority;
    }

    public int getActivityId() {
        return nodeId;
    }

    public ActorInfo getActor() {
        return user;
    }

    public String getDescription() {
        return description;
    }

    public int getFlags() {
        return flags;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }
}
