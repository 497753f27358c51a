package com.sydador.rmi;

import java.io.Serializable;

/**
 * A value object that contains a set of bit flags
 * that represent a set of access rights of a ddc (collection) (i.e. the whole collection
 * of documents). 
 */
public interface SaACLRights extends Serializable {    
    /**
     * Read
     */
    public static final int FLGREAD = 0x0001;
    /**
     * Write 
     */
    public static final int FLGWRITE = 0x0002;
    /**
     * Delete
     */
    public static final int FLGDELETE = 0x0004;
    /**
     * Permissions
     */
    public static final int FLGPERMISSIONS = 0x0008;
    /**
     * Visible in list
     */
    public static final int FLGVISIBLE = 0x0010;
    /**
     * Can add/remove annotations
     */
    public static final int FLGANNOTATE = 0x0020;
    /**
     * Index
     */
    public static final int FLGINDEX = 0x0040;
    /**
     * Enable add/mod/del of index fields in ddc section
     */
    public static final int FLGEXPANDINDEX = 0x0080;
    /**
     * Document can be modified/deleted
     */
    public static final int FLGMODIFYDOC = 0x0100;
    /**
     * Blackmark can be added
     */
    public static final int FLGBLACKMARKER = 0x0200;

    /**
     * Blackmark definition can be saved
     */
    public static final int FLGSAVEBLACKMARKERS = 0x0400;
    /**
     * Release can be inserted/deleted
     */
    public static final int FLGRELEASE = 0x0800;
    /**
     * Start/stop saving document revisions
     */
    public static final int FLGREVISIONHISTORIE = 0x1000;
    /**
     * Restore document revision
     */
    public static final int FLGRESTOREREVISION = 0x2000;
    /**
     * Export document
     */
    public static final int FLGEXPORT = 0x4000;
    /**
     * Right extension
     */
    public static final int FLGRIGHTEXTENSION = 0x8000;
    /**
     * Records Management
     */
    public static final int FLGRECORDSMANAGEMENT = 0x10000;

    /**
     * Each flag is a distinct power of two, so this sum equals their bitwise OR, 0x1FFFF. A new
     * right must take the next free bit, 0x20000, and be added here. Reusing a bit would make the
     * sum carry into another flag and grant the wrong right. Rights are tested bit by bit, so a
     * combined int like FLGREAD + FLGWRITE = 0x0003 reads as both rights.
     */
    public static final int FLGCOMPLETE = FLGREAD + FLGWRITE + FLGDELETE + FLGPERMISSIONS + FLGVISIBLE + FLGANNOTATE + FLGINDEX + FLGEXPANDINDEX
            + FLGMODIFYDOC + FLGBLACKMARKER + FLGSAVEBLACKMARKERS + FLGRELEASE + FLGREVISIONHISTORIE + FLGRESTOREREVISION + FLGEXPORT
            + FLGRIGHTEXTENSION + FLGRECORDSMANAGEMENT;

    /**
     * Returns if this object can be read.
     * 
     * @return If this object can be read.
     */
    boolean canRead();

    /**
     * Returns if this object can be written.
     * 
     * @return If this object can be written.
     */
    boolean canWrite();

    /**
     * Returns if this object can be deleted.
     * 
     * @return If this object can be deleted.
     */
    boolean canDelete();

    /**
     * Returns if permissions of this object can be set.
     * 
     * @return If permissions of this object can be set.
     */
    boolean canPermissions();

    /**
     * Returns if this object can be visible.
     * 
     * @return If this object can be visible.
     */
    boolean canVisible();

    /**
     * Returns if this object can be annotated.
     * 
     * @return If this object can be annotated.
     */
    boolean canAnnotate();

    /**
     * Returns if this object can be indexed.
     * 
     * @return If this object can be indexed.
     */
    boolean canIndex();

    /**
     * Returns if index field of this object can be expanded.
     * 
     * @return If index field of this object can be expanded.
     */
    boolean canExpandIndex();

    /**
     * Returns if this object can be modified.
     * 
     * @return If this object can be modified.
     */
    boolean canModifyDoc();

    /**
     * Returns if this object can have associate BlackMarker.
     * 
     * @return If this object can have associate BlackMarker.
     */
    boolean canBlackMarker();

    /**
     * Returns if BlackMarker of this object can be saved.
     * 
     * @return If BlackMarker of this object can be saved.
     */
    boolean canSaveBlackMarkers();

    /**
     * Returns if this object can be released.
     * 
     * @return If this object can be released.
     */
    boolean canRelease();

    /**
     * Returns if revision history of this object can be kept.
     * 
     * @return If revision history of this object can be kept.
     */
    boolean canRevisionHistorie();

    /**
     * Returns if this object can be restored.
     * 
     * @return If this object can be restored.
     */
    boolean canRestoreRevision();

    /**
     * Returns if this object can be exported.
     * 
     * @return If this object can be exported.
     */
    boolean canExport();

    /**
     * Returns if this object has the right extension flag.
     * 
     * @return If this object has the right extension flag.
     */
    boolean canRightExtension();

    /**
     * Returns if this object can have record management.
     * 
     * @return If this object can have record management.
     */
    boolean canRecordsManagement();

    /**
     * Returns if any of the complete rights flags is set.
     * 
     * @return If any of the complete rights flags is set.
     */
    boolean canComplete();
}
