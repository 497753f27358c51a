/*
 * Serializable holder for a document's HDoc and DDC strings, a numeric tenant, its name and a user
 * name. HDoc, DDC and the tenant number are fixed by the constructor, while tenant name and user
 * name can be replaced through setters. The user name stays an empty string until setUserName is
 * called.
 */
package com.sydador.bean;

import java.io.Serializable;

public final class SapDocInfo implements Serializable {
	/**
	 * Fixed explicitly, so serialized instances can still be read after the class is recompiled,
	 * provided the fields stay compatible.
	 */
	private static final long serialVersionUID = -5980264656702275177L;

	private String          DocumentHDoc = "";
    private String          DocumentDDC = "";
    private int             tenant = 0;
    private String          tenantName = "";
    private String          user = "";

    /**
     * The fourth argument becomes the tenant name.
     */
    public SapDocInfo(final String aHDoc, final String aDDC, final int aTenant, final String aMandantName) {
        DocumentHDoc = aHDoc;
        DocumentDDC = aDDC;
        tenant = aTenant;
        tenantName = aMandantName;
    }

    public String getDocumentHDoc() {
        return DocumentHDoc;
    }

    public String getDocumentDDC() {
        return DocumentDDC;
    }

    public int getTenant() {
        return tenant;
    }
    
    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(final String tenantName) {
        this.tenantName = tenantName;
    }
    
    public String getUserName() {
        return user;
    }

    public void setUserName(final String userName) {
        user = userName;
    }
}
