/*
 * Builds a snapshot of one workflow task from a column-name-to-value map. The constructor reads
 * the scalar columns through the WorkflowDataHolder getters. It then splits the remaining typed
 * columns into a user-defined property map and a system property map. It also passes the same map
 * to helper objects for the actor, escalation hold, BC time, last task and process data. A
 * TaskInfoFlags object built from the DFFLAG integer answers every permission and state query, and
 * writeXML streams the snapshot as a task element with nested elements through a SAX
 * ContentHandler.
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

public final class TaskInfoImpl extends WorkflowDataHolder implements TaskInfo {

    private static final Logger LOGGER = Logger.getLogger(TaskInfoImpl.class);
    private static final long serialVersionUID = -8441497615727826425L;
    private final String subject;
    private final int priority;
    private final int nodeId;
    private final ActorInfo user;
    /**
     * This field initializer runs after super(propertyMap) has stored the map, so getStringValue
     * already sees the data here. The value is null when DESCRIPTION is absent or not a String.
     */
    private final String description = getStringValue("DESCRIPTION");
    private final Date receiveDate;
    private final String errMsg;
    private final Map<String, SaPropertyValue> userDefined;
    private final Map<String, SaPropertyValue> sysFields;
    private final EscalationHoldInfo escalationHoldInfo;
    private final TimeInfo taskTimeInfo;
    private final LastTaskInfo lastInfo;
    private final ProcessInfo processInfo;
    private final TaskInfoFlags flags;

    /**
     * 
     * @param propertyMap
     * @param ddcName
     * @param fieldTypes
     */
    public TaskInfoImpl(final Map<String, Object> propertyMap, final String ddcName, final Map<String, SaConstants.SaFieldType> fieldTypes) {
        // This must come first, because every getIntValue, getStringValue and getDateValue call
        // below reads the map stored by the superclass constructor.
        super(propertyMap);
        nodeId = getIntValue("NODEID");
        priority = getIntValue("PRIORITY");
        receiveDate = getDateValue("RECEIVEDATE");
        subject = getStringValue("SUBJECT");
        errMsg = getStringValue("ERRMSG");

        // The two reads split the typed entries by WF_SYS_FIELDS membership, so a key lands in at
        // most one of the two maps. Scalar columns such as SUBJECT, read above, can also appear in
        // one of them if fieldTypes lists them.
        userDefined = readUserDefined(propertyMap, ddcName, fieldTypes);
        sysFields = readSysFields(propertyMap, ddcName, fieldTypes);
        user = makeUserInfo();
        // Each helper receives the same raw map and pulls its own columns. TimeInfoImpl gets true,
        // so it reads the BC variants of the duration and working-time columns.
        escalationHoldInfo = new EscalationHoldInfoImpl(propertyMap);
        taskTimeInfo = new TimeInfoImpl(propertyMap, true);
        lastInfo = new LastTaskInfoImpl(propertyMap);
        processInfo = new ProcessInfoImpl(propertyMap, ddcName);
        // DFFLAG reads as 0 when the column is missing or not an Integer, so TaskInfoFlags then
        // receives 0.
        flags = new TaskInfoFlags(getIntValue("DFFLAG"));
    }

    /**
     * Missing or wrongly typed columns fall back to 0 for ids and null for names. An ActorInfoImpl
     * is therefore created even when the map holds no user data.
     */
    private ActorInfo makeUserInfo() {
        final int userId = getIntValue("USERID");
        final String userFullName = getStringValue("USERFULLNAME");
        final String userShort = getStringValue("USERSHORT");
        final int userOrgUnit = getIntValue("ORGUNIT");
        final String userOrgUnitName = getStringValue("ORGUNITNAME");
        return new ActorInfoImpl(userFullName, userId, userOrgUnit, userOrgUnitName, userShort);
    }

    /**
     * Search userdefined properties. Result inherits all properties found
     * in the query values for search, but without system fields.
     *
     * @param propertyList
     * @return
     */
    private Map<String, SaPropertyValue> readUserDefined(final Map<String, Object> propertyList, final String ddcName, final Map<String, SaConstants.SaFieldType> fieldTypes) {
        final Map<String, SaPropertyValue> result = new HashMap<String, SaPropertyValue>();

        for (final Map.Entry<String, Object> entry : propertyList.entrySet()) {
            if (!SaWFConstants.WF_SYS_FIELDS.contains(entry.getKey())) {
                // Entries without a type in fieldTypes are dropped silently. For example, a key
                // present in propertyList but absent from fieldTypes never reaches the result.
                final SaConstants.SaFieldType fieldType = fieldTypes.get(entry.getKey());
                if (null != fieldType) {
                    try {
                        final SaValue value = new SaJNIValue(entry.getValue(), fieldType);
                        final SaPropertyValue property = new SaPropertyValueImpl(ddcName, entry.getKey(), value);
                        result.put(entry.getKey(), property);
                    } catch (Exception e) {
                        LOGGER.error("Property not stored.", e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Search system fields. Result inherits all properties only inherited
     * in the query values for search and contains only system fields.
     *
     * @param propertyList
     * @return
     */
    private Map<String, SaPropertyValue> readSysFields(final Map<String, Object> propertyList, final String ddcName, final Map<String, SaConstants.SaFieldType> fieldTypes) {
        // This mirrors readUserDefined with the membership test inverted, and applies the same
        // type lookup, conversion and log-and-skip handling.
        final Map<String, SaPropertyValue> result = new HashMap<String, SaPropertyValue>();

        for (final Map.Entry<String, Object> entry : propertyList.entrySet()) {
            // Avoid calling this for nonsys fields
            if (SaWFConstants.WF_SYS_FIELDS.contains(entry.getKey())) {
                final SaConstants.SaFieldType fieldType = fieldTypes.get(entry.getKey());
                if (null != fieldType) {
                    try {
                        final SaValue value = new SaJNIValue(entry.getValue(), fieldType);
                        final SaPropertyValue property = new SaPropertyValueImpl(ddcName, entry.getKey(), value);
                        result.put(entry.getKey(), property);
                    } catch (Exception e) {
                        LOGGER.error("Property not stored.", e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 
     * @param hd
     * @throws org.xml.sax.SAXException
     */
    public void writeXML(final ContentHandler hd) throws SAXException {
        final AttributesImpl atts = new AttributesImpl();
        // All scalar fields become attributes of the opening task element. nodeId and priority are
        // rendered as decimal strings by concatenating them with an empty string.
        atts.addAttribute("", "", "description", "CDATA", description);

        atts.addAttribute("", "", "nodeid", "CDATA", "" + nodeId);
        atts.addAttribute("", "", "priority", "CDATA", "" + priority);
        atts.addAttribute("", "", "receivedate", "CDATA", SaDateHelper.getDateString(receiveDate));
        atts.addAttribute("", "", "subject", "CDATA", subject);
        atts.addAttribute("", "", "errmsg", "CDATA", errMsg);
        hd.startElement("", "", "task", atts);

        // The same AttributesImpl is reused. The task attributes have already been passed to
        // startElement, so after clearing, userdefineds opens with no attributes.
        atts.clear();

        // userdefined fields
        hd.startElement("", "", "userdefineds", atts);
        for (final Map.Entry<String, SaPropertyValue> entry : userDefined.entrySet()) {
            atts.clear();
            // Each user-defined property becomes an empty userdefined element carrying only its
            // first value as a string. For example, a property holding three values exports only
            // the first, and a property with no values is written with an empty value attribute.
            String val = "";
            if (!entry.getValue().isEmpty()) {
                val = entry.getValue().getValues()[0].asString();
            }
            atts.addAttribute("", "", "name", "CDATA", entry.getKey());
            atts.addAttribute("", "", "value", "CDATA", val);
            hd.startElement("", "", "userdefined", atts);
            hd.endElement("", "", "userdefined");
        }
        // Closing the list here makes the user, escalation-hold, time, last-task and process
        // elements that follow siblings of userdefineds inside task. The casts to the Impl classes
        // hold because the constructor creates exactly those types.
        hd.endElement("", "", "userdefineds");

        // process and user
        ((ActorInfoImpl) user).writeXML(hd, "user");
        ((EscalationHoldInfoImpl) escalationHoldInfo).writeXML(hd, "escalationhold");
        ((TimeInfoImpl) taskTimeInfo).writeXML(hd, "timeac");
        ((LastTaskInfoImpl) lastInfo).writeXML(hd, "lastinfo");
        ((ProcessInfoImpl) processInfo).writeXML(hd, "process");
        // task
        hd.endElement("", "", "task");
    }

    /**
     * The error message of the task.
     *
     * @return
     */
    @Override
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * The user defined properties found in the TaskInfo Object.
     *
     * @return
     */
    @Override
    public Map<String, SaPropertyValue> getUserDefined() {
        // This returns the internal map itself, so changes made by a caller are also visible
        // through getUserDefined(String).
        return userDefined;
    }

    /**
     * The system fields properties found in the TaskInfo Object.
     *
     * @return
     */
    @Override
    public Map<String, SaPropertyValue> getSysFields() {
        // This is the same map instance built in the constructor. Its keys are only names from
        // WF_SYS_FIELDS that also had a field type.
        return sysFields;
    }

    /**
     * An userdefined field.
     *
     * @return User defined field or null if not available.
     */
    @Override
    public SaPropertyValue getUserDefined(final String fieldName) {
        // This is also null for system fields and for columns whose conversion failed, since only
        // readUserDefined fills this map.
        return userDefined.get(fieldName);
    }

    /**
     * The escalation and hold info contained in the Taskinfo Object.
     *
     * @return
     */
    @Override
    public EscalationHoldInfo getEscalationHoldInfo() {
        return escalationHoldInfo;
    }

    /**
     * The time ac/bc info contained in the Taskinfo Object.
     *
     * @return
     */
    @Override
    public TimeInfo getTaskTimeInfo() {
        return taskTimeInfo;
    }

    /**
     * Info about the last task.
     *
     * @return Information about the last task.
     */
    @Override
    public LastTaskInfo getLastTaskInfo() {
        return lastInfo;
    }

    /**
     * The process info contained in the Taskinfo Object.
     *
     * @return
     */
    @Override
    public ProcessInfo getProcessInfo() {
        return processInfo;
    }

    /**
     * The subject of the task.
     *
     * @return
     */
    @Override
    public String getSubject() {
        return subject;
    }

    /**
     * The priority of the task.
     *
     * @return
     */
    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * The activity id of the task.
     *
     * @return
     */
    @Override
    public int getActivityId() {
        // The activity id is backed by the NODEID column and is 0 when that column is missing or
        // not an Integer.
        return nodeId;
    }

    /**
     * The actor info of the task.
     *
     * @return
     */
    @Override
    public ActorInfo getActor() {
        // The actor is built once in makeUserInfo from the USERID, USERFULLNAME, USERSHORT,
        // ORGUNIT and ORGUNITNAME columns.
        return user;
    }

    @Override
    public String getDescription() {
        // The description is null when DESCRIPTION is missing or not a String.
        return description;
    }

    @Override
    public int getFlags() {
        // This delegates to the TaskInfoFlags created from DFFLAG. This method and every boolean
        // query below read that single object.
        return flags.getFlags();
    }

    /**
     * Task info flags.
     */
    @Override
    public TaskInfoFlags getInfoFlags() {
        return flags;
    }

    /**
     * The receive date of this task
     *
     * @return
     */
    @Override
    public Date getReceiveDate() {
        // The receive date is null when RECEIVEDATE is missing or of an unsupported type. It is
        // the epoch, new Date(0), when the column is present but holds null.
        return receiveDate;
    }

    @Override
    public boolean canDelete() {
        // From here on, each permission or state check is answered from the DFFLAG value alone and
        // looks at no other task column.
        return flags.canDelete();
    }

    /**
     * Cancel completion of a session.
     */
    @Override
    public boolean canPutBack() {
        return flags.canPutBack();
    }

    @Override
    public boolean isError() {
        return flags.isError();
    }

    /**
     * Task was assigned through an Escalation Hold.
     */
    @Override
    public boolean isEscalation() {
        return flags.isEscalation();
    }

    @Override
    public boolean hasNewComment() {
        return flags.hasNewComment();
    }

    @Override
    public boolean isPaused() {
        return flags.isPaused();
    }

    /**
     * Is the taskobject of the person ?
     */
    @Override
    public boolean isProxy() {
        return flags.isProxy();
    }

    /**
     * got a reminder ?
     */
    @Override
    public boolean isReminderReached() {
        return flags.isReminderReached();
    }

    @Override
    public boolean canApprove() {
        return flags.canApprove();
    }

    @Override
    public boolean canEditDoc() {
        return flags.canEditDoc();
    }

    @Override
    public boolean canEditDocindex() {
        return flags.canEditDocindex();
    }

    @Override
    public boolean canEditIndex() {
        return flags.canEditIndex();
    }

    @Override
    public boolean canForward() {
        return flags.canForward();
    }

    @Override
    public boolean canNotResponsible() {
        return flags.canNotResponsible();
    }

    @Override
    public boolean canReject() {
        return flags.canReject();
    }

    @Override
    public boolean canRework() {
        return flags.canRework();
    }

    @Override
    public boolean canTake() {
        return flags.canTake();
    }

    @Override
    public boolean hasChilds() {
        return flags.hasChilds();
    }

    @Override
    public boolean hasComment() {
        return flags.hasComment();
    }

    /**
     * A new history comment.
     */
    @Override
    public boolean hasNewHistoryCommentSet() {
        return flags.hasNewHistoryCommentSet();
    }

    @Override
    public boolean isAdhoc() {
        return flags.isAdhoc();
    }

    @Override
    public boolean isClientaction() {
        return flags.isClientaction();
    }

    @Override
    public boolean isEntryOrExitFailed() {
        return flags.isEntryOrExitFailed();
    }

    /**
     * Process instance is inactive
     */
    @Override
    public boolean isInactive() {
        return flags.isInactive();
    }

    /**
     * Was a document locked in this session?
     */
    @Override
    public boolean isLockDoc() {
        return flags.isLockDoc();
    }

    /**
     * A new comment ?
     */
    @Override
    public boolean isNewCommentSet() {
        return flags.isNewCommentSet();
    }

    @Override
    public boolean isNotPresent() {
        return flags.isNotPresent();
    }

    /**
     * Was taskobject of notification type (E.Mail w.g.).
     */
    @Override
    public boolean isNotification() {
        return flags.isNotification();
    }

    /**
     * Is the taskobject a reminder ?
     */
    @Override
    public boolean isReminder() {
        return flags.isReminder();
    }
}
