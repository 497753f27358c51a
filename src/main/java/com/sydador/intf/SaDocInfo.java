/*
 * Exposes a document's variable data, create-user id, annotation flag and hdoc, together with its
 * elements, each described by the nested ElementInfo. Elements can be read in three ways: as a
 * list, as a map with Integer keys, or one at a time by number. getElementCount gives how many
 * there are.
 */
package com.sydador.intf;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public interface SaDocInfo extends Serializable {

    /**
     * Kinds of data object an element can be, as returned by ElementInfo.getType.
     */
    public enum ElementType {
        DATAOBJECTFILEBITMAP, DATAOBJECTFILEUSER, DATAOBJECTSCANNED, DATAOBJECTSTRUCTURE, DATAOBJECTTEXT, DATAOBJECTUSER, DATAOBJECTQBEFRAME, DATAOBJECTBUTTON, DATAOBJECTSEPARATOR, DATAOBJECTCOLUMN, DATAOBJECTVIEWFRAME, DATAOBJECTCHUNKEDFILE, DATAOBJECTOUTLINERTREE, DATAOBJECTGENERAL, DATAOBJECTDOCLINK, DATAOBJECTDRAGGEDFILE, DATAOBJECTFOLDER
    }

    public interface ElementInfo extends Serializable {

        public int getNumber();

        /**
         * @deprecated Use getFullName() instead.
         */
        @Deprecated
        public String getFileName();

        /**
         * Replacement for the deprecated getFileName.
         */
        public String getFullName();

        public String getName();

        public ElementType getType();

        public boolean isSelected();

        /**
         * Element-level variable data, separate from the document-level getVariableData below.
         */
        public Properties getVariableData();

        public long getSize();

        public int getPageCount();

        public int getFrameCount();

        public String getDocUid();

        public String getLinkUid();

        public int getStructureLevel();

    }

    public Properties getVariableData();

    public List<ElementInfo> getElementInfo();

    /** gets a map of the element infos */
    public Map<Integer,ElementInfo> getElementInfoMap();

    public ElementInfo getElementInfo(int number);

    public int getElementCount();

    public int getCreateUser();

    public boolean hasAnnotations();

    public String getHdoc();
}
