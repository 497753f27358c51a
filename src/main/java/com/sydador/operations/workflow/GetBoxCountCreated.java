/*
 * Asks the RMI server for the count of tasks created by an owner, filtered by owner id.
 */
package com.sydador.operations.workflow;

import com.google.inject.Inject;
import com.sydador.operations.AbstractOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.wf.BoxCount;
import com.sydador.wf.BoxCountType;

import java.util.Collections;

public class GetBoxCountCreated extends AbstractOperation<BoxCount> {
    private static final long serialVersionUID = 1067767244855287092L;

    @Inject
    private transient SaRMIServerCommand serverCommand;
    @Inject
    @RmiToken
    private int rmiToken;
    private final int ownerId;

    public GetBoxCountCreated(final int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public BoxCount invoke() throws Exception {
        // The owner id is sent in the box id slot and also as the "ownerid" filter value. For
        // example, 7 sends box 7 with the map {"ownerid": 7}.
        return serverCommand.getBoxCount(rmiToken, ownerId, BoxCountType.CREATED_TASKS, Collections.singletonMap("ownerid", ownerId));
    }
}
