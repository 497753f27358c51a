package com.sydador.jni;

import java.util.Map;

/**
 * <p>
 * Description: Workflow inbox filter class
 * 
 * used for pasing the workflow inbox filter data for the connected user from native layer to java layer
 * 
 */

public class SaJNIWfInboxFilter
{
  private int userId = 0;
  private String username = null;
  /**
   * Each map is kept exactly as passed to the constructor, so any of them may be null, and the
   * getters hand out that same instance rather than a copy.
   */
  private Map<Integer, String> groupIds = null, orgUnitIds = null, substituteIds = null;

  public SaJNIWfInboxFilter(int user, String usernm, Map<Integer,String> groups, Map<Integer,String> orgUnits, Map<Integer,String> substitutes)
  {
    super();
    this.username = usernm;
    this.userId = user;
    this.groupIds = groups;
    this.orgUnitIds = orgUnits;
    this.substituteIds = substitutes;
  }



  public int getUserId()
  {
    return userId;
  }

  public Map<Integer, String> getGroupIds()
  {
    return groupIds;
  }

  public Map<Integer,String> getOrgUnitIds()
  {
    return orgUnitIds;
  }

  public Map<Integer,String> getSubstituteIds()
  {
    return substituteIds;
  }

  public String getUsername()
  {
    return this.username;
  }

}
