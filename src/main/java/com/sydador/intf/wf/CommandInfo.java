/*
 * Serializable description of one workflow command: its SaWFConstants.CommandId, transition number
 * and description, enabled state, and whether a reason or next receiver is required.
 */
package com.sydador.intf.wf;

import com.sydador.constants.SaWFConstants;

import java.io.Serializable;

public interface CommandInfo extends Serializable {

    public SaWFConstants.CommandId getCommand();

    public int getTransition();

    public boolean isEnabled();

    public String getTransitionDescription();

    public boolean isReasonRequired();

    public boolean isNextReceiverRequired();
}
