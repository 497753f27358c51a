/*
 * Enumerates five box count kinds: default, due tasks, reminders, created tasks and completed
 * tasks.
 */
package com.sydador.wf;

public enum BoxCountType {
	DEFAULT,
	DUE_TASKS,
	REMINDERS,
	
	CREATED_TASKS,
	COMPLETED_TASKS
	
}
