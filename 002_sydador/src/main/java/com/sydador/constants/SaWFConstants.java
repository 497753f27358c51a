/*
 * Defines workflow constants: private integer request ids and the CommandId enum that wraps them,
 * case field names, two lists that group those names into system and user-defined fields, history
 * entry codes and a flag bit. CommandId is the only way other classes reach the ids. getId turns a
 * command into its number, and fromInt turns a number back into a command. The field lists are
 * built from the same string constants, so changing a field value changes the list entry too. No
 * state is kept beyond these constants.
 */
package com.sydador.constants;

import java.util.Arrays;
import java.util.List;

public final class SaWFConstants {
    
    private SaWFConstants() {

    }

    /* Command Ids */
    private static final int REQ_ID_START = 0x1;

    /**
     * The ids are private, so other classes reach them only through CommandId. Each value must
     * stay distinct, because fromInt uses them as switch labels and a duplicate label will not
     * compile.
     */
    private static final int REQ_ID_FORWARD = 0x2;

    private static final int REQ_ID_APPROVE = 0x3;

    private static final int REQ_ID_REJECT = 0x4;

    private static final int REQ_ID_REWORK = 0x5;

    private static final int REQ_ID_NOTRESPONSIBLE = 0x6;

    private static final int REQ_ID_TAKE = 0x7;

    private static final int REQ_ID_REMOVE = 0x8;

    private static final int REQ_ID_HOLD = 0x9;

    /**
     * This is decimal 50 (0x32), outside the 0x1 to 0x16 range of the other ids, and fromInt(50)
     * returns WF_ESCALATION.
     */
    private static final int REQ_ID_ESCALATION = 50;

    /**
     * 0xc is 12. No id uses 10 or 11, so fromInt returns null for those.
     */
    private static final int REQ_ID_PAUSE = 0xc;

    private static final int REQ_ID_RUN = 0xd;

    private static final int REQ_ID_TERMINATE = 0xe;
    
    private static final int REQ_ID_CHANGEOWNER = 0xf;
    
    private static final int REQ_ID_SETNODE = 0x10;
    
    private static final int REQ_ID_SETUSER = 0x11;
    
    /**
     * 0x16 is 22. Nothing uses 18 to 21, so fromInt returns null for them.
     */
    private static final int REQ_ID_PUTBACK = 0x16;

    // Case fields
    public static final String FIELD_WF_XHDOC = "XHDOC";

    /**
     * Case field names follow. Each one from XHDOC to SYSROWID appears in exactly one of
     * WF_SYS_FIELDS or WF_USER_FIELDS, except the bare USERDEFINED.
     */
    public static final String FIELD_WF_XXUSER = "XXUSER";

    public static final String FIELD_WF_XXLEVEL = "XXLEVEL";

    public static final String FIELD_WF_XXFLAGS = "XXFLAGS";

    public static final String FIELD_WF_DOCUID = "DOCUID";

    public static final String FIELD_WF_DFUID = "DFUID";

    public static final String FIELD_WF_OWNER = "OWNER";

    public static final String FIELD_WF_SUBJECT = "SUBJECT";

    public static final String FIELD_WF_PRIORITY = "PRIORITY";

    public static final String FIELD_WF_PROCESSVER = "PROCESSVER";

    public static final String FIELD_WF_NODEID = "NODEID";

    public static final String FIELD_WF_LASTNODEID = "LASTNODEID";

    public static final String FIELD_WF_DTFOLDERSYS = "DTFOLDERSYS";

    public static final String FIELD_WF_DTFOLDER1 = "DTFOLDER1";

    public static final String FIELD_WF_DTFOLDER2 = "DTFOLDER2";

    public static final String FIELD_WF_DTFOLDER3 = "DTFOLDER3";

    public static final String FIELD_WF_DTFOLDER4 = "DTFOLDER4";

    public static final String FIELD_WF_USERNAME = "USERNAME";

    public static final String FIELD_WF_LASTUSER = "LASTUSER";

    public static final String FIELD_WF_USERID = "USERID";

    public static final String FIELD_WF_STATUS = "STATUS";

