/*
 * Asks the RMI server for a box's count of completed tasks, filtered by last user.
 */
package com.sydador.operations.workflow;

import com.google.inject.Inject;
import com.sydador.operations.AbstractOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.wf.BoxCount;
import com.sydador.wf.BoxCountType;

import java.util.Collections;

public class GetBoxCountCompleted extends AbstractOperation<BoxCount> {
    private static final long serialVersionUID = 1067767244855287092L;

    @Inject
    private transient SaRMIServerCommand serverCommand;
    @Inject
    @RmiToken
    private int rmiToken;
    private final int boxId;

    public GetBoxCountCompleted(final int boxId) {
        this.boxId = boxId;
    }

    @Override
    public BoxCount invoke() throws Exception {
        // The same id is sent both as the box id and as the "lastuserid" filter value. For
        // example, boxId 42 sends box 42 with the map {"lastuserid": 42}. The map from
        // singletonMap cannot be changed.
        return serverCommand.getBoxCount(rmiToken, boxId, BoxCountType.COMPLETED_TASKS, Collections.singletonMap("lastuserid", boxId));
    }
}
