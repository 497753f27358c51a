/*
 * Captures the audit values of a task from a workflow property map. Receive date, subject, process
 * name, node name and status text are read by key through the inherited getters. A property-value
 * array is also built from each map entry whose name has a field type in the given type map.
 * Entries with no type are skipped, and entries whose conversion throws are logged and left out,
 * so the array can be shorter than the map.
 */
package com.sydador.wf;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaValue;
import com.sydador.intf.wf.TaskAuditInfo;
import com.sydador.jni.SaJNIValue;
import com.sydador.rmi.SaPropertyValueImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaskAuditInfoImpl extends WorkflowDataHolder implements TaskAuditInfo {

  private static final Logger LOGGER            = Logger.getLogger(TaskAuditInfoImpl.class);

  private final Date          receiveDate;
  private final String        subject;
  private final String        processName;
  private final String        nodeName;
  private final String        statusText;
  private final SaPropertyValue[] resultProperties;

  public TaskAuditInfoImpl(final Map<String, Object> workflowProperties,
                           final String ddcName,
                           final Map<String, SaConstants.SaFieldType> fieldTypes) {
    super(workflowProperties);

    receiveDate = getDateValue("RECEIVEDATE");
    subject = getStringValue("SUBJECT");
    processName = getStringValue("PROCESSNAME");
    nodeName = getStringValue("NODENAME");
    statusText = getStringValue("STATUSTEXT");

    resultProperties = createResultProperties(workflowProperties, ddcName, fieldTypes);
  }

  private SaPropertyValue[] createResultProperties(final Map<String, Object> workflowProperties,
                                                   final String ddcName,
                                                   final Map<String, SaConstants.SaFieldType> fieldTypes) {
    final List<SaPropertyValue> resultList = new ArrayList<>();
    // Result order follows the iteration order of the given map.
    for (final Map.Entry<String, Object> entry : workflowProperties.entrySet()) {
      final String fieldName = entry.getKey();
      // A null type means the field is not part of the result, so the entry is ignored.
      final SaConstants.SaFieldType fieldType = fieldTypes.get(fieldName);
      if (fieldType != null) {
        try {
          final SaValue value = new SaJNIValue(entry.getValue(), fieldType);
          final SaPropertyValue property = new SaPropertyValueImpl(ddcName, fieldName, value);
          resultList.add(property);
        } catch (final Exception e) {
          LOGGER.error("Property not stored.", e);
        }
      }
    }
    // The result is empty, never null, when no entry matched or converted.
    return resultList.toArray(new SaPropertyValue[0]);
  }

  @Override
  public Date getReceiveDate() {
    return receiveDate;
  }

  @Override
  public String getSubject() {
    return subject;
  }

  @Override
  public String getProcessName() {
    return processName;
  }

  @Override
  public String getNodeName() {
    return nodeName;
  }

  @Override
  public String getStatusText() {
    return statusText;
  }

  @Override
  public SaPropertyValue[] getResultProperties() {
    // Returns the stored array itself, so callers share it with this object.
    return resultProperties;
  }

}
