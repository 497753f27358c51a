/*
 * Defines the fixed identifiers for workflow commands, workflow field names, history entry types
 * and a flag bit. Each workflow command pairs a private request id with a private publisher
 * message id, and callers reach both only through CommandId. getId and getMsgId return the pair,
 * and fromInt maps a request id back to its command. Field-name strings are public and grouped
 * into a system list and a user-defined list. FLAG_PUTBACK is 524288, which is 1 << 19, a single
 * bit.
 */
package com.sydador.constants;

import java.util.Arrays;
import java.util.List;

/**
 * Final with a private constructor, so it serves only as a holder for static members.
 */
public final class SaWFConstants {

  // CMD ACTIONS
  private static final int REQ_ID_START = 1;
  /**
   * Request ids must stay distinct because fromInt uses them as switch case labels, and duplicate
   * labels do not compile. Unused values such as 10 and 11 have no command, so fromInt returns
   * null for them.
   */
  private static final int REQ_ID_FORWARD = 2;
  private static final int REQ_ID_APPROVE = 3;
  private static final int REQ_ID_REJECT = 4;
  private static final int REQ_ID_REWORK = 5;
  private static final int REQ_ID_NOTRESPONSIBLE = 6;
  private static final int REQ_ID_TAKE = 7;
  private static final int REQ_ID_REMOVE = 8;
  private static final int REQ_ID_HOLD = 9;
  /**
   * Escalation sits at 50, outside the run 1 to 17 around it, so the order of these constants is
   * not the numeric order of the ids.
   */
  private static final int REQ_ID_ESCALATION = 50;
  private static final int REQ_ID_PAUSE = 12;
  private static final int REQ_ID_RUN = 13;
  private static final int REQ_ID_TERMINATE = 14;
  private static final int REQ_ID_CHANGEOWNER = 15;
  private static final int REQ_ID_SETNODE = 16;
  private static final int REQ_ID_SETUSER = 17;

  /**
   * The enum entries for these are WF_HISTORY and WF_COMMENTS, without the GET of the constant
   * names, which matters when searching for uses.
   */
  private static final int REQ_ID_GETHISTORY = 21;
  private static final int REQ_ID_PUTBACK = 22;

  private static final int REQ_ID_REMOVENOTICE = 23;
  private static final int REQ_ID_GETCOMMENTS = 26;

  private static final int REQ_ID_RESETHOLD = 36;

  private static final int REQ_ID_REASSIGN = 65;
  private static final int REQ_ID_ASSIGNTOME = 66;

  private static final int REQ_ID_EDITWORKFLOWINDEX = 68;
  private static final int REQ_ID_EDITDOCUMENTINDEX = 69;
  private static final int REQ_ID_EDITDOCUMENT = 70;

  // PUBLISHER MESSAGE COMMANDS
  private static final int MSG_ID_START = 13266;
  /**
   * Message ids are tied to request ids only through the enum below and follow no fixed offset.
   * For example FORWARD is 13132, while APPROVE, REJECT and REWORK are 13129 to 13131.
   */
  private static final int MSG_ID_FORWARD = 13132;
  private static final int MSG_ID_APPROVE = 13129;
  private static final int MSG_ID_REJECT = 13130;
  private static final int MSG_ID_REWORK = 13131;
  private static final int MSG_ID_NOTRESPONSIBLE = 13133;
  private static final int MSG_ID_TAKE = 13134;
  private static final int MSG_ID_REMOVE = 13173;
  /**
   * Same value as MSG_ID_REMOVE, so WF_REMOVE and WF_REMOVENOTICE return the same getMsgId, 13173;
   * only their request ids, 8 and 23, tell them apart.
   */
  private static final int MSG_ID_REMOVENOTICE = 13173;
  private static final int MSG_ID_HOLD = 13140;
  private static final int MSG_ID_RESETHOLD = 13163;
  /**
   * WF_ESCALATION's getMsgId returns 0, the only message id here outside the 13129 to 14073 span.
   */
  private static final int MSG_ID_ESCALATION = 0;
  private static final int MSG_ID_PAUSE = 13180;
  private static final int MSG_ID_RUN = 13187;
  private static final int MSG_ID_TERMINATE = 13181;
  private static final int MSG_ID_CHANGEOWNER = 13182;
  private static final int MSG_ID_SETNODE = 13183;
  private static final int MSG_ID_SETUSER = 13184;

