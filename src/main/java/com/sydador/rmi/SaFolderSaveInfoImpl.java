package com.sydador.rmi;

import com.sydador.constants.SaFolderConstants;
import com.sydador.intf.SaFolderSaveInfo;
import com.sydador.intf.SaPropertyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation object containing the informations for creating a new folder in a hierarchical folder table.
 * 
 */
public class SaFolderSaveInfoImpl implements SaFolderSaveInfo {
    private static final long serialVersionUID = -700388841647590965L; // NOSONAR

    /** the DDC name of the folder table to hold the new folder */
    private final String folderTableDDC;
    /** the id of the parent folder, <code>null</code> for the root element */
    private String parentId;
    /** the id of the element to put the folder before to, etc, <code>null</code> for the last position */
    private String beforeChild;
    /** the name of the folder to create */
    private final String folderName;
    /** the node type of the new folder */
    private final SaFolderConstants.FOLDER_TYPE nodeType;
    /** the properties for the new folder information */
    private List<SaPropertyValue> values;
    /** an optional content of the folder element, maybe <code>null</code> */
    private String content;

    /**
     * Constructor holding the parameters to create a hierarchical folder.
     * 
     * @param folderTableDDC the DDC name of the folder table to hold the new folder, must not be <code>null</code>
     * @param parentId the id of the parent folder, <code>null</code> for the root element
     * @param beforeChild the id of the element to put the folder before to, etc, <code>null</code> for the last position
     * @param folderName the name of the folder to create, must not be <code>null</code>
     * @param nodeType the node type of the new folder, must not be <code>null</code>
     */
    public SaFolderSaveInfoImpl(final String folderTableDDC, final String parentId, final String beforeChild, final String folderName,
            final SaFolderConstants.FOLDER_TYPE nodeType) {
        super();

        // Content is not a constructor argument; it stays null until setContent is called.
        this.content = null;

        this.folderTableDDC = folderTableDDC;
        this.parentId = parentId;
        this.beforeChild = beforeChild;
        this.folderName = folderName;
        this.nodeType = nodeType;
        // Left null on purpose; getValues creates an empty list on first access.
        this.values = null;

        // A null parent or sibling id is stored as an empty string, so the getters never return
        // null for these two. An empty parentId marks the root and an empty beforeChild marks the
        // last position.
        if (null == this.parentId) {
            this.parentId = "";
        }
        if (null == this.beforeChild) {
            this.beforeChild = "";
        }
    }

    /**
     * Constructor holding the parameters to create a hierarchical folder.
     * 
     * @param folderTableDDC the DDC name of the folder table to hold the new folder, must not be <code>null</code>
     * @param parentId the id of the parent folder, <code>null</code> for the root element
     * @param beforeChild the id of the element to put the folder before to, etc, <code>null</code> for the last position
     * @param folderName the name of the folder to create, must not be <code>null</code>
     * @param nodeType the node type of the new folder, must not be <code>null</code>
     * @param properties the properties describing the new folder
     */
    public SaFolderSaveInfoImpl(final String folderTableDDC, final String parentId, final String beforeChild, final String folderName,
            final SaFolderConstants.FOLDER_TYPE nodeType, final List<SaPropertyValue> properties) {
        super();

        this.folderTableDDC = folderTableDDC;
        this.parentId = parentId;
        this.beforeChild = beforeChild;
        this.folderName = folderName;
        this.nodeType = nodeType;
        // The list is kept as given, not copied, so later changes by the caller show through
        // getValues.
        this.values = properties;

        // Same empty-string normalisation as in the other constructor; keep both constructors in
        // step.
        if (null == this.parentId) {
            this.parentId = "";
        }
        if (null == this.beforeChild) {
            this.beforeChild = "";
        }
    }

    /**
     * @return the content
     */
    @Override
    public final String getContent() {
        return this.content;
    }

    /**
     * @param value the content to set
     */
    @Override
    public final void setContent(final String value) {
        this.content = value;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.SaFolderSaveInfo#getFolderTableDDC()
     */
    @Override
    public final String getFolderTableDDC() {
        return this.folderTableDDC;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.SaFolderSaveInfo#getParentId()
     */
    @Override
    public final String getParentId() {
        return this.parentId;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.SaFolderSaveInfo#getBeforeChild()
     */
    @Override
    public final String getBeforeChild() {
        return this.beforeChild;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.SaFolderSaveInfo#getFolderName()
     */
    @Override
    public final String getFolderName() {
        return this.folderName;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.SaFolderSaveInfo#getNodeType()
     */
    @Override
    public final String getNodeType() {
        // nodeType must not be null, or this throws NullPointerException; callers get the enum
        // constant's toString text.
        return this.nodeType.toString();
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.SaFolderSaveInfo#getValues()
     */
    @Override
    public final List<SaPropertyValue> getValues() {
        // Creates and keeps an empty list, so callers can add to the returned list directly. After
        // setValues(null) the next call creates a fresh list.
        if (null == this.values) {
            this.values = new ArrayList<SaPropertyValue>();
        }
        return this.values;
    }

    /*
     * (non-Javadoc)
     * @see com.sydador.intf.SaFolderSaveInfo#setValues(java.util.List)
     */
    @Override
    public final void setValues(final List<SaPropertyValue> vals) {
        // Stored by reference; null is allowed and is replaced on the next getValues call.
        this.values = vals;
    }

}