    public static final String FIELD_WF_SYSOUTLINERDATA = "SYSOUTLINERDATA";

    public static final String FIELD_WF_ESCALATIONID = "ESCALATIONID";

    public static final String FIELD_WF_DESCRIPTION = "DESCRIPTION";

    public static final String FIELD_WF_DEFINITION = "DEFINITION";

    public static final String FIELD_WF_DFFLAG = "DFFLAG";

    public static final String FIELD_WF_DFERROR = "DFERROR";

    public static final String FIELD_WF_CREATEDATE = "CREATEDATE";

    public static final String FIELD_WF_RECEIVEDATE = "RECEIVEDATE";

    public static final String FIELD_WF_PROCESSNAME = "PROCESSNAME";

    public static final String FIELD_WF_STATUSTEXT = "STATUSTEXT";

    public static final String FIELD_WF_ESCALATIONDATE = "ESCALATIONDATE";

    public static final String FIELD_WF_HOLDDATE = "HOLDDATE";

    public static final String FIELD_WF_ERRMSG = "ERRMSG";

    public static final String FIELD_WF_SYSDOCSTATE = "SYSDOCSTATE";

    public static final String FIELD_WF_SYSTIMESTAMP = "SYSTIMESTAMP";

    public static final String FIELD_WF_ORGUNIT = "ORGUNIT";

    public static final String FIELD_WF_DFPARENTUID = "DFPARENTUID";

    public static final String FIELD_WF_LINKID = "LINKID";

    public static final String FIELD_WF_NODENAME = "NODENAME";

    /**
     * This bare name is in neither WF_SYS_FIELDS nor WF_USER_FIELDS, so a contains test on either
     * list is false for it.
     */
    public static final String FIELD_WF_USERDEFINED = "USERDEFINED";

    /**
     * USERDEFINED1 to USERDEFINED5 form WF_USER_FIELDS, in this order.
     */
    public static final String FIELD_WF_USERDEFINED1 = "USERDEFINED1";

    public static final String FIELD_WF_USERDEFINED2 = "USERDEFINED2";

    public static final String FIELD_WF_USERDEFINED3 = "USERDEFINED3";

    public static final String FIELD_WF_USERDEFINED4 = "USERDEFINED4";

    public static final String FIELD_WF_USERDEFINED5 = "USERDEFINED5";

    public static final String FIELD_WF_USERFULLNAME = "USERFULLNAME";

    public static final String FIELD_WF_LASTUSERFULLNAME = "LASTUSERFULLNAME";

    public static final String FIELD_WF_OWNERFULLNAME = "OWNERFULLNAME";

    public static final String FIELD_WF_LASTUSERID = "LASTUSERID";

    public static final String FIELD_WF_OWNERID = "OWNERID";

    public static final String FIELD_WF_LASTUSERORGUNIT = "LASTUSERORGUNIT";

    public static final String FIELD_WF_OWNERORGUNIT = "OWNERORGUNIT";

    public static final String FIELD_WF_DFSERVER = "DFSERVER";

    public static final String FIELD_WF_SYSINDEXSTATE = "SYSINDEXSTATE";

    public static final String FIELD_WF_REPOSITORY = "REPOSITORY";

    public static final String FIELD_WF_COMMENT = "COMMENT";

    public static final String FIELD_WF_DURATIONBC = "DURATIONBC";

    public static final String FIELD_WF_ESTWORKINGTIMEBC = "ESTWORKINGTIMEBC";

    public static final String FIELD_WF_REQUESTID = "REQUESTID";

    public static final String FIELD_WF_DURATIONAC = "DURATIONAC";

    public static final String FIELD_WF_LASTNODENAME = "LASTNODENAME";

    public static final String FIELD_WF_POOLESCALATIONDATE = "POOLESCALATIONDATE";

    public static final String FIELD_WF_USERSHORT = "USERSHORT";

    public static final String FIELD_WF_CASEESCALATIONDATE = "CASEESCALATIONDATE";

    public static final String FIELD_WF_ESTWORKINGTIMEAC = "ESTWORKINGTIMEAC";

    public static final String FIELD_WF_WORKINGTIMEAC = "WORKINGTIMEAC";

