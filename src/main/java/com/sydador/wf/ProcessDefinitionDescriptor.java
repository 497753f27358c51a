package com.sydador.wf;

import java.io.Serializable;

/**
 * Describes a workflow process definition: its name and description.
 */
public class ProcessDefinitionDescriptor implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after the class changes.
	 */
	private static final long serialVersionUID = -1806745264113327025L;

	private final String name;
	private final String description;

	/**
	 * @param processName the name of the process definition
	 * @param text its description
	 */
	public ProcessDefinitionDescriptor(final String processName, final String text) {
		// Immutable; both values are stored as given and may be null.
		this.name = processName;
		this.description = text;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
