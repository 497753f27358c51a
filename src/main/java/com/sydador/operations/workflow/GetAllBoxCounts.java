/*
 * Asks the RMI server for the default counts of several boxes at once, returning a map keyed by
 * Integer.
 */
package com.sydador.operations.workflow;

import com.google.inject.Inject;
import com.sydador.operations.AbstractOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.wf.BoxCount;
import com.sydador.wf.BoxCountType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class GetAllBoxCounts extends AbstractOperation<HashMap<Integer, BoxCount>> {
    private static final long serialVersionUID = -7772784830146565955L;

    @Inject
    private transient SaRMIServerCommand serverCommand;
    @Inject
    @RmiToken
    private int rmiToken;
    private final Set<Integer> boxIds;

    public GetAllBoxCounts(final Set<Integer> boxIds) {
        // Copied into a new set, so later changes to the caller's set don't alter the request. A
        // null argument throws NullPointerException here.
        this.boxIds = new HashSet<>(boxIds);
    }

    @Override
    public HashMap<Integer, BoxCount> invoke() throws Exception {
        // Uses the default count type with no extra parameters, given as null.
        return serverCommand.getBoxCounts(rmiToken, boxIds, BoxCountType.DEFAULT, null);
    }
}
