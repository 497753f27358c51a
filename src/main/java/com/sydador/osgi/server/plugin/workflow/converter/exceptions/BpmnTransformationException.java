/*
 * Exception for a failed BPMN transformation that carries a numeric error id and a map of message
 * translations keyed by language code. The "en" entry becomes the message, and callers fill the
 * live list returned by getErrorneousElements.
 */
package com.sydador.osgi.server.plugin.workflow.converter.exceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BpmnTransformationException extends Exception {
	
	private static final long serialVersionUID = 3129403411394674737L;
	
	private int errorId;
	private Map<String, String> translations;
	
	private List<String> errorneousElements = new ArrayList<String>();
	
	
	public BpmnTransformationException(Throwable ex, int errorId, Map<String, String> translations) {
		super(translations.get("en"), ex);
		this.errorId = errorId;
		this.translations = translations;
	}
	
	public Map<String,String> getTranslations(){
		return this.translations;
	}
	
	public int getErrorId(){
		return errorId;
	}
	
	public List<String> getErrorneousElements(){
		return errorneousElements;
	}
	
	@Override
	public String toString() {
		if (this.translations == null) {
			return super.toString();
		}
		String ret = this.getClass().getCanonicalName() + ": "
				+ this.errorId + " - " + this.translations.get("en");
		
		// A negative error id appends the cause's text, so such instances need a non-null cause.
		if (this.errorId < 0 ) {
			ret += " - " + this.getCause().toString();
		}
		
		return ret;
	}

}
