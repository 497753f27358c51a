/*
 * Serializable data about a folder node: name, node type, parent and before-child ids,
 * folder-table DDC, content and property values. Only content and values have setters.
 */
package com.sydador.intf;

import java.io.Serializable;
import java.util.List;

public interface SaFolderSaveInfo extends Serializable {

  public String getContent();

  public void setContent(String content);

  public String getFolderTableDDC();

  public String getParentId();

  public String getBeforeChild();

  public String getFolderName();

  public String getNodeType();

  public List<SaPropertyValue> getValues();

  public void setValues(List<SaPropertyValue> values);
}
