package com.sydador.rmi;

import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.intf.SaDocInfo;
import com.sydador.jna.applsrv.m2j.Array;
import com.sydador.jna.applsrv.m2j.Reference;
import com.sydador.jna.applsrv.m2j.UncheckedArray;
import com.sydador.jna.applsrv.m2j.natives.DocumentInfoObject;
import com.sydador.jna.applsrv.m2j.natives.MemberInfo;
import com.sydador.jna.applsrv.m2j.natives.VarDataObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Implementation of a class for storing the information about an archived document.
 */
public class SaDocInfoImpl implements SaDocInfo {

    private static final long serialVersionUID = -3179260589379258727L;

    /**
     * Non-static inner class, so each element holds a reference to its owning SaDocInfoImpl, and
     * that instance is serialized along with it.
     */
    private class ElementInfoImpl implements ElementInfo {

        private static final long serialVersionUID = 6499765274892509849L;
        private final String fileName;
        private final int number;
        private final ElementType type;
        private final boolean selected;
        private final Properties variables;
        private final long size;
        private final int pageCount;
        private final int frameCount;
        private final String docUid;
        private final String linkUid;
        private final int level;

        /**
         * Construtor with variable and annotation data.
         *
         * @param fName
         *            The documents download name.
         * @param nr
         *            Hit number within the search.
         * @param elementType
         *            Element type.
         * @param isSelected
         *            True, if the document is mainselected/visibly.
         * @param variableData
         *            The variable for the document.
         * @param dataSize
         *            Size in bytes of the document .
         * @param pageCnt
         *            Number of pages.
         * @param frameCnt
         *            Number of annotations on this document.
         * @param documentUid
         *            UID to tracking on documents.
         * @param lnkUid
         *            UID to tracking on links.
         * @param structureLevel
         *            Value of structure level.
         */
        public ElementInfoImpl(final String fName, final int nr, final ElementType elementType,
                               final boolean isSelected, final Properties variableData, final long dataSize, final int pageCnt, final int frameCnt,
                               final String documentUid, final String lnkUid, final int structureLevel) {
            this.fileName = fName;
            this.number = nr;
            this.type = elementType;
            this.selected = isSelected;
            // A null argument becomes an empty Properties, so getVariableData on an element never
            // returns null.
            this.variables = (null == variableData) ? new Properties() : variableData;
            this.size = dataSize;
            this.pageCount = pageCnt;
            this.frameCount = frameCnt;
            this.docUid = documentUid;
            this.linkUid = lnkUid;
            this.level = structureLevel;
        }

        @Override
        public int getPageCount() {
            return this.pageCount;
        }

        @Override
        public int getFrameCount() {
            return this.frameCount;
        }

        @Override
        public String getDocUid() {
            return this.docUid;
        }

        @Override
        public String getLinkUid() {
            return this.linkUid;
        }

        @Override
        @Deprecated
        public String getFileName() {
            // Scanned data objects always report "scanned.tif", whatever name was stored.
            if (type == ElementType.DATAOBJECTSCANNED) {
                return "scanned.tif";
            }
            return this.fileName;
        }

        @Override
        public String getFullName() {
            // Either separator at index 0 is ignored: "/a.pdf" is returned whole, while
            // "C:\docs\a.pdf" gives "a.pdf".
            int unixSepCharIndex = fileName.lastIndexOf("/");
            int windowsSepCharIndex = fileName.lastIndexOf( "\\" );
            String result;
            // A backslash wins over a slash even if the slash comes later: "a\b/c" gives "b/c".
            // The scanned-name rule applies only when neither separator splits the name.
            if (windowsSepCharIndex > 0) {
                result = fileName.substring(windowsSepCharIndex + 1, fileName.length());
            }  else if (unixSepCharIndex > 0) {
                result = fileName.substring(unixSepCharIndex + 1, fileName.length());
            } else {
                if (type == ElementType.DATAOBJECTSCANNED) {
                    result = "scanned.tif";
                } else {
                    result = fileName;
                }
            }
            return result;
        }

        @Override
        public String getName() {
            String result = getFullName();
            if (result.contains("@")) {
                result = result.substring(0, result.indexOf("@"));
            }
            return result;
        }

        @Override
        public int getNumber() {
            return this.number;
        }

        @Override
        public ElementType getType() {
            return this.type;
        }

        @Override
        public boolean isSelected() {
            return this.selected;
        }

        /**
         * @return A Properties with the variablenames and data.
         */
        @Override
        public Properties getVariableData() {
            return this.variables;
        }

        @Override
        public long getSize() {
            return this.size;
        }

        @Override
        public int getStructureLevel() {
            return this.level;
        }
    }

    /**
     * Keyed by hit number in insertion order. Adding a number that already exists replaces that
     * entry but keeps its original position.
     */
    private final Map<Integer, ElementInfo> elements = new LinkedHashMap<>();
    private final int creator;
    private final String hDoc;
    private final Properties variables;