  private static final int MSG_ID_HISTORY = 13139;
  private static final int MSG_ID_PUTBACK = 13206;
  private static final int MSG_ID_COMMENTS = 13211;

  /**
   * Paired crosswise with their request ids: ASSIGNTOME is request 66 with message 14072, and
   * REASSIGN is request 65 with message 14073.
   */
  private static final int MSG_ID_ASSIGNTOME = 14072;
  private static final int MSG_ID_REASSIGN = 14073;

  private static final int MSG_ID_EDITWORKFLOWINDEX = 13154;
  private static final int MSG_ID_EDITDOCUMENTINDEX = 13153;
  private static final int MSG_ID_EDITDOCUMENT = 13152;

  /**
   * Binds each workflow action to its request id and its publisher message id. Adding a command
   * takes the two constants, an enum entry and a matching case in fromInt; without the case,
   * fromInt returns null for the new id.
   */
  public static enum CommandId {
    WF_START(REQ_ID_START, MSG_ID_START),
    WF_FORWARD(REQ_ID_FORWARD, MSG_ID_FORWARD),
    WF_APPROVE(REQ_ID_APPROVE, MSG_ID_APPROVE),
    WF_REJECT(REQ_ID_REJECT, MSG_ID_REJECT),
    WF_REWORK(REQ_ID_REWORK, MSG_ID_REWORK),
    WF_NOTRESPONSIBLE(REQ_ID_NOTRESPONSIBLE, MSG_ID_NOTRESPONSIBLE),
    WF_TAKE(REQ_ID_TAKE, MSG_ID_TAKE),
    WF_REMOVE(REQ_ID_REMOVE, MSG_ID_REMOVE),
    WF_REMOVENOTICE(REQ_ID_REMOVENOTICE, MSG_ID_REMOVENOTICE),
    WF_HOLD(REQ_ID_HOLD, MSG_ID_HOLD),
    WF_ESCALATION(REQ_ID_ESCALATION, MSG_ID_ESCALATION),
    WF_PAUSE(REQ_ID_PAUSE, MSG_ID_PAUSE),
    WF_RUN(REQ_ID_RUN, MSG_ID_RUN),
    WF_TERMINATE(REQ_ID_TERMINATE, MSG_ID_TERMINATE),
    WF_CHANGEOWNER(REQ_ID_CHANGEOWNER, MSG_ID_CHANGEOWNER),
    WF_SETNODE(REQ_ID_SETNODE, MSG_ID_SETNODE),
    WF_SETUSER(REQ_ID_SETUSER, MSG_ID_SETUSER),
    WF_HISTORY(REQ_ID_GETHISTORY, MSG_ID_HISTORY),
    WF_PUTBACK(REQ_ID_PUTBACK, MSG_ID_PUTBACK),
    WF_REASSIGN(REQ_ID_REASSIGN, MSG_ID_REASSIGN),
    WF_ASSIGNTOME(REQ_ID_ASSIGNTOME, MSG_ID_ASSIGNTOME),
    WF_RESETHOLD(REQ_ID_RESETHOLD, MSG_ID_RESETHOLD),
    WF_EDITWORKFLOWINDEX(REQ_ID_EDITWORKFLOWINDEX, MSG_ID_EDITWORKFLOWINDEX),
    WF_EDITDOCUMENTINDEX(REQ_ID_EDITDOCUMENTINDEX, MSG_ID_EDITDOCUMENTINDEX),
    WF_EDITDOCUMENT(REQ_ID_EDITDOCUMENT, MSG_ID_EDITDOCUMENT),
    WF_COMMENTS(REQ_ID_GETCOMMENTS, MSG_ID_COMMENTS);