    public static final String FIELD_WF_ORGUNITNAME = "ORGUNITNAME";

    public static final String FIELD_WF_WORKINGTIMEBC = "WORKINGTIMEBC";

    public static final String FIELD_WF_NODEIDX = "NODEIDX";

    public static final String FIELD_WF_OWNERORGUNITNAME = "OWNERORGUNITNAME";

    public static final String FIELD_WF_OWNERSHORT = "OWNERSHORT";

    public static final String FIELD_WF_LASTUSERORGUNITNAME = "LASTUSERORGUNITNAME";

    public static final String FIELD_WF_LASTUSERSHORT = "LASTUSERSHORT";

    public static final String FIELD_WF_SYSACLLIST = "SYSACLLIST";

    public static final String FIELD_WF_DOCROWID = "DOCROWID";

    public static final String FIELD_WF_SYSROWID = "SYSROWID";

    /**
     * Typed form of the request ids. Each constant stores its id, and for every constant c,
     * fromInt(c.getId()) returns c.
     */
    public static enum CommandId {
        WF_START(REQ_ID_START),

        WF_FORWARD(REQ_ID_FORWARD),

        WF_APPROVE(REQ_ID_APPROVE),

        WF_REJECT(REQ_ID_REJECT),

        WF_REWORK(REQ_ID_REWORK),

        WF_NOTRESPONSIBLE(REQ_ID_NOTRESPONSIBLE),

        WF_TAKE(REQ_ID_TAKE),

        WF_REMOVE(REQ_ID_REMOVE),

        WF_HOLD(REQ_ID_HOLD),

        WF_ESCALATION(REQ_ID_ESCALATION),

        WF_PAUSE(REQ_ID_PAUSE),

        WF_RUN(REQ_ID_RUN),

        WF_TERMINATE(REQ_ID_TERMINATE),

        WF_CHANGEOWNER(REQ_ID_CHANGEOWNER),

        WF_SETNODE(REQ_ID_SETNODE),

        WF_SETUSER(REQ_ID_SETUSER),
        
        WF_PUTBACK(REQ_ID_PUTBACK);

        /**
         * Set only by the constructor and read only through getId.
         */
        private int id;

        private CommandId(int reqId) {
            this.id = reqId;
        }

        /**
         * Returns the number that fromInt accepts, for example 0x16 (22) for WF_PUTBACK.
         */
        public int getId() {
            return id;
        }

