/*
 * Mutable, serializable context for a workflow call: process, command, transition, activity,
 * actor, alias, comment, date, working time, sync and trusted flags and attachment UID each have a
 * getter and setter, while the SaJNIWfContext it exposes is read-only.
 */
package com.sydador.intf.wf;

import com.sydador.constants.SaWFConstants;
import com.sydador.jni.SaJNIWfContext;

import java.io.Serializable;
import java.util.Date;

public interface ContextInfo extends Serializable {

    public SaJNIWfContext getJNIContext();
    
    public String getProcess();

    public void setProcess(String process);
    
    /**
     * getCommand returns an int while setCommand takes an SaWFConstants.CommandId enum, so the
     * value's type differs between read and write.
     */
    public int getCommand();

    public void setCommand(SaWFConstants.CommandId command);

    public int getTransition();

    public void setTransition(int transition);

    public int getActivity();

    public void setActivity(int activity);

    public String getActor();

    public void setActor(String actor);

    public String getAlias();

    public void setAlias(String alias);

    public String getComment();

    public void setComment(String comment);

    public Date getDate();

    public void setDate(Date date);

    public int getWorkingTime();

    public void setWorkingTime(int workingtime);

    public boolean isSync();

    public void setSync(boolean sync);

    public boolean isTrusted();

    public void setTrusted(boolean trusted);

    public String getAttachmentUID();

    public void setAttachmentUID(String attachmentUID);
    
}
