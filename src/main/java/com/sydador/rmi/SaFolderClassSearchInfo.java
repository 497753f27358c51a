package com.sydador.rmi;

import com.sydador.constants.SaFolderConstants;

import java.io.Serializable;

/**
 *
 * Container for search requests on class to query it's folder structure.
 */
public class SaFolderClassSearchInfo implements Serializable {

    private static final long serialVersionUID = -1411730284046527203L;

    /** DDC-Name of the class. */
    private final String ddc;

    /**
     * Null when only a DDC name was given.
     */
    private final SaFolderConstants.CLASS_TYPE type;

    /**
     * Create a new container with DDC and type.
     * @param ddcName DDC of the class.
     * @param classType Type of the class.
     */
    public SaFolderClassSearchInfo(final String ddcName, final SaFolderConstants.CLASS_TYPE classType) {
        this.ddc = ddcName;
        this.type = classType;
    }

    /**
     * Only DDC.
     * @param ddcName DDC of the class.
     */
    public SaFolderClassSearchInfo(final String ddcName) {
        this.ddc = ddcName;
        this.type = null;
    }

    /**
     * Only type.
     * @param classType Type of the class.
     */
    public SaFolderClassSearchInfo(final SaFolderConstants.CLASS_TYPE classType) {
        // Null DDC means the search uses the class type only.
        this.ddc = null;
        this.type = classType;
    }

    public boolean hasType() {
        return this.type != null;
    }

    /**
     * An empty DDC name counts as absent, whereas the type is absent only when it is null.
     */
    public boolean hasDDCName() {
        return this.ddc != null && this.ddc.length() > 0;
    }

    public String getDDCName() {
        return this.ddc;
    }

    public SaFolderConstants.CLASS_TYPE getType() {
        return this.type;
    }
};
