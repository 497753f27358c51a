package com.sydador.wf;

import java.io.Serializable;

/**
 * taskinfoflag.
 * 
 * This class represents flags of a task
 */
public class TaskInfoFlags implements Serializable {
  private static final long  serialVersionUID             = 254269369847129148L;

  /**
   * Each constant is a single bit, so several can be combined with OR and tested independently of
   * each other.
   */
  private static final int   DF_ENTRY_OR_EXIT_FAILED      = 0x00000001;
  private static final int   DF_ESCALATION                = 0x00000002;
  private static final int   DF_REMINDER                  = 0x00000004;
  private static final int   DF_ERROR                     = 0x00000008;
  private static final int   DF_ADHOC                     = 0x00000010;
  private static final int   DF_CAN_NOT_RESPONSIBLE       = 0x00000020;
  private static final int   DF_CAN_FORWARD               = 0x00000040;
  private static final int   DF_CAN_APPROVE               = 0x00000080;
  private static final int   DF_CAN_REJECT                = 0x00000100;
  private static final int   DF_CAN_REWORK                = 0x00000200;
  private static final int   DF_CAN_TAKE                  = 0x00000400;
  private static final int   DF_CAN_EDIT_DOC              = 0x00000800;
  private static final int   DF_CAN_EDIT_DOCINDEX         = 0x00001000;
  private static final int   DF_CAN_EDIT_INDEX            = 0x00002000;
  private static final int   DF_LOCK_DOC                  = 0x00004000;
  private static final int   DF_REMINDER_REACHED          = 0x00008000;
  private static final int   DF_CAN_DELETE                = 0x00010000;
  private static final int   DF_PAUSED                    = 0x00020000;
  private static final int   DF_INACTIVE                  = 0x00040000;
  private static final int   DF_CAN_PUT_BACK              = 0x00080000;
  private static final int   DF_NEW_COMMENT_SET           = 0x00100000;
  private static final int   DF_CHILDS                    = 0x00200000;
  private static final int   DF_COMMENT                   = 0x00400000;
  private static final int   DF_NEW_COMMENT               = 0x00800000;
  private static final int   DF_NEW_HISTORY_COMMENT_SET   = 0x01000000;
  private static final int   DF_CLIENTACTION              = 0x10000000;
  private static final int   DF_PROXY                     = 0x20000000;
  private static final int   DF_NOT_PRESENT               = 0x40000000;

  /**
   * 0 means no flag is set, but the constructor always overwrites this value.
   */
  private int                flags                        = 0;

  //
  // Check if a given flag is set or not
  //
  private boolean hasFlag(int flag) {
    // True only when every bit of flag is set. With single-bit constants this is a plain bit test,
    // e.g. flags 0x00000180 makes both canApprove and canReject true.
    return ((this.flags & flag) == flag);
  }

  /**
   * The value is taken as it is. Bits without a named constant are kept and returned unchanged by
   * getFlags.
   */
  public TaskInfoFlags(final int value) {
    flags = value;
  }

  public int getFlags() {
    return flags;
  }

  /**
   * merges the user flags with the flags of the task.
   * 
   * @param infoFlags
   *          user flags.
   */
  public void mergeFlags(final TaskInfoFlags infoFlags) {
    // Bitwise AND changes this object in place. A permission survives only if both the task and
    // the user flags have it. Example: 0x000000C0 merged with 0x00000080 gives 0x00000080, so
    // canForward turns false and canApprove stays true.
    flags = flags & infoFlags.getFlags();
  }

  /**
   * returns deleteable.
   * 
   * @return deleteable.
   */
  public boolean canDelete() {
    return hasFlag(DF_CAN_DELETE);
  }
  
  /**
   * returns put back possible 
   * 
   * @return has putback
   */
  public boolean canPutBack(){
      return hasFlag( DF_CAN_PUT_BACK );
  }

  /**
   * returns taskerror.
   * 
   * @return true if taskerror.
   */
  public boolean isError() {
    return hasFlag(DF_ERROR);
  }

  /**
   * returns escalation.
   * 
   * @return escalation.
   */
  public boolean isEscalation() {
    return hasFlag(DF_ESCALATION);
  }

  /**
   * returns new comments set.
   * 
   * @return comments.
   */
  public boolean hasNewComment() {
    return hasFlag(DF_NEW_COMMENT);
  }

  /**
   * returns hold.
   * 
   * @return return pause status.
   */
  public boolean isPaused() {
    return hasFlag(DF_PAUSED);
  }