    /**
     * Assigned once in the constructor, and no code in this class writes either field afterwards.
     */
    private int id;
    private int msgId;

    private CommandId(int reqId, int messageId) {
      this.id = reqId;
      this.msgId = messageId;
    }

    /**
     * Returns the request id, e.g. 3 for WF_APPROVE. fromInt(getId()) gives back the same constant
     * for every entry, since each of the 26 request ids has exactly one case.
     */
    public int getId() {
      return id;
    }

    /**
     * Returns the message id, e.g. 13129 for WF_APPROVE. It is not unique (WF_REMOVE and
     * WF_REMOVENOTICE share 13173), so it cannot identify a command on its own.
     */
    public int getMsgId() {
      return msgId;
    }

    /**
     * Reverse lookup by request id through a switch over the private constants, with no scan of
     * values(). For example fromInt(65) yields WF_REASSIGN, and fromInt(10) falls through to null,
     * so callers must check for null before calling getId or getMsgId on the result.
     */
    public static CommandId fromInt(int reqId) {
      switch (reqId) {
      case REQ_ID_START:
        return CommandId.WF_START;
      case REQ_ID_FORWARD:
        return CommandId.WF_FORWARD;
      case REQ_ID_APPROVE:
        return CommandId.WF_APPROVE;
      case REQ_ID_REJECT:
        return CommandId.WF_REJECT;
      case REQ_ID_REWORK:
        return CommandId.WF_REWORK;
      case REQ_ID_NOTRESPONSIBLE:
        return CommandId.WF_NOTRESPONSIBLE;
      case REQ_ID_TAKE:
        return CommandId.WF_TAKE;
      case REQ_ID_REMOVE:
        return CommandId.WF_REMOVE;
      case REQ_ID_HOLD:
        return CommandId.WF_HOLD;
      case REQ_ID_ESCALATION:
        return CommandId.WF_ESCALATION;
      case REQ_ID_REMOVENOTICE:
        return CommandId.WF_REMOVENOTICE;
      case REQ_ID_PAUSE:
        return CommandId.WF_PAUSE;
      case REQ_ID_RUN:
        return CommandId.WF_RUN;
      case REQ_ID_TERMINATE:
        return CommandId.WF_TERMINATE;
      case REQ_ID_CHANGEOWNER:
        return CommandId.WF_CHANGEOWNER;
      case REQ_ID_SETNODE:
        return CommandId.WF_SETNODE;
      case REQ_ID_SETUSER:
        return CommandId.WF_SETUSER;
      case REQ_ID_GETHISTORY:
        return CommandId.WF_HISTORY;
      case REQ_ID_PUTBACK:
        return CommandId.WF_PUTBACK;
      case REQ_ID_REASSIGN:
        return CommandId.WF_REASSIGN;
      case REQ_ID_ASSIGNTOME:
        return CommandId.WF_ASSIGNTOME;
      case REQ_ID_RESETHOLD:
        return CommandId.WF_RESETHOLD;
      case REQ_ID_EDITWORKFLOWINDEX:
        return CommandId.WF_EDITWORKFLOWINDEX;
      case REQ_ID_EDITDOCUMENTINDEX:
        return CommandId.WF_EDITDOCUMENTINDEX;
      case REQ_ID_EDITDOCUMENT:
        return CommandId.WF_EDITDOCUMENT;
      case REQ_ID_GETCOMMENTS:
        return CommandId.WF_COMMENTS;
      }
      // Reached for any id with no case, including zero, negative values and the gaps between
      // defined ids.
      return null;
    }
  }