        /**
         * Maps an int back to its constant with a switch over the same private ids; for example,
         * fromInt(0x3) gives WF_APPROVE and fromInt(50) gives WF_ESCALATION. The case labels
         * compile because the ids are compile-time constants. The method does not search values(),
         * so if a constant is added without a matching case here, fromInt returns null for its id.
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
                
            case REQ_ID_PUTBACK:
                return CommandId.WF_PUTBACK;

            // Any id without a case, such as 0, 10, 18 or a negative number, yields null rather
            // than an exception. A caller that dereferences the result for those ids gets a
            // NullPointerException.
            default:
                return null;
            }
        }
    }

    /**
     * Lists every case field name from XHDOC to SYSROWID in declaration order, leaving out the
     * USERDEFINED group. The list starts with the literal "$type$", which has no constant of its
     * own. Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException, and contains scans the list linearly.
     */
    public static final List<String> WF_SYS_FIELDS = Arrays.asList(new String[] {
            "$type$", FIELD_WF_XHDOC, FIELD_WF_XXUSER, FIELD_WF_XXLEVEL, FIELD_WF_XXFLAGS, FIELD_WF_DOCUID, FIELD_WF_DFUID, FIELD_WF_OWNER, FIELD_WF_SUBJECT,
            FIELD_WF_PRIORITY, FIELD_WF_PROCESSVER, FIELD_WF_NODEID, FIELD_WF_LASTNODEID, FIELD_WF_DTFOLDERSYS, FIELD_WF_DTFOLDER1, FIELD_WF_DTFOLDER2,
            FIELD_WF_DTFOLDER3, FIELD_WF_DTFOLDER4, FIELD_WF_USERNAME, FIELD_WF_LASTUSER, FIELD_WF_USERID, FIELD_WF_STATUS, FIELD_WF_SYSOUTLINERDATA,
            FIELD_WF_ESCALATIONID, FIELD_WF_DESCRIPTION, FIELD_WF_DEFINITION, FIELD_WF_DFFLAG, FIELD_WF_DFERROR, FIELD_WF_CREATEDATE, FIELD_WF_RECEIVEDATE,
            FIELD_WF_PROCESSNAME, FIELD_WF_STATUSTEXT, FIELD_WF_ESCALATIONDATE, FIELD_WF_HOLDDATE, FIELD_WF_ERRMSG, FIELD_WF_SYSDOCSTATE, FIELD_WF_SYSTIMESTAMP,
            FIELD_WF_ORGUNIT, FIELD_WF_DFPARENTUID, FIELD_WF_LINKID, FIELD_WF_NODENAME, FIELD_WF_USERFULLNAME, FIELD_WF_LASTUSERFULLNAME, FIELD_WF_OWNERFULLNAME,
            FIELD_WF_LASTUSERID, FIELD_WF_OWNERID, FIELD_WF_LASTUSERORGUNIT, FIELD_WF_OWNERORGUNIT, FIELD_WF_DFSERVER, FIELD_WF_SYSINDEXSTATE, FIELD_WF_REPOSITORY,
            FIELD_WF_COMMENT, FIELD_WF_DURATIONBC, FIELD_WF_ESTWORKINGTIMEBC, FIELD_WF_REQUESTID, FIELD_WF_DURATIONAC, FIELD_WF_LASTNODENAME,
            FIELD_WF_POOLESCALATIONDATE, FIELD_WF_USERSHORT, FIELD_WF_CASEESCALATIONDATE, FIELD_WF_ESTWORKINGTIMEAC, FIELD_WF_WORKINGTIMEAC, FIELD_WF_ORGUNITNAME,
            FIELD_WF_WORKINGTIMEBC, FIELD_WF_NODEIDX, FIELD_WF_OWNERORGUNITNAME, FIELD_WF_OWNERSHORT, FIELD_WF_LASTUSERORGUNITNAME, FIELD_WF_LASTUSERSHORT,
            FIELD_WF_SYSACLLIST, FIELD_WF_DOCROWID, FIELD_WF_SYSROWID });

    /**
     * The five user-defined field names. This list and WF_SYS_FIELDS share no entry.
     */
    public static final List<String> WF_USER_FIELDS = Arrays.asList(new String[] { FIELD_WF_USERDEFINED1, FIELD_WF_USERDEFINED2, FIELD_WF_USERDEFINED3,
            FIELD_WF_USERDEFINED4, FIELD_WF_USERDEFINED5 });

    /* Constants for process history tracking */
    public static final int HIST_NODE_ENTER = 0x0;

    /**
     * History codes run from 0 through 8 with no gaps. Node enter, exit, error and action take 0
     * to 3, 4 is user-defined, and group enter, exit, action and error take 5 to 8. In the group
     * set, error comes after action, while in the node set it comes before.
     */
    public static final int HIST_NODE_EXIT = 0x1;

    public static final int HIST_NODE_ERROR = 0x2;

    public static final int HIST_NODE_ACTION = 0x3;

    public static final int HIST_USER_DEFINED = 0x4;

    public static final int HIST_GROUP_ENTER = 0x5;

    public static final int HIST_GROUP_EXIT = 0x6;

    public static final int HIST_GROUP_ACTION = 0x7;

    public static final int HIST_GROUP_ERROR = 0x8;

    /**
     * 0x80000 is the single bit 2^19 (524288). It can be tested with (value & FLAG_PUTBACK) != 0
     * and set with | without changing other bits. It is unrelated to the request id 0x16 used by
     * WF_PUTBACK.
     */
    public static final int FLAG_PUTBACK = 0x80000;

    /**
     * Unlike the case fields above, this name is in neither WF_SYS_FIELDS nor WF_USER_FIELDS.
     */
    public static final String FIELD_JCR_WF_ATTACHMENTS = "ATTACHMENTS";

}
