/*
 * Extends DocumentInfo with the HDoc of an existing document and two flags, resolve-links and
 * check-in, both false after either constructor. The constructors differ only in how name-value
 * pairs arrive: Properties are first converted by SydadorDataType.convert, while a Map is passed
 * straight through.
 */
package com.sydador.bean;

import com.sydador.structures.DocumentInfo;
import com.sydador.util.SydadorDataType;

import java.util.Map;
import java.util.Properties;

public class UpdateDocumentInfo extends DocumentInfo {
	private static final long serialVersionUID = -491145974667710718L;
	protected String hDoc;
	protected Boolean doResolveLinks;
	protected Boolean doCheckin;
	
	public UpdateDocumentInfo(String ddcName, String documentHDoc, Properties nameValuePairs, ContentStream[] contentStreams, String comment) {
        super(ddcName, SydadorDataType.convert(nameValuePairs), contentStreams, comment);
        this.hDoc = documentHDoc;
        doResolveLinks = false;
        doCheckin = false;
    }

    public UpdateDocumentInfo(String ddcName, String documentHDoc, Map<String, Object> nameValuePairs, ContentStream[] contentStreams, String comment) {
        super(ddcName, nameValuePairs, contentStreams, comment);
        this.hDoc = documentHDoc;
        doResolveLinks = false;
        doCheckin = false;
    }
    
    public String getDocumentHDoc() {
        return hDoc;
    }
    
    public Boolean getResolveLinks() {
    	return doResolveLinks;
    }
    
	/**
	 * Declared to return DocumentInfo, so a chain continuing from here sees only DocumentInfo
	 * methods, unlike setCheckin and addVariable.
	 */
	public DocumentInfo setResolveLinks(boolean resolveLinks) {
		this.doResolveLinks = resolveLinks;
		return this;
	}
	
	public Boolean getCheckin() {
		return doCheckin;
	}

	/**
	 * Takes a Boolean, so null can be stored, and getCheckin then returns null.
	 */
	public UpdateDocumentInfo setCheckin(Boolean doCheckin) {
		this.doCheckin = doCheckin;
		return this;
	}
	
	/**
	 * Overridden only to narrow the return type, so chained calls keep the UpdateDocumentInfo
	 * type.
	 */
	@Override
	public UpdateDocumentInfo addVariable(String varName, String varValue) {
		super.addVariable(varName, varValue);
		return this;
	}
}