  // CONTENT/TRANSPORT CONSTANTS
  // FIELDS
  public final static String FIELD_WF_XHDOC = "XHDOC";
  /**
   * Field names are upper-case keys. WF_SYS_FIELDS lists every FIELD_WF_ constant except the
   * USERDEFINED ones, so a new system field must be added both here and to that list.
   */
  public final static String FIELD_WF_XXUSER = "XXUSER";
  public final static String FIELD_WF_XXLEVEL = "XXLEVEL";
  public final static String FIELD_WF_XXFLAGS = "XXFLAGS";
  public final static String FIELD_WF_DOCUID = "DOCUID";
  public final static String FIELD_WF_DFUID = "DFUID";
  public final static String FIELD_WF_OWNER = "OWNER";
  public final static String FIELD_WF_SUBJECT = "SUBJECT";
  public final static String FIELD_WF_PRIORITY = "PRIORITY";
  public final static String FIELD_WF_PROCESSVER = "PROCESSVER";
  public final static String FIELD_WF_NODEID = "NODEID";
  public final static String FIELD_WF_LASTNODEID = "LASTNODEID";
  public final static String FIELD_WF_DTFOLDERSYS = "DTFOLDERSYS";
  public final static String FIELD_WF_DTFOLDER1 = "DTFOLDER1";
  public final static String FIELD_WF_DTFOLDER2 = "DTFOLDER2";
  public final static String FIELD_WF_DTFOLDER3 = "DTFOLDER3";
  public final static String FIELD_WF_DTFOLDER4 = "DTFOLDER4";

  public final static String FIELD_WF_USERNAME = "USERNAME";
  public final static String FIELD_WF_LASTUSER = "LASTUSER";
  public final static String FIELD_WF_USERID = "USERID";

  public final static String FIELD_WF_STATUS = "STATUS";
  public final static String FIELD_WF_SYSOUTLINERDATA = "SYSOUTLINERDATA";
  public final static String FIELD_WF_ESCALATIONID = "ESCALATIONID";
  public final static String FIELD_WF_DESCRIPTION = "DESCRIPTION";
  public final static String FIELD_WF_DEFINITION = "DEFINITION";
  public final static String FIELD_WF_DFFLAG = "DFFLAG";
  public final static String FIELD_WF_DFERROR = "DFERROR";
  public final static String FIELD_WF_CREATEDATE = "CREATEDATE";
  public final static String FIELD_WF_RECEIVEDATE = "RECEIVEDATE";
  public final static String FIELD_WF_PROCESSNAME = "PROCESSNAME";
  public final static String FIELD_WF_STATUSTEXT = "STATUSTEXT";

  public final static String FIELD_WF_ESCALATIONDATE = "ESCALATIONDATE";
  public final static String FIELD_WF_HOLDDATE = "HOLDDATE";
  public final static String FIELD_WF_ERRMSG = "ERRMSG";
  public final static String FIELD_WF_SYSDOCSTATE = "SYSDOCSTATE";
  public final static String FIELD_WF_SYSTIMESTAMP = "SYSTIMESTAMP";
  public final static String FIELD_WF_ORGUNIT = "ORGUNIT";
  public final static String FIELD_WF_DFPARENTUID = "DFPARENTUID";
  public final static String FIELD_WF_LINKID = "LINKID";
  public final static String FIELD_WF_NODENAME = "NODENAME";

  /**
   * FIELD_WF_USERDEFINED, without a digit, is in neither WF_SYS_FIELDS nor WF_USER_FIELDS; only
   * the numbered variants 1 to 5 make up the user list.
   */
  public final static String FIELD_WF_USERDEFINED = "USERDEFINED";
  public final static String FIELD_WF_USERDEFINED1 = "USERDEFINED1";
  public final static String FIELD_WF_USERDEFINED2 = "USERDEFINED2";
  public final static String FIELD_WF_USERDEFINED3 = "USERDEFINED3";
  public final static String FIELD_WF_USERDEFINED4 = "USERDEFINED4";
  public final static String FIELD_WF_USERDEFINED5 = "USERDEFINED5";
  public final static String FIELD_WF_USERFULLNAME = "USERFULLNAME";
  public final static String FIELD_WF_LASTUSERFULLNAME = "LASTUSERFULLNAME";
  public final static String FIELD_WF_OWNERFULLNAME = "OWNERFULLNAME";
  public final static String FIELD_WF_LASTUSERID = "LASTUSERID";
  public final static String FIELD_WF_OWNERID = "OWNERID";
  public final static String FIELD_WF_LASTUSERORGUNIT = "LASTUSERORGUNIT";
  public final static String FIELD_WF_OWNERORGUNIT = "OWNERORGUNIT";