  /**
   * returns proxy.
   * 
   * @return proxy.
   */
  public boolean isProxy() {
    return hasFlag(DF_PROXY);
  }

  /**
   * returns reminder reached.
   * 
   * @return reminderreach.
   */
  public boolean isReminderReached() {
    return hasFlag(DF_REMINDER_REACHED);
  }

  /**
   * returns approvable.
   * 
   * @return approvable.
   */
  public boolean canApprove() {
    return hasFlag(DF_CAN_APPROVE);
  }

  /**
   * returns edit doc possible.
   * 
   * @return editable.
   */
  public boolean canEditDoc() {
    return hasFlag(DF_CAN_EDIT_DOC);
  }

  /**
   * returns modify docindex possible.
   * 
   * @return docindex modifiable.
   */
  public boolean canEditDocindex() {
    return hasFlag(DF_CAN_EDIT_DOCINDEX);
  }

  /**
   * returns modify index possible.
   * 
   * @return index modifiable.
   */
  public boolean canEditIndex() {
    return hasFlag(DF_CAN_EDIT_INDEX);
  }

  /**
   * returns forwardable.
   * 
   * @return forwardable.
   */
  public boolean canForward() {
    return hasFlag(DF_CAN_FORWARD);
  }

  /**
   * returns can not responsible.
   * 
   * @return canNotResposible.
   */
  public boolean canNotResponsible() {
    return hasFlag(DF_CAN_NOT_RESPONSIBLE);
  }

  /**
   * returns rejectable.
   * 
   * @return rejectable.
   */
  public boolean canReject() {
    return hasFlag(DF_CAN_REJECT);
  }

  /**
   * returns reworkable.
   * 
   * @return return reworkaabel.
   */
  public boolean canRework() {
    return hasFlag(DF_CAN_REWORK);
  }

  /**
   * returns is takeable.
   * 
   * @return true if taking is possible.
   */
  public boolean canTake() {
    return hasFlag(DF_CAN_TAKE);
  }

  /**
   * returns sub processes.
   * 
   * @return subprocesses.
   */
  public boolean hasChilds() {
    return hasFlag(DF_CHILDS);
  }

  /**
   * returns comments.
   * 
   * @return comments.
   */
  public boolean hasComment() {
    return hasFlag(DF_COMMENT);
  }

  /**
   * returns new comments.
   * 
   * @return return true if there new comments.
   */
  public boolean hasNewHistoryCommentSet() {
    return hasFlag(DF_NEW_HISTORY_COMMENT_SET);
  }

  /**
   * returns adhoc task.
   * 
   * @return true if it's an adhoc task.
   */
  public boolean isAdhoc() {
    return hasFlag(DF_ADHOC);
  }

  /**
   * returns client action.
   * 
   * @return true if it's an client action.
   */
  public boolean isClientaction() {
    return hasFlag(DF_CLIENTACTION);
  }

  /**
   * returns entry or exist failed.
   * 
   * @return true if entry or exit failed.
   */
  public boolean isEntryOrExitFailed() {
    return hasFlag(DF_ENTRY_OR_EXIT_FAILED);
  }

  /**
   * returns inactive.
   * 
   * @return true if it's an inactive task.
   */
  public boolean isInactive() {
    return hasFlag(DF_INACTIVE);
  }

  /**
   * returns locked doc.
   * 
   * @return true if locked.
   */
  public boolean isLockDoc() {
    return hasFlag(DF_LOCK_DOC);
  }

  /**
   * returns new comment set.
   * 
   * @return true if new comment is set.
   */
  public boolean isNewCommentSet() {
    return hasFlag(DF_NEW_COMMENT_SET);
  }

  /**
   * returns not present.
   * 
   * @return true if not present.
   */
  public boolean isNotPresent() {
    return hasFlag(DF_NOT_PRESENT);
  }

  /**
   * returns reminder set.
   * 
   * @return true if reminder is set.
   */
  public boolean isReminder() {
    return hasFlag(DF_REMINDER);
  }

  /**
   * returns notification.
   * 
   * @return true if it's an notification.
   */
  public boolean isNotification() {
    // A notification is a deletable task that is not inactive. Example: 0x00010000 is a
    // notification, but 0x00050000 is not, because the inactive bit is also set.
    return hasFlag(DF_CAN_DELETE) && !hasFlag(DF_INACTIVE);
  }
}
