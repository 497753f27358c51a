/*
 * Finds which users can be selected for a given transition of a task. It asks the application
 * server for the node that the transition is expected to lead to in the task's workflow, then
 * converts that node into a TaskUserSelection. Arguments are checked once in the constructor, so
 * invoke can rely on a non-null task and a transition of zero or more. A transition of zero
 * returns an UNKNOWN selection without calling the server. Failing return codes become mapped
 * exceptions, and equality and hashing are based on task and transition.
 */
package com.sydador.operations.workflow;

import com.google.inject.Inject;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.connector.wf.TaskUserSelection;
import com.sydador.exception.NativeReturnCodeMapper;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.m2j.RecordFactory;
import com.sydador.jna.applsrv.m2j.natives.NodeInfoRecord;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.operations.AbstractOperation;

/**
 * Return the user selection possibilities for the specific <code>transition</code> on the <code>task</code>
 */
public class ReadSelectableUsersForTransition extends AbstractOperation<TaskUserSelection> {
    private static final Logger LOGGER = Logger.getLogger(ReadSelectableUsersForTransition.class);

    /**
     * Multiplier that hashCode uses to combine the task hash with the transition.
     */
    private static final int PRIME = 31;
    private static final long serialVersionUID = -8818924267731429376L;

    /**
     * Never null, because the constructor rejects null. Its process info supplies the workflow UID
     * for the native call.
     */
    private final TaskInfo task;
    /**
     * Always zero or more. Zero means no transition and is handled without a native call.
     */
    private final int transition;

    /**
     * All three injected collaborators are transient and are not part of the serialized state or
     * of equality.
     */
    @Inject
    private transient ApplicationServer applicationServer;
    @Inject
    private transient UsrToken token;
    @Inject
    private transient RecordFactory recordFactory;

    public ReadSelectableUsersForTransition(TaskInfo task, int transition) {
        // A null task is logged and thrown at construction, so later code can dereference it
        // without checks.
        if (null == task) {
            throw LOGGER.logThrow(new IllegalArgumentException("task is null"));
        }
        // Only negative values are rejected; zero passes on to the special case in invoke.
        if (transition < 0) {
            throw LOGGER.logThrow(new IllegalArgumentException(
                    ExceptionFormatter.format("invalid transition", "transition", transition)));
        }
        this.task = task;
        this.transition = transition;
    }

    @Override
    public TaskUserSelection invoke() throws Exception {
        // Zero short-circuits to an UNKNOWN selection without creating a record or calling the
        // server.
        if (transition == 0) {
            return TaskUserSelection.create(TaskUserSelection.SelectionType.UNKNOWN);
        }
        // Empty record that the native call below fills in as an output parameter. It is read only
        // after retOk.
        NodeInfoRecord nextNode = recordFactory.create(NodeInfoRecord.class);
        final Returncodes ret = applicationServer.WfGetExpectedNodeForTransition(token, task.getProcessInfo().getWfUID(), transition, nextNode);
        if (ret != Returncodes.retOk) {
            // The mapper picks the exception type from the return code. The message records the
            // code, task and transition so the failing call can be identified.
            Exception exception = NativeReturnCodeMapper.fromReturnCode(
                    ret, ExceptionFormatter.format("WfGetExpectedNodeForTransition failed",
                    "returnCode", ret,
                    "task", task,
                    "transition", transition));
            throw LOGGER.logThrow(exception);
        }

        // Converted only after a successful call, so the record holds the expected next node.
        return TaskUserSelection.fromNative(nextNode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so a subclass instance can compare equal to this class.
        if (!(o instanceof ReadSelectableUsersForTransition)) {
            return false;
        }
        ReadSelectableUsersForTransition that = (ReadSelectableUsersForTransition) o;
        if (transition != that.transition) {
            return false;
        }
        // The task is never null because of the constructor, so it can be compared directly.
        return task.equals(that.task);

    }

    @Override
    public int hashCode() {
        // For example, a task hash of 10 and transition 3 give 31 * 10 + 3 = 313. This matches
        // equals, which uses the same two fields.
        int result = task.hashCode();
        result = PRIME * result + transition;
        return result;
    }

    @Override
    public String toString() {
        // Adds task and transition to the superclass's string, so the operation's base description
        // is kept.
        return ToStringFormatter.format(getClass(), super.toString(), "task", task, "transition", transition);
    }
}