  public final static String FIELD_WF_DFSERVER = "DFSERVER";
  public final static String FIELD_WF_SYSINDEXSTATE = "SYSINDEXSTATE";
  public final static String FIELD_WF_REPOSITORY = "REPOSITORY";
  public final static String FIELD_WF_COMMENT = "COMMENT";
  public final static String FIELD_WF_DURATIONBC = "DURATIONBC";
  public final static String FIELD_WF_ESTWORKINGTIMEBC = "ESTWORKINGTIMEBC";
  public final static String FIELD_WF_REQUESTID = "REQUESTID";
  public final static String FIELD_WF_DURATIONAC = "DURATIONAC";
  public final static String FIELD_WF_LASTNODENAME = "LASTNODENAME";
  public final static String FIELD_WF_POOLESCALATIONDATE = "POOLESCALATIONDATE";
  public final static String FIELD_WF_USERSHORT = "USERSHORT";
  public final static String FIELD_WF_CASEESCALATIONDATE = "CASEESCALATIONDATE";
  public final static String FIELD_WF_ESTWORKINGTIMEAC = "ESTWORKINGTIMEAC";
  public final static String FIELD_WF_WORKINGTIMEAC = "WORKINGTIMEAC";
  public final static String FIELD_WF_ORGUNITNAME = "ORGUNITNAME";
  public final static String FIELD_WF_WORKINGTIMEBC = "WORKINGTIMEBC";
  public final static String FIELD_WF_NODEIDX = "NODEIDX";
  public final static String FIELD_WF_OWNERORGUNITNAME = "OWNERORGUNITNAME";
  public final static String FIELD_WF_OWNERSHORT = "OWNERSHORT";
  public final static String FIELD_WF_LASTUSERORGUNITNAME = "LASTUSERORGUNITNAME";
  public final static String FIELD_WF_LASTUSERSHORT = "LASTUSERSHORT";
  public final static String FIELD_WF_SYSACLLIST = "SYSACLLIST";
  public final static String FIELD_WF_DOCROWID = "DOCROWID";
  public final static String FIELD_WF_SYSROWID = "SYSROWID";
  public final static String FIELD_WF_CLASSNAME = "CLASSNAME";

