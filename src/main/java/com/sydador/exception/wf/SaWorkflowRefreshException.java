/*
 * SaWorkflowException subtype that can only be built by wrapping a cause.
 */
package com.sydador.exception.wf;

public class SaWorkflowRefreshException extends SaWorkflowException {

	private static final long serialVersionUID = -1497151741117095915L;

	public SaWorkflowRefreshException(Throwable e) {
		super(e);
	}
}
