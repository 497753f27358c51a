/*
 * Serializable view of a workflow task: subject, priority, description, activity id, actor,
 * receive date and error message, with linked escalation, time, last-task and process info.
 * User-defined and system fields come as String-keyed maps of SaPropertyValue. Flags are offered
 * twice, as a raw int from getFlags and as a TaskInfoFlags object, alongside many boolean
 * capability and state queries.
 */
package com.sydador.intf.wf;

import com.sydador.intf.SaPropertyValue;
import com.sydador.wf.TaskInfoFlags;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public interface TaskInfo extends Serializable {

    public String getErrMsg();

    public Map<String, SaPropertyValue> getUserDefined();

    public Map<String, SaPropertyValue> getSysFields();

    /**
     * Single-name lookup among the user-defined fields, returning one SaPropertyValue instead of
     * the whole map.
     */
    public SaPropertyValue getUserDefined(String name);

    public EscalationHoldInfo getEscalationHoldInfo();

    public TimeInfo getTaskTimeInfo();

    public LastTaskInfo getLastTaskInfo();

    public ProcessInfo getProcessInfo();

    public String getSubject();

    public int getPriority();

    public int getActivityId();

    public com.sydador.intf.wf.ActorInfo getActor();

    public String getDescription();

    public int getFlags();

    public TaskInfoFlags getInfoFlags();

    public Date getReceiveDate();

    public boolean isEntryOrExitFailed();

    public boolean isEscalation();

    public boolean isReminder();

    public boolean isError();

    public boolean isAdhoc();

    public boolean canNotResponsible();

    public boolean canForward();

    public boolean canApprove();

    public boolean canReject();

    public boolean canRework();

    public boolean canTake();

    public boolean canEditDoc();

    public boolean canEditDocindex();

    public boolean canEditIndex();

    public boolean isLockDoc();

    public boolean isReminderReached();

    public boolean canDelete();

    public boolean isPaused();

    public boolean isInactive();

    public boolean canPutBack();

    public boolean isNewCommentSet();

    public boolean hasChilds();

    public boolean hasComment();

    public boolean hasNewComment();

    public boolean hasNewHistoryCommentSet();

    public boolean isClientaction();

    public boolean isProxy();

    public boolean isNotPresent();

    public boolean isNotification();
}
