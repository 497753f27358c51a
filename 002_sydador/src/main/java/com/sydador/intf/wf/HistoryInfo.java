package com.sydador.intf.wf;

import java.io.Serializable;
import java.util.Date;

public interface HistoryInfo extends Serializable {

  public static enum HistoryKind {
    /** Node has been entered */
    HistNodeEnter,

    /** Node has been exited */
    HistNodeExit,

    /** Node Error */
    HistNodeError,

    /** Node Action */
    HistNodeAction,

    /** Entry defined by user */
    HistUserDefined,

    /** Group Enter. This value is not used in the history */
    HistGroupEnter,

    /** Group Exit, is set as a flag on the last node after the group ends */
    HistGroupExit,

    /** Group Action, is set as a flag on the first node after the group starts */
    HistGroupAction,

    /** History entry for a group error. This value is not used in the history */
    HistGroupError;

    /**
     * Drops the Hist prefix, e.g. HistNodeEnter prints NodeEnter. name() still returns the full
     * constant name, and valueOf needs that form, not this text. The default branch is unreachable
     * while every constant has a case.
     */
    public String toString() {
      switch (this) {
        case HistNodeEnter:
          return "NodeEnter";
        case HistNodeExit:
          return "NodeExit";
        case HistNodeError:
          return "NodeError";
        case HistNodeAction:
          return "NodeAction";
        case HistUserDefined:
          return "UserDefined";
        case HistGroupEnter:
          return "GroupEnter";
        case HistGroupExit:
          return "GroupExit";
        case HistGroupAction:
          return "GroupAction";
        case HistGroupError:
          return "GroupError";
        default:
          return "";
      }
    }

    /**
     * Maps stored ints 0 to 8 in declaration order, e.g. 6 gives HistGroupExit; any other value
     * returns null, so callers must check. The mapping is explicit, so reordering constants leaves
     * it unchanged but makes it disagree with ordinal().
     */
    public static HistoryKind fromInt(int val) {
      switch (val) {
        case 0:
          return HistNodeEnter;
        case 1:
          return HistNodeExit;
        case 2:
          return HistNodeError;
        case 3:
          return HistNodeAction;
        case 4:
          return HistUserDefined;
        case 5:
          return HistGroupEnter;
        case 6:
          return HistGroupExit;
        case 7:
          return HistGroupAction;
        case 8:
          return HistGroupError;
        default:
          return null;
      }
    }
  }

  public int getIndex();

  public Date getReceiveDate();

  public Date getSendDate();

  public int getTransition();

  public int getActivity();

  public int getCommand();

  public HistoryKind getKind();

  public ActorInfo getExecutor();

  public ActorInfo getActor();

  public String getTransitionDescr();

  public String getTaskDescr();

  public int getError();

  public String getErrorMsg();

  public CommentInfo[] getComments();
}
