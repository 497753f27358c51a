package com.sydador.settings;

/**
 * Wrapping of the ID of the SystemFile-Kind into a wrapper class.
 *
 */
public enum SystemFileKind {

    DEFS(0),
    MASKS(1),
    MACROS(2),
    WFPROCESS(11),
    ANY(16),
    MASK_XML(31),
    DEFS_NOSYS(32),
    MASKS_NOSYS(33),
    MACROS_NOSYS(34),
    WFPROCESS_NOSYS(43),
    ANY_NOSYS(48);


    private int id;
    private boolean withDefault;

    /**
     * DEFS file type.
     */
    private static final int ID_DEFS = 0;

    /**
     * MASKS File type.
     */
    private static final int ID_MASKS = 1;

    /**
     * MACROS file type.
     */
    private static final int ID_MACROS = 2;

    /**
     * WFPROCESS type.
     */
    private static final int ID_WFPROCESS = 11;

    /**
     * Any file type, use the extension to determine it's proper
     * type.
     */
    private static final int ID_ANY = 16;

    /**
     * MASKS_XML File type.
     */
    private static final int ID_MASKS_XML = 31;

    /**
     * Offset value which is added to the indicator
     * "without default".
     */
    private static final int ID_NO_SYS = 32;

    /**
     * Codes of 32 and above are a base kind plus ID_NO_SYS. MACROS_NOSYS(34) stores id 2 with
     * withDefault false, so MACROS and MACROS_NOSYS share getId.
     */
    SystemFileKind(final int kindIdValue) {
        if (kindIdValue >= ID_NO_SYS) {
            this.id = kindIdValue - ID_NO_SYS;
            this.withDefault = false;
        } else {
            this.id = kindIdValue;
            this.withDefault = true;
        }
    }

    public int getId() {
        return this.id;
    }

    public boolean getWithDefault() {
        return this.withDefault;
    }

    /**
     * Takes the full code with the offset included, not getId, so
     * getInstance(MACROS_NOSYS.getId()) returns MACROS. Unlisted codes return null, such as 3, or
     * 63 because MASK_XML has no NOSYS variant.
     */
    public static SystemFileKind getInstance(int id) {
        switch (id) {
            case ID_MACROS : return MACROS;
            case ID_MASKS_XML : return MASK_XML;
            case ID_ANY : return ANY;
            case ID_DEFS : return DEFS;
            case ID_MASKS : return MASKS;
            case ID_WFPROCESS : return WFPROCESS;
            case ID_MACROS+ID_NO_SYS : return MACROS_NOSYS;
            case ID_ANY +ID_NO_SYS: return ANY_NOSYS;
            case ID_DEFS +ID_NO_SYS : return DEFS_NOSYS;
            case ID_MASKS +ID_NO_SYS : return MASKS_NOSYS;
            case ID_WFPROCESS+ID_NO_SYS : return WFPROCESS_NOSYS;


            default: return null;
        } // switch
    } // getInstance()




}
