/*
 * Workflow exception that can carry an ExecutionResult along with its message.
 */
package com.sydador.rmi.serverexception.wf;

import com.sydador.rmi.serverexception.SaRMIBaseException;
import com.sydador.wf.ExecutionResult;

public class SaRMIWorkflowException extends SaRMIBaseException {
	private static final long serialVersionUID = 3737028892518752040L;
	
	/**
	 * The field is final, so every constructor must assign it. Only the (String, ExecutionResult)
	 * constructor sets a value and the others set null, so getExecutionResult may return null.
	 */
	private final ExecutionResult executionResult;

	public SaRMIWorkflowException() {
		super();
		executionResult = null;
	}

	public SaRMIWorkflowException(String msg) {
		super(msg);
		executionResult = null;
	}

	public SaRMIWorkflowException(String message, Throwable cause) {
		super(message, cause);
		executionResult = null;
	}
	
	public SaRMIWorkflowException(String message, ExecutionResult executionResult) {
		super(message);
		this.executionResult = executionResult;
	}

	public ExecutionResult getExecutionResult() {
		return executionResult;
	}
}