  /**
   * Fixed-size list from Arrays.asList: add and remove throw UnsupportedOperationException, while
   * set replaces entries in place and every user of the constant sees the change. Its first entry,
   * "$type$", is a literal with no FIELD_ constant behind it. contains() is case-sensitive, so
   * "docuid" does not match DOCUID.
   */
  public final static List<String> WF_SYS_FIELDS = Arrays.asList(new String[] { "$type$", FIELD_WF_XHDOC,
      FIELD_WF_XXUSER, FIELD_WF_XXLEVEL, FIELD_WF_XXFLAGS, FIELD_WF_DOCUID, FIELD_WF_DFUID, FIELD_WF_OWNER,
      FIELD_WF_SUBJECT, FIELD_WF_PRIORITY, FIELD_WF_PROCESSVER, FIELD_WF_NODEID, FIELD_WF_LASTNODEID,
      FIELD_WF_DTFOLDERSYS, FIELD_WF_DTFOLDER1, FIELD_WF_DTFOLDER2, FIELD_WF_DTFOLDER3, FIELD_WF_DTFOLDER4,
      FIELD_WF_USERNAME, FIELD_WF_LASTUSER, FIELD_WF_USERID, FIELD_WF_STATUS, FIELD_WF_SYSOUTLINERDATA,
      FIELD_WF_ESCALATIONID, FIELD_WF_DESCRIPTION, FIELD_WF_DEFINITION, FIELD_WF_DFFLAG, FIELD_WF_DFERROR,
      FIELD_WF_CREATEDATE, FIELD_WF_RECEIVEDATE, FIELD_WF_PROCESSNAME, FIELD_WF_STATUSTEXT, FIELD_WF_ESCALATIONDATE,
      FIELD_WF_HOLDDATE, FIELD_WF_ERRMSG, FIELD_WF_SYSDOCSTATE, FIELD_WF_SYSTIMESTAMP, FIELD_WF_ORGUNIT,
      FIELD_WF_DFPARENTUID, FIELD_WF_LINKID, FIELD_WF_NODENAME, FIELD_WF_USERFULLNAME, FIELD_WF_LASTUSERFULLNAME,
      FIELD_WF_OWNERFULLNAME, FIELD_WF_LASTUSERID, FIELD_WF_OWNERID, FIELD_WF_LASTUSERORGUNIT, FIELD_WF_OWNERORGUNIT,
      FIELD_WF_DFSERVER, FIELD_WF_SYSINDEXSTATE, FIELD_WF_REPOSITORY, FIELD_WF_COMMENT, FIELD_WF_DURATIONBC,
      FIELD_WF_ESTWORKINGTIMEBC, FIELD_WF_REQUESTID, FIELD_WF_DURATIONAC, FIELD_WF_LASTNODENAME,
      FIELD_WF_POOLESCALATIONDATE, FIELD_WF_USERSHORT, FIELD_WF_CASEESCALATIONDATE, FIELD_WF_ESTWORKINGTIMEAC,
      FIELD_WF_WORKINGTIMEAC, FIELD_WF_ORGUNITNAME, FIELD_WF_WORKINGTIMEBC, FIELD_WF_NODEIDX,
      FIELD_WF_OWNERORGUNITNAME, FIELD_WF_OWNERSHORT, FIELD_WF_LASTUSERORGUNITNAME, FIELD_WF_LASTUSERSHORT,
      FIELD_WF_SYSACLLIST, FIELD_WF_DOCROWID, FIELD_WF_SYSROWID, FIELD_WF_CLASSNAME });

  /**
   * Fixed-size list from Arrays.asList, like WF_SYS_FIELDS. It shares no entry with that list, so
   * any field name here is in at most one of the two.
   */
  public final static List<String> WF_USER_FIELDS = Arrays.asList(new String[] { FIELD_WF_USERDEFINED1,
      FIELD_WF_USERDEFINED2, FIELD_WF_USERDEFINED3, FIELD_WF_USERDEFINED4, FIELD_WF_USERDEFINED5 });

  // TYPE: WORKFLOW
  public final static String FIELD_JCR_WF_ATTACHMENTS = "ATTACHMENTS";

  // HISTORY ENTRY TYPES
  public final static int HIST_NODE_ENTER = 0;
  /**
   * History types run 0 to 8 with no gaps: node entries 0 to 3, the user-defined entry 4, and
   * group entries 5 to 8. Node and group codes are not in the same order: node has error 2 then
   * action 3, but group has action 7 then error 8. A group code is therefore not always the node
   * code plus 5; exit fits (1 and 6), but error does not (2 and 8).
   */
  public final static int HIST_NODE_EXIT = 1;
  public final static int HIST_NODE_ERROR = 2;
  public final static int HIST_NODE_ACTION = 3;
  public final static int HIST_USER_DEFINED = 4;
  public final static int HIST_GROUP_ENTER = 5;
  public final static int HIST_GROUP_EXIT = 6;
  public final static int HIST_GROUP_ACTION = 7;
  public final static int HIST_GROUP_ERROR = 8;
  // workflow flag bit for put back
  public final static int FLAG_PUTBACK = 524288;

  /**
   * Private and empty, so no instance can be made and all members are used statically.
   */
  private SaWFConstants() {
  }
}
