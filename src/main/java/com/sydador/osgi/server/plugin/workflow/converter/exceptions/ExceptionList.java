/*
 * Exception that gathers several exceptions. Callers add to the live list returned by getCauses,
 * and getMessage joins the messages of those exceptions.
 */
package com.sydador.osgi.server.plugin.workflow.converter.exceptions;

import java.util.ArrayList;
import java.util.List;

public class ExceptionList extends Exception {
	
	private static final long serialVersionUID = -4992118483780726178L;
	
	private List<Exception> causes = new ArrayList<Exception>();
	
	public ExceptionList() {
		super();
	}
	
	public ExceptionList(Exception e) {
		this.causes.add(e);
	}
	
	public List<Exception> getCauses() {
		return this.causes;
	}

	
	public String getMessage() {
		if (this.causes.isEmpty()) {
			return "no cause.";
		} else {
			StringBuilder builder = new StringBuilder();
			
			// Example: causes with messages a and b give "several causes (2) : \n\ta\n\tb\n",
			// while a single cause gives only "\ta\n".
			if(this.causes.size() > 1) {
				builder.append("several causes (").append(this.causes.size()).append(") : \n");
			}
			
			for (Exception e : this.causes) {
				builder.append("\t");
				builder.append(e.getMessage());
				builder.append("\n");
			}
			return builder.toString();
		}
	}

	
}
