package com.sydador.constants;

import com.sydador.exception.SaUnknownFolderTypeException;
import com.sydador.util.SaStringHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * This class holds some common definitions for dealing with Sydador folders.
 *
 */
public final class SaFolderConstants {
    /**
     * The first character code which is not an ANSI control character.
     */
    private static final int FN_MIN_ANSI = 32;

    /**
     * This class is not intended to be instantiated.
     */
    private SaFolderConstants() {

    }

    /**
     * This contains all the known illegal characters which might be used in a folder name. They should not be contained
     * in a folder name so this list might be used to generate a sure folder name.
     *
     * In principle there are only two important limitations for a folder name:
     * <ul>
     * <li>it must not contain a slash "/"</li>
     * <li>there isn't another folder leaf with the same name</li>
     * </ul>
     */
    public static final Set<Character> FOLDER_NAME_ILLEGAL_CHARS = new HashSet<Character>();

    /**
     * The folder name must not exceed this limit. However the full path has to be less or equal to {@link #FOLDER_PATH_MAX_LENGTH FOLDER_PATH_MAX_LENGTH}.
     *
     * @see #FOLDER_PATH_MAX_LENGTH
     */
    public static final int FOLDER_NAME_MAX_LENGTH = 127;

    /**
     * The full path of a folder must not exceed this limit.
     *
     * @see #FOLDER_NAME_MAX_LENGTH
     */
    public static final int FOLDER_PATH_MAX_LENGTH = 512;

    /**
     * The ROOT folder of the Sydador server.
     */
    public static final String ROOT_ID = "$$$ROOT$$$";

    /**
     * This column contains the properties of the folder.
     * <p>NOTICE: MsSQL - Only the first 4000 (8000 in headerless documents) bytes of the content from LOB and VARCHAR
     * (SYMEM <, <) can be indexed.
     * </p>
     * <p>
     * Naming convention :<br/>
     * SYS = System column<br/>
     * SYS+DDCREF[UNDERSCORE]FIELDNAME = System DDC reference
     * </p>
     * <p>
     * Folder Types :<br/>
     * 0 normal tray<br/>
     * 1 normal folder<br/>
     * 2 form<br/>
     * 3 outlook inbox<br/>
     * 4 workflow cabinet<br/>
     * 5 query (favorite)<br/>
     * 6 virtual COLLECTION folder<br/>
     * 7 folder (favorite)<br/>
     * 8 document (favorite)<br/>
     * 9 roor folder item<br/>
     * 10 file factory<br/>
     * 11 application<br/>
     * 12 r-class (register)<br/>
     * 13 vquery (virtual query)<br/>
     * 14 workflow and form<br/>
     * 15 personal cabinet<br/>
     * 16 candidate users<br/>
     * 17 candidate group<br/>
     * 18 candidate cabinet<br/>
     * 20 master copy<br/>
     * 21 - reserved for usage by content connectors (custom type 0)<br/>
     * 28 - reserved for usage by content connectors (custom type 7)<br/>
     * 29 shelf<br/>
     * 30 shelf form<br/>
     * 32 vquery form<br/>
     * 34 shelf outliner<br/>
     * 36 shelf efile<br/>
     * 37 shelf efile register<br/>
     * 38 shelf form efile<br/>
     * 40 linked folder<br/>
     * 45 favorite cabinet<br/>
     * 46 - reserved for usage by content connectors (custom type 1)<br/>
     * 47 - reserved for usage by content connectors (custom type 2)<br/>
     * 48 - reserved for usage by content connectors (custom type 3)<br/>
     * 49 - reserved for usage by content connectors (custom type 4)<br/>
     * 50 - reserved for usage by content connectors (custom type 5)<br/>
     * 51 - reserved for usage by content connectors (custom type 6)<br/>
     * 52 - reserved for usage by content connectors (custom type 8)<br/>
     * 53 - reserved for usage by content connectors (custom type 9)<br/>
     * </p>
     */
    public static final String FIELD_SYSPROPERTIES = "SYSPROPERTIES";

    /**
     * This column contains the path to the folder. This uses the delimiter "/" as delimiter.
     */
    public static final String FIELD_SYSFOLDERPATH = "SYSFOLDERPATH";

    /**
     * This column contains the ID of a folder.
     */
    public static final String FIELD_SYSFOLDERID = "SYSFOLDERID";

    /**
     * This column contains precompiled the ACL from the subtree of the folder.
     */
    public static final String FIELD_SYSTREEACLS = "SYSTREEACLS";

