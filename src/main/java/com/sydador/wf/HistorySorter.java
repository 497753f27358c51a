/*
 * Orders history entries by ascending index, so sorting a list with it follows the values set
 * through setIndex; entries with equal indexes compare as equal.
 */
package com.sydador.wf;

import com.sydador.intf.wf.HistoryInfo;

import java.io.Serializable;
import java.util.Comparator;

/**
 * class to sort historys list by index.
 */
public class HistorySorter implements Comparator<HistoryInfo>, Serializable {
  private static final long  serialVersionUID = -2599494153354829382L;

  @Override
  public int compare(HistoryInfo o1, HistoryInfo o2) {
    return Integer.valueOf(o1.getIndex()).compareTo(Integer.valueOf(o2.getIndex()));
  }

}