    /**
     * Create an empty info only with the creator.
     * @param createUser
     *            The creating user.
     */
    public SaDocInfoImpl(final int createUser) {
        this.creator = createUser;
        // A creator-only info has an empty hDoc, never null.
        hDoc = "";
        variables = new Properties();
    }

    /**
     * Create an HDocInfoImpl with all informations.
     * @param documentInfo
     *            Structure with all relevant informations.
     * @param revisionId            
     *            RevisionId of this hDoc.
     */
    public SaDocInfoImpl(final DocumentInfoObject documentInfo, final String revisionId) {
        this.creator = documentInfo.getCreateUser().intValue();
        hDoc = revisionId;

        this.variables = this.readVariables(documentInfo.getVarsData(), documentInfo.getVarCnt().intValue());

        // The member count from the info object limits how many MemberInfo entries are read.
        final Array<MemberInfo> members = documentInfo.getMemberInfos().dereference().asCheckedArray(documentInfo.getMemberCnt().intValue());
        for (final MemberInfo member : members) {
            this.addElementInfo(member.getFileName(), member.getNumber().intValue(), member.getDocType().byteValue(), member.getSelected(),
                    this.readVariables(member.getVarsData(), member.getVarCnt().intValue()), member.getDataSize(), member.getPageCnt().intValue(), member
                            .getFrameCnt().intValue(), member.getDocUid(), member.getLinkUid(), member.getStructureLevel().intValue());
        }
    }

    private Properties readVariables(final Reference<UncheckedArray<VarDataObject>> varsData, final int varCnt) {
        // Only varCnt entries are read. A repeated variable name keeps the last value.
        final Array<VarDataObject> variables = varsData.dereference().asCheckedArray(varCnt);
        final Properties ret = new Properties();
        for (final VarDataObject variable : variables) {
            ret.setProperty(variable.getVarName(), variable.getVarData().dereference());
        }
        return ret;
    }

    /**
     * Add a new hitlist entry to the structure.
     *
     * @param fName
     *            The documents download name.
     * @param nr
     *            Hit number within the search.
     * @param elementType
     *            Ordinal of the element type.
     * @param isSelected
     *            True, if the document is mainselected/visibly.
     * @param variableData
     *            The variable for the document.
     * @param dataSize
     *            Size in bytes of the document .
     * @param pageCnt
     *            Number of pages.
     * @param frameCnt
     *            Number of annotations on this document.
     * @param documentUid
     *            UID to tracking on documents.
     * @param lnkUid
     *            UID to tracking on links.
     * @param structureLevel
     *            Value of structure level.
     */
    public void addElementInfo(final String fName, final int nr, final byte elementType, final boolean isSelected, final Properties variableData,
                               final long dataSize, final int pageCnt, final int frameCnt, final String documentUid, final String lnkUid,
                               final int structureLevel) {
        // The byte is used as an ordinal into ElementType.values(). Negative or out-of-range
        // values throw ArrayIndexOutOfBoundsException.
        final ElementInfo info = new ElementInfoImpl(fName, nr, ElementType.values()[elementType], isSelected, variableData, dataSize, pageCnt,
                frameCnt, documentUid, lnkUid, structureLevel);
        this.elements.put(nr, info);
    }

    /**
     * Add an entry to the variable hash.
     *
     * @param name
     *            The variablename from currently selected element.
     * @param value
     *            The value.
     */
    public void addVariableData(final String name, String value) {
        // Properties is a Hashtable and rejects null values, so a null value is stored as an empty
        // string. A null name still throws.
        if (null == value) {
            value = "";
        }
        this.variables.put(name, value);
    }

    @Override
    public int getCreateUser() {
        return this.creator;
    }

    @Override
    public int getElementCount() {
        return this.elements.size();
    }

    @Override
    public List<ElementInfo> getElementInfo() {
        // Returns a copy in insertion order. The map below is the live field, so changes made
        // through it change this object.
        return new ArrayList<>(this.elements.values());
    }

    @Override
    public Map<Integer, ElementInfo> getElementInfoMap() {
        return this.elements;
    }

    @Override
    public ElementInfo getElementInfo(final int elementNumber) {
        // Unknown element numbers give null.
        if (this.elements.containsKey(elementNumber)) {
            return this.elements.get(elementNumber);
        }
        return null;
    }

    @Override
    public Properties getVariableData() {
        return this.variables;
    }

    @Override
    public boolean hasAnnotations() {
        // True as soon as any element has a nonzero frame count. An info with no elements has no
        // annotations.
        for (final ElementInfo element : this.elements.values()) {
            if (element.getFrameCount() != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getHdoc() {
        return this.hDoc;
    }

    @Override
    public String toString() {
        return ToStringFormatter.format(this.getClass(), null, "hDoc", this.hDoc, "creator", this.creator);
    }

}
