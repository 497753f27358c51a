/*
 * Serializable entry of a workflow history: index, receive and send dates, transition, activity,
 * command, kind, executor and actor, descriptions, error and comments. HistoryKind gives the entry
 * kind. fromInt converts an int code into a kind, and toString turns a kind into a display name
 * without the Hist prefix.
 */
package com.sydador.intf.wf;

import java.io.Serializable;
import java.util.Date;

public interface HistoryInfo extends Serializable {

    public enum HistoryKind {
        HistNodeEnter, HistNodeExit, HistNodeError, HistNodeAction, HistUserDefined, HistGroupEnter, HistGroupExit, HistGroupAction, HistGroupError;

        /**
         * Returns the constant name with the Hist prefix dropped, so HistGroupAction becomes
         * GroupAction. As a result, name() and toString() differ for every one of the nine
         * constants, and code that parses toString output cannot use valueOf.
         */
        @Override
        public String toString() {
            final String result;
            switch (this) {
            case HistNodeEnter:
                result = "NodeEnter";
                break;
            case HistNodeExit:
                result = "NodeExit";
                break;
            case HistNodeError:
                result = "NodeError";
                break;
            case HistNodeAction:
                result = "NodeAction";
                break;
            case HistUserDefined:
                result = "UserDefined";
                break;
            case HistGroupEnter:
                result = "GroupEnter";
                break;
            case HistGroupExit:
                result = "GroupExit";
                break;
            case HistGroupAction:
                result = "GroupAction";
                break;
            case HistGroupError:
                result = "GroupError";
                break;
            default:
                result = "";
            }
            return result;
        }

        /**
         * Maps an int code to a kind, with codes 0 to 8 following declaration order, so fromInt(4)
         * gives HistUserDefined. Any other value, including negatives, yields null instead of an
         * exception, unlike SaUserInfo.GroupKind.get, so callers must check the result.
         */
        public static HistoryKind fromInt(int i) {
            final HistoryKind result;
            switch (i) {
            case 0:
                result = HistNodeEnter;
                break;
            case 1:
                result = HistNodeExit;
                break;
            case 2:
                result = HistNodeError;
                break;
            case 3:
                result = HistNodeAction;
                break;
            case 4:
                result = HistUserDefined;
                break;
            case 5:
                result = HistGroupEnter;
                break;
            case 6:
                result = HistGroupExit;
                break;
            case 7:
                result = HistGroupAction;
                break;
            case 8:
                result = HistGroupError;
                break;
            default:
                result = null;
                break;
            }
            return result;
        }
    }

    public int getIndex();

    public Date getReceiveDate();

    public Date getSendDate();

    public int getTransition();

    public int getActivity();

    /**
     * Raw command number as an int, unlike CommandInfo.getCommand, which returns an
     * SaWFConstants.CommandId.
     */
    public int getCommand();

    public HistoryKind getKind();

    public ActorInfo getExecutor();

    public ActorInfo getActor();

    public String getTransitionDescr();

    public String getTaskDescr();

    public int getError();

    public String getErrorMsg();

    public CommentInfo[] getComments();

    public String getProcessName();
}
