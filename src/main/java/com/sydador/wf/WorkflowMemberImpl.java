package com.sydador.wf;

import com.sydador.intf.wf.WorkflowMember;
import com.sydador.rmi.SaUserInfoImpl;
import com.sydador.users.UserFlags;
import com.sydador.users.UserName;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes an user info (name, id) for an user.
 */
public class WorkflowMemberImpl extends SaUserInfoImpl implements WorkflowMember {

    private static final long serialVersionUID = -6740668685851251498L;

    /**
     * One shared instance, built when the class loads. Its children list collects every member
     * added under it.
     */
    public static final WorkflowMember ROOT = new WorkflowMemberImpl();
    
    private WorkflowMember parent = null;
    /**
     * Filled only through the child's setParent(), and addChild() goes through the same path.
     */
    private List<WorkflowMember> children = new ArrayList<WorkflowMember>();
    private final String description;

    /**
     * 
     * @param id
     * @param userType
     * @param userName
     * @param orgUnit
     * @param mandant
     * @param parentUser 
     * @param present
     * @param flags
     * @param description
     */
    public WorkflowMemberImpl(int id, int userType, UserName userName, int orgUnit, int mandant, WorkflowMemberImpl parentUser, boolean present, UserFlags flags, String description) {
        super(id, userType, userName, orgUnit, mandant, present, flags);
        // description is assigned before setParent() adds this object to the parent's children
        // list.
        this.description = description;
        setParent(parentUser);
    }    

    /**
     * Don't use this, if possible at all.
     * @deprecated Use the full-flavor constructor with user flags and description.
     * @param id
     * @param userType
     * @param userName
     * @param orgUnit
     * @param mandant
     * @param parentUser
     * @param present 
     */
    @Deprecated
    public WorkflowMemberImpl(int id, int userType, UserName userName, int orgUnit, int mandant, WorkflowMemberImpl parentUser, boolean present) {
        super(id, userType, userName, orgUnit, mandant, present, null);
        setParent(parentUser);
        this.description = null;
    }

    /**
     * @deprecated Use the full-flavor constructor with user flags and description.
     * @param id
     * @param userType
     * @param fullname
     * @param orgUnit
     * @param mandant
     * @param displayname
     * @param parentUser 
     */
    @Deprecated
    public WorkflowMemberImpl(int id, int userType, String fullname, int orgUnit, int mandant, String displayname, WorkflowMemberImpl parentUser) {
        // This form always marks the member as present.
        super(id, userType, new UserName(fullname, displayname), orgUnit, mandant, true, null);
        setParent(parentUser);
        this.description = null;
    }
    
    /**
     * The root user... The root user is root. 
     */
    public WorkflowMemberImpl() {
        // Root has id 0, no parent and null flags.
        super(0, 0, new UserName("root", "root"), 0, 0, true, null);
        this.description = null;
    }
    

    /**
     * The parent of this user.
     * 
     * @return 
     */
    @Override
    public final WorkflowMember getParent() {
        return parent;
    }

    @Override
    public final void setParent(final WorkflowMember parentUser) {
        // The old parent's list is not updated, and setting the same parent again adds this object
        // a second time.
        this.parent = parentUser;
        // A non-null parent must be a WorkflowMemberImpl, and any other WorkflowMember fails the
        // cast with ClassCastException.
        if (null != parent) {
            ((WorkflowMemberImpl) parentUser).children.add(this);
        }
    }

    @Override
    public final void addChild(final WorkflowMember child) {
        // Delegates to child.setParent(this), which for a WorkflowMemberImpl child also appends it
        // to this object's children list.
        child.setParent(this);
    }

    @Override
    public final List<WorkflowMember> getChildren() {
        // Returns the live list, not a copy, so changes made by the caller bypass setParent().
        return children;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
