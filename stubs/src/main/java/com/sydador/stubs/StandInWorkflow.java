package com.sydador.stubs;

import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.wf.BoxCount;
import com.sydador.wf.BoxCountType;
import com.sydador.wf.ProcessDefinitionDescriptor;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the workflow engine of the Sydador server: the workflow members of {@code SaRMIServerCommand},
 * which {@link StandInServerCommand} hands on one-to-one. Not supported yet.
 */
public class StandInWorkflow {

	/** The store the workflow keeps its data in. */
	protected final StandInStore store;

	/**
	 * @param store the store the workflow keeps its data in
	 */
	public StandInWorkflow(StandInStore store) {
		this.store = store;
	}

	public List<TaskInfo> getTaskList(int sessionId, int[] boxIds, String userId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public TaskInfo getTask(int sessionId, String taskId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public TaskInfo getParentTask(int sessionId, String taskId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public CommandInfo[] getCommandInfos(int sessionId, String taskId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public List<BoxDefinition> getBoxDefinitions(int sessionId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public String executeCommand(int sessionId, ContextInfo contextInfo) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public List<HistoryInfo> getHistoryInfos(int sessionId, String taskId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public List<String> getWorkflowDefinitions(int sessionId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public List<ProcessDefinitionDescriptor> getWorkflowDefinitions(String clause, int maxResults)
			throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void addComment(int sessionId, String taskId, String comment, int commentType) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void addHistory(int sessionId, String taskId, String comment) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public String getSubstitute(int sessionId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void setSubstitute(int sessionId, String substitute) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public boolean getOutOfOffice(int sessionId) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public void setOutOfOffice(int sessionId, boolean outOfOffice) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public HashMap<Integer, BoxCount> getBoxCounts(int sessionId, Set<Integer> boxIds, BoxCountType countType,
			Map<String, Object> range) throws RemoteException {
		throw StandInServerCommand.notSupported();
	}

	public BoxCount getBoxCount(int sessionId, int boxId, BoxCountType countType, Map<String, Object> range)
			throws RemoteException {
		throw StandInServerCommand.notSupported();
	}
}
