/*
 * Exception for a missing value in one or more mandatory fields of a named definition. Each
 * constructor passes its message text, the definition name and the field list (formatted by
 * CollectionFormatter) to ExceptionFormatter to build the message, then keeps the name and the
 * list for callers to read back.
 */
package com.sydador.rmi.serverexception;

import com.sydador.common.lang.format.CollectionFormatter;
import com.sydador.common.lang.format.ExceptionFormatter;

import java.util.List;

public class MandatoryConstraintViolation extends SaRMIBaseException {
	private static final long serialVersionUID = 1L;

	private final String definitionName;
	
	private final List<String> fieldNames;
	
	/**
	 * Uses a fixed message, so callers only supply the definition and the fields that lack values.
	 */
	public MandatoryConstraintViolation(String definitionName, List<String> fieldNames) {
		super(ExceptionFormatter.format("no value specified for mandatory field(s)", 
			"definition", definitionName, "fields", CollectionFormatter.format(fieldNames, false)));
		this.definitionName = definitionName;
		// The list reference is stored as given, so later changes the caller makes to that list
		// show through getFieldNames.
		this.fieldNames = fieldNames;
	}

	public MandatoryConstraintViolation(String message, String definitionName, List<String> fieldNames) {
		super(ExceptionFormatter.format(message, "definition", definitionName, 
			"fields", CollectionFormatter.format(fieldNames, false)));
		this.definitionName = definitionName;
		this.fieldNames = fieldNames;
	}
	
	public MandatoryConstraintViolation(String message, Throwable cause, String definitionName, List<String> fieldNames) {
		super(ExceptionFormatter.format(message, 
			"definition", definitionName, "fields", CollectionFormatter.format(fieldNames, false)), cause);
		this.definitionName = definitionName;
		this.fieldNames = fieldNames;
	}

	public String getDefinitionName() {
		return definitionName;
	}

	public List<String> getFieldNames() {
		return fieldNames;
	}
}
