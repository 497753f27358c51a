/*
 * Lists the thirteen workflowActionType strings, from Workflow through WfComments, as constants
 * that JAXB reads and writes by their @XmlEnumValue text. value() and fromValue() convert between
 * the same text and the constants outside JAXB.
 */
package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for WorkflowActionType.
 * 
 * 
 */
@XmlType(name = "workflowActionType")
@XmlEnum
public enum WorkflowActionType {

    /**
     * Each annotation text must equal the constructor argument beside it, because JAXB uses the
     * annotation and fromValue() uses the stored field.
     */
    @XmlEnumValue("Workflow")
    WORKFLOW("Workflow"), @XmlEnumValue("WfForward")
    WF_FORWARD("WfForward"), @XmlEnumValue("WfForward1")
    WF_FORWARD_1("WfForward1"), @XmlEnumValue("WfForward2")
    WF_FORWARD_2("WfForward2"), @XmlEnumValue("WfForward3")
    WF_FORWARD_3("WfForward3"), @XmlEnumValue("WfForward4")
    WF_FORWARD_4("WfForward4"), @XmlEnumValue("WfForward5")
    WF_FORWARD_5("WfForward5"), @XmlEnumValue("WfTake")
    WF_TAKE("WfTake"), @XmlEnumValue("WfPutBack")
    WF_PUT_BACK("WfPutBack"), @XmlEnumValue("WfDelegate")
    WF_DELEGATE("WfDelegate"), @XmlEnumValue("WfReminder")
    WF_REMINDER("WfReminder"), @XmlEnumValue("WfHistory")
    WF_HISTORY("WfHistory"), @XmlEnumValue("WfComments")
    WF_COMMENTS("WfComments");
    private final String value;

    WorkflowActionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares whole strings with equals in declaration order, so "WfForward1" returns
     * WF_FORWARD_1 and never WF_FORWARD.
     */
    public static WorkflowActionType fromValue(String v) {
        for (WorkflowActionType c : WorkflowActionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