    /**
     * This column contains the language dependent folder properties.
     * <p>NOTICE: MsSQL - Only the first 4000 (8000 in headerless documents) bytes of the content from LOB and VARCHAR (SYMEM <, <) can be indexed.</p>
     * <p>Naming convention : <br/>
     * XX = Multilingual DDC<br/>
     * XXSYS = Mutlinlingual system column
     * </p>
     * @see #FIELD_SYSPROPERTIES
     */
    public static final String FIELD_XXSYSPROPERTIES = "XXSYSPROPERTIES";

    /**
     * This is the name of the folder. Use this field for obtaining the physical name of the folder.
     */
    public static final String FIELD_SYSFOLDERNAME = "SYSFOLDERNAME";

    /**
     * This contains the parent of a linked folder.
     *
     */
    public static final String FIELD_SYSLINKFOLDER = "SYSLINKFOLDER";

    /**
     * This contains a link reference to tables.
     *
     */
    public static final String FIELD_SYSLINKTABLE = "SYSLINKTABLE";

    /**
     * This contains the number of documents inside of the folder.
     */
    public static final String FIELD_SYSFILEDDOCCOUNT = "SYSFILEDDOCCOUNT";

    /**
     * This contains the node type.
     * Node types:<br/>
     * 1 folder<br/>
     * 2 mail<br/>
     * 3 others<br/>
     * 4 table<br/>
     * 5 field<br/>
     * 6 efile<br/>
     * 7 obstructed (for outliner)<br/>
     */
    public static final String FIELD_SYSNODETYPE = "SYSNODETYPE";

    /**
     * This contains further tables to be used with the specified folder.
     */
    public static final String FIELD_SYSDOCUMENTTABLES = "SYSDOCUMENTTABLES";

    /**
     * This contains the class id of a specified class folder.
     */
    public static final String FIELD_SYSFOLDERCLASS = "SYSFOLDERCLASS";

    /**
     * This enumeration currently lists all the folder types..
     */
    public static enum FOLDER_TYPE {
        /**
         * A private folder.
         */
        PRIVATE,

        /**
         * A simple folder.
         */
        SIMPLE,

        /**
         * The data capturing 1 folder type.
         */
        FORM,

        /**
         * A trayfolder.
         */
        TRAY,

        /**
         * A working folder.
         */
        WORKFLOW,

        /**
         * A mixture of a workflow and a form.
         */
        WORKFLOW_FORM,

        /**
         * A favorite query.
         */
        FAV_QUERY,

        /**
         * A favorite folder.
         */
        FAV_FOLDER,

        /**
         * A favorite document.
         */
        FAV_DOCUMENT,

        /**
         * A custom document operator favorite folder.
         */
        FAV_CUSTOM,

        /**
         * A root folder.
         */
        ROOT,

        /**
         * A link folder i.e. a folder which exists several times, but refers to the same original folder.
         */
        LINK,

        /**
         * A vquery filter folder.
         */
        FILTER,

        /**
         * Within an EDOCAPTURE layout a folder can act as root node. This is then of this type.
         */
        WEBPART,

        /**
         * A class which supports efiles.
         */
        CLASS_EFILE,

        /**
         * A class which represents the application folder.
         */
        CLASS_APP,

        /**
         * A class which represents the Sydador register folder.
         */
        CLASS_REGISTER,

        /**
         * An easy vquery.
         */
        CLASS_VQUERY,

        /**
         * An EDOCOUTPUT.
         */
        EFILE,

        /**
         * An EDOCOUTPUT register.
         */
        EFILEREG,

        /**
         * An EDOCOUTPUT form.
         */
        FORMEFILE,

        /**
         * An EDOCOUTPUT outliner.
         */
        FORMOUTLINER,

        /**
         * A standard virtual query.
         */
        VQUERY,

        /**
         * A personal cabinet (a private folder without the cabinet flag).
         */
        PERSONAL,

        /**
         * The folder template for a user (users own folder in the administration).
         */
        TASKS,

        /**
         * The root node for the users own folder which is located in system administration below administrates users.
         */
        TASKSROOT,

        /**
         * A standard collection folder..
         */
        COLLECTION,

        /**
         * The root node for a standard collection below collections.
         */
        COLLECTIONROOT;

