/*
 * Works out which users a workflow task node may be assigned to, starting from a native
 * NodeInfoRecord. fromNative first checks the node type, then maps the node's user type through
 * the nested enum, and only for a free user selection reads the native user list. The two create
 * factories keep one rule: a restriction collection exists exactly when the type is
 * RESTRICTED_SELECTABLE. getUserRestriction, equals and hashCode depend on that rule.
 */
package com.sydador.connector.wf;

import com.sydador.common.lang.exception.UnreachableCodeException;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.m2j.Array;
import com.sydador.jna.applsrv.m2j.UncheckedArray;
import com.sydador.jna.applsrv.m2j.natives.DfUserDescr;
import com.sydador.jna.applsrv.m2j.natives.NodeInfoRecord;
import com.sydador.jna.applsrv.m2j.natives.NodeTypes;
import com.sydador.jna.applsrv.m2j.natives.UserTypes;
import com.sydador.users.UserNameIdPair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public class TaskUserSelection implements Serializable {
    private static final Logger LOGGER = Logger.getLogger(TaskUserSelection.class);

    /**
     * Gateway and subprocess node types. fromNative answers UNKNOWN for these before it looks at
     * the node's user settings.
     */
    private static final EnumSet<NodeTypes> UNDECIDABLE_NODES = EnumSet.of(
            NodeTypes.NodeAndGateway,
            NodeTypes.NodeJoinAndGateway,
            NodeTypes.NodeOrGateway,
            NodeTypes.NodeJoinOrGateway,
            NodeTypes.NodeXOrGateway,
            NodeTypes.NodeJoinXOrGateway,
            NodeTypes.NodeSubProcessAsync,
            NodeTypes.NodeSubProcessSync
    );

    /**
     * The two flags say whether a user can be picked and whether the pick is limited to a list.
     * Only RESTRICTED_SELECTABLE sets both, and only ALL_SELECTABLE sets just the first.
     */
    public enum SelectionType {
        PREDETERMINED(false, false),
        ALL_SELECTABLE(true, false),
        RESTRICTED_SELECTABLE(true, true),
        BY_MACRO(false, false),
        UNKNOWN(false, false),
        ;

        private final boolean usersSelectable;
        private final boolean selectionRestricted;

        private SelectionType(boolean usersSelectable, boolean selectionRestricted) {
            this.usersSelectable = usersSelectable;
            this.selectionRestricted = selectionRestricted;
        }

        public boolean isUsersSelectable() {
            return usersSelectable;
        }

        public boolean isUserSelectionRestricted() {
            return selectionRestricted;
        }

        /**
         * SelectUser maps to UNKNOWN as a marker that tells the outer fromNative to inspect the
         * user count and list. A user type with no case here is logged and thrown as unreachable.
         */
        private static SelectionType fromNative(UserTypes userType) {
            switch (userType) {
                case ActiveUser:
                case LastUser:
                case Owner:
                case Responsible:
                case PredefinedUser:
                    return PREDETERMINED;

                case UserMacro:
                case UserMacroLocal:
                    return BY_MACRO;

                case SelectUser:
                    return UNKNOWN;

                default:
                    throw LOGGER.logThrow(new UnreachableCodeException());
            }
        }
    }

    private final SelectionType selectionType;
    /**
     * Non-null only for RESTRICTED_SELECTABLE, holding the collection reference exactly as passed
     * to create.
     */
    private final Collection<UserNameIdPair> userRestriction;

    private TaskUserSelection(
            SelectionType selectionType,
            Collection<UserNameIdPair> userRestriction
    ) {
        this.selectionType = selectionType;
        this.userRestriction = userRestriction;
    }

    public SelectionType getSelectionType() {
        return selectionType;
    }

    public Collection<UserNameIdPair> getUserRestriction() {
        // For every other type the field is null, so callers must check getSelectionType before
        // asking for the restriction.
        if (selectionType != SelectionType.RESTRICTED_SELECTABLE) {
            throw new UnsupportedOperationException("There is no user restriction");
        }

        return userRestriction;
    }

    public static TaskUserSelection create(Collection<UserNameIdPair> userRestriction) {
        if (null == userRestriction) {
            throw LOGGER.logThrow(new IllegalArgumentException("userRestriction is null"));
        }

        return new TaskUserSelection(SelectionType.RESTRICTED_SELECTABLE, userRestriction);
    }

    public static TaskUserSelection create(SelectionType selectionType) {
        if (selectionType == null) {
            throw LOGGER.logThrow(new IllegalArgumentException("selectionType is null"));
        }
        // Rejecting this type here means a RESTRICTED_SELECTABLE instance can never hold a null
        // restriction.
        if (selectionType == SelectionType.RESTRICTED_SELECTABLE) {
            throw LOGGER.logThrow(new IllegalArgumentException("Unable to create TaskUserSelection that is RESTRICTED_SELECTABLE without user restriction"));
        }

        return new TaskUserSelection(selectionType, null);
    }

    public static TaskUserSelection fromNative(NodeInfoRecord node) {
        // This check runs first, so gateway and subprocess nodes never reach the user-type
        // mapping.
        if (UNDECIDABLE_NODES.contains(node.getType())) {
            return create(SelectionType.UNKNOWN);
        }

        SelectionType selectionType = SelectionType.fromNative(node.getNodeUsers().getUserType());
        // At this point UNKNOWN can only come from SelectUser, which needs the count and list
        // below to decide.
        if (selectionType != SelectionType.UNKNOWN) {
            return create(selectionType);
        }

        // A selectable node with no listed users lets any user be chosen.
        if (0l == node.getNodeUsers().getUserCount().longValue()) {
            return create(SelectionType.ALL_SELECTABLE);
        }

        // The count bounds the dereferenced native list, so a count of 3 gives a checked array of
        // 3 entries. The count is cast from long to int.
        Array<DfUserDescr> users = ((UncheckedArray<DfUserDescr>) node.getNodeUsers().getUserList().dereference())
                .asCheckedArray((int) node.getNodeUsers().getUserCount().longValue());
        List<UserNameIdPair> userIds = new ArrayList<>();
        for (DfUserDescr nativeUser : users) {
            // Each native user ID is narrowed from long to int before it is paired with the user's
            // name.
            userIds.add(new UserNameIdPair((int) nativeUser.getUser().getID().longValue(), nativeUser.getUser().getName()));
        }

        return create(userIds);
    }

    @Override
    public String toString() {
        return ToStringFormatter.format(
                getClass(),
                null,
                "selectionType", selectionType,
                "userRestriction", userRestriction
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskUserSelection)) return false;

        TaskUserSelection that = (TaskUserSelection) o;

        if (selectionType != that.selectionType) return false;
        // Null-safe comparison, because only restricted selections carry a collection.
        if (userRestriction != null ? !userRestriction.equals(that.userRestriction) : that.userRestriction != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // selectionType is never null, because both factories reject null or pass a constant.
        int result = selectionType.hashCode();
        result = 31 * result + (userRestriction != null ? userRestriction.hashCode() : 0);
        return result;
    }
}
