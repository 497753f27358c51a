package com.sydador.wf;

public class UserSelectionFlags {
    /**
     * 7 is 1 | 2 | 4, so all three selection kinds are allowed.
     */
    private static final int FLAG_EVERYTHING_ALLOWED = 7;

    private static final int SINGLE_USER = 1;
    private static final int GROUPS_AND_ROLES = 2;
    private static final int GROUP_AND_ROLE_MEMBER = 4;

    private final int theFlags;

    /**
     * With way to select Everything.
     */
    public UserSelectionFlags() {
        theFlags = FLAG_EVERYTHING_ALLOWED;
    }

    /**
     * Initialize the flags.
     *
     * @param flags Selection flags as int value.
     */
    public UserSelectionFlags(int flags) {
        // Taken as given. Bits other than 1, 2 and 4 are kept but never tested.
        theFlags = flags;
    }

    /**
     * Are single persons allowed to get added to a workflow?
     * @return TRUE if allowed to select single users.
     */
    public boolean canSelectSingleUsers() {
        // Each check tests one bit. For example, flags 5 allows single users and group or role
        // members, but not groups and roles.
        return (theFlags & SINGLE_USER) == SINGLE_USER;
    }

    /**
     * Are groups and roles allowed to get added to a workflow?
     * @return TRUE if allowed to select groups and roles.
     */
    public boolean canSelectGroupsAndRoles() {
        return (theFlags & GROUPS_AND_ROLES) == GROUPS_AND_ROLES;
    }

    /**
     * Are singles allowed to get added to a workflow AND are they 
     * part of a groups or roles member list?
     * @return TRUE if allowed to members of groups or roles.
     */
    public boolean canSelectGroupAndRoleMembers() {
        return (theFlags & GROUP_AND_ROLE_MEMBER) == GROUP_AND_ROLE_MEMBER;
    }
}
