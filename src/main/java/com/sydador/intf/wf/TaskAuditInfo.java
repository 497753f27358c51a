/*
 * Task audit data: receive date, subject, process and node names, status text and result
 * properties.
 */
package com.sydador.intf.wf;

import com.sydador.intf.SaPropertyValue;

import java.util.Date;

public interface TaskAuditInfo {

    public Date getReceiveDate();

    public String getSubject();

    public String getProcessName();

    public String getNodeName();

    public String getStatusText();

    public SaPropertyValue[] getResultProperties();
}
