/*
 * Reads a document's status flags from the XXFLAGS property and answers yes-or-no questions about
 * them. The constructor keeps the integer of the first value, and each query method masks one bit
 * and compares the result with the mask, so a flag counts as set only when its bit is 1.
 */
package com.sydador.rmi;

import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaPropertyValue;

import java.io.Serializable;

/**
 * Basisinformationen zu einem Dokument.
 * 
 */
public class SaStatusInfo implements Serializable {

  private static final long serialVersionUID = -1942015175112300424L;

  // masks
  private static final int DF_EDIT = 0x0001;
  private static final int DF_PRINT = 0x0002;
  private static final int DF_SAVE = 0x0004;
  private static final int DF_INDEX = 0x0008;
  private static final int DF_CHECKEDIN = 0x0010;
  private static final int DF_HASOBJECTS = 0x0020;
  private static final int DF_REVISED = 0x0040;
  private static final int DF_DELETED = 0x0080;
  private static final int DF_REALACL = 0x0100;
  private static final int DF_LINK = 0x0200;
  private static final int DF_WORKFLOW = 0x0400;
  private static final int DF_OFFLINECONFLICT = 0x8000;
  private static final int DF_SIGNED = 0x2000;
  private static final int DF_STREAM = 0x4000;

  private final int val;

  public SaStatusInfo(final SaPropertyValue value) throws SaSystemException {
    // The field name is compared ignoring case, so xxflags also passes, while any other property
    // fails here before its value is read.
    if (!value.getName().equalsIgnoreCase("XXFLAGS")) {
      throw (new SaSystemException("Wrong field. Required XXFLAGS, found: " + value.getName()));
    }
    // For SaPropertyValueImpl, isEmpty is also true for a single null entry, so in that case the
    // read below never reaches a null value.
    if (value.isEmpty()) {
      throw (new SaSystemException("Empty value not allowed."));
    }
    // Only the first value is used and any further values are ignored; for example, 0x0015 sets
    // the edit, save and checked-in bits.
    val = value.getValues()[0].getIntValue();
  }

  public boolean canEdit() {
    return (val & DF_EDIT) == DF_EDIT;
  }

  public boolean canPrint() {
    return (val & DF_PRINT) == DF_PRINT;
  }

  public boolean canSave() {
    return (val & DF_SAVE) == DF_SAVE;
  }

  public boolean canIndex() {
    return (val & DF_INDEX) == DF_INDEX;
  }

  public boolean isCheckedIn() {
    return (val & DF_CHECKEDIN) == DF_CHECKEDIN;
  }

  public boolean hasObjects() {
    return (val & DF_HASOBJECTS) == DF_HASOBJECTS;
  }

  public boolean isRevised() {
    return (val & DF_REVISED) == DF_REVISED;
  }

  public boolean isDeleted() {
    return (val & DF_DELETED) == DF_DELETED;
  }

  public boolean hasRealACL() {
    return (val & DF_REALACL) == DF_REALACL;
  }

  public boolean isLink() {
    return (val & DF_LINK) == DF_LINK;
  }

  public boolean hasWorkflows() {
    return (val & DF_WORKFLOW) == DF_WORKFLOW;
  }

  public boolean isOfflineConflict() {
    return (val & DF_OFFLINECONFLICT) == DF_OFFLINECONFLICT;
  }

  public boolean canStream() {
    return (val & DF_STREAM) == DF_STREAM;
  }

  public boolean isSigned() {
    return (val & DF_SIGNED) == DF_SIGNED;
  }

}
