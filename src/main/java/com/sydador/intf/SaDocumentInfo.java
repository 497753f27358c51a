/*
 * Serializable view of a document's state: its property values, read as an array or by name, its
 * checkout list, lock details, and a series of boolean capability and status flags such as
 * canEdit, isDeleted or isSigned. Only the checkout information has a setter. That setter takes an
 * untyped List, while getCheckoutInfos returns List<SaCheckoutInfo>.
 */
package com.sydador.intf;

import com.sydador.rmi.SaCheckoutInfo;

import java.io.Serializable;
import java.util.List;

public interface SaDocumentInfo extends Serializable {

    public SaPropertyValue[] getValues();

    public SaPropertyValue getValue(String name);

    public boolean hasValue(String name);

    public boolean isCheckedout();

    public List<SaCheckoutInfo> getCheckoutInfos();

    public void setCheckoutInfo(List<?> checkoutInfo);

    public boolean isLocked();

    public String getLockToken();

    public int getLockType();

    public String getLockUser();

    public boolean isReadonly();

    public boolean canEdit();

    public boolean canIndex();

    public boolean canPrint();

    public boolean canSave();

    public boolean hasObjects();

    public boolean hasRealACL();

    public boolean hasWorkflows();

    public boolean hasActiveWorkflows();

    public boolean isCheckedIn();

    public boolean isDeleted();

    public boolean isLink();

    public boolean isRevised();

    public boolean hasStatus();

    public boolean isOfflineConflict();

    public boolean isSigned();

    public boolean canStream();

    public boolean isLockedByCurrentUser();
}
