/*
 * Parses an XML pane description into a tree of typed pane objects, then turns that tree into a
 * nested region layout of north, south, west, east and center parts, with tab lists and percentage
 * sizes. The constructor runs a fixed pipeline over shared state. readLayout fills paneList and
 * the summary fields. makeTree links children starting from the top container. Single-child
 * containers are then lifted out and dummy branches pruned. analyze then walks the pruned tree
 * into a Layout that getLayout returns. Each step reads what the one before it left in paneList
 * and the pane objects' child lists.
 */
package com.sydador.ngc.iform;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PaneDescription {
    /**
     * Common base for every pane kind read from one XML element. It holds the parsed type code and
     * pane number, the child links that makeTree builds, and the raw pane numbers a container
     * lists.
     */
    private abstract class AbstractPaneType {
        private final int type;
        /**
         * Taken from the element name after its fixed prefix, so an element named Pane-7 gets
         * number 7; a name without a decimal suffix makes parseInt throw.
         */
        private final int paneNumber;
        private AbstractPaneType parent = null;
        /**
         * Starts empty; makeTree appends to it, and the fix and prune passes edit it in place, so
         * it is shared mutable tree state.
         */
        private List<AbstractPaneType> children = new ArrayList<AbstractPaneType>();
        /**
         * Pane numbers from the Pane-1 … Pane-N attributes, in attribute order; stays empty for
         * kinds that list no panes.
         */
        private int[] panes = new int[0];

        public AbstractPaneType(final Node node) {
            type = Integer.parseInt(node.getAttributes().getNamedItem("Type").getNodeValue());
            paneNumber = Integer.parseInt(node.getNodeName().substring("Pane-".length()));
        }

        /**
         * Missing attributes yield the default, but a present, non-numeric value makes parseInt
         * throw NumberFormatException.
         */
        int getIntAttribute(final Node node, final String name, final int defaultValue) {
            final Node namedItem = node.getAttributes().getNamedItem(name);
            if (null == namedItem) {
                return defaultValue;
            }
            return Integer.parseInt(namedItem.getNodeValue());
        }

        /**
         * True only when the attribute parses to exactly 1; absent means false, and a value such
         * as "yes" throws NumberFormatException.
         */
        boolean getBoolAttribute(final Node node, final String name) {
            final Node namedItem = node.getAttributes().getNamedItem(name);
            if (null == namedItem) {
                return false;
            }
            return Integer.parseInt(namedItem.getNodeValue()) == 1;
        }

        /**
         * Returns the empty string rather than null for a missing attribute, so callers such as
         * the PaneType title can call string methods unconditionally.
         */
        String getStringAttribute(final Node node, final String name) {
            final Node namedItem = node.getAttributes().getNamedItem(name);
            if (null == namedItem) {
                return "";
            }
            return namedItem.getNodeValue();
        }

        int[] getPanes() {
            return panes;
        }

        void setPanes(final int[] value) {
            this.panes = value;
        }

        public int getType() {
            return type;
        }

        public int getPaneNumber() {
            return paneNumber;
        }

        public void setParent(final AbstractPaneType pane) {
            parent = pane;
        }

        public AbstractPaneType getParent() {
            return parent;
        }

        public List<AbstractPaneType> getChildren() {
            return children;
        }

        /**
         * Swaps newType into oldType's slot so sibling order, and with it region placement, is
         * kept; if oldType is not a child, newType is appended at the end instead.
         */
        public void replaceChild(final AbstractPaneType oldType, final AbstractPaneType newType) {
            final int i = children.indexOf(oldType);
            if (i >= 0) {
                children.set(i, newType);
            } else {
                children.add(newType);
            }
        }

        /**
         * Decides whether a subtree contributes nothing visible. DUMMY, WINDOW and DOCKING types
         * are always dummy. A childless node of another type is not. Otherwise a node is dummy
         * only when every child is recursively dummy, so one real pane anywhere below keeps the
         * whole branch.
         */
        public boolean isDummy() {
            if ((type == DUMMY) || (type == PaneDescription.WINDOW) || (type == DOCKING)) {
                return true;
            }
            if (children.size() == 0) {
                return false;
            }
            for (final AbstractPaneType pane : children) {
                if (!pane.isDummy()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Leaf pane carrying a display title and an ID. Only these become panel Layouts with a title,
     * so every tab entry and titled region comes from a PaneType.
     */
    private class PaneType extends AbstractPaneType {
        /** The display name. */
        private String title;

        private final int id;

        /** Indicate that this tab was selected at analyze */
        private boolean isASelectedTab;

        public PaneType(final Node node) {
            super(node);
            id = this.getIntAttribute(node, "ID", 0);
            title = this.getStringAttribute(node, "Title");
            // Removes every occurrence of the literal four-character backslash-n backslash-n
            // sequence from the title text; other escape text is left as written.
            title = title.replace("\\n\\n", "");
        }

        public final String getTitle() {
            return title;
        }

        public final int getId() {
            return id;
        }

        @Override
        public boolean isDummy() {
            // A pane whose ID equals PROPERTY_PANE counts as dummy no matter what its type, so
            // removeDimmyPanesFromTree drops it from any container.
            if (id == PROPERTY_PANE) {
                return true;
            }
            return super.isDummy();
        }

        /**
         * Set by createTabLayout before createPaneLayout copies it into the Layout; the flag stays
         * on the pane afterwards.
         */
        public void setASelectedTab(final boolean selectedTab) {
            this.isASelectedTab = selectedTab;
        }

        public boolean isASelectedTab() {
            return isASelectedTab;
        }
    }

    /**
     * Tabbed container: its listed panes become tabs, and Selected holds the pane number of the
     * chosen tab, -1 when absent.
     */
    private class PanelType extends AbstractPaneType {
        private int selected = -1;

        public PanelType(final Node node) {
            super(node);
            // A missing or non-positive Panes count leaves the pane array empty; a missing Pane-i
            // entry is stored as -1, which matches no pane number in practice and is skipped on
            // lookup.
            final int paneNumber = this.getIntAttribute(node, "Panes", -1);
            if (paneNumber > 0) {
                this.setPanes(new int[paneNumber]);
                for (int i = 0; i < paneNumber; i++) {
                    final int pane = this.getIntAttribute(node, "Pane-" + (i + 1), -1);
                    this.getPanes()[i] = pane;
                }
            }

            selected = this.getIntAttribute(node, "Selected", -1);
        }

        public final int getSelected() {
            return selected;
        }

        /**
         * Resolves listed numbers through the given map and keeps only PANE entries, in listed
         * order; unknown numbers and nested containers are silently dropped.
         */
        public final List<PaneType> getPanelPanes(final Map<Integer, AbstractPaneType> list) {
            final List<PaneType> result = new ArrayList<PaneType>();
            for (final int dest : this.getPanes()) {
                final AbstractPaneType pane = list.get(Integer.valueOf(dest));
                if ((null != pane) && (pane.getType() == PaneDescription.PANE)) {
                    result.add((PaneType) pane);
                }
            }
            return result;
        }
    }

    /**
     * Split container whose children are laid side by side when horiz is true (west/center/east)
     * or stacked otherwise (north/center/south).
     */
    private class CollectionType extends AbstractPaneType {
        private boolean horiz = false;

        public CollectionType(final Node node) {
            super(node);
            final int paneNumber = this.getIntAttribute(node, "Panes", -1);
            if (paneNumber > 0) {
                this.setPanes(new int[paneNumber]);
                for (int i = 0; i < paneNumber; i++) {
                    final int pane = this.getIntAttribute(node, "Pane-" + (i + 1), -1);
                    this.getPanes()[i] = pane;
                }
            }

            // Orientation flag; the attribute must be the number 1 to select side-by-side
            // placement.
            horiz = this.getBoolAttribute(node, "Horiz");
        }

        public final boolean isHoriz() {
            return horiz;
        }

        /**
         * Chooses which listed panes become children. Unknown numbers and DUMMY entries are
         * skipped, and non-panel panes are kept as they are. A panel is kept only if its Selected
         * value is positive and it does not hold just the property pane.
         */
        public final List<AbstractPaneType> getValidPanes(final Map<Integer, AbstractPaneType> list) {
            final List<AbstractPaneType> result = new ArrayList<AbstractPaneType>();
            for (final int dest : this.getPanes()) {
                final AbstractPaneType pane = list.get(Integer.valueOf(dest));
                if (null != pane) {
                    if ((pane.getType() == PaneDescription.DUMMY)) {
                        continue;
                    }
                    if (pane.getType() != PANEL) {
                        result.add(pane);
                    } else if (((PanelType) pane).getSelected() > 0) {
                        final List<PaneType> childPanes = ((PanelType) pane).getPanelPanes(paneList);
                        // Example: a panel whose only PANE child has ID 10001 is skipped here, so
                        // no empty tab container reaches the layout.
                        if ((childPanes.size() == 1) && (childPanes.get(0).getId() == PROPERTY_PANE)) {
                            continue;
                        }
                        result.add(pane);
                    }
                }
            }
            return result;
        }

        @Override
        public boolean isDummy() {
            if (this.getChildren().size() == 0) {
                return true;
            }
            return super.isDummy();
        }
    }

    /**
     * Holds only type and number; its type makes isDummy return true, and makeTree neither links
     * nor descends into it.
     */
    private class WindowType extends AbstractPaneType {
        public WindowType(final Node node) {
            super(node);
        }
    }

    /**
     * Holds only type and number; created for the DUMMY type code, so isDummy always reports it as
     * dummy.
     */
    private class PaneType4 extends AbstractPaneType {
        public PaneType4(final Node node) {
            super(node);
        }
    }

    /**
     * Holds only type and number; the DOCKING type code makes isDummy return true, so it never
     * reaches the layout unless it is the top container.
     */
    private class DockingBarType extends AbstractPaneType {
        public DockingBarType(final Node node) {
            super(node);
        }
    }

    /**
     * Serializable result node. A region either holds one pane (panel), a list of pane tabs (tab),
     * or splits into up to five child regions; analyzeList and createLayout fill it.
     */
    public static class Layout implements Serializable {
        private static final long serialVersionUID = 4391929443916755232L;

        private Layout north = null;

        private Layout south = null;

        private Layout west = null;

        private Layout east = null;

        private Layout center = null;

        /**
         * Created lazily by getTabList, so it stays null on layouts that never had tabs.
         */
        private List<Layout> tabList = null;

        /**
         * Percentage strings such as "50%" set on side regions only; an empty string means no size
         * was set and the center takes the rest.
         */
        private String height = "";

        private String width = "";

        /**
         * Panel marks a single-pane leaf, while tab marks a tab container whose entries are in
         * tabList.
         */
        private boolean panel = false;

        private boolean tab = false;

        private int id = 0;

        private String title;

        private boolean selectedTab;

        /**
         * Debug summary that shows which regions are set, as booleans, rather than printing nested
         * layouts recursively.
         */
        @Override
        public String toString() {
            final StringBuffer result = new StringBuffer();
            result.append("Layout:");
            result.append(height);
            result.append("x");
            result.append(width);
            result.append(", isPanel=");
            result.append(panel);
            result.append(", isTab=");
            result.append(tab);
            result.append(", title=");
            result.append(title);
            result.append(", north:");
            result.append(north != null);
            result.append(", south:");
            result.append(south != null);
            result.append(", east:");
            result.append(east != null);
            result.append(", west:");
            result.append(west != null);
            result.append(", center:");
            result.append(center != null);
            return result.toString();
        }

        public final String getTitle() {
            return title;
        }

        public final void setTitle(final String value) {
            title = value;
        }

        public final Layout getNorth() {
            return north;
        }

        public final void setNorth(final Layout value) {
            north = value;
        }

        public final Layout getSouth() {
            return south;
        }

        public final void setSouth(final Layout value) {
            south = value;
        }

        public final Layout getWest() {
            return west;
        }

        public final void setWest(final Layout value) {
            west = value;
        }

        public final Layout getEast() {
            return east;
        }

        public final void setEast(final Layout value) {
            east = value;
        }

        public final Layout getCenter() {
            return center;
        }

        public final void setCenter(final Layout value) {
            center = value;
        }

        public final String getHeight() {
            return height;
        }

        public final void setHeight(final String value) {
            height = value;
        }

        public final String getWidth() {
            return width;
        }

        public final void setWidth(final String value) {
            width = value;
        }

        public final boolean isPanel() {
            return panel;
        }

        public final void setPanel(final boolean value) {
            panel = value;
        }

        public final int getId() {
            return id;
        }

        public final void setId(final int value) {
            id = value;
        }

        public final boolean isTab() {
            return tab;
        }

        public final void setTab(final boolean value) {
            tab = value;
        }

        /**
         * Creates the list on first call, so callers may add tabs directly to the returned list.
         */
        public final List<Layout> getTabList() {
            if (null == tabList) {
                tabList = new ArrayList<Layout>();
            }
            return tabList;
        }

        public void setSelectedTab(final boolean selected) {
            selectedTab = selected;
        }

        public boolean isSelectedTab() {
            return selectedTab;
        }
    }

    private static final int PANE = 0;

    private static final int PANEL = 1;

    private static final int COLLECTION = 2;

    private static final int WINDOW = 3;

    private static final int DUMMY = 4;

    private static final int DOCKING = 5;

    /**
     * ID value that marks panes treated as dummy by PaneType.isDummy and skipped by getValidPanes.
     */
    private static final int PROPERTY_PANE = 10001;

    /**
     * All parsed panes keyed by pane number; every lookup in makeTree, getValidPanes and analyze
     * goes through this map.
     */
    private Map<Integer, AbstractPaneType> paneList = new HashMap<Integer, AbstractPaneType>();

    private int paneCount = 0;

    /**
     * Pane number of the root container named in the summary; makeTree, the fix and prune passes,
     * and analyze all start from it.
     */
    private int topContainer = 0;

    private int client = 0;

    private Layout layout = new Layout();

    private static final int HUNDRED = 100;

    private static final int SINGLE = 1;

    private static final int DOUBLE = 2;

    private static final int TRIPLE = 3;

    /**
     * The Panes, TopContainer and Client attributes are all required here, since there is no
     * default path; each is parsed as a decimal int.
     */
    private void readSummary(final Node node) {
        Node n = node.getAttributes().getNamedItem("Panes");
        paneCount = Integer.parseInt(n.getNodeValue());

        n = node.getAttributes().getNamedItem("TopContainer");
        topContainer = Integer.parseInt(n.getNodeValue());

        n = node.getAttributes().getNamedItem("Client");
        client = Integer.parseInt(n.getNodeValue());
    }

    /**
     * Keeps only element nodes so whitespace text and comments do not shift positions; readLayout
     * relies on this to take the first element as the summary.
     */
    private List<Node> elementChildren(final Node parent) {
        final List<Node> result = new ArrayList<Node>();
        final NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                result.add(nodes.item(i));
            }
        }
        return result;
    }

    /**
     * Fills paneList from the XML, which must have the shape root, then a first element child,
     * then summary followed by pane elements.
     */
    private void readLayout(final Document xml) {
        final Node root = xml.getDocumentElement();
        // Only the first element under the root is read; any further sibling sections are ignored.
        final Node common = elementChildren(root).get(0);

        final List<Node> children = elementChildren(common);

        // first is summary
        readSummary(children.get(0));

        // all others are panes
        for (int i = 1; i < children.size(); i++) {
            final Node node = children.get(i);

            AbstractPaneType pane = null;

            // The Type attribute is parsed here as well as in the pane constructor; the switch
            // picks the subclass.
            switch (Integer.parseInt(node.getAttributes().getNamedItem("Type").getNodeValue())) {
            case PANE:
                pane = new PaneType(node);
                break;
            case PANEL:
                pane = new PanelType(node);
                break;
            case COLLECTION:
                pane = new CollectionType(node);
                break;
            case WINDOW:
                pane = new WindowType(node);
                break;
            case DUMMY:
                pane = new PaneType4(node);
                break;
            case DOCKING:
                pane = new DockingBarType(node);
                break;
            }
            // Unknown type codes leave pane null and are not stored, and a repeated pane number
            // replaces the earlier entry in the map.
            if (null != pane) {
                paneList.put(Integer.valueOf(pane.getPaneNumber()), pane);
            }
        }
    }

    /**
     * Recursively links the tree from the given pane number down, setting parent pointers and
     * appending the chosen children to each container; a number absent from paneList makes the
     * lookup return null before getType is called.
     */
    private void makeTree(final int id, final AbstractPaneType parent) {
        final AbstractPaneType type = paneList.get(Integer.valueOf(id));
        switch (type.getType()) {
        case PANE:
            type.setParent(parent);
            break;
        case PANEL:
            type.setParent(parent);
            final List<PaneType> panes = ((PanelType) type).getPanelPanes(paneList);
            type.getChildren().addAll(panes);
            for (final PaneType pane : panes) {
                makeTree(pane.getPaneNumber(), type);
            }
            break;
        case COLLECTION:
            type.setParent(parent);
            final List<AbstractPaneType> collPanes = ((CollectionType) type).getValidPanes(paneList);
            type.getChildren().addAll(collPanes);
            for (final AbstractPaneType pane : collPanes) {
                makeTree(pane.getPaneNumber(), type);
            }
            break;
        // WINDOW, DUMMY and DOCKING panes get no parent and no children, so they remain detached
        // leaves.
        default:
            // NOP
        }
    }

    /**
     * Collapses a PANEL or COLLECTION that has exactly one child and a parent: the child takes the
     * container's place in the parent's list and points to the parent. The container itself keeps
     * its child list, and the recursion still descends through it.
     */
    private void fixParentAndSingleChildRelationship(final AbstractPaneType type) {
        if ((type.getType() == PANEL) || (type.getType() == COLLECTION)) {
            // The root has no parent, so a single-child top container stays in place;
            // analyzeList's single-child branch covers that case.
            if ((type.getChildren().size() == 1) && (null != type.getParent())) {
                type.getChildren().get(0).setParent(type.getParent());
                type.getParent().replaceChild(type, type.getChildren().get(0));
            }
            // copy of children collection as modification occurs during the recursive calls
            final List<AbstractPaneType> list = new ArrayList<AbstractPaneType>(type.getChildren());
            for (final AbstractPaneType child : list) {
                fixParentAndSingleChildRelationship(child);
            }
        }
    }

    /**
     * Drops children that isDummy reports as dummy and recurses only into the kept ones. It runs
     * after collapsing, so a container left with one child is handled later by createLayout's
     * single-child branches.
     */
    private void removeDimmyPanesFromTree(final AbstractPaneType type) {
        final List<AbstractPaneType> removeList = new ArrayList<AbstractPaneType>();
        // Removals are collected first and applied after the loop, so the child list is not
        // changed while being iterated.
        for (final AbstractPaneType pane : type.children) {
            if (pane.isDummy()) {
                removeList.add(pane);
            } else {
                removeDimmyPanesFromTree(pane);
            }
        }
        type.children.removeAll(removeList);
    }

    /**
     * Builds a leaf Layout marked as panel that copies the pane's title, ID and selected-tab flag.
     */
    private Layout createPaneLayout(final PaneType pane) {
        final Layout paneLayout = new Layout();
        paneLayout.setPanel(true);
        paneLayout.setTitle(pane.getTitle());
        paneLayout.setId(pane.getId());
        paneLayout.setSelectedTab(pane.isASelectedTab());
        return paneLayout;
    }

    /**
     * Every element of list must be a PaneType; panel children come from getPanelPanes, which
     * keeps only PANE entries. The pane whose number equals selected is flagged, so a value of -1
     * flags none.
     */
    private Layout createTabLayout(final List<AbstractPaneType> list, final int selected) {
        final Layout result = new Layout();
        result.setTab(true);
        for (final AbstractPaneType pane : list) {
            final PaneType tabPane = (PaneType) pane;
            if (selected == tabPane.getPaneNumber()) {
                tabPane.setASelectedTab(true);
            }
            result.getTabList().add(this.createPaneLayout(tabPane));
        }
        return result;
    }

    /**
     * Returns an equal share of 100 for count parts, rounded, e.g. count 3 gives round(33.33) =
     * "33%" and count 2 gives "50%"; callers pass at least 2.
     */
    private String calW(final int count) {
        return (int) Math.round((1.00 / count) * HUNDRED) + "%";
    }

    /**
     * Replaces any earlier layout and fills a new root from the top container.
     */
    private void analyze() {
        layout = new Layout();
        final AbstractPaneType top = paneList.get(Integer.valueOf(topContainer));
        analyzeList(top, layout);
    }

    /**
     * Builds the Layout for one child region: a pane becomes a panel, and a panel becomes a panel
     * when it has one child or a tab container otherwise. A collection recurses, either straight
     * into its single child or through analyzeList into a fresh Layout.
     */
    private Layout createLayout(final AbstractPaneType pane, final boolean horiz) {
        if (pane.getType() == PANE) {
            return createPaneLayout((PaneType) pane);
        } else if (pane.getType() == PANEL) {
            final List<AbstractPaneType> panelPanes = pane.getChildren();
            if (panelPanes.size() == 1) {
                return createPaneLayout((PaneType) panelPanes.get(0));
            }
            return createTabLayout(panelPanes, ((PanelType) pane).getSelected());
        } else if (pane.getType() == COLLECTION) {

            final Layout result = new Layout();
            final List<AbstractPaneType> collPanes = pane.getChildren();
            // A single-child collection adds no split of its own, so its child's layout is
            // returned directly.
            if (collPanes.size() == 1) {
                return createLayout(collPanes.get(0), horiz);
            }
            analyzeList(pane, result);
            return result;
        } else {
            // Other types produce null; analyzeList stores that in the region and may then call
            // setWidth or setHeight on it.
            return null;
        }
    }

    /**
     * analysiere ein bestimmtes Layout Element
     * 
     * @param element
     */
    private void analyzeList(final AbstractPaneType element, final Layout main) {
        // Fills main from element's children according to their count, with orientation taken from
        // the element when it is a collection and false otherwise.
        final List<AbstractPaneType> childs = element.getChildren();
        boolean horiz = false;

        if (element.getType() == COLLECTION) {
            horiz = ((CollectionType) element).isHoriz();
        }

        // One child fills main itself. Two children split 50/50. Three children split into equal
        // thirds. Zero or four and more fall to default.
        switch (childs.size()) {
        case SINGLE:
            final AbstractPaneType ele = childs.get(0);
            // pane
            if (ele.getType() == PANE) {
                final PaneType pane = (PaneType) ele;
                main.setPanel(true);
                main.setTitle(pane.getTitle());
                main.setId(pane.getId());

            } else if (ele.getType() == PANEL) {
                // panel collection
                final PanelType panel = (PanelType) ele;
                main.setTab(true);

                // This path copies tabs without marking the panel's Selected pane, unlike
                // createTabLayout.
                for (final AbstractPaneType tab : panel.getChildren()) {
                    main.getTabList().add(this.createPaneLayout((PaneType) tab));
                }
            } else {
                // Neither pane nor panel: the child's own children are laid into the same main, so
                // no extra nesting level is added.
                analyzeList(ele, main);
            }
            break;
        case DOUBLE:
            if (element.getType() == COLLECTION) {
                horiz = ((CollectionType) element).isHoriz();
            }

            // The first child takes the west region when horizontal and the north region
            // otherwise; the second child fills the center.
            AbstractPaneType first = childs.get(0);
            if (horiz) {
                main.setWest(createLayout(first, horiz));
            } else {
                main.setNorth(createLayout(first, horiz));
            }

            AbstractPaneType second = childs.get(1);
            main.setCenter(createLayout(second, horiz));

            // Only the side region gets a size; the center takes whatever space is left.
            if (horiz) {
                main.getWest().setWidth("50%");
            } else {
                main.getNorth().setHeight("50%");
            }
            break;
        case TRIPLE:
            if (element.getType() == COLLECTION) {
                horiz = ((CollectionType) element).isHoriz();
            }

            first = childs.get(0);
            if (horiz) {
                main.setWest(createLayout(first, horiz));
            } else {
                main.setNorth(createLayout(first, horiz));
            }

            final AbstractPaneType center = childs.get(1);
            main.setCenter(createLayout(center, horiz));

            second = childs.get(2);
            if (horiz) {
                main.setEast(createLayout(second, horiz));
            } else {
                main.setSouth(createLayout(second, horiz));
            }

            // Both outer regions get calW(3) = "33%", leaving the center the remainder.
            if (horiz) {
                main.getWest().setWidth(this.calW(childs.size()));
                main.getEast().setWidth(this.calW(childs.size()));
            } else {
                main.getNorth().setHeight(this.calW(childs.size()));
                main.getSouth().setHeight(this.calW(childs.size()));
            }
            break;
        default:
            // each pane takes its share at the side, the panes after it are laid out in the center
            Layout rest = main;
            // Each pass puts one child at the side and nests the rest in the center, sizing it as
            // a share of the remaining space. With 4 children: 25%, then 33% of the remaining 75%
            // (about 25%), then 50% of the remaining 50%, and the last child fills the center.
            // With 0 children the loop does not run and main stays empty.
            for (int i = 0; i < childs.size() - 1; i++) {
                final Layout side = createLayout(childs.get(i), horiz);
                if (horiz) {
                    rest.setWest(side);
                    side.setWidth(this.calW(childs.size() - i));
                } else {
                    rest.setNorth(side);
                    side.setHeight(this.calW(childs.size() - i));
                }
                // Intermediate centers are empty Layouts that the next pass fills; on the last
                // pass the final child's layout becomes the center directly.
                rest.setCenter(i < childs.size() - 2 ? new Layout() : createLayout(childs.get(i + 1), horiz));
                rest = rest.getCenter();
            }
            break;
        }
    }

    /**
     * Does all parsing and analysis at construction time; a malformed XML or a missing required
     * attribute throws here, and no partly built instance is returned.
     */
    public PaneDescription(final String xmlString) throws SAXException, IOException, ParserConfigurationException {
        final InputSource source = new InputSource(new StringReader(xmlString));
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Secure processing applies the JAXP processing limits, and disallowing DOCTYPE
        // declarations makes any input that has one fail with a SAXException.
        factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        final Document xml = factory.newDocumentBuilder().parse(source);
        // Read Iform layout
        readLayout(xml);

        // Build tree and remove dummy pane's from tree
        makeTree(topContainer, null);
        // Must run after makeTree, because it reads the parent and child links makeTree sets.
        fixParentAndSingleChildRelationship(paneList.get(Integer.valueOf(topContainer)));
        // Pruning comes after collapsing and before analyze, which reads only the pruned child
        // lists.
        removeDimmyPanesFromTree(paneList.get(Integer.valueOf(topContainer)));

        // Analyze iForm layout 
        analyze();
    }

    /**
     * Returns the layout built in the constructor; the same instance is returned on every call and
     * is never rebuilt.
     */
    public final Layout getLayout() {
        return layout;
    }

    public final int getPaneCount() {
        return paneCount;
    }

    public final int getClient() {
        return client;
    }
}
