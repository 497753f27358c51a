/*
 * Builds a tree of navigation entries where each node carries a title, a query form name and an
 * index form name, and addChild appends children in call order. A node built from a title alone is
 * marked as a pane and keeps both form names empty, while the three-argument constructor gives a
 * node that is not a pane.
 */
package com.sydador.rmi;

import com.sydador.intf.SaNavigation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaNavigationImpl implements SaNavigation, Serializable {

  private static final long serialVersionUID = -862907055076545359L;

  private List<SaNavigation> children;

  private String indexForm;
  private String queryForm;
  private String title;
  private boolean pane;

  public SaNavigationImpl(final String elementTitel, final String queryName, final String indexName) {
    children = new ArrayList<SaNavigation>();
    indexForm = "";
    queryForm = "";
    title = "";

    this.title = elementTitel;
    this.queryForm = queryName;
    this.indexForm = indexName;
    this.pane = false;
  }

  public SaNavigationImpl(final String elementTitle) {
    children = new ArrayList<SaNavigation>();
    indexForm = "";
    queryForm = "";
    title = "";

    this.title = elementTitle;
    this.pane = true;
  }

  public final boolean isPane() {
    return pane;
  }

  public final void addChild(final SaNavigation child) {
    this.children.add(child);
  }

  @Override
  public final List<SaNavigation> getChildren() {
    // Returns the backing list itself, so a caller that changes it changes this node's children.
    return this.children;
  }

  @Override
  public final String getIndexForm() {
    return indexForm;
  }

  @Override
  public final String getQueryForm() {
    return queryForm;
  }

  @Override
  public final String getTitle() {
    return title;
  }

}
