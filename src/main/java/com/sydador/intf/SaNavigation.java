/*
 * Tree of navigation entries, each with a title, index form, query form and children, usable as an
 * SaUserSetting entry type.
 */
package com.sydador.intf;

import java.io.Serializable;
import java.util.List;

public interface SaNavigation extends Serializable, SaUserSettingType {

  public String getTitle();

  public List<SaNavigation> getChildren();

  public String getIndexForm();

  public String getQueryForm();
}