        /**
         * This method returns the appropriate type for a string.
         *
         * @param type The string containing the type.
         * @return The type for the string.
         * @throws SaUnknownFolderTypeException If the string does contain a type which cannot be determined.
         */
        public static FOLDER_TYPE getTypeFromString(final String type) throws SaUnknownFolderTypeException {
            // Lookup is by enum constant name, not by the numeric folder types listed for
            // FIELD_SYSPROPERTIES.
            try {
                // All constant names are upper case, so upper-casing first makes the match
                // case-insensitive: "workflow_form" and "Workflow_Form" both resolve to
                // WORKFLOW_FORM. Surrounding spaces are not trimmed, so " TRAY" does not match.
                return valueOf(SaStringHelper.toUpperCaseUnicode(type));
            } catch (final IllegalArgumentException e) {
                // The unchecked exception from valueOf becomes a checked one. The message quotes
                // the input as passed, before upper-casing, and the original exception is not
                // attached as the cause.
                throw new SaUnknownFolderTypeException("The folder type '" + type + "' is unknown.");
            }
        }
    }

    /**
     * This enumertion lists the class types of a folder.
     */
    public static enum CLASS_TYPE {
        /**
         * Default class (no class).
         */
        DEFAULT(),

        /**
         * A class with properties corresponding to the SVAPP table.
         */
        CLASS_APP(),

        /**
         * A class with properties corresponding to the SVEFILE table.
         */
        CLASS_EFILE(),

        /**
         * A class with properties corresponding to the SVREG table.
         */
        CLASS_REGISTER();
    }

    /**
     * This is the predefined folder into which all other folders are saved.
     *
     * @see #FIELD_SYSFOLDERNAME
     */
    public static final String FOLDER_DDC = "XNMain";

    /**
     * This is the predefined folder into which all other folders do not have an ID for a class but anyhow have a class. This folder is a child of {@link #FOLDER_DDC FOLDER_DDC}.
     * <p>
     * The name for this folder is "XNClasses".
     * </p>
     *
     * @see #FOLDER_DDC
     */
    public static final String FOLDER_CLASS_DDC = "XNClasses";

    /**
     * Same value as FIELD_SVINDEXFORM. Both name the same column and must stay equal.
     */
    public static final String SVINDEXFORM = "SVINDEXFORM";

    /**
     * Same value as FIELD_SVQUERYFORM. Both name the same column and must stay equal.
     */
    public static final String SVQUERYFORM = "SVQUERYFORM";

    /**
     * @see #FIELD_SYSMASKDDCNAME FIELD_SYSMASKDDCNAME
     */
    public static final String SYSMASKDDCNAME = "SYSMASKDDCNAME";

    /**
     * This contains the creator of the folder. For example, in case of a tasks folder this would be the user who owns the tasks.
     */
    public static final String FIELD_SYSPRIVATEFOLDERUSER = "SYSPRIVATEFOLDERUSER";

    /**
     * This is the ID of the parent holding the folder.
     */
    public static final String FIELD_SYSPARENTID = "SYSPARENTID";

    /**
     * This contains the name of the form used as query form of the folder.
     *
     * @see #SVQUERYFORM SVQUERYFORM
     */
    public static final String FIELD_SVQUERYFORM = "SVQUERYFORM";

    /**
     * @see #SYSMASKDDCNAME SYSMASKDDCNAME
     */
    public static final String FIELD_SYSMASKDDCNAME = "SYSMASKDDCNAME";

    /**
     * This contains the name of the form used as index form of the folder.
     *
     * @see #SVINDEXFORM SVINDEXFORM
     */
    public static final String FIELD_SVINDEXFORM = "SVINDEXFORM";

    /**
     * This column indicates whether there will be embedded a document if in an save request with an XML import the column XHDOC exists but is empty
     */
    public static final String FIELD_EMBEDDED = "EMBEDDED";

    /**
     * This column contains further tables for document storage.
     *
     * @see #FIELD_SYSLINKTABLE FIELD_SYSLINKTABLE
     */
    public static final String FIELD_SYSFOLDERTABLES = "SYSFOLDERTABLES";

    static {
        // Runs once when the class is initialised. The set is public and mutable, so anything a
        // caller adds or removes later applies to every user of the set.
        FOLDER_NAME_ILLEGAL_CHARS.add('\'');
        FOLDER_NAME_ILLEGAL_CHARS.add('\"');
        FOLDER_NAME_ILLEGAL_CHARS.add('\\');
        // The slash is the delimiter in FIELD_SYSFOLDERPATH, so a name containing it would read as
        // two path segments.
        FOLDER_NAME_ILLEGAL_CHARS.add('/');
        FOLDER_NAME_ILLEGAL_CHARS.add('|');

        // Add all ANSI characters which are control characters
        for (int i = 0; i < FN_MIN_ANSI; i++) {
            // Adds codes 0 to 31. FN_MIN_ANSI (32, the space) is excluded, so spaces stay legal.
            // None of the five characters above is below 32, which gives 37 distinct entries in
            // total.
            FOLDER_NAME_ILLEGAL_CHARS.add((char) i);
        }
    }
}
