/*
 * User or group details that extend MutableUserInformation with a uid, group kind, type, name,
 * org-unit and mandant uids.
 */
package com.sydador.intf;

import com.sydador.users.UserName;

public interface SaUserInfo extends MutableUserInformation {

  public enum GroupKind {
    GRPSIMPLE, GRPORGUNIT, GRPROLECLASS, GRPROLE, GRPMEMBER, GRPUNDEFINED, GRPDISTRIBUTIONLIST;

    /**
     * Maps an ordinal to its GroupKind through values(). For example, 3 gives GRPROLE, and any
     * value outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    public static GroupKind get(int u) {
      return values()[u];
    }
  }

  // Uid für den "Meine Favouriten"-User
  public final long UIDFAVORITE = 0x10000000L;

  public int getUid();

  public GroupKind getGroupKind();

  public int getType();

  @Deprecated
  public String getName();

  public UserName getUserName();

  public int getOrgUnitUid();

  public int getMandantUid();

  @Deprecated
  public String getDisplayName();

}
